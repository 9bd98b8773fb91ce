/*
 * Holds a public Vector of Pedido orders, null until assigned, with crear, buscar, modificar and
 * borrar methods each taking a Pedido.
 */
package jorge.veamurguia.gestor;

import java.util.Vector;

import jorge.veamurguia.entidad.Pedido;

public class GestionPedido {
    public Vector<Pedido> Pedidos;

    public void  crear(Pedido jornada){ }
    public Vector<Pedido> buscar(Pedido jornada){
        return null;
    }
    public void modificar(Pedido jornada){}
    public void  borrar(Pedido jornada){
        
    }
}
