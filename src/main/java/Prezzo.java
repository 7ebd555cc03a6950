/**
 * Serializable amount paired with its currency code, stored as a double.
 */
class Prezzo implements java.io.Serializable {
    public String valuta;
    public double importo;
    
    public Prezzo(String valuta, double importo){
        this.valuta = valuta;
        this.importo = importo;
    }
    
}
