/*
 * One calendar day: a date, a weekday number and a working flag, scoped by level. Saving a new day
 * fills in its generated id. The service reads whole weeks of these for a unit.
 */
package cat.gencat.justicia.org.model.ext;

import java.io.Serializable;
import java.util.Date;

public class OrgtbcalendariDia implements Serializable {

	private Long idCalendariDia;
	/**
	 * Scope level. In the test data, level 0 rows carry neither town nor unit, level 2 rows carry
	 * a town code and level 3 rows carry a unit id.
	 */
	private Integer nivell;
	private Integer idUnitat;
	private String codiPoblacio;
	private String codiAmbitJuris;
	private Date data;
	private Integer diaSetmana;
	private String indHabil;

	public Long getIdCalendariDia() {
		return idCalendariDia;
	}

	public void setIdCalendariDia(Long idCalendariDia) {
		this.idCalendariDia = idCalendariDia;
	}

	public Integer getNivell() {
		return nivell;
	}

	public void setNivell(Integer nivell) {
		this.nivell = nivell;
	}

	public Integer getIdUnitat() {
		return idUnitat;
	}

	public void setIdUnitat(Integer idUnitat) {
		this.idUnitat = idUnitat;
	}

	public String getCodiPoblacio() {
		return codiPoblacio;
	}

	public void setCodiPoblacio(String codiPoblacio) {
		this.codiPoblacio = codiPoblacio;
	}

	public String getCodiAmbitJuris() {
		return codiAmbitJuris;
	}

	public void setCodiAmbitJuris(String codiAmbitJuris) {
		this.codiAmbitJuris = codiAmbitJuris;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public Integer getDiaSetmana() {
		return diaSetmana;
	}

	public void setDiaSetmana(Integer diaSetmana) {
		this.diaSetmana = diaSetmana;
	}

	public String getIndHabil() {
		return indHabil;
	}

	public void setIndHabil(String indHabil) {
		this.indHabil = indHabil;
	}
}
