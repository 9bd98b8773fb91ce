/*
 * Checks that a carnet label shows its text in the Libre Barcode 39 font at size 48, and that this
 * font can draw every character of that text.
 */
package jorge.veamurguia.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ClienteCarnetTest {

    @Test
    void muestraElTextoConLaFuenteDeCodigoDeBarras() throws Exception {
        ClienteCarnet carnet = new ClienteCarnet("*123*");
        assertEquals("Libre Barcode 39", carnet.getFont().getFamily());
        assertEquals(48, carnet.getFont().getSize());
        assertEquals(-1, carnet.getFont().canDisplayUpTo(carnet.getText()));
    }
}
