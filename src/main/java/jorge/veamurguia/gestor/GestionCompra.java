/*
 * Holds a public Vector of Compra objects, null until assigned, with crear, buscar, modificar and
 * borrar methods taking a Compra.
 */
package jorge.veamurguia.gestor;

import java.util.Vector;

import jorge.veamurguia.entidad.Compra;
import jorge.veamurguia.entidad.Venta;

public class GestionCompra {
    public Vector<Compra> Compras;

    public void  crear(Compra jornada){ }
    public Vector<Venta> buscar(Compra jornada){
        return null;
    }
    public void modificar(Compra jornada){}
    public void  borrar(Compra jornada){
        
    }
}
