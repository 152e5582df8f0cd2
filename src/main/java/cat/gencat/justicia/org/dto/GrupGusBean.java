/*
 * Group id, description and type code, as returned by the service's profile lookup by language,
 * unit and type. Here the group id is an Integer, while the other beans use Long.
 */
package cat.gencat.justicia.org.dto;

import java.io.Serializable;

public class GrupGusBean implements Serializable {

	private Integer idGrup;
	private String descGrup;
	private String tipusGrup;

	public Integer getIdGrup() {
		return idGrup;
	}

	public void setIdGrup(Integer idGrup) {
		this.idGrup = idGrup;
	}

	public String getDescGrup() {
		return descGrup;
	}

	public void setDescGrup(String descGrup) {
		this.descGrup = descGrup;
	}

	public String getTipusGrup() {
		return tipusGrup;
	}

	public void setTipusGrup(String tipusGrup) {
		this.tipusGrup = tipusGrup;
	}
}
