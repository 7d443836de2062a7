/*
 * Stand-in for the host tax-return control program's answer type: the real host is not
 * available. The module returns it from each run; the host reads the RE/RF/RG frame flags.
 */
package it.zallavo.entrate.sco.generale2013;

public interface ColloquioStudi {

	boolean esisteQuadroRE();

	boolean esisteQuadroRF();

	boolean esisteQuadroRG();
}
