/*
 * Code and description of one phase. The service returns a list of these for three given codes,
 * such as ORD, CIV and CAT.
 */
package cat.gencat.justicia.org.dto;

import java.io.Serializable;

public class FasesBean implements Serializable {

	private String codiFase;
	private String descFase;

	public String getCodiFase() {
		return codiFase;
	}

	public void setCodiFase(String codiFase) {
		this.codiFase = codiFase;
	}

	public String getDescFase() {
		return descFase;
	}

	public void setDescFase(String descFase) {
		this.descFase = descFase;
	}
}
