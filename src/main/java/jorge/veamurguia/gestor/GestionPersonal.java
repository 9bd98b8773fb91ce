/*
 * Holds a public Vector of Personal objects, null until assigned, with crear, buscar, modificar
 * and borrar methods each taking a Personal.
 */
package jorge.veamurguia.gestor;

import java.util.Vector;

import jorge.veamurguia.entidad.Personal;

public class GestionPersonal {
    public Vector<Personal> Personales;

    public void  crear(Personal jornada){ }
    public Vector<Personal> buscar(Personal jornada){
        return null;
    }
    public void modificar(Personal jornada){}
    public void  borrar(Personal jornada){
        
    }
}
