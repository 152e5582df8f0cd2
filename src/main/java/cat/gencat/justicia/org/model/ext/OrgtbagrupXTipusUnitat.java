/*
 * Links a query grouping to one unit type, given as jurisdiction, unit and functional unit codes.
 * The service also takes and returns these three codes joined by commas in field order, such as
 * CIV,JPI,JPI1. One row is found by grouping id and jurisdiction.
 */
package cat.gencat.justicia.org.model.ext;

import java.io.Serializable;

public class OrgtbagrupXTipusUnitat implements Serializable {

	private Long idAgrupacioCons;
	private String codiAmbitJuris;
	private String codiUnitat;
	private String codiUnitatFunc;

	public Long getIdAgrupacioCons() {
		return idAgrupacioCons;
	}

	public void setIdAgrupacioCons(Long idAgrupacioCons) {
		this.idAgrupacioCons = idAgrupacioCons;
	}

	public String getCodiAmbitJuris() {
		return codiAmbitJuris;
	}

	public void setCodiAmbitJuris(String codiAmbitJuris) {
		this.codiAmbitJuris = codiAmbitJuris;
	}

	public String getCodiUnitat() {
		return codiUnitat;
	}

	public void setCodiUnitat(String codiUnitat) {
		this.codiUnitat = codiUnitat;
	}

	public String getCodiUnitatFunc() {
		return codiUnitatFunc;
	}

	public void setCodiUnitatFunc(String codiUnitatFunc) {
		this.codiUnitatFunc = codiUnitatFunc;
	}
}
