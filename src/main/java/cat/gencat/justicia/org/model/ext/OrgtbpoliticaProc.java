/*
 * Assignment policy of one unit: its type, its precedence, the criterion combination it applies,
 * and the group or user it targets, plus flags and a group name. Criterion values are not held
 * here; the service stores them separately, keyed by the policy id that saving fills in.
 */
package cat.gencat.justicia.org.model.ext;

import java.io.Serializable;

public class OrgtbpoliticaProc implements Serializable {

	private Long idPolitica;
	private Integer idUnitat;
	/**
	 * The test uses S and M; its M policies appear in the magistrate search and not in the
	 * secretary one.
	 */
	private String tipusPolitica;
	/**
	 * Rank within a unit and type. The service can report whether a given rank is already taken.
	 */
	private Integer precedencia;
	private Long idCombCrit;
	private Long idGrup;
	private String codiUsuari;
	private String indAssignacioAuto;
	private String indActiu;
	private String nomGrup;

	public Long getIdPolitica() {
		return idPolitica;
	}

	public void setIdPolitica(Long idPolitica) {
		this.idPolitica = idPolitica;
	}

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

	public Integer getPrecedencia() {
		return precedencia;
	}

	public void setPrecedencia(Integer precedencia) {
		this.precedencia = precedencia;
	}

	public Long getIdCombCrit() {
		return idCombCrit;
	}

	public void setIdCombCrit(Long idCombCrit) {
		this.idCombCrit = idCombCrit;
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

	public String getIndAssignacioAuto() {
		return indAssignacioAuto;
	}

	public void setIndAssignacioAuto(String indAssignacioAuto) {
		this.indAssignacioAuto = indAssignacioAuto;
	}

	public String getIndActiu() {
		return indActiu;
	}

	public void setIndActiu(String indActiu) {
		this.indActiu = indActiu;
	}

	public String getNomGrup() {
		return nomGrup;
	}

	public void setNomGrup(String nomGrup) {
		this.nomGrup = nomGrup;
	}
}
