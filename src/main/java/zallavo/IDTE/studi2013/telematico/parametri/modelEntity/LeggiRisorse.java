package zallavo.IDTE.studi2013.telematico.parametri.modelEntity;

import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.telematico.parametri.utility.MetodiUtili;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/** Classe utilizzata per la lettura di tutti i file di risorse
 */
public class LeggiRisorse{

	/**
	 * Type-to-length table from the beans resource, loaded on first use and kept for the life of
	 * this instance.
	 */
	private Hashtable hTipiBeans = null;

	public LeggiRisorse() {
	}
	private Hashtable getHTipiBeans() throws IOException{
		if (hTipiBeans == null){
			hTipiBeans = leggiTipiBeans();
		}
		return hTipiBeans;
	}
	
	/** Legge il file "grcfile.txt" per estrarre i codici attivita' con i relativi codici studio
	@return		Vector di String[2] con i codici attivita' e studio
	@throws IOException
	*/
	public Vector leggiCodiciStudio() throws IOException{
		
		try{
		    //apro il file x l'input
			InputStream is = getClass().getResourceAsStream(MetodiUtili.getInputStreamDati(IConst_risorse.FILE_GERICO_GRCFILE));
			if(is==null) throw new FileNotFoundException();
		    LineNumberReader br = new LineNumberReader(new InputStreamReader(is));
		    String linea = "";
	 	    StringTokenizer st;
		    Vector vCodAttivita = new Vector();
		    String codiceAtt = null;
		    String codiceStudio = null;
		   
	 		//preleverò solo i codici dalle righe del tipo => 
	 		// 010381*X*001*DUS01*700*15 *86*Studi di consulenza legale, fiscale e tributaria
	 		// 021001*X*015*SCM04*500*15 *04*Coltivazioni pluriennali
	 		 
	   	    linea = br.readLine();
	   	    // Each line is split on '*' and its first and third tokens are kept:
	   	    // "010381*X*001*DUS01..." gives {"010381","001"}. A line with fewer than three tokens,
	   	    // blank ones included, throws and is reported as "file ... errato".
	   	    while(linea!=null){
		        st = new StringTokenizer(linea, "*");
		 		codiceAtt = st.nextToken();
				st.nextToken();
				codiceStudio = st.nextToken();
	 		    vCodAttivita.addElement(new String[]{codiceAtt,codiceStudio});		    
	   	        linea = br.readLine();            
	 	    }
            br.close();
            br = null;
            linea = null;
            st = null;
            codiceAtt = null;
            codiceStudio = null;
	  	    return vCodAttivita;
	    }
		catch (java.io.FileNotFoundException fnfe){
			throw new IOException("File "+IConst_risorse.FILE_GERICO_GRCFILE+" non trovato");
		}catch (java.io.IOException io){
			throw new IOException("Errore nella lettura del file "+IConst_risorse.FILE_GERICO_GRCFILE);
		}catch(Exception e){
 			throw new IOException("Errore nella lettura del file : " + "file "+IConst_risorse.FILE_GERICO_GRCFILE+" errato ");
		}
	}

	/** Legge un file di specifiche stampante 
	@param nomeFile		File da aprire e da leggere
	@return 	Vector con le righe dei quadri
	@throws IOException
	*/
	public Vector leggiFile(String nomeFile) throws IOException{
		
		try{
		    //apro il file x l'input
		    FileReader fr = new FileReader(nomeFile);
		    BufferedReader br = new BufferedReader(fr);
		    String linea="";
		    Vector vecRecord = new Vector();
					
		    linea = br.readLine();
		    while(linea != null){
				//tengo solo le righe che iniziano per Q,R,S,T,U,X in quanto
				//sono quadri
				if (linea.startsWith("Q") || linea.startsWith("R")
						   || linea.startsWith("S") || linea.startsWith("T")
						   || linea.startsWith("U") || linea.startsWith("X")){
					vecRecord.addElement(linea);
				}
				linea = br.readLine();              
			}
			br.close();
			fr.close();
	  	    return vecRecord;
		}
		catch (java.io.FileNotFoundException fnfe){
			throw new IOException("File "+nomeFile + "non trovato");
		} catch (java.io.IOException io){
			throw new IOException("Errore nella lettura del file "+nomeFile);
		} catch(Exception e){
			throw new IOException("Errore nella lettura del file "+nomeFile);
		}			    	
	}

