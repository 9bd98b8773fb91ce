/*
 * Customer record holding DNI, name, surnames, address and ID, plus methods that each take a
 * Venta.
 */
package jorge.veamurguia.entidad;

public class Cliente {
    public String DNI;
    public String Nombre;
    public String Apellidos;
    public String Direccion;
    public Integer ID;
    public void Comprar(Venta venta){}
    public void Devolver(Venta venda){}
    public void imprimirCarnet(){}
}
