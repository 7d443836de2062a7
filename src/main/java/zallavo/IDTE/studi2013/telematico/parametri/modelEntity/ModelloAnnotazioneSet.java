/*
 * Parses '*'-separated text resources, located through MetodiUtili.getInputStreamDati, into
 * Vectors of String arrays and Hashtables. leggiTabella is the shared parser: in model mode it
 * fills model and controlli from the sections before "[pannelli", and in view mode it fills view
 * from the lines after it. It then appends renumbered copies of multiple-quadro records and, when
 * numeroQuadriN is positive, repeats the R/Z records once per quadro. The result Vectors are
 * fields that each read clears and refills, so a Vector returned earlier changes on the next call.
 * On an IOException each reader appends "E" plus a message to errori and its getter returns null.
 */
package zallavo.IDTE.studi2013.telematico.parametri.modelEntity;

import zallavo.IDTE.studi2013.telematico.parametri.utility.MetodiUtili;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class ModelloAnnotazioneSet {

  /**
   * Records of {code, content, type}, where type is the one-character quadro from the section
   * header or, inside a "(...)" block, the block marker.
   */
  private Vector model = new Vector();
  private Vector view = new Vector();
  /**
   * Control lines as {whole line, section heading, marker or ""}.
   */
  private Vector controlli = new Vector();
  private Vector testa = new Vector();
  /**
   * Scratch pair reused by the line readers; it is replaced after every add so stored entries
   * never share an array.
   */
  private String[] key = new String[2];
  /**
   * Scratch triple for leggiTabella; one line can add this same array to both model and
   * vettoreMultipli.
   */
  private String[] keymc = new String[3];
  /**
   * Alternating entries: the code "E", then a message. Nothing in this class clears it, so
   * messages accumulate across calls.
   */
  private Vector errori = new Vector();
  /**
   * Records of the "M" block, followed by the renumbered copies built by creaBeanMultipli.
   */
  private Vector vettoreMultipli = new Vector();
  private int numeroQuadriN = 0;
  /**
   * Selectors for getCodici; any other value leaves the file name null.
   */
  public static int CODICI_ATTIVITA = 0;
  public static int CODICI_STUDI = 1;
  private String nomeDocumento = new String();

  public ModelloAnnotazioneSet() {
  }

  public ModelloAnnotazioneSet(String nomeDocumento) {
    this.nomeDocumento = nomeDocumento;
  }

  private void caricaModelQuadriN() {
    // Ricostruisce il modello ripetendo i record di tipo R e Z per ogni
    // quadro N, anteponendo al codice il numero del quadro. I record
    // precedenti al primo R/Z vengono copiati una sola volta.
    String[] nuovoCodice = new String[3];
    boolean inizioNTrovato = false;
    Vector nuoviCodiciQuadroN = new Vector();
    // Example: with model A(type X), B(R), C(Z) and numeroQuadriN = 2, the result is A, 1B, 1C,
    // 2B, 2C.
    for (int i = 1; i < numeroQuadriN + 1; i++) {
      for (int k = 0; k < model.size(); k++) {
        if (((String[]) model.elementAt(k))[2].equals("R") || ((String[]) model.elementAt(k))[2].equals("Z")) {
          // inizioNTrovato is never reset, so records before the first R/Z are copied only in the
          // first pass (i = 1). Non-R/Z records after it are left out of the rebuilt model.
          inizioNTrovato = true;
          nuovoCodice[0] = ((String[]) model.elementAt(k))[0];
          nuovoCodice[1] = String.valueOf(i) + ((String[]) model.elementAt(k))[1];
          nuovoCodice[2] = ((String[]) model.elementAt(k))[2];
          nuoviCodiciQuadroN.addElement(nuovoCodice);
          nuovoCodice = new String[3];
        } else {
          if (!inizioNTrovato) {
            nuoviCodiciQuadroN.addElement((String[]) model.elementAt(k));
          }
        }
      }
    }
    // The old Vector is emptied before the field points to the new one, so a reference from an
    // earlier getModel sees no records.
    model.removeAllElements();
    model = nuoviCodiciQuadroN;
  }

  private Vector creaBeanMultipli(Vector beanMultipli, int numeroQuadri, String multiplo) {
    // Aggiunge i record dei quadri multipli successivi al primo,
    // incrementando il numero contenuto nel codice di ciascun record.
    String[] bean = new String[3];
    // Equals (numeroQuadri - 1) * beanMultipli.size(). With 2 records and 3 quadri that is 4
    // copies. With 0 or 1 quadri the loop does not run.
    int numeroCicli = (numeroQuadri * beanMultipli.size()) - (beanMultipli.size());
    String codice = null;
    String nuovaStringa = null;

    // The Vector grows during the loop, so later passes read copies added earlier. With records
    // M001xx and M001yy and 3 quadri, passes 0 and 1 give M002xx and M002yy, and passes 2 and 3
    // renumber those copies to M003xx and M003yy.
    for (int i = 0; i < numeroCicli; i++) {
      // Only the first six characters are renumbered; the rest of the code is appended unchanged.
      codice = ((String[]) beanMultipli.elementAt(i))[1].substring(0, 6);
      codice = creaCodiceBean(codice);
      nuovaStringa = codice + ((String[]) beanMultipli.elementAt(i))[1].substring(6);

      bean[0] = ((String[]) beanMultipli.elementAt(i))[0];
      bean[1] = nuovaStringa;
      bean[2] = multiplo;
      beanMultipli.addElement(bean);
      bean = new String[3];
    }

    return beanMultipli;
  }

  private String creaCodiceBean(String codice) {
    // Converto in intero il valore numerico del codice
    int numero = Integer.parseInt(codice.substring(1, 4));
    numero++;
    // Example: "M00105" parses "001" as 1, gives 2, and builds "M205". Its length of 4 triggers
    // the two-zero pad, giving "M00205". A number of 10 gives "M1005", which is padded to
    // "M01005".
    codice = codice.substring(0, 1) + numero + codice.substring(4);
    if (codice.length() < 6) {
      switch (codice.length()) {
        case 4:
          codice = codice.substring(0, 1) + "00" + codice.substring(1);
          break;
        case 5:
          codice = codice.substring(0, 1) + "0" + codice.substring(1);
          break;
      }
    }
    return codice;
  }

  /**
   * Each line of the chosen resource becomes a key, so the table works as a set of codes.
   */
  public Hashtable getCodici(int tipoCodice) {
    String nomeFile = null;
    if (tipoCodice == CODICI_ATTIVITA) {
      nomeFile = IConst_risorse.FILE_AS_CODATTIV;
    } else if (tipoCodice == CODICI_STUDI) {
      nomeFile = IConst_risorse.FILE_AS_CODSTUDI;
    }
    Hashtable codici = null;
    try {
      BufferedReader reader =
              new BufferedReader(
              new InputStreamReader(getClass().getResourceAsStream(
              MetodiUtili.getInputStreamDati(nomeFile))));
      String riga = reader.readLine();
      codici = new Hashtable();
      while (riga != null) {
        // Duplicate lines collapse into one key, and the empty value is never read back.
        codici.put(riga, "");
        riga = reader.readLine();
      }
      reader.close();
      return codici;
    } catch (FileNotFoundException fnf) {
      errori.addElement("E");
      errori.addElement("Base informativa danneggiata: la directory dati risulta essere vuota. Reinstallare il pacchetto.");
      return null;
    } catch (IOException io) {
      errori.addElement("E");
      errori.addElement("Base informativa danneggiata: la directory dati risulta essere vuota. Reinstallare il pacchetto.");
      return null;
    }

  }

  public Vector getControlli() {
    return controlli;
  }

  public Vector getMessaggioErrore() {
    return errori;
  }

  public Vector getModel(int numeroQuadriN) {
    // Stored in a field, so later getView calls also end with caricaModelQuadriN.
    this.numeroQuadriN = numeroQuadriN;
    if (!leggiTabella(nomeDocumento, true)) {
      return null;
    }
    return model;
  }

  public Vector getModel(String path) {
    // Turns off the per-quadro expansion for this read. The local name shadows the field, so the
    // stored document name is left unchanged.
    numeroQuadriN = 0;
    String nomeDocumento = path;
    if (!leggiTabella(nomeDocumento, true)) {
      return null;
    }
    return model;
  }

  public Vector getTesta() {
    if (!leggiTesta()) {
      return null;
    }
    return testa;
  }

  public Vector getTesta(String path) {
    if (!leggiTesta(path)) {
      return null;
    }
    return testa;
  }

  public Hashtable getTipoRecord() {
    ServizioPosizioneSet servizio = new ServizioPosizioneSet();
    try {
      // Errors other than IOException pass to the caller unrecorded.
      return servizio.leggi(IConst_risorse.FILE_GERICO_BEANS);
    } catch (IOException io) {
      errori.addElement("E");
      errori.addElement("Impossibile creare il file zallavo.IDTE.studi2013.risorse.telem.dati_gerico.beans.txt");
      return null;
    }
  }

  public Vector getVectorMultipli() {
    return vettoreMultipli;
  }

  public Vector getView() {
    // View mode clears model as well, so a Vector returned earlier by getModel is emptied.
    if (!leggiTabella(nomeDocumento, false)) {
      return null;
    }
    return view;
  }

  /**
   * leggiModello chooses the mode: true reads the sections before "[pannelli" and stops there,
   * while false skips to "[pannelli" and reads every line after it.
   */
  private boolean leggiTabella(String nomeDocumento, boolean leggiModello) {
    // Clearing first keeps records from a previous read out of the result.
    this.vettoreMultipli.removeAllElements();
    this.model.removeAllElements();
    this.controlli.removeAllElements();
    this.view.removeAllElements();

    String quadroMultiplo = null;
    int numeroQuadri = 0;
    try {
      boolean controllo = false;
      String multiplo = null;

      LineNumberReader br = new LineNumberReader(new InputStreamReader(getClass().getResourceAsStream(MetodiUtili.getInputStreamDati(nomeDocumento))));
      String riga = br.readLine();
      StringTokenizer st = null;
      StringTokenizer sti1 = null;
      String bean = null;
      String contenuto = null;
      String intestazione = null;
      String quadro = null;
      while (riga != null) {


        if (!riga.startsWith("[pannelli") && leggiModello) {
          if (riga.startsWith("[") && (!riga.startsWith("[pannelli"))) {
            st = new StringTokenizer(riga, "*");
            // Example: "[A*Dati generali]" gives quadro "A" and intestazione "Dati generali". The
            // character at index 2 and the closing bracket are dropped.
            quadro = riga.substring(1, 2);
            intestazione = riga.substring(3, riga.length() - 1);

            // The header is consumed here, so the checks below see the first content line. Each
            // header resets the control and marker state for its section.
            riga = br.readLine();
            controllo = false;
            multiplo = null;
          }

          if (riga.startsWith("(")) {
            multiplo = riga.substring(1, riga.length() - 1);
            riga = br.readLine();
            // Per i quadri NQ il numero dei quadri è indicato in fondo alla riga
            if (multiplo.equals("NQ")) {
              // Il numero può essere di una o due cifre
              if (!riga.substring(riga.length() - 2).startsWith("*")) {
                // Example: a line ending "*12" gives 12, while one ending "*7" has "*" in the last
                // two characters and gives 7.
                numeroQuadri = Integer.parseInt(riga.substring(riga.length() - 2));
              } else {

                numeroQuadri = Integer.parseInt(riga.substring(riga.length() - 1));
              }
            }

            // "F" turns the block back into plain records typed by quadro. "M" keeps its marker,
            // and only "M" records go to vettoreMultipli.
            if (multiplo.equals("F")) {
              multiplo = null;
              controllo = false;
            } else if (multiplo.equals("M")) {
              controllo = false;
            }
          }

          if (riga.startsWith("-")) {
            // controllo is reset only by a header or a "(" line, so after a "-" line every later
            // line of the section is stored as a control.
            controllo = true;
            riga = br.readLine();
          }
          st = new StringTokenizer(riga, "*");

          if (!controllo && (multiplo == null)) {
            bean = st.nextToken();
            // The content is the rest of the line after the first token and its delimiter.
            contenuto = riga.substring(bean.length() + 1);
            keymc[0] = bean;
            keymc[1] = contenuto;
            keymc[2] = quadro;
            this.model.addElement(keymc);
          } else if (multiplo == null) {
            keymc[0] = riga;
            keymc[1] = intestazione;
            keymc[2] = "";
            controlli.addElement(keymc);
          }

          if (!controllo && (multiplo != null)) {
            bean = st.nextToken();
            contenuto = riga.substring(bean.length() + 1);
            keymc[0] = bean;
            keymc[1] = contenuto;
            keymc[2] = multiplo;
            this.model.addElement(keymc);

            // quadroMultiplo keeps "M" after the loop, so creaBeanMultipli can stamp it on the
            // copies.
            if (multiplo.equals("M")) {
              quadroMultiplo = multiplo;

              this.vettoreMultipli.addElement(keymc);
            }


          } else if (multiplo != null) {
            keymc[0] = riga;
            keymc[1] = intestazione;
            keymc[2] = multiplo;
            controlli.addElement(keymc);
          }

        } else if (leggiModello) {
          // In model mode, reading ends at the "[pannelli" section.
          break;
        }

        if (!leggiModello) {
          // The inner loop reads to the end of the stream, so every line after the marker becomes
          // a view entry.
          if (riga.startsWith("[pannelli")) {
            if (riga.startsWith("[pannelli")) {
              riga = br.readLine();
            }
            while (riga != null) {
              sti1 = new StringTokenizer(riga, "*");
              String appo = sti1.nextToken();
              key[0] = appo;
              key[1] = riga.substring(appo.length() + 1, riga.length());
              view.addElement(key);
              key = new String[2];
              riga = br.readLine();
            }
          }
        }
        if (leggiModello) {
          // A fresh array after each line stops later lines from overwriting records already
          // stored.
          keymc = new String[3];
        }
        riga = br.readLine();

      }
      br.close();
    } catch (IOException ioe) {
      errori.addElement("E");
      errori.addElement("Base informativa danneggiata");
      return false;
    }

    // numeroQuadri comes from the last "NQ" block read and stays 0 without one, so no copies are
    // made.
    this.vettoreMultipli = creaBeanMultipli(this.vettoreMultipli, numeroQuadri, quadroMultiplo);


    // numeroQuadriN is 0 unless getModel(int) set it.
    if (numeroQuadriN > 0) {
      caricaModelQuadriN();
    }
    return true;
  }

  /**
   * Reads the fixed header resource into testa as {code, rest of line} pairs.
   */
  private boolean leggiTesta() {
    testa.removeAllElements();
    try {
      BufferedReader br =
              new BufferedReader(
              new InputStreamReader(getClass().getResourceAsStream(
              MetodiUtili.getInputStreamDati(IConst_risorse.FILE_AS_TESTA))));
      StringTokenizer st = null;
      String riga = br.readLine();
      String bean = null;
      String contenuto = null;

      while (riga != null) {
        st = new StringTokenizer(riga, "*");
        bean = st.nextToken();
        contenuto = riga.substring(bean.length() + 1);
        key[0] = bean;
        key[1] = contenuto;
        testa.addElement(key);
        key = new String[2];
        riga = br.readLine();
      }
      br.close();
      return true;
    } catch (IOException ioe) {
      errori.addElement("E");
      errori.addElement("Base informativa danneggiata");
      return false;
    }
  }

  /**
   * Same parsing as leggiTesta(), but on the resource named by path.
   */
  private boolean leggiTesta(String path) {
    testa.removeAllElements();
    try {
      BufferedReader br =
              new BufferedReader(
              new InputStreamReader(getClass().getResourceAsStream(
              MetodiUtili.getInputStreamDati(path))));
      StringTokenizer st = null;
      String riga = br.readLine();
      String bean = null;
      String contenuto = null;

      while (riga != null) {
        st = new StringTokenizer(riga, "*");
        bean = st.nextToken();
        // A line with no "*" makes this substring go past its end; that exception is not an
        // IOException, so it reaches the caller.
        contenuto = riga.substring(bean.length() + 1);
        key[0] = bean;
        key[1] = contenuto;
        testa.addElement(key);
        key = new String[2];
        riga = br.readLine();
      }
      br.close();
      return true;
    } catch (IOException ioe) {
      errori.addElement("E");
      errori.addElement("Base informativa danneggiata");
      return false;
    }
  }
}
