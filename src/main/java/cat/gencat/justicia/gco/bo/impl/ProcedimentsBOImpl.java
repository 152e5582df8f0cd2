/*
 * Stores procedures received in web-service documents and assigns each one, per policy type, to a
 * group and user in ORGTBASSIGNACIONS. desa upserts each procedure for each unit. Unless the
 * procedure is protected, it then either picks a group through the unit's active policies or
 * stores an empty assignment. Other methods reassign, read and delete procedures, advance their
 * current tramit, and fill return documents with code 0 or -1 through retorn.
 */
package cat.gencat.justicia.gco.bo.impl;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.gco.bo.ProcedimentsBO;
import cat.gencat.justicia.gco.model.xmlbeans.*;
import cat.gencat.justicia.gco.model.xmlbeans.GcoAssignacioAGrupDocument.GcoAssignacioAGrup;
import cat.gencat.justicia.gco.model.xmlbeans.GcoAssignacioAUsuariDocument.GcoAssignacioAUsuari;
import cat.gencat.justicia.gco.model.xmlbeans.GcoAssignacioProcedimentDocument.GcoAssignacioProcediment;
import cat.gencat.justicia.gco.model.xmlbeans.GcoAssignacioProcedimentRespostaDocument.GcoAssignacioProcedimentResposta;
import cat.gencat.justicia.gco.model.xmlbeans.GcoAssignacioProcedimentSensePoliticaDocument.GcoAssignacioProcedimentSensePolitica;
import cat.gencat.justicia.gco.model.xmlbeans.GcoAssignacioProcedimentSensePoliticaRespostaDocument.GcoAssignacioProcedimentSensePoliticaResposta;
import cat.gencat.justicia.gco.model.xmlbeans.GcoEsborraProcedimentDocument.GcoEsborraProcediment;
import cat.gencat.justicia.gco.model.xmlbeans.GcoEsborraProcedimentRetornDocument.GcoEsborraProcedimentRetorn;
import cat.gencat.justicia.org.dto.*;
import cat.gencat.justicia.org.model.ext.*;
import cat.gencat.justicia.org.util.CommonUtils;

