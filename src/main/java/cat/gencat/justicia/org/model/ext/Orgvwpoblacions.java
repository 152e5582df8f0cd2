/*
 * Town code and name, fetched by parallel arrays of property names and values, such as
 * codiPoblacio with 08001.
 */
package cat.gencat.justicia.org.model.ext;

import java.io.Serializable;

public class Orgvwpoblacions implements Serializable {

	private String codiPoblacio;
	private String descPoblacio;

	public String getCodiPoblacio() {
		return codiPoblacio;
	}

	public void setCodiPoblacio(String codiPoblacio) {
		this.codiPoblacio = codiPoblacio;
	}

	public String getDescPoblacio() {
		return descPoblacio;
	}

	public void setDescPoblacio(String descPoblacio) {
		this.descPoblacio = descPoblacio;
	}
}
