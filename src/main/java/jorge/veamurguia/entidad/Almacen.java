/*
 * Warehouse record holding an ID and a Hashtable from Articulo to Integer.
 */
package jorge.veamurguia.entidad;

import java.util.Hashtable;

public class Almacen {
    
    public int ID;
    /**
     * Articulo defines no equals or hashCode, so keys match only the same object.
     */
    public java.util.Hashtable<Articulo,Integer> Articulos=new Hashtable<>();
    public void Listar(){}
}
