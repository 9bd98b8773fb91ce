/*
 * Supplier order holding a Vector of LineaPedido lines, a date, a Personal and a Proveedor. Listar
 * prints a report and, while printing, recomputes each line's Total and the order's Precio and
 * Cantidad from the lines. Those fields hold current values only after a Listar call.
 */
package jorge.veamurguia.entidad;

import java.util.Date;
import java.util.Vector;

public class Pedido{
    public int ID;
    /**
     * Starts empty, so Listar on a new order prints totals of zero.
     */
    public Vector<LineaPedido> lineas=new Vector<>();
    public Date Fecha;
    public Personal ID_Personal;
    public Proveedor ID_Proveedor;
    public  float Precio;
    public int Cantidad;

    public void  crear(LineaPedido jornada){ 
    }
    public Vector<LineaPedido> buscar(LineaPedido jornada){
        return null;
    }
    public void modificar(LineaPedido jornada){}

    public void Listar(){ 
        System.out.println("##############################################");
        // ID_Personal and ID_Proveedor must be set first, or this line and the next throw
        // NullPointerException.
        System.out.println("Pedido ID:"+this.ID+"realizado por "+this.ID_Personal.Nombre);
        System.out.println("proveedor ID:"+this.ID_Proveedor.Proveedor);
        this.Precio=0;
        this.Cantidad=0;
        for(LineaPedido l:this.lineas){
            // int times float yields float; Total is overwritten on every call.
            l.Total=l.Cantidad*l.Precio;
            this.Precio+=l.Total;
            this.Cantidad+=l.Cantidad;
            System.out.println("------------------------------------------------------------------------------------");
            System.out.println("Codigo Articulo "+l.ID_Articulo.Codigo+" Descripcion:"+l.ID_Articulo.Articulo );
            System.out.println("linea :"+l.ID+" | "+l.Precio+" X "+l.Cantidad+" = "+l.Total);
        }
        System.out.println("------------------------------------------------------------------------------------");
        System.out.println("Total de articulos :"+this.Cantidad+" precio "+this.Precio);
        
    }
    public void  borrar(LineaPedido jornada){        
    }
}