	/** Legge un file di help
	@param nomeFile		File da aprire e da leggere
	@return 	StringBuffer con il testo dell'help
	@throws IOException
	*/
	public StringBuffer leggiFileHelp(String nomeFile) throws IOException{
		
		try{
		    //apro il file x l'input
			LineNumberReader br = new LineNumberReader(new InputStreamReader(getClass().getResourceAsStream(MetodiUtili.getInputStreamDati(nomeFile))));
		    String linea="";
		    StringBuffer sb = new StringBuffer();		    
		    linea = br.readLine();
		    while(linea != null){
				// Every line is ended with "\r\n" whatever the platform separator.
				sb.append(linea + "\r\n");
				linea = br.readLine();
			}
			br.close();
			return sb;
		}
		catch (java.io.FileNotFoundException fnfe){
			throw new IOException("File "+nomeFile + "non trovato");
		} catch (java.io.IOException io){	
			throw new IOException("Errore nella lettura del file "+nomeFile);
		} catch(Exception e){
			throw new IOException("Errore nella lettura del file "+nomeFile);
		}			    	
	}

	/** Legge un file di specifiche
	@param		specifichePos	Vector di String[2] in cui memorizzare i campi letti
	@param		fileTabella		File da aprire e da leggere
	@param		isRecordR		non utilizzato
	@throws IOException
	*/
	public Vector leggiTabella(Vector specifichePos, String fileTabella, boolean isRecordR) throws IOException{
		
		try{
		    //apro il file x l'input
			InputStream is = getClass().getResourceAsStream(MetodiUtili.getInputStreamDati(fileTabella));
			if(is==null) throw new FileNotFoundException();
		    LineNumberReader br = new LineNumberReader(new InputStreamReader(is));
		    String linea = "";
		    String tipo ="";
		    String codice ="";
		    String lunghezza = "";
  		    String descrizione ="";

	  	    //salto la prima riga
	  	    linea = br.readLine();
	  	    linea = br.readLine();

	  	    StringTokenizer st = null;
	  	    
	  	    while(linea!=null && !linea.startsWith("[T*Personale") && !linea.startsWith("[Y*Modello M") && !linea.startsWith("[Z*Modello N") && !linea.startsWith("[Q*Calcolo")){

				//EXS02*EXS01*X*700*30 C5C*CNF05*X*180*100 R *CCTH1*X*002*  Omocodice 

	 			if (!linea.startsWith("[") && !linea.startsWith("-") && !linea.startsWith("(")){
		    	
			 		st = new StringTokenizer(linea,"*");
					tipo = st.nextToken();
	 	    		codice = st.nextToken();
	 	    		descrizione = st.nextToken();

	 	    		if (descrizione.endsWith("#O")){
	 	    			descrizione = descrizione.substring(0,descrizione.length()-2);
	 	    		}	

	 	    		if (descrizione.equalsIgnoreCase("Ricavo/Compenso stimato")){
	 	    			descrizione = "Ricavo/Compenso puntuale";
	 	    		}	 	    		

	 	    		if(codice.equalsIgnoreCase("OmocodiceCAF")){
				      descrizione = "Flag omocodice CAF";
					} else if (codice.equalsIgnoreCase("Omocodice")){
				      descrizione = "Flag omocodice";
				    }
	 	    		
					// A type missing from the beans table gives a null lookup, and the whole read
					// fails as "file ... errato". A non-numeric value does the same.
					if(Integer.parseInt(getHTipiBeans().get(tipo).toString())>0){
					   //se il tipo (beans) è != 0, allora leggo il valore dalla hash
					   //secondo il tipo beans, la lunghezza è sempre lo stesso valore letto nell'hash
				 	   lunghezza = getHTipiBeans().get(tipo).toString();
					}else{					
					   //se il tipo (beans) è = 0, allora leggo il valore subito dopo il token descrizione
					   //secondo il tipo beans, la lunghezza non è sempre lo stesso valore, 
					   //già letto nell'hash ma corrisponde al token successivo
					   lunghezza =st.nextToken();
	 	    		}
					// A '#' anywhere in the line (except for codes starting with "K"), or the code
					// SCM1, replaces the description with "#". It also cuts the length at its
					// first '#': "12#O" becomes "12".
					if (	(linea.indexOf("#")!=-1 && !codice.startsWith("K")) ||
							(codice.compareTo("SCM1")==0)
						){
			   			descrizione = "#";
						//se esiste: "lunghezza#" 
						int pos = lunghezza.indexOf("#");
						if(pos !=-1){
							lunghezza = lunghezza.substring(0,pos);
						}
					}

	 	    		//tolgo l'eventuale "#O" finale dalla lunghezza
					if(lunghezza.endsWith("#O")){
	 	    			lunghezza = lunghezza.substring(0,lunghezza.length()-2);
	 	    		}					
				    // Entries are appended to the caller's vector, which is also returned.
				    specifichePos.addElement(new String[]{descrizione,lunghezza});
			       	
				} else {
			 		if (linea.startsWith("-")){
			 			// Reaching end of file inside a "-" block throws and is reported as "file
			 			// ... errato". The header that ends the block is consumed by the readLine
			 			// at the bottom of the loop, so the loop condition never tests it.
			 			while(!linea.startsWith("[") && !linea.startsWith("(") ){
			 				linea = br.readLine();
			 			}	
			 		}

			 		if (linea.trim().equalsIgnoreCase("[pannelli]")){
				 		//raggiunta la sezione pannelli, esco
			 			break;
			 		}

			 		// The body of this section is skipped up to the next header, which is likewise
			 		// consumed without being tested.
			 		if (linea.trim().equalsIgnoreCase("[S*Dati Anagrafici*2]")){
			 			linea = br.readLine();
                        while (!linea.startsWith("[")){
			 				linea = br.readLine();
                        }
			 		}
				}
				linea = br.readLine();
				st = null;
	  	    }

	   	    br.close();
            is.close();
            br = null;
            is = null;
            linea = null;
            tipo = null;
            codice = null;
            lunghezza = null;
	  	    return specifichePos;
		}
		catch (java.io.FileNotFoundException fnfe){
			throw new IOException("File " + fileTabella + " non trovato");
		}catch (java.io.IOException io){	
			throw new IOException("Errore nella lettura del file "+fileTabella.toLowerCase());
		}catch(Exception e){
			throw new IOException("Errore nella lettura : il file "+fileTabella.toLowerCase()+" e\'errato ");
		}
	}

