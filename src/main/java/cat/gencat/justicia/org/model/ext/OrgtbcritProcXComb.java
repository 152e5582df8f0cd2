/*
 * One criterion of a combination: its number within the combination, a name and a priority. A
 * policy's criterion values are keyed by this number, for example 1 for ORD and 2 for 2026 in the
 * test.
 */
package cat.gencat.justicia.org.model.ext;

import java.io.Serializable;

public class OrgtbcritProcXComb implements Serializable {

	private Long idCombCrit;
	private Integer numCriteri;
	private String nomCriteri;
	private Integer prioritat;

	public Long getIdCombCrit() {
		return idCombCrit;
	}

	public void setIdCombCrit(Long idCombCrit) {
		this.idCombCrit = idCombCrit;
	}

	public Integer getNumCriteri() {
		return numCriteri;
	}

	public void setNumCriteri(Integer numCriteri) {
		this.numCriteri = numCriteri;
	}

	public String getNomCriteri() {
		return nomCriteri;
	}

	public void setNomCriteri(String nomCriteri) {
		this.nomCriteri = nomCriteri;
	}

	public Integer getPrioritat() {
		return prioritat;
	}

	public void setPrioritat(Integer prioritat) {
		this.prioritat = prioritat;
	}
}
