package zallavo.IDTE.studi2013.motore.calcolo.normalita;

/**
 * Maggiori ricavi degli indicatori di normalita', nell'ordine di calcolo.
 */
public class MaggiorRicavo {

	private double[] maggioriRicavi;

	public MaggiorRicavo(int numeroIndicatori) {
		maggioriRicavi = new double[numeroIndicatori];
	}

	public void setMaggiorRicavo(double maggiorRicavo, int indice) {
		maggioriRicavi[indice] = maggiorRicavo;
	}

	/**
	 * Somma dei maggiori ricavi degli indicatori da 0 a numeroIndicatori - 1.
	 */
	public double calcolaSommaMaggiorRicavi(int numeroIndicatori) {
		double somma = 0d;
		for (int i = 0; i < numeroIndicatori; i++)
			somma += maggioriRicavi[i];
		return somma;
	}
}
