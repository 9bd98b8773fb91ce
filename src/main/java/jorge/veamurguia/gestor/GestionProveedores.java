/*
 * Holds a Vector of Proveedor suppliers; only crear takes an argument, while buscar, modificar and
 * borrar take none.
 */
package jorge.veamurguia.gestor;

import java.util.Vector;

import jorge.veamurguia.entidad.Proveedor;

public class GestionProveedores {
    public Vector<Proveedor> Proveedores;
    public void  crear(Proveedor j){}
    public void buscar()
    {
    }
    public void modificar(){}
    public void borrar(){}
}
