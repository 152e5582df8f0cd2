/*
 * Pairs a procedure id with its protection flag. An array of these is saved in one call, and the
 * procedure's data then reads back the same flag.
 */
package cat.gencat.justicia.org.dto;

import java.io.Serializable;

public class ProteccioProcedimentBean implements Serializable {

	private Long idProcediment;
	private String indProtegit;

	public Long getIdProcediment() {
		return idProcediment;
	}

	public void setIdProcediment(Long idProcediment) {
		this.idProcediment = idProcediment;
	}

	public String getIndProtegit() {
		return indProtegit;
	}

	public void setIndProtegit(String indProtegit) {
		this.indProtegit = indProtegit;
	}
}
