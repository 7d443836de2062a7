/*
 * Stand-in for the host tax-return control program's diagnostic trace: the real host is not
 * available. It prints each DGN diagnostic line to standard output and keeps it for the caller.
 */
package it.zallavo.entrate.sco.generale2013;

import java.util.ArrayList;
import java.util.List;

public class Trace {

	private final List<String> diagnostici = new ArrayList<String>();

	public void scriviDiagnostici(String recordDGN) {
		diagnostici.add(recordDGN);
		System.out.println(recordDGN);
	}

	public List<String> getDiagnostici() {
		return diagnostici;
	}
}
