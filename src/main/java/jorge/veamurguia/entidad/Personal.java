/*
 * Plain entity whose public fields GestorSql maps to Personal table columns.
 */
package jorge.veamurguia.entidad;

public class Personal {
    public Integer ID;
    public String Nombre;
    public String Apellidos;
}
