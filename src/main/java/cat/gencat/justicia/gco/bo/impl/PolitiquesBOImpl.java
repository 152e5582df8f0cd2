/*
 * Manages assignment policies: criterion combinations and their priorities, policies with up to
 * two criterion values each, and the ordered sections (groups) of a policy. New sections are
 * written as 'T'. They are later switched to 'S' or deleted, and logical removal sets them to 'N'.
 * Queries that read or reorder sections skip 'N' rows. Searches filter optionally by unit, type
 * and group, then hand the list to CommonUtils.ordenaIPagina.
 */
package cat.gencat.justicia.gco.bo.impl;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.gco.bo.PolitiquesBO;
import cat.gencat.justicia.org.dto.FasesBean;
import cat.gencat.justicia.org.dto.PolitiquesParams;
import cat.gencat.justicia.org.model.ext.*;
import cat.gencat.justicia.org.util.CommonUtils;

import java.util.List;
import java.util.Map;

public class PolitiquesBOImpl extends BaseBOImpl implements PolitiquesBO {

	/**
	 * Compares the stored value of criterion %d of policy p with a bound value. A missing value
	 * row reads as '', so an empty submitted value matches a policy that has no value for that
	 * criterion.
	 */
	private static final String VALOR = "coalesce((select VALOR from ORGTBVALORS_CRIT_X_POL v where v.ID_POLITICA = p.ID_POLITICA and v.NUM_CRITERI = %d), '') = ?";

	public List<OrgtbcritProcXComb> obtenirLlistaCritProcXComb(long idCombCrit) {
		return llista(OrgtbcritProcXComb.class, "select * from ORGTBCRIT_PROC_X_COMB where ID_COMB_CRIT = ? order by NUM_CRITERI", idCombCrit);
	}

	public void refrescaOrgtbcritProcXComb(OrgtbcritProcXComb criteri) {
		actualitza("update ORGTBCRIT_PROC_X_COMB set PRIORITAT = ? where ID_COMB_CRIT = ? and NUM_CRITERI = ?", criteri.getPrioritat(),
				criteri.getIdCombCrit(), criteri.getNumCriteri());
	}

	public List<FasesBean> obtenirFasesTra(String codiProcediment, String codiAmbitJuris, String codiIdioma) {
		return llista(FasesBean.class, "select * from ORGTBFASES where CODI_TIPUS_PROCEDIMENT = ? and CODI_AMBIT_JURIS = ? and CODI_IDIOMA = ? order by CODI_FASE",
				codiProcediment, codiAmbitJuris, codiIdioma);
	}

	public boolean existeixPrecedenciaRepetit(int idUnitat, Integer precedencia, String tipusPolitica) {
		// Only active policies are checked for a precedence clash.
		return existeix("ORGTBPOLITICA_PROC where ID_UNITAT = ? and PRECEDENCIA = ? and TIPUS_POLITICA = ? and IND_ACTIU = 'S'", idUnitat, precedencia, tipusPolitica);
	}

	public OrgtbcombCritProc obtenirOrgtbcombCritProc(long idCombCrit) {
		return un(OrgtbcombCritProc.class, "select * from ORGTBCOMB_CRIT_PROC where ID_COMB_CRIT = ?", idCombCrit);
	}

