/*
 * Stand-in for the real receiver outside this code: listens on localhost:8080 and, for each
 * connection, reads the Cantina that ArchivioInvioBin sends and prints it, until stopped.
 */
import java.io.ObjectInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;

public class RicevitoreCantina
{
    public static void main(String[] args) throws Exception
    {
        SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd");
        try (ServerSocket server = new ServerSocket(8080, 50, InetAddress.getLoopbackAddress()))
        {
            System.out.println("In ascolto su localhost:8080");
            while (true)
            {
                try (Socket client = server.accept();
                ObjectInputStream in = new ObjectInputStream(client.getInputStream()))
                {
                    Cantina cantina = (Cantina)in.readObject();
                    System.out.println("Cantina " + cantina.categoria + ":");
                    for (Vino vino : cantina.vini)
                    {
                        System.out.println("  " + vino.denominazione + ", " + formato.format(vino.data) + ", "
                            + vino.Produttore.nome + " " + vino.Produttore.cognome + ", "
                            + vino.Prezzo.importo + " " + vino.Prezzo.valuta);
                    }
                }
            }
        }
    }
}
