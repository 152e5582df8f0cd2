/*
 * Declares procedure operations. Policy-based and direct assignments are applied to lists of units
 * and procedures received as XML beans. Further methods assign a procedure to a user or a group,
 * search procedures, reassign a batch, read a procedure's user, next steps, data, pieces and
 * sections, delete a procedure, and store protection settings. Four of the XML-bean methods
 * declare no checked exception, so their outcome travels in the bean they return.
 */
package cat.gencat.justicia.gco.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.gco.model.xmlbeans.GcoAssignacioAGrupDocument.GcoAssignacioAGrup;
import cat.gencat.justicia.gco.model.xmlbeans.GcoAssignacioAUsuariDocument.GcoAssignacioAUsuari;
import cat.gencat.justicia.gco.model.xmlbeans.GcoAssignacioProcedimentDocument.GcoAssignacioProcediment;
import cat.gencat.justicia.gco.model.xmlbeans.GcoAssignacioProcedimentRespostaDocument.GcoAssignacioProcedimentResposta;
import cat.gencat.justicia.gco.model.xmlbeans.GcoAssignacioProcedimentSensePoliticaDocument.GcoAssignacioProcedimentSensePolitica;
import cat.gencat.justicia.gco.model.xmlbeans.GcoAssignacioProcedimentSensePoliticaRespostaDocument.GcoAssignacioProcedimentSensePoliticaResposta;
import cat.gencat.justicia.gco.model.xmlbeans.GcoEsborraProcedimentDocument.GcoEsborraProcediment;
import cat.gencat.justicia.gco.model.xmlbeans.GcoEsborraProcedimentRetornDocument.GcoEsborraProcedimentRetorn;
import cat.gencat.justicia.gco.model.xmlbeans.*;
import cat.gencat.justicia.org.dto.*;
import cat.gencat.justicia.org.model.ext.ProcedimentDTO;

import java.util.List;
import java.util.Map;

public interface ProcedimentsBO {

	/**
	 * Takes a response bean of the same type it returns, alongside the unit and procedure lists
	 * and the policy type.
	 */
	GcoAssignacioProcedimentResposta desaAplicaPolitiques(GcoAssignacioProcediment.LlistaUnitats llistaUnitats, GcoAssignacioProcediment.LlistaProcediments llistaProcediments, GcoAssignacioProcedimentResposta retorn, String tipusPolitica);

	/**
	 * The direct-assignment counterpart of desaAplicaPolitiques, with the same parameters in a
	 * different order: here the response bean comes last.
	 */
	GcoAssignacioProcedimentSensePoliticaResposta desaAssignacioProcedimentsSensePolitica(GcoAssignacioProcedimentSensePolitica.LlistaUnitatsSensePolitica llistaUnitats, GcoAssignacioProcedimentSensePolitica.LlistaProcedimentsSensePolitica llistaProcediments, String tipusPolitica, GcoAssignacioProcedimentSensePoliticaResposta retorn);

	/**
	 * Assignment to a user answers with a boolean.
	 */
	boolean desaProcedimentAUsuari(GcoAssignacioAUsuari elem) throws JusticiaBusinessException;

	List<ProcedimentDTO> cercaProcediments(Integer codiOrgan, String codiIdioma, Integer numProcediment, Integer anyProcediment, String nig) throws JusticiaBusinessException;

	/**
	 * Takes a batch of procedure ids with a target user code, group id and unit. It also takes a
	 * boolean and the String indPermanent as flags, and the session user id.
	 */
	void reassignacioProcediments(Long[] llistaProcediments, String codiUsuari, Long idGrup, Integer idUnitat, boolean assignatUnitat, String idUsuariSessio, String indPermanent, String tipusPolitica) throws JusticiaBusinessException;

	boolean existeixProcedimentsFills(Long idProcediment, Integer idUnitat) throws JusticiaBusinessException;

	/**
	 * The candidate users are passed in as arrayUsuaris and the result comes back as one
	 * AssignacioBean.
	 */
	AssignacioBean obtenirUsuariProcediment(Long idProcediment, Integer idUnitat, String codiIdioma, List<UserBean> arrayUsuaris, String tipusPolitica) throws JusticiaBusinessException;

	List<TramitBean> obtenirTramitsSeguents(Long idProcediment, Integer idUnitat, String codiIdioma) throws JusticiaBusinessException;

	/**
	 * Takes the steps to push forward as TramitBean, as returned by obtenirTramitsSeguents.
	 */
	void impulsarTramits(Long idProcediment, List<TramitBean> tramits, String codUsuari, String codiIdioma) throws JusticiaBusinessException;

	String obtenirDescripcioUnitat(Integer idUnitat, String codiIdioma) throws JusticiaBusinessException;

	ProcedimentDTO obtenirDadesXIdProcediment(Long idProcediment, String codiIdioma) throws JusticiaBusinessException;

	List<ProcedimentDTO> obtenirPecesSeccions(Long idProcediment) throws JusticiaBusinessException;

	/**
	 * Paged and sorted like the policy searches: registreInicial and numeroPerPagina pick the
	 * page, and sortColumn and sortDirection set the order.
	 */
	Map cercaProcedimentsAssociats(String idGrup, Integer idUnitat, String codiUsuari, String codiIdioma, Long[] idsProcediment, Integer registreInicial, Integer numeroPerPagina, String sortColumn, Integer sortDirection) throws JusticiaBusinessException;

	GcoEsborraProcedimentRetorn esborrarProcediment(GcoEsborraProcediment gcoEsborraProcediment);

	/**
	 * This method and obtenirAssignacioAUsuari take and return whole XML documents, not the inner
	 * elements used by the assignment methods.
	 */
	GcoObtenirSecretariProcedimentRetornDocument obtenirSecretariProcediment(GcoObtenirSecretariProcedimentDocument document) throws JusticiaBusinessException;

	GcoObtenirAssignacioAUsuariRetornDocument obtenirAssignacioAUsuari(GcoObtenirAssignacioAUsuariDocument document);

	Integer obtenirModeDiesHabils(String codiAmbitJuris, String codiTipusUnitatFun, String codiTipusProcediment, String codiIdioma) throws JusticiaBusinessException;

	/**
	 * Unlike desaProcedimentAUsuari, which answers with a boolean, assignment to a group returns a
	 * Map of results.
	 */
	Map<String, Object> desaProcedimentAGrup(GcoAssignacioAGrup elem) throws JusticiaBusinessException;

	boolean existeixProcedimentAcumulat(Long idProcediment) throws JusticiaBusinessException;

	/**
	 * Takes every procedure's protection setting in one array.
	 */
	void desaProteccioProcediments(ProteccioProcedimentBean[] procediments) throws JusticiaBusinessException;
}
