/*
 * Mutable holder of one char, used by GestionCategoria to show reference passing.
 */
package jorge.veamurguia.gestor;

class Carta {
    char c;
}
