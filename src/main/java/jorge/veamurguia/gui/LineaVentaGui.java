/*
 * Swing panel for the lines of one sale, fixed by the sale ID that filtroVenta gives when the
 * panel is built. refresh asks GestorSql for the lines whose ID_Venta is that sale, loads each
 * line's article to show its name, sums the sale total and passes it to filtroVenta. Añadir and
 * Borrar go through FormListener to methods that write through GestorSql and then call refresh.
 * The table and the total are therefore rebuilt after every change, whether it succeeded or not.
 */
package jorge.veamurguia.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import jorge.veamurguia.basededatos.GestorSql;
import jorge.veamurguia.entidad.Articulo;
import jorge.veamurguia.entidad.LineaVenta;
import jorge.veamurguia.entidad.Venta;

/**
 * Lines of one sale: its table lists them, Añadir adds one from the fields and Borrar deletes the
 * selected one. Every reload hands the sale's total to filtroVenta.
 */
public class LineaVentaGui extends javax.swing.JPanel {

    IIDFiltroVenta filtroVenta;
    /**
     * Read once in the constructor; a later change in filtroVenta does not reach this panel.
     */
    int idVenta;
    GestorSql sql;

    public LineaVentaGui(IIDFiltroVenta filtroVenta) {
        this.filtroVenta = filtroVenta;
        idVenta = filtroVenta.getIDVenta();
        initComponents();
        sql = GestorSql.getInstance();
        // Must follow the sql assignment, since refresh queries the database and reports the first
        // total.
        refresh();
    }