	public void saveOrgtbpoliticaProc(OrgtbpoliticaProc politica, String valor1, String valor2, String textValor1, String textValor2,
			boolean assignacioAutomatica, boolean habilitaTextValor1, boolean habilitaTextValor2, boolean valorCriteri2Obligat)
			throws JusticiaBusinessException {
		// When a habilita flag is set, the free-text value is used instead of the selected one.
		String[] valors = { habilitaTextValor1 ? textValor1 : valor1, habilitaTextValor2 ? textValor2 : valor2 };
		for (int i = 0; i < 2; i++) {
			// After this, null, empty and blank-only values are all the same empty string.
			valors[i] = valors[i] == null ? "" : valors[i].trim();
		}
		if (valorCriteri2Obligat && valors[1].isEmpty()) {
			throw new JusticiaBusinessException("negoci.PolitiquesBO.error.valorCriteri2Obligat");
		}
		// Rejects a new policy when an active policy of the same unit and type has identical
		// values for both criteria. Example: an existing policy with only criterion 1 = "X"
		// clashes with new values ("X", "") because its missing criterion 2 reads as ''.
		if (existeix("ORGTBPOLITICA_PROC p where ID_UNITAT = ? and TIPUS_POLITICA = ? and IND_ACTIU = 'S' and " + String.format(VALOR, 1) + " and "
				+ String.format(VALOR, 2), politica.getIdUnitat(), politica.getTipusPolitica(), valors[0], valors[1])) {
			throw new JusticiaBusinessException("negoci.PolitiquesBO.error.politicaRepetida");
		}
		politica.setIndAssignacioAuto(assignacioAutomatica ? "S" : "N");
		// The insert returns the generated ID_POLITICA, which must be on politica before the value
		// rows below reference it. New policies are always stored active.
		politica.setIdPolitica(getJdbcTemplate().queryForObject("select ID_POLITICA from final table (insert into ORGTBPOLITICA_PROC (ID_UNITAT, "
				+ "TIPUS_POLITICA, PRECEDENCIA, ID_COMB_CRIT, ID_GRUP, CODI_USUARI, IND_ASSIGNACIO_AUTO, IND_ACTIU) values (?, ?, ?, ?, ?, ?, ?, 'S'))",
				Long.class, politica.getIdUnitat(), politica.getTipusPolitica(), politica.getPrecedencia(), politica.getIdCombCrit(),
				politica.getIdGrup(), politica.getCodiUsuari(), politica.getIndAssignacioAuto()));
		for (int i = 0; i < 2; i++) {
			// Empty values get no row; VALOR's coalesce reads them back as ''.
			if (!valors[i].isEmpty()) {
				actualitza("insert into ORGTBVALORS_CRIT_X_POL values (?, ?, ?)", politica.getIdPolitica(), i + 1, valors[i]);
			}
		}
	}

	public void modificaOrgtbpoliticaProc(OrgtbpoliticaProc p) {
		// Overwrites every column from p, IND_ACTIU included.
		actualitza("update ORGTBPOLITICA_PROC set ID_UNITAT = ?, TIPUS_POLITICA = ?, PRECEDENCIA = ?, ID_COMB_CRIT = ?, ID_GRUP = ?, CODI_USUARI = ?, "
				+ "IND_ASSIGNACIO_AUTO = ?, IND_ACTIU = ? where ID_POLITICA = ?", p.getIdUnitat(), p.getTipusPolitica(), p.getPrecedencia(),
				p.getIdCombCrit(), p.getIdGrup(), p.getCodiUsuari(), p.getIndAssignacioAuto(), p.getIndActiu(), p.getIdPolitica());
	}

	public OrgtbpoliticaProc obtenirOrgtbpoliticaProc(long idPolitica) {
		return un(OrgtbpoliticaProc.class, "select * from ORGTBPOLITICA_PROC where ID_POLITICA = ?", idPolitica);
	}

	public List obtenirOrgtbvalorsCritXPol(long idPolitica) {
		return getJdbcTemplate().queryForList("select NUM_CRITERI, VALOR from ORGTBVALORS_CRIT_X_POL where ID_POLITICA = ? order by NUM_CRITERI", idPolitica);
	}

	public boolean existeixIdGrupOrgtbpoliticaProc(long idGrup) {
		return existeix("ORGTBPOLITICA_PROC where ID_GRUP = ?", idGrup);
	}

	public Map cercaDetallPolitiques(PolitiquesParams params, Integer registreInicial, Integer numeroPerPagina, String sortColumn, Integer sortDirection) {
		return cerca(params, params.getTipusPolitica(), registreInicial, numeroPerPagina, sortColumn, sortDirection);
	}

	public Map<String, Object> cercaDetallPolitiquesSecretari(PolitiquesParams params, Integer registreInicial, Integer numeroPerPagina,
			String sortColumn, Integer sortDirection) {
		return cerca(params, "S", registreInicial, numeroPerPagina, sortColumn, sortDirection);
	}

	public Map<String, Object> cercaDetallPolitiquesMagistrat(PolitiquesParams params, Integer registreInicial, Integer numeroPerPagina,
			String sortColumn, Integer sortDirection) {
		return cerca(params, "M", registreInicial, numeroPerPagina, sortColumn, sortDirection);
	}

