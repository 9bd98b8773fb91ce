/*
 * Holds a Vector of Venta sales with crear, buscar, modificar and borrar methods that take no
 * arguments.
 */
package jorge.veamurguia.gestor;

import java.util.Vector;

import jorge.veamurguia.entidad.Venta;

public class GestionVentas {
    public Vector<Venta> Ventas;
    public void  crear(){ }
    public void buscar()
    {
    }
    public void modificar(){}
    public void borrar(){}
}
