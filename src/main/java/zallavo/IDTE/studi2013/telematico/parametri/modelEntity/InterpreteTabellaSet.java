/*
 * Turns a table resource into a list of sections and an optional panels section. Parsing runs
 * entirely inside the constructor: leggi reads the lines and passes them to interpreta. interpreta
 * cuts the lines into SezioneTabella ranges, one per bracketed header, and expands each "mattonef"
 * or "mattoneg" line with the lines of the matching gerico file. The getters only return what the
 * constructor built.
 */
package zallavo.IDTE.studi2013.telematico.parametri.modelEntity;

import zallavo.IDTE.studi2013.telematico.parametri.libreria.io.MyBufferedReader;
import zallavo.IDTE.studi2013.telematico.parametri.libreria.util.MyArray;
import zallavo.IDTE.studi2013.telematico.parametri.modelSession.SezioneTabella;
import zallavo.IDTE.studi2013.telematico.parametri.modelSession.SezioneTabellaPannelli;
import zallavo.IDTE.studi2013.telematico.parametri.utility.MetodiUtili;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

public class InterpreteTabellaSet {
    private String nomeFile=null;
    private SezioneTabella[] sezioni = null;
    private SezioneTabellaPannelli sezionePannelli=null;

    public InterpreteTabellaSet(String nomeFile){
        this.nomeFile=nomeFile;
        leggi();
    }

    public SezioneTabellaPannelli getSezioneTabellaPannelli(){
        return sezionePannelli;
    }
    public SezioneTabella[] getSezioni(){
        return sezioni;
    }

    /**
     * Compares each section's record type with tipo, ignoring case, and returns an empty array
     * when nothing matches.
     */
    public SezioneTabella[] getSezioniPerTipo(String tipo){
        Vector sezioniTipo = new Vector();
        for(int i=0;i<sezioni.length;i++){
            if(sezioni[i].getRecord().equalsIgnoreCase(tipo)){
                sezioniTipo.addElement(sezioni[i]);
            }
        }
        SezioneTabella[] sezioniPerTipo = new SezioneTabella[sezioniTipo.size()];
        sezioniTipo.copyInto(sezioniPerTipo);    
       return sezioniPerTipo;
    }
    /**
     * start marks an open header and end closes it, so each section runs from one header up to the
     * next one.
     */
    private void interpreta(String[] righe){
        int start = -1 , end = -1;
        String riga = null;
        Vector sezioniTrovate = new Vector();
        for(int i=0;i<righe.length;i++){
            riga = righe[i].trim();
            if(riga.equalsIgnoreCase("[pannelli]")){
                if(sezionePannelli!=null)
                    break;
                // The panels object receives every line from the "[pannelli]" header to the end of
                // the array.
                sezionePannelli = new SezioneTabellaPannelli(righe,i,righe.length);
            }
            if(isSezione(riga)||i==righe.length-1){
                if(start==-1){
                    start=i;
                }else{
                    if(i==righe.length-1){
                        // On the final line the range is widened by one so that this line falls
                        // inside the last section.
                        end=i+1;
                    }else{
                        end=i;
                    }
                }
            }
            if(riga.equalsIgnoreCase("mattonef")||riga.equalsIgnoreCase("mattoneg")){
                try{
                    // The line's lowercase text plus ".txt" picks the gerico file: "MattoneF"
                    // becomes "mattonef.txt". Its lines take the place of this single line, so the
                    // next pass reads the first of the inserted lines.
                    MyBufferedReader mattone = new MyBufferedReader(new InputStreamReader(getClass().getResourceAsStream(MetodiUtili.getInputStreamDati(MetodiUtili.getPathFileDatiGerico(riga.toLowerCase() + IConst_risorse.SUFFISSO_DATI)))));
                    String[] righeMattone = mattone.readLines();
                    mattone.close();
		            righe = (String[]) new MyArray(righe).replace(i,i+1,righeMattone).arrayValue();
                }catch(IOException ioe){}                
            }
            if(start>-1&&end>-1){
                sezioniTrovate.addElement(new SezioneTabella(righe,start,end));
                start = -1;
                end = -1;
                // Steps back so the header that closed this section is read again and opens the
                // next one. When "[pannelli]" closes a preceding section, the second pass finds
                // the panels object already built and breaks, so that header and the lines after
                // it never become a SezioneTabella.
                i--;
            }
        }//fine for
        sezioni = new SezioneTabella[sezioniTrovate.size()];
        sezioniTrovate.copyInto(sezioni);
        return;
    }
    private boolean isSezione(String riga){
        return (riga.startsWith("[")&&riga.endsWith("]"));
    }
    private void leggi(){
        String riga = null;
        Vector righeLette = new Vector();
        try{
            BufferedReader br = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream(MetodiUtili.getInputStreamDati(nomeFile))));
            riga = br.readLine();
            // If the first line is not a header, a "[S*Testa]" header is added in front so that
            // the leading lines still form a section.
            if(riga!=null&&!isSezione(riga))
                righeLette.addElement("[S*Testa]");
            while(riga!=null){
                righeLette.addElement(riga);
                riga = br.readLine();
            }
            br.close();
        }catch(IOException ioe){
            // After a read error the lines read so far are still parsed, so an empty file gives
            // zero sections.
            ioe.printStackTrace();
        }
        String[] righeTabella = new String[righeLette.size()];
        righeLette.copyInto(righeTabella);
        interpreta(righeTabella);
    }
}
