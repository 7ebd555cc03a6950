/*
 * Builds a two-wine cellar in main and passes it to serializzaBin, which writes it with Java
 * object serialization to cantina.bin and to a socket on localhost:8080, reads the file back, and
 * prints the category and wine count.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ArchivioInvioBin 
{
    public static void serializzaBin(Cantina cantina)
    {
        // serializzazione binaria su file e su socket
        try{
            
            // the file is written even when the socket can't be opened
            try (ObjectOutputStream outFile = new ObjectOutputStream(new FileOutputStream("cantina.bin"))) {
                outFile.writeObject(cantina);
            }
            try (ObjectOutputStream out = new ObjectOutputStream(new Socket("localhost", 8080).getOutputStream())) {
                out.writeObject(cantina);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        
        // lettura da file
        try{
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream("cantina.bin"))) {
                // On success the parameter is replaced by the object graph read back from the
                // file.
                cantina = (Cantina)in.readObject();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        
        // stampa della categoria e del numero di vini
        System.out.println(cantina.categoria + ": " + cantina.vini.length);
    }
    
    
     public static void main(String[] args) throws Exception
    {
        Date data1 = new SimpleDateFormat("yyyy-MM-dd").parse("1998-11-23");
        Date data2 = new SimpleDateFormat("yyyy-MM-dd").parse("2000-04-15");
        
        Vino v1 = new Vino("Chianti Classico", data1, new Produttore("Giorgio", "Rossi"), new Prezzo("EUR", 14.50));
        Vino v2 = new Vino("Lambrusco Frizzante", data2, new Produttore("Gianni", "Frizzi"), new Prezzo("EUR", 20.11));
        
        Cantina cantina = new Cantina("Rosso", new Vino[] {v1, v2});
        
        serializzaBin(cantina);
    }
    
    
}
