/*
 * Holds a public Vector of Venta sales, null until assigned, with crear, buscar, modificar and
 * borrar methods each taking a Venta.
 */
package jorge.veamurguia.gestor;

import java.util.Vector;

import jorge.veamurguia.entidad.Venta;

public class GestionVenta {
    public Vector<Venta> Ventas;

    public void  crear(Venta jornada){ }
    public Vector<Venta> buscar(Venta jornada){
        return null;
    }
    public void modificar(Venta jornada){}
    public void  borrar(Venta jornada){
        
    }
}
