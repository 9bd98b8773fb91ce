/*
 * Shows the categories stored through GestorSql in a table and lets the user add, update, delete
 * and filter them from two text fields and a row of buttons. Every button and the check box go
 * through one FormListener, which calls the matching handler. Each handler works through GestorSql
 * and then calls refresh(), which rebuilds the whole table model from sql.find. The filtro flag
 * decides whether the field contents are sent as search criteria. Clicking a row copies it into
 * the fields and, when an IIDCodigo was supplied, passes it on; the window callbacks pass -1 and
 * null instead.
 */
package jorge.veamurguia.gui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import jorge.veamurguia.basededatos.GestorSql;
import jorge.veamurguia.entidad.Articulo;
import jorge.veamurguia.entidad.Categoria;

import org.jdesktop.application.Application;

public class CategoriaGui extends javax.swing.JPanel implements MouseListener, IOpcionPulsada, WindowListener {

    /**
     * Holds the last value given to setOpcion and starts at -1, which is neither IOpcionPulsada
     * constant (0 or 1); nothing else in this class reads it.
     */
    int opcionPulsada = -1;
    /**
     * Flipped on each check box action; when true, refresh builds search criteria from idField and
     * categoriaField and passes true to sql.find.
     */
    boolean filtro = false;
    /**
     * Optional receiver of the clicked row's ID and name; it may be null, and every use checks for
     * null first.
     */
    IIDCodigo idcodigo;
    GestorSql sql;

    public CategoriaGui(IIDCodigo idcodigo) {
        this.idcodigo = idcodigo;
        // initComponents must run before refresh, and sql must be set before it too, because
        // refresh reads both text fields, replaces jTable1's model and queries sql.
        initComponents();
        sql = GestorSql.getInstance();
        refresh();
    }

    public CategoriaGui() {
        // With no receiver, a row click only fills the fields and window events report nothing.
        idcodigo = null;
        initComponents();
        sql = GestorSql.getInstance();
        refresh();
    }

