/*
 * Declares operations on a query grouping. It covers the unit types attached to the grouping
 * (jurisdiction area, unit, functional unit), the ordered list of queries the grouping holds, and
 * lookups of active applications and jurisdiction areas. Each method declares
 * JusticiaBusinessException, and AgrupacionsBOImpl implements them over JDBC.
 */
package cat.gencat.justicia.gco.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.org.dto.Aplicacio;
import cat.gencat.justicia.org.model.ext.OrgtbagrupXTipusUnitat;
import cat.gencat.justicia.org.model.ext.OrgvwambitJurisdiccio;

import java.util.List;
import java.util.Map;

import net.opentrends.openframe.core.util.arrays.ArrayObject;

public interface AgrupacionsBO {

	List obtenirNomAgrupacio(long idAgrupacioCons, String codiIdioma) throws JusticiaBusinessException;

	/**
	 * In AgrupacionsBOImpl each string is "area,unit,functional unit". This is the same form that
	 * modificarTipusUnitatEnAgrupacio splits from tipusUnitats, so a checklist can be read and
	 * written back unchanged.
	 */
	String[] obtenirCheckListUnitatXAgrup(long idAgrupacioCons) throws JusticiaBusinessException;

	void modificarTipusUnitatEnAgrupacio(long idAgrupacioCons, String[] tipusUnitats) throws JusticiaBusinessException;

	void saveOrgtbagrupXTipusUnitat(OrgtbagrupXTipusUnitat orgtbagrupXTipusUnitat) throws JusticiaBusinessException;

	void deleteOrgtbagrupXTipusUnitat(OrgtbagrupXTipusUnitat orgtbagrupXTipusUnitat) throws JusticiaBusinessException;

	List<ArrayObject> cercaEJBConsultesAgrupacio(long idAgrupacioCons, String codiIdioma) throws JusticiaBusinessException;

	/**
	 * Positions give a query's place in the grouping. The implementation shifts the queries in
	 * between so that positions stay a 1 to n sequence.
	 */
	void modificaPosicioConsultaAgrupacio(long idAgrupacioCons, long idConsulta, short novaPosicio, short antigaPosicio) throws JusticiaBusinessException;

	void esborrarConsultaEnAgrupacio(long idAgrupacioCons, long idConsulta) throws JusticiaBusinessException;

	List<ArrayObject> cercaEJBConsultesAplicacio(long idAgrupacioCons, short idAplicacio, String codiIdioma, String sortColumn, Integer sortDirection) throws JusticiaBusinessException;

	/**
	 * Gives the ids of the grouping's queries that belong to one application.
	 * altaConsultesEnAgrupacio accepts ids of this kind back.
	 */
	Long[] obtenirCheckListConsXAgrup(long idAgrupacioCons, short idAplicacio) throws JusticiaBusinessException;

	void altaConsultesEnAgrupacio(long idAgrupacioCons, Long[] checkIdConsultaList) throws JusticiaBusinessException;

	List<Aplicacio> obtenirAplicacionsActives() throws JusticiaBusinessException;

	void esborrarAssignaTipusUnitat(String idAgrupacioCons, String codiAmbitJuris, String codiUnitat, String codiUnitatFunc) throws JusticiaBusinessException;

	List<OrgvwambitJurisdiccio> obtenirAmbitJuris(String[] propNames, Object[] filters) throws JusticiaBusinessException;

	OrgtbagrupXTipusUnitat obtenirAgrupacio(Map<String,Object> params) throws JusticiaBusinessException;
}
