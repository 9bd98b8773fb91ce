/*
 * One static counter shared by all instances, starting at 47.
 */
package jorge.veamurguia.gestor;

class Prueba {
    static int i = 47;
    public void inc(){

        i++;
    }
}
