/*
 * Plain category record holding an Integer ID and a category text.
 */
package jorge.veamurguia.entidad;

public class Categoria {
    public Integer ID;
    public String Categoria;
}
