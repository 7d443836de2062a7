package zallavo.IDTE.studi2013.libreria.gerico;

/**
 * Gravita' di un'anomalia, con il livello scritto nel diagnostico.
 */
public enum TipologieGravita {
	ASSENTE(0), ANOMALIA(4), SCARTO_CONFERMATO(8), SCARTO_CONFERMABILE(14), SCARTO(16);

	private final int gravita;

	TipologieGravita(int gravita) {
		this.gravita = gravita;
	}

	public int gravita() {
		return gravita;
	}
}
