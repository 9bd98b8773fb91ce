/*
 * Small dialog that shows a text and reports the pressed button to an IOpcionPulsada callback. The
 * constructor builds the label and buttons, hides Cancelar unless asked, then sizes and centres
 * the window. FormListener reports the choice and then disposes the dialog.
 */
package jorge.veamurguia.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Message dialog: shows mensaje with Aceptar, and Cancelar when asked; the button pressed is told
 * to opcion before the dialog closes.
 */
public class MessageGui extends JDialog {

    IOpcionPulsada opcion;

    public MessageGui(JFrame frame, IOpcionPulsada opcion, String mensaje, boolean cancelar, boolean modal) {
        super(frame, modal);
        this.opcion = opcion;
        initComponents(mensaje);
        // Set before pack, so the packed size leaves out a hidden Cancelar.
        cancelButton.setVisible(cancelar);
        pack();
        // A null argument centres the dialog on the screen rather than on the frame.
        setLocationRelativeTo(null);
    }

    private void initComponents(String mensaje) {
        mensajeLabel = new JLabel(mensaje);
        okButton = new JButton("Aceptar");
        cancelButton = new JButton("Cancelar");
        FormListener formListener = new FormListener();
        okButton.addActionListener(formListener);
        cancelButton.addActionListener(formListener);
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        layout.setVerticalGroup(layout.createSequentialGroup().addComponent(mensajeLabel).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(okButton).addComponent(cancelButton)));
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(mensajeLabel).addGroup(layout.createSequentialGroup().addComponent(okButton).addComponent(cancelButton)));
    }

    private class FormListener implements ActionListener {

        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == okButton) {
                opcion.setOpcion(IOpcionPulsada.OPCION_PULSADA_ACEPTAR);
            } else if (evt.getSource() == cancelButton) {
                opcion.setOpcion(IOpcionPulsada.OPCION_PULSADA_CANCELAR);
            }
            // Runs for either button, after the callback has been told. Closing the window from
            // its title bar bypasses this listener, so no option is reported then.
            dispose();
        }
    }

    // Variables declaration
    private JLabel mensajeLabel;
    private JButton okButton;
    private JButton cancelButton;
    // End of variables declaration
}
