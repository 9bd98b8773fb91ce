/*
 * Swing panel that lists every row of the Cliente table and lets the user add clients and pick
 * one. The constructor builds the widgets, then takes the GestorSql singleton and fills the table.
 * refresh rebuilds the whole table model from a fresh find after every add. FormListener routes
 * the Añadir button to newButtonActionPerformed. The panel itself is the table's mouse listener,
 * so a click becomes a selection handed to idcodigo. refresh and mouseClicked share one column
 * order, so a column added to one must be added to the other at the same index.
 */
package jorge.veamurguia.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import jorge.veamurguia.basededatos.GestorSql;
import jorge.veamurguia.entidad.Cliente;

/**
 * Client picker: its table lists the clients, Añadir adds one from the fields, and a table click
 * copies the row into the fields and hands its ID and Nombre-Apellidos to idcodigo.
 */
public class ClienteGui extends javax.swing.JPanel implements MouseListener {

    /**
     * Receives the picked client; its setCodigo is called on every table click.
     */
    IIDCodigo idcodigo;
    GestorSql sql;

    public ClienteGui(IIDCodigo idcodigo) {
        this.idcodigo = idcodigo;
        initComponents();
        sql = GestorSql.getInstance();
        // refresh needs both jTable1 from initComponents and sql, so it must run after both are
        // set.
        refresh();
    }

    private void initComponents() {
        idLabel = new JLabel("Id:");
        dniLabel = new JLabel("DNI:");
        direccionLabel = new JLabel("Direccion:");
        nombreLabel = new JLabel("Nombre:");
        apellidosLabel = new JLabel("Apellidos:");
        idField = new JTextField();
        dniField = new JTextField();
        direccionField = new JTextField();
        nombreField = new JTextField();
        apellidosField = new JTextField();
        newButton = new JButton("Añadir");
        jTable1 = new JTable();
        jScrollPane1 = new JScrollPane(jTable1);
        newButton.addActionListener(new FormListener());
        jTable1.addMouseListener(this);
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        // Stacks the table at a fixed preferred height of 136 above one baseline-aligned label and
        // field row per column, in the order Id, DNI, Nombre, Apellidos, Direccion, then the
        // button.
        layout.setVerticalGroup(layout.createSequentialGroup().addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(idLabel).addComponent(idField, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(dniLabel).addComponent(dniField, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(nombreLabel).addComponent(nombreField, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(apellidosLabel).addComponent(apellidosField, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(direccionLabel).addComponent(direccionField, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)).addComponent(newButton));
        // Labels form one column and fields a second column beside it; the table keeps a fixed
        // preferred width of 393, and everything aligns to the trailing edge.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 393, GroupLayout.PREFERRED_SIZE).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup().addComponent(idLabel).addComponent(dniLabel).addComponent(nombreLabel).addComponent(apellidosLabel).addComponent(direccionLabel)).addGroup(layout.createParallelGroup().addComponent(idField).addComponent(dniField).addComponent(nombreField).addComponent(apellidosField).addComponent(direccionField))).addComponent(newButton));
    }

    /**
     * Only Añadir is registered with this listener, so an event from any other source does
     * nothing.
     */
    private class FormListener implements ActionListener {

        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == newButton) {
                ClienteGui.this.newButtonActionPerformed(evt);
            }
        }
    }

    public void refresh() {
        // A Cliente with no field set adds no condition, so find returns every row of the table.
        Object[] objeto = sql.find(new Cliente());
        String[][] columns = new String[objeto.length][];
        for (int i = 0; i < objeto.length; i++) {
            Cliente cliente = (Cliente) objeto[i];
            // String concatenation turns the ID into text, so a null ID shows as null; the element
            // order here fixes the column indexes that mouseClicked reads.
            columns[i] = new String[]{cliente.ID + "", cliente.DNI, cliente.Nombre, cliente.Apellidos, cliente.Direccion};
        }
        jTable1.setModel(new DefaultTableModel(columns, new String[]{"ID", "DNI", "Nombre", "Apellidos", "Direccion"}));
    }

    /**
     * An empty ID is assigned by the database. A non-numeric ID shows an error and skips crear.
     */
    private void newButtonActionPerformed(ActionEvent evt) {
        Cliente cliente = new Cliente();
        try {
            // An empty field leaves ID null, and crear leaves null fields out of the INSERT, so
            // the database assigns the ID.
            if (idField.getText().length() != 0) {
                cliente.ID = Integer.parseInt(idField.getText());
            }
            // getText gives an empty string rather than null for a blank field, so these four
            // columns are always part of the insert.
            cliente.DNI = dniField.getText();
            cliente.Nombre = nombreField.getText();
            cliente.Apellidos = apellidosField.getText();
            cliente.Direccion = direccionField.getText();
            if (!sql.crear(cliente)) {
                JOptionPane.showConfirmDialog(this, "Error", "No se pudo insertar los datos", JOptionPane.DEFAULT_OPTION);
            }
        } catch (NumberFormatException ex) {
            JOptionPane.showConfirmDialog(this, "Error", "Error en el ID . Debe ser numérico", JOptionPane.DEFAULT_OPTION);
        }
        // Runs after success and after either error, so the table always shows what is stored.
        refresh();
    }

    public void mouseClicked(MouseEvent evt) {
        // The view row is used as a model row; no row sorter is set on this table, so the two
        // match.
        int selected = jTable1.getSelectedRow();
        idField.setText(jTable1.getModel().getValueAt(selected, 0).toString());
        dniField.setText(jTable1.getModel().getValueAt(selected, 1).toString());
        nombreField.setText(jTable1.getModel().getValueAt(selected, 2).toString());
        apellidosField.setText(jTable1.getModel().getValueAt(selected, 3).toString());
        direccionField.setText(jTable1.getModel().getValueAt(selected, 4).toString());
        // Reads the values back from the fields just filled; for a row with ID 3, Nombre Ana and
        // Apellidos Ruiz, setCodigo gets 3 and Ana-Ruiz.
        idcodigo.setCodigo(Integer.parseInt(idField.getText()), nombreField.getText() + "-" + apellidosField.getText());
    }

    /**
     * These mouse events are not used; the empty bodies only satisfy MouseListener.
     */
    public void mouseEntered(MouseEvent arg0) {
    }

    public void mouseExited(MouseEvent arg0) {
    }

    public void mousePressed(MouseEvent arg0) {
    }

    public void mouseReleased(MouseEvent arg0) {
    }

    // Variables declaration
    private JLabel idLabel;
    private JLabel dniLabel;
    private JLabel direccionLabel;
    private JLabel nombreLabel;
    private JLabel apellidosLabel;
    private JTextField idField;
    private JTextField dniField;
    private JTextField direccionField;
    private JTextField nombreField;
    private JTextField apellidosField;
    private JButton newButton;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    // End of variables declaration
}
