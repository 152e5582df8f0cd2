/*
 * Serializable holder for an application's Short id and description. The service's lookup of
 * applications by user and unit returns a list of these.
 */
package cat.gencat.justicia.org.dto;

import java.io.Serializable;

public class Aplicacio implements Serializable {

	private Short idAplicacio;
	private String descAplicacio;

	public Short getIdAplicacio() {
		return idAplicacio;
	}

	public void setIdAplicacio(Short idAplicacio) {
		this.idAplicacio = idAplicacio;
	}

	public String getDescAplicacio() {
		return descAplicacio;
	}

	public void setDescAplicacio(String descAplicacio) {
		this.descAplicacio = descAplicacio;
	}
}
