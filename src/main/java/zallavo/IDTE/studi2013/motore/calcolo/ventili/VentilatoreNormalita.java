package zallavo.IDTE.studi2013.motore.calcolo.ventili;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;

/**
 * Soglie degli indicatori di normalita': file &lt;studio&gt;_ne_ventili.csv per il reddito
 * d'impresa, &lt;studio&gt;_ne_ventili_aut.csv altrimenti, nel formato dei ventili di coerenza.
 */
public class VentilatoreNormalita extends Ventilatore {

	private boolean isImpresa;

	public VentilatoreNormalita(Calcolo calcolo, String codiceStudio, boolean isImpresa) {
		super(calcolo, codiceStudio);
		this.isImpresa = isImpresa;
	}

	@Override
	protected String getSuffissoFileSoglie() {
		return isImpresa ? "_ne_ventili.csv" : "_ne_ventili_aut.csv";
	}
}