	private Map<String, Object> cerca(PolitiquesParams params, String tipusPolitica, Integer registreInicial, Integer numeroPerPagina,
			String sortColumn, Integer sortDirection) {
		// Each filter's value is bound twice, so a null unit, type or group drops that filter. The
		// whole filtered list, with the paging and sort arguments, goes to
		// CommonUtils.ordenaIPagina.
		return CommonUtils.ordenaIPagina(llista(OrgtbpoliticaProc.class, "select p.*, g.NOM_GRUP from ORGTBPOLITICA_PROC p left join ORGTBGRUP_USUARIS g "
				+ "on g.ID_GRUP = p.ID_GRUP where (? is null or p.ID_UNITAT = ?) and (? is null or p.TIPUS_POLITICA = ?) and (? is null or p.ID_GRUP = ?)",
				params.getIdUnitat(), params.getIdUnitat(), tipusPolitica, tipusPolitica, params.getIdGrup(), params.getIdGrup()),
				registreInicial, numeroPerPagina, sortColumn, sortDirection);
	}

	public List<Object[]> obtenirOrgtbpoliticaSeccio(Long idPolitica) {
		// Both temporary 'T' and active 'S' sections are listed.
		return files("select s.ID_GRUP, g.NOM_GRUP, g.SECCIO, s.NUM_ORDRE from ORGTBPOLITICA_SECCIO s join ORGTBGRUP_USUARIS g on g.ID_GRUP = s.ID_GRUP "
				+ "where s.ID_POLITICA = ? and s.IND_ACTIU <> 'N' order by s.NUM_ORDRE", idPolitica);
	}

	public void saveOrgtbpoliticaSeccio(long idPolitica, long idGrup, int numOrdre) {
		// A new section stays 'T' until modificaOrgtbpoliticaSeccioActiu confirms it or
		// anulacioPoliticaSeccioTemporal deletes it.
		actualitza("insert into ORGTBPOLITICA_SECCIO (ID_POLITICA, ID_GRUP, NUM_ORDRE, IND_ACTIU) values (?, ?, ?, 'T')", idPolitica, idGrup, numOrdre);
	}

	public void modificarNivellSeccio(long idPolitica, long idGrup, int numOrdre, boolean puja) {
		int altre = puja ? numOrdre - 1 : numOrdre + 1;
		// A single update swaps the section at numOrdre with its neighbour. Example: puja with
		// numOrdre 3 gives altre 2, so the row at 3 becomes 2 and the row at 2 becomes 3.
		actualitza("update ORGTBPOLITICA_SECCIO set NUM_ORDRE = case NUM_ORDRE when ? then ? else ? end where ID_POLITICA = ? and NUM_ORDRE in (?, ?) "
				+ "and IND_ACTIU <> 'N'", numOrdre, altre, numOrdre, idPolitica, numOrdre, altre);
	}

	public void baixaLogicaPoliticaSeccio(String idUsuari, Long idPolitica, long idGrup, Integer numOrdre) {
		// The row is kept and marked 'N'. This leaves a gap in NUM_ORDRE that
		// desarPujarNivellSeccio can close.
		actualitza("update ORGTBPOLITICA_SECCIO set IND_ACTIU = 'N', CODI_USUARI_BAIXA = ? where ID_POLITICA = ? and ID_GRUP = ? and NUM_ORDRE = ? "
				+ "and IND_ACTIU <> 'N'", idUsuari, idPolitica, idGrup, numOrdre);
	}

	public void desarPujarNivellSeccio(long idPolitica, int numOrdre) {
		// Example: after removing order 2 from orders 1 to 4, orders 3 and 4 become 2 and 3.
		actualitza("update ORGTBPOLITICA_SECCIO set NUM_ORDRE = NUM_ORDRE - 1 where ID_POLITICA = ? and NUM_ORDRE > ? and IND_ACTIU <> 'N'", idPolitica, numOrdre);
	}

	public void modificaOrgtbpoliticaSeccioActiu(long idPolitica, long idGrup, int numOrdre) {
		// Only a row still marked 'T' becomes 'S'.
		actualitza("update ORGTBPOLITICA_SECCIO set IND_ACTIU = 'S' where ID_POLITICA = ? and ID_GRUP = ? and NUM_ORDRE = ? and IND_ACTIU = 'T'",
				idPolitica, idGrup, numOrdre);
	}

	public void anulacioPoliticaSeccioTemporal(long idPolitica) {
		// Confirmed and removed sections are kept; only temporary ones are deleted.
		actualitza("delete from ORGTBPOLITICA_SECCIO where ID_POLITICA = ? and IND_ACTIU = 'T'", idPolitica);
	}
}