import java.util.*;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public class ProcedimentsBOImpl extends BaseBOImpl implements ProcedimentsBO {

	/**
	 * A left join, so procedures without an 'S'-type assignment still come back, with null ID_GRUP
	 * and CODI_USUARI. Each caller appends its own where condition.
	 */
	private static final String PROCEDIMENT = "select p.*, a.ID_GRUP, a.CODI_USUARI from ORGTBPROCEDIMENTS p left join ORGTBASSIGNACIONS a "
			+ "on a.ID_PROCEDIMENT = p.ID_PROCEDIMENT and a.TIPUS_POLITICA = 'S' where ";

	public GcoAssignacioProcedimentResposta desaAplicaPolitiques(GcoAssignacioProcediment.LlistaUnitats llistaUnitats,
			GcoAssignacioProcediment.LlistaProcediments llistaProcediments, GcoAssignacioProcedimentResposta retorn, String tipusPolitica) {
		desa(llistaUnitats.getIdUnitatArray(), llistaProcediments.getProcedimentArray(), tipusPolitica, true);
		// The codes are set only after desa returns, so an exception from desa propagates instead
		// of producing a return code.
		retorn.setCodiRetorn(0);
		retorn.setDescError("");
		return retorn;
	}

	public GcoAssignacioProcedimentSensePoliticaResposta desaAssignacioProcedimentsSensePolitica(
			GcoAssignacioProcedimentSensePolitica.LlistaUnitatsSensePolitica llistaUnitats,
			GcoAssignacioProcedimentSensePolitica.LlistaProcedimentsSensePolitica llistaProcediments, String tipusPolitica,
			GcoAssignacioProcedimentSensePoliticaResposta retorn) {
		desa(llistaUnitats.getIdUnitatArray(), llistaProcediments.getProcedimentArray(), tipusPolitica, false);
		retorn.setCodiRetorn(0);
		retorn.setDescError("");
		return retorn;
	}

	private void desa(int[] unitats, ProcedimentWS[] procediments, String tipusPolitica, boolean ambPolitiques) {
		for (int idUnitat : unitats) {
			for (ProcedimentWS p : procediments) {
				// The merge is keyed on ID_PROCEDIMENT. A procedure sent for several units is
				// therefore left with the last unit in the array.
				actualitza("merge into ORGTBPROCEDIMENTS (ID_PROCEDIMENT, ID_UNITAT, NUM_PROCEDIMENT, ANY_PROCEDIMENT, NIG, CODI_TIPUS_PROCEDIMENT) "
						+ "key (ID_PROCEDIMENT) values (?, ?, ?, ?, ?, ?)", p.getIdProcediment(), idUnitat, p.getNumProcediment(), p.getAnyProcediment(),
						p.getNig(), p.getCodiTipusProcediment());
				// Reads the stored row back, so the protection flag and the properties used by the
				// criteria come from the database.
				ProcedimentDTO procediment = obtenirDadesXIdProcediment(p.getIdProcediment(), null);
				if (!"S".equals(procediment.getIndProtegit())) {
					// Without policies, or when none matches, an empty policy is used. The merge
					// then writes a null group, user and policy.
					OrgtbpoliticaProc politica = ambPolitiques ? politica(idUnitat, tipusPolitica, procediment) : new OrgtbpoliticaProc();
					assigna(p.getIdProcediment(), tipusPolitica, politica.getIdGrup(), politica.getCodiUsuari(), politica.getIdPolitica(), null, null);
				}
			}
		}
	}

	// La primera politica per precedencia que coincideix en tots els criteris; les seves seccions s'assignen per torn
	private OrgtbpoliticaProc politica(int idUnitat, String tipusPolitica, ProcedimentDTO procediment) {
		// Lets each NOM_CRITERI be read as a property name of the procedure.
		BeanWrapper propietats = new BeanWrapperImpl(procediment);
		for (OrgtbpoliticaProc politica : llista(OrgtbpoliticaProc.class, "select * from ORGTBPOLITICA_PROC where ID_UNITAT = ? and TIPUS_POLITICA = ? "
				+ "and IND_ACTIU = 'S' order by PRECEDENCIA", idUnitat, tipusPolitica)) {
			boolean coincideix = true;
			for (Map<String, Object> criteri : getJdbcTemplate().queryForList("select c.NOM_CRITERI, v.VALOR from ORGTBVALORS_CRIT_X_POL v join "
					+ "ORGTBCRIT_PROC_X_COMB c on c.ID_COMB_CRIT = ? and c.NUM_CRITERI = v.NUM_CRITERI where v.ID_POLITICA = ?", politica.getIdCombCrit(),
					politica.getIdPolitica())) {
				// The property is turned into text with String.valueOf, so null becomes "null",
				// and compared with VALOR. One mismatch makes coincideix false. A policy with no
				// value rows matches any procedure.
				coincideix &= String.valueOf(propietats.getPropertyValue((String) criteri.get("NOM_CRITERI"))).equals(criteri.get("VALOR"));
			}
			if (coincideix) {
				List<Long> seccions = llista(Long.class, "select ID_GRUP from ORGTBPOLITICA_SECCIO where ID_POLITICA = ? and IND_ACTIU = 'S' order by NUM_ORDRE",
						politica.getIdPolitica());
				// With no active sections, the policy's own ID_GRUP is kept.
				if (!seccions.isEmpty()) {
					// Round robin: the number of assignments already carrying this policy, modulo
					// the section count, picks the group. Example: 3 sections and 7 prior
					// assignments give index 1, the second section by NUM_ORDRE.
					politica.setIdGrup(seccions.get(getJdbcTemplate().queryForObject("select count(*) from ORGTBASSIGNACIONS where ID_POLITICA = ?",
							Integer.class, politica.getIdPolitica()) % seccions.size()));
				}
				return politica;
			}
		}
		return new OrgtbpoliticaProc();
	}

	private void assigna(Long idProcediment, String tipusPolitica, Long idGrup, String codiUsuari, Long idPolitica, String indPermanent, String usuariModif) {
		// There is no column list, so the values go to the table's columns by position.
		actualitza("merge into ORGTBASSIGNACIONS key (ID_PROCEDIMENT, TIPUS_POLITICA) values (?, ?, ?, ?, ?, ?, ?)", idProcediment, tipusPolitica, idGrup,
				codiUsuari, idPolitica, indPermanent, usuariModif);
	}

	private List<OrgtbgrupUsuaris> grupsUsuari(AssignacioWS elem) {
		return llista(OrgtbgrupUsuaris.class, "select g.* from ORGTBGRUP_USUARIS g join ORGTBUSUARIS_X_GRUP x on x.ID_GRUP = g.ID_GRUP "
				+ "where g.ID_UNITAT = ? and x.CODI_USUARI = ?", elem.getIdUnitat(), elem.getCodiUsuari());
	}

	public boolean desaProcedimentAUsuari(GcoAssignacioAUsuari elem) {
		// Returns false for an unknown unit without writing anything.
		if (!existeix("ORGVWUNITATS where ID_UNITAT = ?", elem.getIdUnitat())) {
			return false;
		}
		List<OrgtbgrupUsuaris> grups = grupsUsuari(elem);
		// If the user is in several groups, the first row is taken; the query fixes no order.
		assigna(elem.getIdProcediment(), elem.getTipusPolitica(), grups.isEmpty() ? null : grups.get(0).getIdGrup(), elem.getCodiUsuari(), null, null, null);
		return true;
	}

	public Map<String, Object> desaProcedimentAGrup(GcoAssignacioAGrup elem) {
		Map<String, Object> retorn = new HashMap<String, Object>();
		List<OrgtbgrupUsuaris> grups = grupsUsuari(elem);
		// Fails unless the unit exists and the user belongs to exactly one of its groups.
		if (!existeix("ORGVWUNITATS where ID_UNITAT = ?", elem.getIdUnitat()) || grups.size() != 1) {
			retorn.put("error", "error");
		} else {
			assigna(elem.getIdProcediment(), elem.getTipusPolitica(), grups.get(0).getIdGrup(), null, null, null, null);
			retorn.put("idGrup", grups.get(0).getIdGrup());
			retorn.put("seccio", grups.get(0).getSeccio());
		}
		return retorn;
	}

	public List<ProcedimentDTO> cercaProcediments(Integer codiOrgan, String codiIdioma, Integer numProcediment, Integer anyProcediment, String nig) {
		// Because AND binds tighter than OR, a row matches on number and year together, or on NIG
		// alone.
		return llista(ProcedimentDTO.class, PROCEDIMENT + "p.ID_UNITAT = ? and (p.NUM_PROCEDIMENT = ? and p.ANY_PROCEDIMENT = ? or p.NIG = ?)", codiOrgan,
				numProcediment, anyProcediment, nig);
	}

	public void reassignacioProcediments(Long[] llistaProcediments, String codiUsuari, Long idGrup, Integer idUnitat, boolean assignatUnitat,
			String idUsuariSessio, String indPermanent, String tipusPolitica) {
		for (Long idProcediment : llistaProcediments) {
			actualitza("update ORGTBPROCEDIMENTS set ID_UNITAT = ? where ID_PROCEDIMENT = ?", idUnitat, idProcediment);
			// With assignatUnitat set, group and user are cleared. The policy id is cleared in
			// every case.
			assigna(idProcediment, tipusPolitica, assignatUnitat ? null : idGrup, assignatUnitat ? null : codiUsuari, null, indPermanent, idUsuariSessio);
		}
	}

	public boolean existeixProcedimentsFills(Long idProcediment, Integer idUnitat) {
		return existeix("ORGTBPROCEDIMENTS where ID_PROCEDIMENT_PARE = ? and ID_UNITAT = ?", idProcediment, idUnitat);
	}

	public AssignacioBean obtenirUsuariProcediment(Long idProcediment, Integer idUnitat, String codiIdioma, List<UserBean> arrayUsuaris, String tipusPolitica) {
		AssignacioBean assignacio = assignacio(idProcediment, tipusPolitica);
		for (UserBean usuari : arrayUsuaris) {
			// Copies the display name from the list entry whose code matches the assigned user. A
			// null assignment is returned as it is.
			if (assignacio != null && usuari.getCodiUsuari().equals(assignacio.getCodiUsuari())) {
				assignacio.setNomUsuari(usuari.getNomUsuari());
			}
		}
		return assignacio;
	}

	private AssignacioBean assignacio(long idProcediment, String tipusPolitica) {
		return un(AssignacioBean.class, "select * from ORGTBASSIGNACIONS where ID_PROCEDIMENT = ? and TIPUS_POLITICA = ?", idProcediment, tipusPolitica);
	}

	public List<TramitBean> obtenirTramitsSeguents(Long idProcediment, Integer idUnitat, String codiIdioma) {
		return llista(TramitBean.class, "select t.* from ORGTBTRAMITS t join ORGTBTRAMITS_SEGUENTS s on s.CODI_TRAMIT_SEGUENT = t.CODI_TRAMIT join "
				+ "ORGTBPROCEDIMENTS p on p.CODI_TRAMIT = s.CODI_TRAMIT where p.ID_PROCEDIMENT = ? and t.CODI_IDIOMA = ? order by t.CODI_TRAMIT",
				idProcediment, codiIdioma);
	}

	public void impulsarTramits(Long idProcediment, List<TramitBean> tramits, String codUsuari, String codiIdioma) throws JusticiaBusinessException {
		for (TramitBean tramit : tramits) {
			// Each tramit must follow the procedure's current CODI_TRAMIT, and becomes current
			// before the next one is checked. The list is therefore accepted only as a chain.
			// Example: [B, C] starting from A needs A→B and B→C.
			if (!existeix("ORGTBTRAMITS_SEGUENTS s join ORGTBPROCEDIMENTS p on p.CODI_TRAMIT = s.CODI_TRAMIT where p.ID_PROCEDIMENT = ? "
					+ "and s.CODI_TRAMIT_SEGUENT = ?", idProcediment, tramit.getCodiTramit())) {
				throw new JusticiaBusinessException("negoci.ProcedimentsBO.error.tramitNoSeguent", tramit.getCodiTramit());
			}
			actualitza("update ORGTBPROCEDIMENTS set CODI_TRAMIT = ? where ID_PROCEDIMENT = ?", tramit.getCodiTramit(), idProcediment);
		}
	}

	public String obtenirDescripcioUnitat(Integer idUnitat, String codiIdioma) {
		return un(String.class, "select DESC_UNITAT from ORGVWUNITATS where ID_UNITAT = ? and CODI_IDIOMA = ?", idUnitat, codiIdioma);
	}

	public ProcedimentDTO obtenirDadesXIdProcediment(Long idProcediment, String codiIdioma) {
		return un(ProcedimentDTO.class, PROCEDIMENT + "p.ID_PROCEDIMENT = ?", idProcediment);
	}

	public List<ProcedimentDTO> obtenirPecesSeccions(Long idProcediment) {
		return llista(ProcedimentDTO.class, PROCEDIMENT + "p.ID_PROCEDIMENT_PARE = ?", idProcediment);
	}

	public Map cercaProcedimentsAssociats(String idGrup, Integer idUnitat, String codiUsuari, String codiIdioma, Long[] idsProcediment,
			Integer registreInicial, Integer numeroPerPagina, String sortColumn, Integer sortDirection) {
		// A null user or a null id array drops its test, and idGrup must match an assignment of
		// any policy type.
		return CommonUtils.ordenaIPagina(llista(ProcedimentDTO.class, PROCEDIMENT + "p.ID_UNITAT = ? and exists (select 1 from ORGTBASSIGNACIONS x where "
				+ "x.ID_PROCEDIMENT = p.ID_PROCEDIMENT and x.ID_GRUP = ? and (? is null or x.CODI_USUARI = ?)) and (? is null or p.ID_PROCEDIMENT = any(?))",
				idUnitat, idGrup, codiUsuari, codiUsuari, idsProcediment, idsProcediment), registreInicial, numeroPerPagina, sortColumn, sortDirection);
	}

	private <T extends RetornWS> T retorn(T retorn, boolean trobat) {
		// Shared by every RetornWS type: code 0 with empty text when the procedure was found,
		// otherwise -1 with a fixed message.
		retorn.setCodiRetorn(trobat ? 0 : -1);
		retorn.setDescError(trobat ? "" : "El procediment no existeix");
		return retorn;
	}

	public GcoEsborraProcedimentRetorn esborrarProcediment(GcoEsborraProcediment entrada) {
		// Both deletes always run, assignments first. The procedure counts as found when the two
		// values returned by actualitza add up to more than zero.
		return retorn(GcoEsborraProcedimentRetornDocument.Factory.newInstance().addNewGcoEsborraProcedimentRetorn(), actualitza("delete from "
				+ "ORGTBASSIGNACIONS where ID_PROCEDIMENT = ?", entrada.getIdProcediment()) + actualitza("delete from ORGTBPROCEDIMENTS where ID_PROCEDIMENT = ?",
				entrada.getIdProcediment()) > 0);
	}

	public GcoObtenirSecretariProcedimentRetornDocument obtenirSecretariProcediment(GcoObtenirSecretariProcedimentDocument document) {
		GcoObtenirSecretariProcedimentRetornDocument retornDoc = GcoObtenirSecretariProcedimentRetornDocument.Factory.newInstance();
		AssignacioBean assignacio = assignacio(document.getGcoObtenirSecretariProcediment().getIdProcediment(), "S");
		// The && order keeps assignacio from being read when no row came back. An assignment with
		// no user leaves CodiUsuari unset.
		if (retorn(retornDoc.addNewGcoObtenirSecretariProcedimentRetorn(), assignacio != null).getCodiRetorn() == 0 && assignacio.getCodiUsuari() != null) {
			retornDoc.getGcoObtenirSecretariProcedimentRetorn().setCodiUsuari(assignacio.getCodiUsuari());
		}
		return retornDoc;
	}

	public GcoObtenirAssignacioAUsuariRetornDocument obtenirAssignacioAUsuari(GcoObtenirAssignacioAUsuariDocument document) {
		GcoObtenirAssignacioAUsuariRetornDocument retornDoc = GcoObtenirAssignacioAUsuariRetornDocument.Factory.newInstance();
		AssignacioBean assignacio = assignacio(document.getGcoObtenirAssignacioAUsuari().getIdProcediment(),
				document.getGcoObtenirAssignacioAUsuari().getTipusPolitica());
		GcoObtenirAssignacioAUsuariRetornDocument.GcoObtenirAssignacioAUsuariRetorn retorn = retorn(retornDoc.addNewGcoObtenirAssignacioAUsuariRetorn(),
				assignacio != null);
		if (assignacio != null && assignacio.getCodiUsuari() != null) {
			retorn.setCodiUsuari(assignacio.getCodiUsuari());
		}
		if (assignacio != null && assignacio.getIdGrup() != null) {
			retorn.setIdGrup(assignacio.getIdGrup());
		}
		return retornDoc;
	}

	public Integer obtenirModeDiesHabils(String codiAmbitJuris, String codiTipusUnitatFun, String codiTipusProcediment, String codiIdioma) {
		return un(Integer.class, "select MODE from ORGTBMODE_DIES_HABILS where CODI_AMBIT_JURIS = ? and CODI_TIPUS_UNITAT_FUN = ? and CODI_TIPUS_PROCEDIMENT = ?",
				codiAmbitJuris, codiTipusUnitatFun, codiTipusProcediment);
	}

	public boolean existeixProcedimentAcumulat(Long idProcediment) {
		return existeix("ORGTBPROCEDIMENTS where ID_PROCEDIMENT = ? and ID_PROCEDIMENT_PARE is not null", idProcediment);
	}

	public void desaProteccioProcediments(ProteccioProcedimentBean[] procediments) {
		for (ProteccioProcedimentBean procediment : procediments) {
			// desa skips a procedure whose flag here is 'S'.
			actualitza("update ORGTBPROCEDIMENTS set IND_PROTEGIT = ? where ID_PROCEDIMENT = ?", procediment.getIndProtegit(), procediment.getIdProcediment());
		}
	}
}
