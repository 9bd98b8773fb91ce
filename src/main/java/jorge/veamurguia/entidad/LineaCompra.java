/*
 * One purchase line linking a Compra and an Articulo, with a float price and a float quantity.
 */
package jorge.veamurguia.entidad;

public class LineaCompra {
    public int ID;
    public Compra ID_Compra;
    public Articulo ID_Articulo;
    public  float Precio;
    public  float Cantidad;
}
