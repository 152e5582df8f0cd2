/*
 * Jurisdiction code and description, fetched by parallel arrays of property names and values, such
 * as codiAmbitJuris with PEN.
 */
package cat.gencat.justicia.org.model.ext;

import java.io.Serializable;

public class OrgvwambitJurisdiccio implements Serializable {

	private String codiAmbitJuris;
	private String descAmbitJuris;

	public String getCodiAmbitJuris() {
		return codiAmbitJuris;
	}

	public void setCodiAmbitJuris(String codiAmbitJuris) {
		this.codiAmbitJuris = codiAmbitJuris;
	}

	public String getDescAmbitJuris() {
		return descAmbitJuris;
	}

	public void setDescAmbitJuris(String descAmbitJuris) {
		this.descAmbitJuris = descAmbitJuris;
	}
}
