package jorge.veamurguia.basededatos;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Database of the shop: one table per entity, named as its class, one column per public field.
 * A field whose type is another entity is stored as that entity's ID.
 */
public class GestorSql {

    private static GestorSql instance;
    private Connection conexion;

    private GestorSql() {
        // AUTO_SERVER lets a second program open the same file; its server listens on loopback only.
        System.setProperty("h2.bindAddress", "127.0.0.1");
        try {
            conexion = DriverManager.getConnection(System.getProperty("gestorsql.url", "jdbc:h2:~/tienda;MODE=MySQL;AUTO_SERVER=TRUE"));
            conexion.createStatement().execute("RUNSCRIPT FROM 'classpath:/tienda.sql'");
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public static synchronized GestorSql getInstance() {
        if (instance == null) {
            instance = new GestorSql();
        }
        return instance;
    }

    public Object[] find(Object objeto) {
        return find(objeto, false);
    }

    /**
     * Every field set in objeto is a condition; with filtro a text field matches when it contains
     * the text. Each result is a new object of the same class; an entity field holds only its ID.
     */
    public Object[] find(Object objeto, boolean filtro) {
        List<Object> valores = new ArrayList<>();
        String where = condiciones(objeto, filtro, valores);
        List<Object> objetos = new ArrayList<>();
        try (PreparedStatement ps = preparar("SELECT * FROM " + tabla(objeto) + where, valores);
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                Object encontrado = objeto.getClass().getConstructor().newInstance();
                for (Field f : objeto.getClass().getFields()) {
                    if (esEntidad(f)) {
                        Integer id = rs.getObject(f.getName(), Integer.class);
                        if (id != null) {
                            Object referencia = f.getType().getConstructor().newInstance();
                            f.getType().getField("ID").set(referencia, id);
                            f.set(encontrado, referencia);
                        }
                    } else {
                        f.set(encontrado, rs.getObject(f.getName(), f.getType()));
                    }
                }
                objetos.add(encontrado);
            }
        } catch (SQLException | ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
        return objetos.toArray();
    }

    /**
     * Inserts the fields that are set; false when the row is refused (ID in use, missing reference).
     */
    public boolean crear(Object objeto) {
        List<Object> valores = new ArrayList<>();
        StringBuilder columnas = new StringBuilder();
        StringBuilder marcas = new StringBuilder();
        for (Field f : objeto.getClass().getFields()) {
            Object valor = valor(objeto, f);
            if (valor != null) {
                columnas.append(columnas.length() == 0 ? "" : ",").append(f.getName());
                marcas.append(marcas.length() == 0 ? "?" : ",?");
                valores.add(valor);
            }
        }
        return ejecutar("INSERT INTO " + tabla(objeto) + " (" + columnas + ") VALUES (" + marcas + ")", valores) > 0;
    }

    /**
     * Sets the fields that are set on the row of objeto's ID; false when no row has that ID or the
     * row is refused.
     */
    public boolean update(Object objeto) {
        List<Object> valores = new ArrayList<>();
        StringBuilder columnas = new StringBuilder();
        for (Field f : objeto.getClass().getFields()) {
            Object valor = valor(objeto, f);
            if (valor != null && !f.getName().equals("ID")) {
                columnas.append(columnas.length() == 0 ? "" : ",").append(f.getName()).append("=?");
                valores.add(valor);
            }
        }
        valores.add(valor(objeto, campo(objeto, "ID")));
        return ejecutar("UPDATE " + tabla(objeto) + " SET " + columnas + " WHERE ID=?", valores) > 0;
    }

    /**
     * Deletes the rows that find(objeto) returns: by ID, or every line of a sale by ID_Venta.
     */
    public void borrar(Object objeto) {
        List<Object> valores = new ArrayList<>();
        ejecutar("DELETE FROM " + tabla(objeto) + condiciones(objeto, false, valores), valores);
    }

    private String condiciones(Object objeto, boolean filtro, List<Object> valores) {
        StringBuilder where = new StringBuilder();
        for (Field f : objeto.getClass().getFields()) {
            Object valor = valor(objeto, f);
            if (valor != null) {
                where.append(where.length() == 0 ? " WHERE " : " AND ").append(f.getName());
                if (filtro && valor instanceof String) {
                    where.append(" LIKE ?");
                    valor = "%" + valor + "%";
                } else {
                    where.append("=?");
                }
                valores.add(valor);
            }
        }
        return where.toString();
    }

    private int ejecutar(String sentencia, List<Object> valores) {
        try (PreparedStatement ps = preparar(sentencia, valores)) {
            return ps.executeUpdate();
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
            return 0;
        }
    }

    private PreparedStatement preparar(String sentencia, List<Object> valores) throws SQLException {
        PreparedStatement ps = conexion.prepareStatement(sentencia);
        for (int i = 0; i < valores.size(); i++) {
            ps.setObject(i + 1, valores.get(i));
        }
        return ps;
    }

    private static String tabla(Object objeto) {
        return objeto.getClass().getSimpleName();
    }

    private static boolean esEntidad(Field f) {
        return f.getType().getPackage() == f.getDeclaringClass().getPackage();
    }

    private static Field campo(Object objeto, String nombre) {
        try {
            return objeto.getClass().getField(nombre);
        } catch (NoSuchFieldException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * The field's value; for an entity field, the ID of the entity it holds.
     */
    private static Object valor(Object objeto, Field f) {
        try {
            Object valor = f.get(objeto);
            return valor != null && esEntidad(f) ? valor(valor, campo(valor, "ID")) : valor;
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