    private void initComponents() {
        articuloLabel = new JLabel("Articulo (ID):");
        cantidadLabel = new JLabel("Cantidad:");
        precioLabel = new JLabel("Precio:");
        descuentoLabel = new JLabel("Descuento %:");
        impuestoLabel = new JLabel("Impuesto %:");
        articuloField = new JTextField();
        cantidadField = new JTextField();
        precioField = new JTextField();
        descuentoField = new JTextField();
        impuestoField = new JTextField();
        newButton = new JButton("Añadir");
        deleteButton = new JButton("Borrar");
        jTable1 = new JTable();
        jScrollPane1 = new JScrollPane(jTable1);
        FormListener formListener = new FormListener();
        newButton.addActionListener(formListener);
        deleteButton.addActionListener(formListener);
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        // Table at a fixed preferred height of 136, then one baseline row per input, then both
        // buttons on one row.
        layout.setVerticalGroup(layout.createSequentialGroup().addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(articuloLabel).addComponent(articuloField, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(cantidadLabel).addComponent(cantidadField, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(precioLabel).addComponent(precioField, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(descuentoLabel).addComponent(descuentoField, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(impuestoLabel).addComponent(impuestoField, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(newButton).addComponent(deleteButton)));
        // Labels and fields form two columns, the buttons sit side by side, and the table keeps a
        // fixed preferred width of 480.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 480, GroupLayout.PREFERRED_SIZE).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup().addComponent(articuloLabel).addComponent(cantidadLabel).addComponent(precioLabel).addComponent(descuentoLabel).addComponent(impuestoLabel)).addGroup(layout.createParallelGroup().addComponent(articuloField).addComponent(cantidadField).addComponent(precioField).addComponent(descuentoField).addComponent(impuestoField))).addGroup(layout.createSequentialGroup().addComponent(newButton).addComponent(deleteButton)));
    }

    /**
     * Shared by both buttons; it dispatches on the event source.
     */
    private class FormListener implements ActionListener {

        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == newButton) {
                LineaVentaGui.this.newButtonActionPerformed(evt);
            } else if (evt.getSource() == deleteButton) {
                LineaVentaGui.this.deleteButtonActionPerformed(evt);
            }
        }
    }

    /**
     * Lists the lines of the sale and hands its total: Cantidad x Precio per line, less Descuento
     * per cent, plus Impuesto per cent.
     */
    public void refresh() {
        LineaVenta linea = new LineaVenta();
        // The probe sets only ID_Venta, and GestorSql stores an entity field as its ID, so the
        // query becomes a match on the sale ID alone.
        linea.ID_Venta = new Venta();
        linea.ID_Venta.ID = idVenta;
        Object[] objeto = sql.find(linea);
        float total = 0;
        String[][] columns = new String[objeto.length][];
        for (int i = 0; i < objeto.length; i++) {
            linea = (LineaVenta) objeto[i];
            // find fills ID_Articulo with an Articulo holding only its ID, so a second find by
            // that ID loads the article's name; the first result is taken.
            Articulo articulo = (Articulo) sql.find(linea.ID_Articulo, false)[0];
            columns[i] = new String[]{linea.ID + "", articulo.Articulo, linea.Cantidad + "", linea.Precio + "", linea.Descuento + "", linea.Impuesto + ""};
            // Worked example: Cantidad 2, Precio 10, Descuento 10 and Impuesto 21 give 2 x 10 x
            // 0.9 x 1.21 = 21.78. The percentages are stored from parsed floats, so dividing by
            // 100 keeps the fraction.
            total += linea.Cantidad * linea.Precio * (1 - linea.Descuento / 100) * (1 + linea.Impuesto / 100);
        }
        jTable1.setModel(new DefaultTableModel(columns, new String[]{"ID", "Articulo", "Cantidad", "Precio", "Descuento", "Impuesto"}));
        // Called even when the sale has no lines, and then it hands 0.
        filtroVenta.getPrecioTotal(total);
    }

    /**
     * Every field must hold a number; otherwise an error shows and nothing is stored.
     */
    private void newButtonActionPerformed(ActionEvent evt) {
        // The line's ID stays null, so crear omits it and the database assigns one.
        LineaVenta linea = new LineaVenta();
        try {
            linea.ID_Venta = new Venta();
            linea.ID_Venta.ID = idVenta;
            linea.ID_Articulo = new Articulo();
            // Parsing stops at the first field that is not a number, and crear is not reached in
            // that case.
            linea.ID_Articulo.ID = Integer.parseInt(articuloField.getText());
            linea.Cantidad = Integer.parseInt(cantidadField.getText());
            linea.Precio = Float.parseFloat(precioField.getText());
            linea.Descuento = Float.parseFloat(descuentoField.getText());
            linea.Impuesto = Float.parseFloat(impuestoField.getText());
            // False covers a refused row, such as an article or sale ID that no row has.
            if (!sql.crear(linea)) {
                JOptionPane.showConfirmDialog(this, "Error", "No se pudo insertar los datos", JOptionPane.DEFAULT_OPTION);
            }
        } catch (NumberFormatException ex) {
            JOptionPane.showConfirmDialog(this, "Error", "Los datos deben ser numéricos", JOptionPane.DEFAULT_OPTION);
        }
        // Reached on success and on both errors, so the table and the total are always rebuilt.
        refresh();
    }

    private void deleteButtonActionPerformed(ActionEvent evt) {
        int selected = jTable1.getSelectedRow();
        // With no row selected the index is -1, and nothing is deleted.
        if (selected < 0) {
            return;
        }
        LineaVenta linea = new LineaVenta();
        // Column 0 holds the line ID as text from refresh; with only ID set, borrar deletes that
        // single row.
        linea.ID = Integer.parseInt(jTable1.getModel().getValueAt(selected, 0).toString());
        sql.borrar(linea);
        refresh();
    }

    // Variables declaration
    private JLabel articuloLabel;
    private JLabel cantidadLabel;
    private JLabel precioLabel;
    private JLabel descuentoLabel;
    private JLabel impuestoLabel;
    private JTextField articuloField;
    private JTextField cantidadField;
    private JTextField precioField;
    private JTextField descuentoField;
    private JTextField impuestoField;
    private JButton newButton;
    private JButton deleteButton;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    // End of variables declaration
}
