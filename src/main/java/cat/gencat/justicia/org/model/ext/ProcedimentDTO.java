/*
 * Procedure as the service's searches and detail lookup return it. It holds the ids of the
 * procedure, its unit and its parent, its number and year, nig, type code, current step code,
 * protection flag, and the assigned group and user. Search results are paged and can be sorted by
 * a property name such as numProcediment.
 */
package cat.gencat.justicia.org.model.ext;

import java.io.Serializable;

public class ProcedimentDTO implements Serializable {

	private Long idProcediment;
	private Integer idUnitat;
	private Integer numProcediment;
	private Integer anyProcediment;
	/**
	 * Searches can match on this value; in the test, NIG1 finds procedure 2001.
	 */
	private String nig;
	private String codiTipusProcediment;
	private Long idProcedimentPare;
	/**
	 * Advancing steps changes this code; the test ends at T3.
	 */
	private String codiTramit;
	/**
	 * Set through the protection save; it reads back S after S is saved.
	 */
	private String indProtegit;
	private Long idGrup;
	private String codiUsuari;

	public Long getIdProcediment() {
		return idProcediment;
	}

	public void setIdProcediment(Long idProcediment) {
		this.idProcediment = idProcediment;
	}

	public Integer getIdUnitat() {
		return idUnitat;
	}

	public void setIdUnitat(Integer idUnitat) {
		this.idUnitat = idUnitat;
	}

	public Integer getNumProcediment() {
		return numProcediment;
	}

	public void setNumProcediment(Integer numProcediment) {
		this.numProcediment = numProcediment;
	}

	public Integer getAnyProcediment() {
		return anyProcediment;
	}

	public void setAnyProcediment(Integer anyProcediment) {
		this.anyProcediment = anyProcediment;
	}

	public String getNig() {
		return nig;
	}

	public void setNig(String nig) {
		this.nig = nig;
	}

	public String getCodiTipusProcediment() {
		return codiTipusProcediment;
	}

	public void setCodiTipusProcediment(String codiTipusProcediment) {
		this.codiTipusProcediment = codiTipusProcediment;
	}

	public Long getIdProcedimentPare() {
		return idProcedimentPare;
	}

	public void setIdProcedimentPare(Long idProcedimentPare) {
		this.idProcedimentPare = idProcedimentPare;
	}

	public String getCodiTramit() {
		return codiTramit;
	}

	public void setCodiTramit(String codiTramit) {
		this.codiTramit = codiTramit;
	}

	public String getIndProtegit() {
		return indProtegit;
	}

	public void setIndProtegit(String indProtegit) {
		this.indProtegit = indProtegit;
	}

	public Long getIdGrup() {
		return idGrup;
	}

	public void setIdGrup(Long idGrup) {
		this.idGrup = idGrup;
	}

	public String getCodiUsuari() {
		return codiUsuari;
	}

	public void setCodiUsuari(String codiUsuari) {
		this.codiUsuari = codiUsuari;
	}
}
