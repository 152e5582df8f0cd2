/*
 * Search filter for the magistrate and secretary policy searches. Fields can be left null; the
 * test sets only the unit id. idGrup is a Long, as in the policy bean.
 */
package cat.gencat.justicia.org.dto;

import java.io.Serializable;

public class PolitiquesParams implements Serializable {

	private Integer idUnitat;
	private String tipusPolitica;
	private Long idGrup;

	public Integer getIdUnitat() {
		return idUnitat;
	}

	public void setIdUnitat(Integer idUnitat) {
		this.idUnitat = idUnitat;
	}

	public String getTipusPolitica() {
		return tipusPolitica;
	}

	public void setTipusPolitica(String tipusPolitica) {
		this.tipusPolitica = tipusPolitica;
	}

	public Long getIdGrup() {
		return idGrup;
	}

	public void setIdGrup(Long idGrup) {
		this.idGrup = idGrup;
	}
}