    private void initComponents() {
        idLabel = new JLabel();
        categoriaLabel = new JLabel();
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        idField = new JTextField();
        categoriaField = new JTextField();
        saveButton = new JButton();
        refreshButton = new JButton();
        newButton = new JButton();
        deleteButton = new JButton();
        FormListener formListener = new FormListener();
        idLabel.setText("Id:");
        categoriaLabel.setText("Categoria:");
        saveButton.setText("Salvar");
        jScrollPane1 = new JScrollPane();
        // These two sample rows are visible only until the constructor's refresh call swaps in a
        // model built from the database.
        TableModel jTable1Model = new DefaultTableModel(new String[][]{{"One", "Two"}, {"Three", "Four"}}, new String[]{"ID", "Categoria"});
        jTable1 = new JTable();
        jScrollPane1.setViewportView(jTable1);
        jTable1.setModel(jTable1Model);
        filterButton = new JCheckBox();
        filterButton.setName("filterButton");
        filterButton.addActionListener(formListener);
        filterButton.setText("Seleted");
        // The panel itself handles table clicks; mouseClicked is the only mouse method with a
        // body.
        jTable1.addMouseListener(this);
        saveButton.addActionListener(formListener);
        refreshButton.setText("Recargar");
        refreshButton.addActionListener(formListener);
        newButton.setText("Añadir");
        newButton.addActionListener(formListener);
        deleteButton.setText("Borrar");
        // Top to bottom: the table at 136 pixels high, the ID row, the category row, then one
        // baseline-aligned row of check box and buttons, with a stretchable gap before that row.
        layout.setVerticalGroup(layout.createSequentialGroup().addContainerGap().addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(idField, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(idLabel, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(categoriaField, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(categoriaLabel, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 0, Short.MAX_VALUE).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(newButton, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(deleteButton, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(refreshButton, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(saveButton, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(filterButton, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)).addGap(6));
        layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup().addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup().addComponent(categoriaLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 12, Short.MAX_VALUE).addGroup(layout.createParallelGroup().addComponent(categoriaField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 316, GroupLayout.PREFERRED_SIZE).addComponent(idField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 316, GroupLayout.PREFERRED_SIZE))).addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup().addComponent(idLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 33, Short.MAX_VALUE).addComponent(filterButton, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED, 1, GroupLayout.PREFERRED_SIZE).addComponent(newButton, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(saveButton, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createSequentialGroup().addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 393, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE))).addContainerGap());
        // Gives the four buttons one shared width, so they stay equal even where the horizontal
        // group sets different sizes.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{deleteButton, newButton, refreshButton, saveButton});
        deleteButton.addActionListener(formListener);
        // Runs last, so values from this class's resource map are applied over the properties set
        // above; it depends on Application.getInstance().
        Application.getInstance().getContext().getResourceMap(getClass()).injectComponents(this);
    }

    /**
     * One listener is shared by all five controls and picks the handler by comparing the event
     * source by identity.
     */
    private class FormListener implements ActionListener {

        FormListener() {
        }

        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == saveButton) {
                CategoriaGui.this.saveButtonActionPerformed(evt);
            } else if (evt.getSource() == refreshButton) {
                CategoriaGui.this.refreshButtonActionPerformed(evt);
            } else if (evt.getSource() == newButton) {
                CategoriaGui.this.newButtonActionPerformed(evt);
            } else if (evt.getSource() == filterButton) {
                CategoriaGui.this.filterButtonActionPerformed(evt);
            } else if (evt.getSource() == deleteButton) {
                deleteButtonActionPerformed(evt);
            }
        }
    }

    /**
     * With filtro false, an empty Categoria and false go to sql.find. With filtro true, only
     * non-empty fields fill the criteria; for example, idField "7" and an empty categoriaField
     * give a Categoria with ID 7 and no name. Non-numeric ID text throws NumberFormatException
     * here, uncaught. Each result is cast to Categoria and becomes a two-string row, and an empty
     * result leaves only the headers.
     */
    public void refresh() {
        Object[] objeto;
        Categoria categoria = new Categoria();
        if (filtro) {
            if (idField.getText().length() > 0) {
                categoria.ID = Integer.parseInt(idField.getText());
            }
            if (categoriaField.getText().length() > 0) {
                categoria.Categoria = categoriaField.getText();
            }
        }
        objeto = sql.find(categoria, filtro);
        System.out.print("Objetos encontrados" + objeto.length);
        String[][] columns = new String[objeto.length][];
        for (int i = 0; i < objeto.length; i++) {
            categoria = (Categoria) objeto[i];
            String[] results = new String[2];
            results[0] = categoria.ID + "";
            results[1] = categoria.Categoria;
            columns[i] = results;
        }
        TableModel jTable1Model = new DefaultTableModel(columns, new String[]{"ID", "Categoria"});
        // The model is replaced rather than edited, so any row selection is lost after each
        // refresh.
        this.jTable1.setModel(jTable1Model);
    }

    private void refreshButtonActionPerformed(ActionEvent evt) {
        refresh();
    }

    private void filterButtonActionPerformed(ActionEvent evt) {
        // The flag flips on every action instead of reading the check box state, and the reload
        // makes the table match the new mode at once.
        filtro = !filtro;
        refresh();
    }

    /**
     * Acts only on the first selected row and reads its ID as text from column 0. Before deleting,
     * it asks sql.find for Articulo rows whose ID_Categoria carries this ID. If there are any, it
     * shows a message and deletes nothing; if none, it deletes by ID and reloads.
     */
    private void deleteButtonActionPerformed(ActionEvent evt) {
        int[] selected = jTable1.getSelectedRows();
        if (selected.length == 0) {
            return;
        }
        int id = Integer.parseInt(jTable1.getModel().getValueAt(selected[0], 0).toString());
        Categoria categoria;
        categoria = new Categoria();
        categoria.ID = id;
        Articulo articulo = new Articulo();
        articulo.ID_Categoria = categoria;
        Object[] objetos = sql.find(articulo);
        if (objetos.length > 0) {
            JOptionPane.showConfirmDialog(this,
                    "No se puede borrar la categoria: Borre primero los articulos relacionados",
                    "Borrar categorias",
                    JOptionPane.DEFAULT_OPTION);
        } else {
            categoria.ID = id;
            sql.borrar(categoria);
            refresh();
        }

    }

    /**
     * The ID is set only when idField has text; otherwise it stays at Categoria's default.
     * Non-numeric ID text is caught and shown in a dialog, and the table reloads in every case.
     */
    private void newButtonActionPerformed(ActionEvent evt) {
        Categoria categoria = new Categoria();
        try {
            if (idField.getText().length() != 0) {
                categoria.ID = Integer.parseInt(idField.getText());
            }
            categoria.Categoria = categoriaField.getText();
            if (!sql.crear(categoria)) {
                JOptionPane.showConfirmDialog(this, "Error", "No se pudo insertar los datos", JOptionPane.DEFAULT_OPTION);
            }
        } catch (NumberFormatException ex) {
            JOptionPane.showConfirmDialog(this, "Error", "Error en el ID . Debe ser numérico", JOptionPane.DEFAULT_OPTION);
        }
        refresh();
    }

    private void saveButtonActionPerformed(ActionEvent evt) {
        Categoria categoria = new Categoria();
        // The ID is required: empty or non-numeric text throws NumberFormatException, which this
        // handler does not catch, so neither the update nor the refresh runs.
        categoria.ID = Integer.parseInt(idField.getText());
        if (categoriaField.getText().length() >= 0) {
            categoria.Categoria = categoriaField.getText();
        }
        if (!sql.update(categoria)) {
            JOptionPane.showConfirmDialog(this, "Error", "No se pudo actualizar los datos", JOptionPane.DEFAULT_OPTION);
        }
        refresh();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds the frame on the event dispatch thread with no IIDCodigo, so clicks only fill the
        // fields.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new CategoriaGui(null));
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    /**
     * Copies the first selected row into the two fields and then parses idField back to an int for
     * the receiver; a row "3","Ropa" results in setCodigo(3, "Ropa").
     */
    public void mouseClicked(MouseEvent evt) {
        int[] selected = jTable1.getSelectedRows();
        categoriaField.setText(jTable1.getModel().getValueAt(selected[0], 1).toString());
        idField.setText(jTable1.getModel().getValueAt(selected[0], 0).toString());
        if (idcodigo != null) {
            idcodigo.setCodigo(Integer.parseInt(idField.getText()), categoriaField.getText());
        }
    }

    public void mouseEntered(MouseEvent arg0) {
    }

    public void mouseExited(MouseEvent arg0) {
    }

    public void mousePressed(MouseEvent arg0) {
    }

    public void mouseReleased(MouseEvent arg0) {
    }

    // Variables declaration
    private JTextField categoriaField;
    private JScrollPane jScrollPane1;
    private JCheckBox filterButton;
    private JTable jTable1;
    private JLabel categoriaLabel;
    private JButton deleteButton;
    private JTextField idField;
    private JLabel idLabel;
    private JButton newButton;
    private JButton refreshButton;
    private JButton saveButton;

    // End of variables declaration
    public void setOpcion(int opcion) {
        // Only stores the value, for getOpcion to return.
        opcionPulsada = opcion;
    }

    public int getOpcion() {
        return opcionPulsada;
    }

    public void windowActivated(WindowEvent arg0) {
    }

    /**
     * Both closing callbacks send -1 and null, so a single close can reach setCodigo twice with
     * the same values.
     */
    public void windowClosed(WindowEvent arg0) {
        if (idcodigo != null) {
            idcodigo.setCodigo(-1, null);
        }
    }

    public void windowClosing(WindowEvent arg0) {
        if (idcodigo != null) {
            idcodigo.setCodigo(-1, null);
        }
    }

    public void windowDeactivated(WindowEvent arg0) {
    }

    public void windowDeiconified(WindowEvent arg0) {
    }

    public void windowIconified(WindowEvent arg0) {
    }

    public void windowOpened(WindowEvent arg0) {
    }
}
