/**
 * Serializable group of wines sharing one category, held as a plain array.
 */
class Cantina implements java.io.Serializable {
    public String categoria;
    public Vino[] vini;
    
    // costruttore
    public Cantina(String categoria, Vino[] vini)
    {
        this.categoria = categoria;
        this.vini = vini;
    }
}
