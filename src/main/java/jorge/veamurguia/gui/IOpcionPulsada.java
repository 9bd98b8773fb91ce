/*
 * Stores and returns an option code: OPCION_PULSADA_ACEPTAR is 0 and OPCION_PULSADA_CANCELAR is 1.
 */
package jorge.veamurguia.gui;

public interface IOpcionPulsada {
  public final static int OPCION_PULSADA_ACEPTAR = 0;
  public final static int OPCION_PULSADA_CANCELAR = 1;

  public void setOpcion(int opcion);
  public int getOpcion();
  
}
