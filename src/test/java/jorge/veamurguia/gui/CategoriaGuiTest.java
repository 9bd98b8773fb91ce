/*
 * Drives the category screen through its private components, reached by reflection, without
 * showing it: one test adds, renames, filters and deletes a category, the other expects deleting
 * the first row to be refused with a warning.
 */
package jorge.veamurguia.gui;

import static jorge.veamurguia.gui.Paneles.campo;
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class CategoriaGuiTest {

    @Test
    void anadeRenombraFiltraYBorra() throws Exception {
        CategoriaGui gui = new CategoriaGui(null);
        JTable tabla = campo(gui, "jTable1");
        JTextField id = campo(gui, "idField");
        JTextField categoria = campo(gui, "categoriaField");
        // Row counts are taken relative to what the table holds at the start.
        int filas = tabla.getRowCount();

        categoria.setText("Papeleria");
        ((JButton) campo(gui, "newButton")).doClick();
        assertEquals(filas + 1, tabla.getRowCount());
        // New appends at the end, so the added category sits at index filas.
        int fila = filas;
        assertEquals("Papeleria", tabla.getValueAt(fila, 1));

        tabla.setRowSelectionInterval(fila, fila);
        // A null event is enough: the handler works from the table selection and loads that row
        // into the fields.
        gui.mouseClicked(null);
        assertEquals(tabla.getValueAt(fila, 0), id.getText());
        categoria.setText("Papeleria y libros");
        ((JButton) campo(gui, "saveButton")).doClick();
        assertEquals("Papeleria y libros", tabla.getValueAt(fila, 1));

        categoria.setText("libros");
        // With idField empty the filter goes by the category text, and exactly one row is expected
        // to match libros; a second click removes the filter.
        id.setText("");
        ((JCheckBox) campo(gui, "filterButton")).doClick();
        assertEquals(1, tabla.getRowCount());
        ((JCheckBox) campo(gui, "filterButton")).doClick();
        assertEquals(filas + 1, tabla.getRowCount());

        tabla.setRowSelectionInterval(fila, fila);
        ((JButton) campo(gui, "deleteButton")).doClick();
        ((JButton) campo(gui, "refreshButton")).doClick();
        // Refresh reloads the table, so this count confirms the deletion was stored.
        assertEquals(filas, tabla.getRowCount());
    }

    @Test
    void noBorraUnaCategoriaConArticulos() throws Exception {
        CategoriaGui gui = new CategoriaGui(null);
        JTable tabla = campo(gui, "jTable1");
        int filas = tabla.getRowCount();
        // Started before the click, the helper presses the look and feel's OK button on the
        // warning; without a display the test is skipped.
        var aviso = Paneles.pulsar(javax.swing.UIManager.getString("OptionPane.okButtonText"));
        tabla.setRowSelectionInterval(0, 0);
        ((JButton) campo(gui, "deleteButton")).doClick();
        assertEquals(1, aviso.get());
        ((JButton) campo(gui, "refreshButton")).doClick();
        assertEquals(filas, tabla.getRowCount());
    }
}