	/** Legge un file di specifiche
	@param		specifichePos		Vector di String[2] in cui memorizzare i campi letti
	@param		nomeFileTesta		File da aprire e da leggere
	@throws IOException
	*/
	public void leggiTesta(Vector specifichePos, String nomeFileTesta) throws IOException{
		
		try{
		    //apro il file x l'input
			InputStream is = getClass().getResourceAsStream(MetodiUtili.getInputStreamDati(nomeFileTesta));
			if(is==null) throw new FileNotFoundException();
		    LineNumberReader br = new LineNumberReader(new InputStreamReader(is));
		    String linea = "";
		    String tipo ="";
		    String codice ="";
		    String lunghezza = "";

	  	    linea = br.readLine();

	  	    StringTokenizer st = null;
	  	    
	  	    // Lines starting with "[" are skipped rather than used as stop markers, so the whole
	  	    // resource is read.
	  	    while(linea!=null){
		 		if (!linea.startsWith("[")){
		 			//EXS02*EXS01*X*700*30 C5C*CNF05*X*180*100 R *CCTH1*X*002*  Omocodice
			 		st = new StringTokenizer(linea,"*");
			 		//     0
					tipo = st.nextToken();		 		
					//           1
			 	    st.nextToken();
			 	    //          2
					codice = st.nextToken();

					// Tokens are type, an ignored one, code, then an optional length. With the
					// sample above, tipo is EXS02 and codice is X. If beans maps EXS02 to 0,
					// lunghezza is "700".
					if(Integer.parseInt(getHTipiBeans().get(tipo).toString())>0){
				       //se il tipo (beans) è != 0, allora leggo il valore dalla hash
				       //secondo il tipo beans, la lunghezza è sempre lo stesso valore letto nell'hash
					   lunghezza = getHTipiBeans().get(tipo).toString();
					}else{
					   //se il tipo (beans) è = 0, allora leggo il valore subito dopo il token codice
					   //secondo il tipo beans, la lunghezza non è sempre lo stesso valore, 
					   //già letto nell'hash ma corrisponde al token successivo
					   lunghezza =st.nextToken();
					   
  					}
					// Unlike in leggiTabella, a '#' in any line here, including codes starting
					// with "K", turns the code into "#".
					if ( 
							(linea.indexOf("#")!=-1 ) ||
							(codice.compareTo("SCM1")==0)
						){
					   codice = "#";
					   //se esiste: "lunghezza#" 
					   int pos = lunghezza.indexOf("#");
					   if(pos !=-1){
						 lunghezza = lunghezza.substring(0,pos);
					   }
					}
 	    		
  					specifichePos.addElement(new String[]{codice,lunghezza});
		 		}
				linea = br.readLine();
				st = null;
	  	    }
	   	    br.close();
            is = null;
            linea = null;
            tipo = null;
            codice = null;
            st = null;
            lunghezza = null;
	  	    return;
		}
		catch (java.io.FileNotFoundException fnfe){
			throw new IOException("File " + nomeFileTesta + " non trovato");
		}catch (java.io.IOException io){	
			throw new IOException("Errore nella lettura del file "+nomeFileTesta);
		}catch(Exception e){
			throw new IOException("Errore nella lettura : il file "+nomeFileTesta+" e\'errato ");
		}
	}

