/*
 * Declares assignment-policy operations. They cover criteria combinations and their per-procedure
 * criteria, the phases of a procedure, precedence checks, saving and updating a policy, paged
 * searches of policy details, and the ordered sections of a policy. Each section is a group id
 * with an order number.
 */
package cat.gencat.justicia.gco.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.common.util.JusticiaSystemException;
import cat.gencat.justicia.org.dto.FasesBean;
import cat.gencat.justicia.org.dto.PolitiquesParams;
import cat.gencat.justicia.org.model.ext.*;

import java.util.List;
import java.util.Map;

public interface PolitiquesBO {

	List<OrgtbcritProcXComb> obtenirLlistaCritProcXComb(long idCombCrit) throws JusticiaBusinessException;

	void refrescaOrgtbcritProcXComb(OrgtbcritProcXComb orgtbcritProcXComb) throws JusticiaBusinessException;

	/**
	 * Phases are looked up by procedure code and jurisdiction area and returned as FasesBean in
	 * the given language.
	 */
	List<FasesBean> obtenirFasesTra(String codiProcediment, String codiAmbitJuris, String codiIdioma) throws JusticiaBusinessException;

	boolean existeixPrecedenciaRepetit(int idUnitat, Integer precedencia, String tipusPolitica) throws JusticiaBusinessException;

	OrgtbcombCritProc obtenirOrgtbcombCritProc(long idCombCrit) throws JusticiaBusinessException;

	/**
	 * Beyond the policy itself, it takes two value/text pairs and four boolean flags that are
	 * saved together with it.
	 */
	void saveOrgtbpoliticaProc(OrgtbpoliticaProc orgtbpoliticaProc, String valor1, String valor2, String textValor1, String textValor2, boolean assignacioAutomatica, boolean habilitaTextValor1, boolean habilitaTextValor2, boolean valorCriteri2Obligat) throws JusticiaBusinessException;

	void modificaOrgtbpoliticaProc(OrgtbpoliticaProc orgtbpoliticaProc) throws JusticiaBusinessException;

	OrgtbpoliticaProc obtenirOrgtbpoliticaProc(long idPolitica) throws JusticiaBusinessException;

	List obtenirOrgtbvalorsCritXPol(long idPolitica) throws JusticiaBusinessException;

	boolean existeixIdGrupOrgtbpoliticaProc(long idGrup) throws JusticiaBusinessException;

	/**
	 * The three searches page with registreInicial and numeroPerPagina and order with sortColumn
	 * and sortDirection. Results come back in a Map, which the secretary and magistrate variants
	 * type as Map<String, Object>.
	 */
	Map cercaDetallPolitiques(PolitiquesParams params, Integer registreInicial, Integer numeroPerPagina, String sortColumn, Integer sortDirection) throws JusticiaBusinessException;

	Map<String, Object> cercaDetallPolitiquesSecretari(PolitiquesParams params, Integer registreInicial, Integer numeroPerPagina, String sortColumn, Integer sortDirection) throws JusticiaBusinessException;

	Map<String, Object> cercaDetallPolitiquesMagistrat(PolitiquesParams params, Integer registreInicial, Integer numeroPerPagina, String sortColumn, Integer sortDirection) throws JusticiaBusinessException;

	/**
	 * Sections come back as raw Object[] rows instead of typed beans.
	 */
	List<Object[]> obtenirOrgtbpoliticaSeccio(Long idPolitica) throws JusticiaBusinessException;

	void saveOrgtbpoliticaSeccio(long idPolitica, long idGrup, int numOrdre) throws JusticiaBusinessException;

	/**
	 * The boolean puja is the only thing that distinguishes this level change from
	 * desarPujarNivellSeccio's signature, apart from the group id.
	 */
	void modificarNivellSeccio(long idPolitica, long idGrup, int numOrdre, boolean puja) throws JusticiaBusinessException;

	void baixaLogicaPoliticaSeccio(String idUsuari, Long idPolitica, long idGrup, Integer numOrdre) throws JusticiaBusinessException;

	void desarPujarNivellSeccio(long idPolitica, int numOrdre) throws JusticiaBusinessException;

	/**
	 * These two methods declare JusticiaSystemException, a separate checked type, so callers must
	 * catch it apart from JusticiaBusinessException.
	 */
	void modificaOrgtbpoliticaSeccioActiu(long idPolitica, long idGrup, int numOrdre) throws JusticiaSystemException;

	void anulacioPoliticaSeccioTemporal(long idPolitica) throws JusticiaSystemException;
}
