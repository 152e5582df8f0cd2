/*
 * Unit row holding a numeric id, a description, a town code, a jurisdiction code and a functional
 * unit type code. The service looks one up by id and language code. In the test, unit 102 reports
 * town 08001, the same kind of code a town-level calendar day carries.
 */
package cat.gencat.justicia.org.model.ext;

import java.io.Serializable;

public class Orgvwunitats implements Serializable {

	private Integer idUnitat;
	private String descUnitat;
	private String codiPoblacio;
	private String codiAmbitJuris;
	private String codiTipusUnitatFun;

	public Integer getIdUnitat() {
		return idUnitat;
	}

	public void setIdUnitat(Integer idUnitat) {
		this.idUnitat = idUnitat;
	}

	public String getDescUnitat() {
		return descUnitat;
	}

	public void setDescUnitat(String descUnitat) {
		this.descUnitat = descUnitat;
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

	public String getCodiTipusUnitatFun() {
		return codiTipusUnitatFun;
	}

	public void setCodiTipusUnitatFun(String codiTipusUnitatFun) {
		this.codiTipusUnitatFun = codiTipusUnitatFun;
	}
}