	/** Legge un file di nome beans
	@throws IOException
	*/
	private Hashtable leggiTipiBeans() throws IOException{
		try{
		    //apro il file x l'input
			Hashtable hTipiBeans = new Hashtable();
			// Loads a slash-separated resource path rather than FILE_GERICO_BEANS, which only
			// names the file in the error messages.
			LineNumberReader br = new LineNumberReader(new InputStreamReader(getClass().getResourceAsStream(MetodiUtili.getInputStreamDati(SystemPath.FILE_BEANS_GERICO))));		    
			
	    	String linea = "";
		    String tipo = "";
		    String lunghezza = "";
	 	    
	  	    linea = br.readLine();
	  	    StringTokenizer st = null;
			while(linea!=null){
				// The key is the text before the first '='. The value is the second '*'-token, or
				// "0" when there is none: "A=B*7" gives A→7 and "A=B" gives A→0. A line with no
				// '=' uses the whole line as key, and an empty line fails the read.
				st = new StringTokenizer(linea,"=");
				tipo = st.nextToken();
		 		st = new StringTokenizer(linea,"*");
				st.nextToken();
				if (st.hasMoreElements())
				     lunghezza = st.nextToken();
				else 
				     lunghezza = "0";   
				hTipiBeans.put(tipo,lunghezza);
				linea = br.readLine();
				st = null;
	  	    }
  		    br.close();
			return hTipiBeans;
		}
		catch (java.io.FileNotFoundException fnfe){
			throw new IOException("File " + IConst_risorse.FILE_GERICO_BEANS + " non trovato");
		}catch (java.io.IOException io){	
			throw new IOException("Errore nella lettura del file " +IConst_risorse.FILE_GERICO_BEANS);
		}catch(Exception e){
			throw new IOException("Errore in lettura del file : "+ "file "+IConst_risorse.FILE_GERICO_BEANS+" errato ");
		}
	}

	/**
	 * Prints the beans table, for checking the resource by hand.
	 */
	public static void main(String[] args) {
		try{
			System.out.println(new LeggiRisorse().leggiTipiBeans());
			
		}catch(IOException io){
			io.printStackTrace();
		}
	}
}
