/*
 * Console demo of Java behaviour: references passed to methods, default equals, nested loop
 * conditions, short-circuit evaluation, inner classes through ExteriorTest, and a static field
 * shared by instances.
 */
package jorge.veamurguia.gestor;

import java.io.PrintWriter;

public class GestionCategoria {                
    public static void main(String arg[]){
        Carta x=new Carta();
        Carta y=new Carta();
        x.c='a';
        System.out.println("pregunta 1:1: x.c:"+x.c);
        // crear changes the shared object, so the next line prints z.
        crear(x);
        System.out.println("2: x.c:"+x.c);
        x.c='d';
        y.c='d';
        // Carta does not override equals, so this compares identity and prints false although both
        // hold 'd'.
        System.out.println("pregunta 2:"+y.equals(x));
        y=x;
        // After y=x both variables refer to one object, so this prints true.
        System.out.println("pregunta 4:"+y.equals(x));
        
        int i=2;
        PrintWriter salida=new PrintWriter(System.out,true);
        salida.println("hola mundo");
        for(int j=0;j<10;j++){        
            // k<=5 ends the inner loop after k=5, so k runs 0 to 5 on each of 10 outer passes.
            for(int k=0;(k<10 && k<=5);k++){               
                System.out.println("break["+k+"]");
            }
            System.out.println("break2 ["+j+"]");
        }
        // el cortocircuito evita la division por cero
        boolean b=1<i||i/(i-2)> 1;
        System.out.println("boolean  ["+b+"]");        
        new ExteriorTest();        
        Prueba p=new Prueba();
        p.inc();
        p=new Prueba();
        p.i++;
        // i is static: inc makes it 48, p.i++ on the new instance makes 49.
        System.out.println("boolean  ["+p.i+"] ["+p.i+"]");        
    }
    /**
     * The reference is passed by value, so the field change is visible to the caller.
     */
    static void crear(Carta y){
         y.c='z';
    }
}
