/*
 * Plain article record: ID, description, code, linked Categoria object and Float price.
 */
package jorge.veamurguia.entidad;

public class Articulo {
    public Integer  ID;
    public String Articulo;
    public String Codigo;
    public Categoria ID_Categoria;
    public Float precio;
}
