/*
 * Functionality row with a Long id, a description and a type code. The per-profile functionality
 * lookup and the user permission lookup both return lists of these.
 */
package cat.gencat.justicia.org.model;

import java.io.Serializable;

public class Orgtbfuncionalitats implements Serializable {

	private Long idFuncionalitat;
	private String descFuncionalitat;
	private String tipus;

	public Long getIdFuncionalitat() {
		return idFuncionalitat;
	}

	public void setIdFuncionalitat(Long idFuncionalitat) {
		this.idFuncionalitat = idFuncionalitat;
	}

	public String getDescFuncionalitat() {
		return descFuncionalitat;
	}

	public void setDescFuncionalitat(String descFuncionalitat) {
		this.descFuncionalitat = descFuncionalitat;
	}

	public String getTipus() {
		return tipus;
	}

	public void setTipus(String tipus) {
		this.tipus = tipus;
	}
}
