/**
 * Serializable wine with its name, date, producer and price; serializing a Cantina writes each
 * referenced Vino, Produttore and Prezzo too.
 */
class Vino implements java.io.Serializable {
    public String denominazione;
    public java.util.Date data;
    public Produttore Produttore;
    public Prezzo Prezzo;
    
    
    public Vino(String denominazione, java.util.Date data, Produttore produttore, Prezzo prezzo){
        this.denominazione =  denominazione;
        this.data = data;
        this.Produttore =  produttore;
        this.Prezzo = prezzo;
    }
}
