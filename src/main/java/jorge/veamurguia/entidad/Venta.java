/*
 * Sale header linking a Personal and a Cliente; Fecha is kept as a String.
 */
package jorge.veamurguia.entidad;

public class Venta {
    public Integer ID;
    public String Fecha;
    public Personal ID_Personal;
    public Cliente ID_Cliente;
    public Float Precio;
}
