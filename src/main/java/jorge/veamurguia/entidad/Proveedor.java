/*
 * Supplier record with an ID, a supplier name and an address.
 */
package jorge.veamurguia.entidad;

public class Proveedor {
    public int ID;
    public String Proveedor;
    public String Direccion;
}
