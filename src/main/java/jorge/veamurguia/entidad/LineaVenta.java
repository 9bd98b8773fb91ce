/*
 * Sale line whose boxed price, discount, quantity and tax fields start as null.
 */
package jorge.veamurguia.entidad;

public class LineaVenta {
    public Integer ID;
    public Venta ID_Venta;
    public Articulo ID_Articulo;
    public Float Precio;
    public Float Descuento;
    public Integer Cantidad;
    public Float Impuesto;
    
}
