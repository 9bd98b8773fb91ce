/*
 * Sets a code together with its text value and returns each back.
 */
package jorge.veamurguia.gui;

public interface IIDCodigo {
  public void setCodigo(int codigo, String valor);
  public int getIDCodigo();
  public String getIDValor();
}
