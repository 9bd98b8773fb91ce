/*
 * Exercises the sales screen through its private fields: staff and client pickers fill the sale,
 * New, Save, Delete, Clear, Refresh and the id filter change the table, and a line screen
 * recomputes the sale price. Each test gets a new VentaGui, and the dialog helper answers
 * confirmations and errors from another thread.
 */
package jorge.veamurguia.gui;

import static jorge.veamurguia.gui.Paneles.campo;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VentaGuiTest {

    VentaGui gui;
    JTable tabla;

    @BeforeEach
    void abrir() throws Exception {
        gui = new VentaGui();
        tabla = campo(gui, "jTable1");
    }

    private void pulsar(Object panel, String boton) throws Exception {
        ((javax.swing.AbstractButton) campo(panel, boton)).doClick();
    }

    private void escribir(Object panel, String campo, String texto) throws Exception {
        ((JTextField) campo(panel, campo)).setText(texto);
    }

    private String texto(Object panel, String campo) throws Exception {
        return ((JTextField) campo(panel, campo)).getText();
    }

    /** Adds a person in a picker opened as Seleccionar opens it, and clicks its row. */
    private void elegir(int ventana, javax.swing.JPanel picker) throws Exception {
        // Each call adds another Ana Ruiz, so the last row is the one just added.
        escribir(picker, "nombreField", "Ana");
        escribir(picker, "apellidosField", "Ruiz");
        pulsar(picker, "newButton");
        JTable filas = campo(picker, "jTable1");
        filas.setRowSelectionInterval(filas.getRowCount() - 1, filas.getRowCount() - 1);
        // ventanaLlamada decides which field the picker's click fills: ventanaPersonal fills
        // personaField with the name, ventanaCliente fills clienteField with name-surname.
        gui.ventanaLlamada = ventana;
        ((java.awt.event.MouseListener) picker).mouseClicked(null);
    }

    /** Creates a sale for a new staff member and client; leaves its row selected and clicked. */
    private int crear(String precio) throws Exception {
        elegir(gui.ventanaPersonal, new PersonalGui(gui));
        elegir(gui.ventanaCliente, new ClienteGui(gui));
        escribir(gui, "idField", "");
        escribir(gui, "precioField", precio);
        pulsar(gui, "newButton");
        int fila = tabla.getRowCount() - 1;
        tabla.setRowSelectionInterval(fila, fila);
        // Clicking the new row loads it into the fields, so Save and the line screen work on this
        // sale.
        gui.mouseClicked(null);
        return fila;
    }

    @Test
    void anadeUnaVentaConLosElegidosYLaLista() throws Exception {
        elegir(gui.ventanaPersonal, new PersonalGui(gui));
        elegir(gui.ventanaCliente, new ClienteGui(gui));
        assertEquals("Ana", texto(gui, "personaField"));
        assertEquals("Ana-Ruiz", texto(gui, "clienteField"));
        int filas = tabla.getRowCount();
        escribir(gui, "precioField", "12.5");
        pulsar(gui, "newButton");
        assertEquals(filas + 1, tabla.getRowCount());
        LocalDate hoy = LocalDate.now();
        // The date column is year-month-day without zero padding, so a single-digit month or day
        // appears as one digit.
        assertEquals(hoy.getYear() + "-" + hoy.getMonthValue() + "-" + hoy.getDayOfMonth(), tabla.getValueAt(filas, 1));
        assertEquals("Ana", tabla.getValueAt(filas, 2));
        assertEquals("Ana-Ruiz", tabla.getValueAt(filas, 3));
        assertEquals("12.5", tabla.getValueAt(filas, 4));
    }

    @Test
    void unClicLlenaLosCamposYSalvarActualiza() throws Exception {
        int fila = crear("10");
        assertEquals(tabla.getValueAt(fila, 0), texto(gui, "idField"));
        // The field shows the parsed float, so 10 becomes 10.0.
        assertEquals("10.0", texto(gui, "precioField"));
        escribir(gui, "precioField", "20");
        pulsar(gui, "saveButton");
        assertEquals("20.0", tabla.getValueAt(fila, 4));
    }

    @Test
    void filtraPorIdYLimpiar() throws Exception {
        int fila = crear("5");
        int filas = tabla.getRowCount();
        pulsar(gui, "clearButton");
        escribir(gui, "idField", tabla.getValueAt(fila, 0).toString());
        pulsar(gui, "jCheckBox1");
        // jCheckBox1 filters by the id in idField, leaving only that sale.
        assertEquals(1, tabla.getRowCount());
        pulsar(gui, "clearButton");
        // Clear empties both picker fields; Refresh then brings back every row.
        assertEquals("", texto(gui, "personaField") + texto(gui, "clienteField"));
        pulsar(gui, "refreshButton");
        assertEquals(filas, tabla.getRowCount());
    }

    @Test
    void lasLineasDanElPrecio() throws Exception {
        int fila = crear("0");
        LineaVentaGui lineas = new LineaVentaGui(gui);
        escribir(lineas, "articuloField", "1");
        escribir(lineas, "cantidadField", "2");
        escribir(lineas, "precioField", "10");
        escribir(lineas, "descuentoField", "10");
        escribir(lineas, "impuestoField", "21");
        pulsar(lineas, "newButton");
        // First line: 2 × 10 = 20, less 10% = 18, plus 21% tax = 21.78, which becomes the sale
        // price.
        assertEquals(21.78f, Float.parseFloat(texto(gui, "precioField")), 0.001f);
        escribir(lineas, "cantidadField", "1");
        escribir(lineas, "descuentoField", "0");
        escribir(lineas, "impuestoField", "0");
        pulsar(lineas, "newButton");
        // The second line adds 1 × 10 with no discount or tax: 21.78 + 10 = 31.78.
        assertEquals(31.78f, Float.parseFloat(texto(gui, "precioField")), 0.001f);
        ((JTable) campo(lineas, "jTable1")).setRowSelectionInterval(0, 0);
        pulsar(lineas, "deleteButton");
        // Deleting row 0, the first line, leaves only the 10 line.
        assertEquals(10f, Float.parseFloat(texto(gui, "precioField")), 0.001f);
        pulsar(gui, "saveButton");
        assertEquals("10.0", tabla.getValueAt(fila, 4));
    }

    @Test
    void borraSinLineasEnseguida() throws Exception {
        crear("1");
        int filas = tabla.getRowCount();
        // With nothing selected, Delete changes nothing.
        tabla.clearSelection();
        pulsar(gui, "deleteButton");
        assertEquals(filas, tabla.getRowCount());
        tabla.setRowSelectionInterval(filas - 1, filas - 1);
        // No dialog helper is running, so a sale without lines must go without any confirmation.
        pulsar(gui, "deleteButton");
        assertEquals(filas - 1, tabla.getRowCount());
    }

    @Test
    void conLineasCancelarLaGuardaYAceptarLaBorra() throws Exception {
        int fila = crear("1");
        LineaVentaGui lineas = new LineaVentaGui(gui);
        for (String campo : new String[]{"articuloField", "cantidadField", "precioField", "descuentoField", "impuestoField"}) {
            escribir(lineas, campo, "1");
        }
        pulsar(lineas, "newButton");
        int filas = tabla.getRowCount();
        // Deleting a sale with lines asks for confirmation; the helper picks Cancelar and the row
        // stays.
        var cancelar = Paneles.pulsar("Cancelar");
        pulsar(gui, "deleteButton");
        assertEquals(1, cancelar.get());
        assertEquals(filas, tabla.getRowCount());
        // The row is selected again before the second try, and Aceptar this time removes the sale.
        tabla.setRowSelectionInterval(fila, fila);
        var aceptar = Paneles.pulsar("Aceptar");
        pulsar(gui, "deleteButton");
        assertEquals(1, aceptar.get());
        assertEquals(filas - 1, tabla.getRowCount());
    }

    @Test
    void sinClienteMuestraElErrorYNoGuarda() throws Exception {
        int filas = tabla.getRowCount();
        // No picker has been used, so New has no client; the error dialog is accepted and no row
        // is added.
        var aviso = Paneles.pulsar("Aceptar");
        escribir(gui, "precioField", "3");
        pulsar(gui, "newButton");
        assertEquals(1, aviso.get());
        assertEquals(filas, tabla.getRowCount());
    }
}
