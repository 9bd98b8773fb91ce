/*
 * Receives a total price as a Float and reports an int identifier.
 */
package jorge.veamurguia.gui;

public interface IIDFiltroVenta {
  public void getPrecioTotal(Float precioT);
  public int getIDVenta();
}
