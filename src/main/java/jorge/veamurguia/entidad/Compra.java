/*
 * Purchase header tying a date, a Personal and a Proveedor to a Vector of LineaCompra lines, with
 * its own Precio and Cantidad fields.
 */
package jorge.veamurguia.entidad;

import java.util.Date;
import java.util.Vector;

public class Compra {
    public int ID;
    /**
     * Not initialized here, so it stays null until assigned.
     */
    public Vector<LineaCompra> Lineas;
    public Date Fecha;    
    public Personal ID_Personal;
    public Proveedor ID_Proveedor;
    public  float Precio;
    public int Cantidad;
    public void  crear(LineaCompra jornada){ 
    }
    public Vector<LineaCompra> buscar(LineaCompra jornada){
        return null;
    }
    public void modificar(LineaCompra jornada){}
    public void Listar(){}
    public void  borrar(LineaCompra jornada){        
    }
}
