package jorge.veamurguia.gestor;

class ExteriorTest {
    public ExteriorTest(){
        Exterior es=new Exterior(3);
        Exterior f=new Exterior(2);
        // ie belongs to f, so it prints 2; es then prints 3 on the same line.
        Exterior.Interior ie=f.getInterior();
        ie.display(); // la varible b no se reotna el valor de la instacia es y 
        es.getInterior().display();// retorna el valor de la varaiable b de la instancia es        
    }
}
