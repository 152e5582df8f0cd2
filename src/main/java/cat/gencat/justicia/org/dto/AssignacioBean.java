/*
 * Serializable holder for a procedure's assignment as the service reports it: user code and name,
 * a Long group id and a single-letter flag. In the test the flag reads "S" after a reassignment.
 */
package cat.gencat.justicia.org.dto;

import java.io.Serializable;

public class AssignacioBean implements Serializable {

	private String codiUsuari;
	private String nomUsuari;
	private Long idGrup;
	private String indPermanent;

	public String getCodiUsuari() {
		return codiUsuari;
	}

	public void setCodiUsuari(String codiUsuari) {
		this.codiUsuari = codiUsuari;
	}

	public String getNomUsuari() {
		return nomUsuari;
	}

	public void setNomUsuari(String nomUsuari) {
		this.nomUsuari = nomUsuari;
	}

	public Long getIdGrup() {
		return idGrup;
	}

	public void setIdGrup(Long idGrup) {
		this.idGrup = idGrup;
	}

	public String getIndPermanent() {
		return indPermanent;
	}

	public void setIndPermanent(String indPermanent) {
		this.indPermanent = indPermanent;
	}
}
