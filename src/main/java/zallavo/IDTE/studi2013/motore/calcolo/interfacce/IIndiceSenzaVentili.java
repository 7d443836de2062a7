package zallavo.IDTE.studi2013.motore.calcolo.interfacce;

/**
 * Indicatore senza soglie ventiliche: minimo e massimo restano a 0.
 */
public interface IIndiceSenzaVentili {
}
