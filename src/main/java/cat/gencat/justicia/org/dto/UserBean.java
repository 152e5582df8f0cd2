/*
 * User code and display name. The service's list of a work group's members holds instances of this
 * type.
 */
package cat.gencat.justicia.org.dto;

import java.io.Serializable;

public class UserBean implements Serializable {

	private String codiUsuari;
	private String nomUsuari;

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
}
