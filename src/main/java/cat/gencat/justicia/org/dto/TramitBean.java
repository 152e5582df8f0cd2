/*
 * Code and description of a procedure step. The list the service returns as next steps is passed
 * back to it to advance the procedure.
 */
package cat.gencat.justicia.org.dto;

import java.io.Serializable;

public class TramitBean implements Serializable {

	private String codiTramit;
	private String descTramit;

	public String getCodiTramit() {
		return codiTramit;
	}

	public void setCodiTramit(String codiTramit) {
		this.codiTramit = codiTramit;
	}

	public String getDescTramit() {
		return descTramit;
	}

	public void setDescTramit(String descTramit) {
		this.descTramit = descTramit;
	}
}
