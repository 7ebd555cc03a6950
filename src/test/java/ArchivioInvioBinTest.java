/*
 * Tests of the job: main sends the cellar to localhost:8080 and writes cantina.bin, which is
 * written with nothing listening too.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import org.junit.Test;

/**
 * Both tests run in the working directory and read back the cantina.bin found there, so each one
 * checks the file that its own call has just written.
 */
public class ArchivioInvioBinTest
{
    /**
     * Sends System.out to a buffer while the action runs and restores it in finally, so later
     * output is normal even if the action throws; trim drops the trailing line break, so a println
     * of "Rosso: 2" compares equal.
     */
    private static String stampa(Runnable azione)
    {
        PrintStream originale = System.out;
        ByteArrayOutputStream uscita = new ByteArrayOutputStream();
        System.setOut(new PrintStream(uscita, true));
        try
        {
            azione.run();
        }
        finally
        {
            System.setOut(originale);
        }
        return uscita.toString().trim();
    }

    /**
     * The dates are parsed with the default time zone, so each stored Date must be midnight local
     * time on that day; joining a double with a string gives "14.5" and "20.11".
     */
    private static void verificaCantina(Cantina cantina) throws Exception
    {
        SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals("Rosso", cantina.categoria);
        assertEquals(2, cantina.vini.length);
        Vino v1 = cantina.vini[0], v2 = cantina.vini[1];
        assertEquals("Chianti Classico", v1.denominazione);
        assertEquals(formato.parse("1998-11-23"), v1.data);
        assertEquals("Giorgio Rossi", v1.Produttore.nome + " " + v1.Produttore.cognome);
        assertEquals("EUR 14.5", v1.Prezzo.valuta + " " + v1.Prezzo.importo);
        assertEquals("Lambrusco Frizzante", v2.denominazione);
        assertEquals(formato.parse("2000-04-15"), v2.data);
        assertEquals("Gianni Frizzi", v2.Produttore.nome + " " + v2.Produttore.cognome);
        assertEquals("EUR 20.11", v2.Prezzo.valuta + " " + v2.Prezzo.importo);
    }

    @Test
    public void mainInviaEArchiviaLaCantina() throws Exception
    {
        // The port is bound on loopback before main runs, so main's connection is queued in the
        // backlog of 50 rather than refused.
        try (ServerSocket server = new ServerSocket(8080, 50, InetAddress.getLoopbackAddress()))
        {
            // A 5-second accept timeout makes the test fail with a SocketTimeoutException instead
            // of hanging if main never connects.
            server.setSoTimeout(5000);
            String uscita = stampa(() ->
            {
                try
                {
                    // Runnable.run cannot throw checked exceptions, so any exception from main is
                    // wrapped and rethrown unchecked.
                    ArchivioInvioBin.main(new String[0]);
                }
                catch (Exception e)
                {
                    throw new RuntimeException(e);
                }
            });
            assertEquals("Rosso: 2", uscita);
            // the connection waits in the backlog; what was sent is read after main returns
            try (Socket client = server.accept();
            ObjectInputStream in = new ObjectInputStream(client.getInputStream()))
            {
                verificaCantina((Cantina)in.readObject());
            }
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream("cantina.bin")))
        {
            verificaCantina((Cantina)in.readObject());
        }
    }

    @Test
    public void senzaRicevitoreArchiviaLaCantina() throws Exception
    {
        Vino vino = new Vino("Soave", new java.util.Date(0), new Produttore("Anna", "Bianchi"), new Prezzo("EUR", 9.0));
        // serializzaBin is called with no server socket open, yet the test still expects the
        // summary line and a readable file.
        String uscita = stampa(() -> ArchivioInvioBin.serializzaBin(new Cantina("Bianco", new Vino[] {vino})));
        assertEquals("Bianco: 1", uscita);
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream("cantina.bin")))
        {
            assertEquals("Soave", ((Cantina)in.readObject()).vini[0].denominazione);
        }
    }
}
