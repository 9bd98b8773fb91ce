/*
 * Builds an order by hand with a staff member, a supplier and two lines, then captures what Listar
 * prints to standard output and checks the names, one article code and the final totals line.
 */
package jorge.veamurguia.entidad;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class PedidoTest {

    @Test
    void listarImprimeLineasYTotales() {
        Pedido pedido = new Pedido();
        pedido.ID_Personal = new Personal();
        pedido.ID_Personal.Nombre = "Ana";
        pedido.ID_Proveedor = new Proveedor();
        pedido.ID_Proveedor.Proveedor = "Aguas SA";
        // With i=2 the line is Cantidad 2 at 1.5 and with i=3 it is Cantidad 3 at 2.0, so 5
        // articles costing 2×1.5 + 3×2.0 = 9.0.
        for (int i = 2; i <= 3; i++) {
            LineaPedido linea = new LineaPedido();
            linea.ID_Articulo = new Articulo();
            linea.ID_Articulo.Codigo = "A00" + i;
            linea.Cantidad = i;
            linea.Precio = i * 0.5f + 0.5f;
            pedido.lineas.add(linea);
        }
        PrintStream consola = System.out;
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        System.setOut(new PrintStream(salida));
        try {
            pedido.Listar();
            // The endsWith check passes only if the second listing starts its totals over;
            // carried-over sums would end with 10 and 18.0.
            pedido.Listar();
        } finally {
            System.setOut(consola);
        }
        String texto = salida.toString();
        assertTrue(texto.contains("realizado por Ana"), texto);
        assertTrue(texto.contains("proveedor ID:Aguas SA"), texto);
        assertTrue(texto.contains("Codigo Articulo A003"), texto);
        assertTrue(texto.endsWith("Total de articulos :5 precio 9.0" + System.lineSeparator()), texto);
    }
}
