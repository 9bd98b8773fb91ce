/*
 * Runs GestionCategoria.main with no arguments while standard output is captured, and checks that
 * the printed exercise contains the expected fragments.
 */
package jorge.veamurguia.gestor;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class GestionCategoriaTest {

    @Test
    void imprimeElEjercicio() {
        PrintStream consola = System.out;
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        System.setOut(new PrintStream(salida));
        try {
            GestionCategoria.main(new String[0]);
        } finally {
            System.setOut(consola);
        }
        String texto = salida.toString();
        // Each assertion passes the whole text as its message, so a failure shows everything main
        // printed.
        assertTrue(texto.contains("2: x.c:z"), texto);
        assertTrue(texto.contains("pregunta 2:false"), texto);
        assertTrue(texto.contains("pregunta 4:true"), texto);
        assertTrue(texto.contains("ExteriorInterior = 2ExteriorInterior = 3"), texto);
        assertTrue(texto.contains("boolean  [49] [49]"), texto);
    }
}
