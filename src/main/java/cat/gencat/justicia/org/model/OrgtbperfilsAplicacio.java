/*
 * Application profile id and description. The service's profile lookup writes the description into
 * the instance passed to it, so callers keep using that one object.
 */
package cat.gencat.justicia.org.model;

import java.io.Serializable;

public class OrgtbperfilsAplicacio implements Serializable {

	private Short idPerfilAplicacio;
	private String descPerfil;

	public Short getIdPerfilAplicacio() {
		return idPerfilAplicacio;
	}

	public void setIdPerfilAplicacio(Short idPerfilAplicacio) {
		this.idPerfilAplicacio = idPerfilAplicacio;
	}

	public String getDescPerfil() {
		return descPerfil;
	}

	public void setDescPerfil(String descPerfil) {
		this.descPerfil = descPerfil;
	}
}
