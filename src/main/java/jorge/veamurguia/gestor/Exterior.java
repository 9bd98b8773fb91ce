package jorge.veamurguia.gestor;

class Exterior {
    private int b;
    public Exterior(int b){
           this.b=b;
    }
    public Interior getInterior(){
        return this.new Interior();
    }
    // clase interna: cada instancia va ligada a una instancia de Exterior
    class Interior{
        void display(){
            // print, not println, so no line break follows the value.
            System.out.print("ExteriorInterior = "+b);
        }
    }
}
