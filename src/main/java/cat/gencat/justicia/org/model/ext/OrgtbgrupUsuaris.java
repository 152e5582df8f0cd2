/*
 * Work group of a unit, with a name and a section code. Saving a new group fills in its Long id,
 * and the service can report whether a name or section is already used in a unit.
 */
package cat.gencat.justicia.org.model.ext;

import java.io.Serializable;

public class OrgtbgrupUsuaris implements Serializable {

	private Long idGrup;
	private Integer idUnitat;
	private String nomGrup;
	private String seccio;

	public Long getIdGrup() {
		return idGrup;
	}

	public void setIdGrup(Long idGrup) {
		this.idGrup = idGrup;
	}

	public Integer getIdUnitat() {
		return idUnitat;
	}

	public void setIdUnitat(Integer idUnitat) {
		this.idUnitat = idUnitat;
	}

	public String getNomGrup() {
		return nomGrup;
	}

	public void setNomGrup(String nomGrup) {
		this.nomGrup = nomGrup;
	}

	public String getSeccio() {
		return seccio;
	}

	public void setSeccio(String seccio) {
		this.seccio = seccio;
	}
}
