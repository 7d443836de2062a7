package zallavo.IDTE.studi2013.motore.calcolo.interfacce;

/**
 * Indicatore che dichiara se si applica alla posizione.
 */
public interface IIndiceConApplicabilita {

	/**
	 * @return 0 se l'indicatore si applica, 1 altrimenti
	 */
	int getFlagApplicabilita();
}
