/*
 * Per-profile settings held as two S/N flags. The service can merge several profiles: in the test,
 * profile 1 with S,N and profile 2 with N,S merge to S,S.
 */
package cat.gencat.justicia.org.model.ext;

import java.io.Serializable;

public class OrgtbconfigPerfGco implements Serializable {

	private Short idPerfil;
	private String indMostraMagistrat;
	private String indMostraSecretari;

	public Short getIdPerfil() {
		return idPerfil;
	}

	public void setIdPerfil(Short idPerfil) {
		this.idPerfil = idPerfil;
	}

	public String getIndMostraMagistrat() {
		return indMostraMagistrat;
	}

	public void setIndMostraMagistrat(String indMostraMagistrat) {
		this.indMostraMagistrat = indMostraMagistrat;
	}

	public String getIndMostraSecretari() {
		return indMostraSecretari;
	}

	public void setIndMostraSecretari(String indMostraSecretari) {
		this.indMostraSecretari = indMostraSecretari;
	}
}
