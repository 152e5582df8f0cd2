/*
 * Query description in one language, keyed by query id and a language code such as CAT, plus the
 * Short id of the query's application. Profile query lookups return these.
 */
package cat.gencat.justicia.org.model.ext;

import java.io.Serializable;

public class OrgtbtradConsulta implements Serializable {

	private Long idConsulta;
	private String codiIdioma;
	private String descConsulta;
	private Short idAplicacio;

	public Long getIdConsulta() {
		return idConsulta;
	}

	public void setIdConsulta(Long idConsulta) {
		this.idConsulta = idConsulta;
	}

	public String getCodiIdioma() {
		return codiIdioma;
	}

	public void setCodiIdioma(String codiIdioma) {
		this.codiIdioma = codiIdioma;
	}

	public String getDescConsulta() {
		return descConsulta;
	}

	public void setDescConsulta(String descConsulta) {
		this.descConsulta = descConsulta;
	}

	public Short getIdAplicacio() {
		return idAplicacio;
	}

	public void setIdAplicacio(Short idAplicacio) {
		this.idAplicacio = idAplicacio;
	}
}
