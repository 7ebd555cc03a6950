/**
 * Serializable producer holding a first name and a surname.
 */
class Produttore implements java.io.Serializable {
    public String nome, cognome;
    
    public Produttore(String nome, String cognome){
        this.nome = nome;
        this.cognome = cognome;
    }
}
