/*
 * Integration tests that run GestorSql against the database it opens, inserting rows with IDs from
 * 901 upward and reading them back. Each test builds probe objects in which every set field
 * becomes a query condition. The assertions check how find, crear, update and borrar turn those
 * fields into SQL.
 */
package jorge.veamurguia.basededatos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jorge.veamurguia.entidad.Articulo;
import jorge.veamurguia.entidad.Cliente;
import jorge.veamurguia.entidad.LineaVenta;
import jorge.veamurguia.entidad.Personal;
import jorge.veamurguia.entidad.Venta;

import org.junit.jupiter.api.Test;

class GestorSqlTest {

    /**
     * Every test uses the same singleton, and so the same connection and data.
     */
    GestorSql sql = GestorSql.getInstance();

    private Personal personal(int id, String nombre) {
        Personal personal = new Personal();
        personal.ID = id;
        personal.Nombre = nombre;
        return personal;
    }

    @Test
    void elFiltroBuscaTextoContenidoYSinElIgual() {
        sql.crear(personal(901, "Marisa"));
        sql.crear(personal(902, "Isabel"));
        Personal sonda = new Personal();
        sonda.Nombre = "isa";
        // With the filter, isa becomes LIKE %isa%: Marisa matches, and a count of 1 means Isabel,
        // with a capital I, must not.
        assertEquals(1, sql.find(sonda, true).length);
        sonda.Nombre = "Isabel";
        assertEquals(1, sql.find(sonda).length);
        sonda.Nombre = "Isa";
        // Without the filter the test is equality, so a partial name matches nothing.
        assertEquals(0, sql.find(sonda, false).length);
        // An empty probe adds no condition, so the filter cannot change the count.
        assertEquals(sql.find(new Personal()).length, sql.find(new Personal(), true).length);
        assertTrue(sql.find(new Personal()).length >= 2);
    }

    @Test
    void crearYUpdateRechazadosNoGuardanNada() {
        assertTrue(sql.crear(personal(911, "Eva")));
        // The second insert reuses ID 911 and must fail, leaving Eva's row unchanged.
        assertFalse(sql.crear(personal(911, "Otra")));
        assertEquals("Eva", ((Personal) sql.find(personal(911, null))[0]).Nombre);
        Venta venta = new Venta();
        venta.ID = 911;
        venta.ID_Personal = personal(911, null);
        venta.ID_Cliente = new Cliente();
        // No client has ID -1, so the reference is refused and the sale is not stored.
        venta.ID_Cliente.ID = -1;
        assertFalse(sql.crear(venta));
        assertEquals(0, sql.find(venta).length);
        // update with an ID that no row has changes zero rows and so returns false.
        assertFalse(sql.update(personal(-5, "Nadie")));
        assertEquals(0, sql.find(personal(-5, null)).length);
    }

    @Test
    void borrarLasLineasDeUnaVenta() {
        Cliente cliente = new Cliente();
        cliente.ID = 921;
        sql.crear(cliente);
        sql.crear(personal(921, "Luz"));
        for (int id = 921; id <= 922; id++) {
            Venta venta = new Venta();
            venta.ID = id;
            venta.ID_Cliente = cliente;
            venta.ID_Personal = personal(921, null);
            assertTrue(sql.crear(venta));
            for (int i = 0; i < 2; i++) {
                LineaVenta linea = new LineaVenta();
                linea.ID_Venta = venta;
                linea.ID_Articulo = new Articulo();
                // Relies on an article with ID 1 existing; the line IDs stay null for the database
                // to assign.
                linea.ID_Articulo.ID = 1;
                assertTrue(sql.crear(linea));
            }
        }
        LineaVenta sonda = new LineaVenta();
        sonda.ID_Venta = new Venta();
        sonda.ID_Venta.ID = 921;
        // Only ID_Venta is set, so borrar deletes both lines of sale 921 and none of sale 922.
        sql.borrar(sonda);
        assertEquals(0, sql.find(sonda).length);
        sonda.ID_Venta.ID = 922;
        assertEquals(2, sql.find(sonda).length);
        // The read-back sale reference carries only its ID, which is all find fills in.
        assertEquals(922, ((LineaVenta) sql.find(sonda)[0]).ID_Venta.ID);
    }
}
