/*
 * Order line; Total is filled in by Pedido.Listar as Cantidad times Precio.
 */
package jorge.veamurguia.entidad;

public class LineaPedido {
    public int ID;
    public Pedido ID_Pedido;
    public Articulo ID_Articulo;
    public  float Precio;
    public int  Cantidad;
    public float Total;
}
