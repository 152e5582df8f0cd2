/*
 * Named combination of criteria. Its idCombCrit is carried both by its criterion rows and by the
 * policies that apply it.
 */
package cat.gencat.justicia.org.model.ext;

import java.io.Serializable;

public class OrgtbcombCritProc implements Serializable {

	private Long idCombCrit;
	private String descCombCrit;

	public Long getIdCombCrit() {
		return idCombCrit;
	}

	public void setIdCombCrit(Long idCombCrit) {
		this.idCombCrit = idCombCrit;
	}

	public String getDescCombCrit() {
		return descCombCrit;
	}

	public void setDescCombCrit(String descCombCrit) {
		this.descCombCrit = descCombCrit;
	}
}
