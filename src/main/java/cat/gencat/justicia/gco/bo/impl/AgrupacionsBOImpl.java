/*
 * Implements the grouping operations as SQL run through BaseBOImpl helpers. un and llista map rows
 * to beans or single values, actualitza runs updates, and files returns raw rows. Unit types are
 * rows of ORGTBAGRUP_X_TIPUS_UNITAT of the form (grouping, area, unit, functional unit). Queries
 * live in ORGTBCONS_X_AGRUP with a POSICIO that move, delete and insert keep as a gapless 1..n
 * sequence.
 */
package cat.gencat.justicia.gco.bo.impl;

import cat.gencat.justicia.gco.bo.AgrupacionsBO;
import cat.gencat.justicia.org.dto.Aplicacio;
import cat.gencat.justicia.org.model.ext.OrgtbagrupXTipusUnitat;
import cat.gencat.justicia.org.model.ext.OrgvwambitJurisdiccio;
import cat.gencat.justicia.org.util.CommonUtils;

import java.util.*;

import net.opentrends.openframe.core.util.arrays.ArrayObject;

import org.springframework.util.StringUtils;

public class AgrupacionsBOImpl extends BaseBOImpl implements AgrupacionsBO {

	/**
	 * Shared prefix for query listings. It gives each translated query with its application name
	 * and, through the left join, its position in the grouping, which is null when the query is
	 * not in it. Callers append the final where condition and bind the grouping id first, then the
	 * language.
	 */
	private static final String CONSULTES = "select t.ID_CONSULTA, t.DESC_CONSULTA, a.DESC_APLICACIO, x.POSICIO from ORGTBTRAD_CONSULTA t left join "
			+ "ORGTBAPLICACIONS a on a.ID_APLICACIO = t.ID_APLICACIO left join ORGTBCONS_X_AGRUP x on x.ID_CONSULTA = t.ID_CONSULTA and x.ID_AGRUPACIO_CONS = ? "
			+ "where t.CODI_IDIOMA = ? and ";
	/**
	 * Deletes all unit types of a grouping. esborrarAssignaTipusUnitat appends three more
	 * conditions to narrow it to one row.
	 */
	private static final String TIPUS_UNITAT = "delete from ORGTBAGRUP_X_TIPUS_UNITAT where ID_AGRUPACIO_CONS = ?";

	public List obtenirNomAgrupacio(long idAgrupacioCons, String codiIdioma) {
		// Returns the two-element list [description, id]. The description is null when no row
		// matches the id and language, because un returns null on an empty result.
		return Arrays.asList(un(String.class, "select DESC_AGRUPACIO from ORGTBAGRUPACIONS_CONS where ID_AGRUPACIO_CONS = ? and CODI_IDIOMA = ?",
				idAgrupacioCons, codiIdioma), idAgrupacioCons);
	}

	public String[] obtenirCheckListUnitatXAgrup(long idAgrupacioCons) {
		// Joins each row into "area,unit,functional unit", sorted by that string.
		return llista(String.class, "select concat(CODI_AMBIT_JURIS, ',', CODI_UNITAT, ',', CODI_UNITAT_FUNC) from ORGTBAGRUP_X_TIPUS_UNITAT "
				+ "where ID_AGRUPACIO_CONS = ? order by 1", idAgrupacioCons).toArray(new String[0]);
	}

	public void modificarTipusUnitatEnAgrupacio(long idAgrupacioCons, String[] tipusUnitats) {
		// Replaces the whole set: every current row is deleted first, so an empty tipusUnitats
		// leaves the grouping with no unit types.
		actualitza(TIPUS_UNITAT, idAgrupacioCons);
		for (String tipus : tipusUnitats) {
			// Each entry must hold three comma-separated codes, in the form
			// obtenirCheckListUnitatXAgrup produces.
			String[] codis = StringUtils.commaDelimitedListToStringArray(tipus);
			// The insert has no column list, so the values bind in the table's column order:
			// grouping, area, unit, functional unit.
			actualitza("insert into ORGTBAGRUP_X_TIPUS_UNITAT values (?, ?, ?, ?)", idAgrupacioCons, codis[0], codis[1], codis[2]);
		}
	}

	public void saveOrgtbagrupXTipusUnitat(OrgtbagrupXTipusUnitat t) {
		// Uses the same positional insert as modificarTipusUnitatEnAgrupacio, so it depends on the
		// same column order.
		actualitza("insert into ORGTBAGRUP_X_TIPUS_UNITAT values (?, ?, ?, ?)", t.getIdAgrupacioCons(), t.getCodiAmbitJuris(), t.getCodiUnitat(),
				t.getCodiUnitatFunc());
	}

	public void deleteOrgtbagrupXTipusUnitat(OrgtbagrupXTipusUnitat t) {
		// Converts the id to a string and delegates, so both deletion entry points run one
		// statement.
		esborrarAssignaTipusUnitat(String.valueOf(t.getIdAgrupacioCons()), t.getCodiAmbitJuris(), t.getCodiUnitat(), t.getCodiUnitatFunc());
	}

	public void esborrarAssignaTipusUnitat(String idAgrupacioCons, String codiAmbitJuris, String codiUnitat, String codiUnitatFunc) {
		// TIPUS_UNITAT plus three equalities removes only the row that matches all four codes.
		actualitza(TIPUS_UNITAT + " and CODI_AMBIT_JURIS = ? and CODI_UNITAT = ? and CODI_UNITAT_FUNC = ?", idAgrupacioCons, codiAmbitJuris, codiUnitat,
				codiUnitatFunc);
	}

	public OrgtbagrupXTipusUnitat obtenirAgrupacio(Map<String, Object> params) {
		// Builds the where clause from the map keys and binds the map values as its arguments.
		// This relies on keySet and values iterating the same map in the same order. Gives the
		// first match, or null.
		return un(OrgtbagrupXTipusUnitat.class, "select * from ORGTBAGRUP_X_TIPUS_UNITAT" + CommonUtils.where(params.keySet().toArray(new String[0])),
				params.values().toArray());
	}

	public List<OrgvwambitJurisdiccio> obtenirAmbitJuris(String[] propNames, Object[] filters) {
		// distinct collapses the view's repeated area rows, and the results are ordered by
		// description.
		return llista(OrgvwambitJurisdiccio.class, "select distinct CODI_AMBIT_JURIS, DESC_AMBIT_JURIS from ORGVWAMBIT_JURISDICCIO"
				+ CommonUtils.where(propNames) + " order by DESC_AMBIT_JURIS", filters);
	}

	public List<ArrayObject> cercaEJBConsultesAgrupacio(long idAgrupacioCons, String codiIdioma) {
		// Keeps only the queries that have a position, which are those in the grouping, in their
		// stored order.
		return consultes(CONSULTES + "x.POSICIO is not null order by x.POSICIO", idAgrupacioCons, codiIdioma);
	}

	// Les posicions d'una agrupacio van d'1 a n sense forats
	public void modificaPosicioConsultaAgrupacio(long idAgrupacioCons, long idConsulta, short novaPosicio, short antigaPosicio) {
		// One update moves the query and shifts every query between the two positions by one
		// toward the freed slot. Example: moving from 5 to 2 sets the query to 2 and adds 1 to
		// positions 2..4, making them 3..5. Moving from 2 to 5 subtracts 1 from 3..5 instead. The
		// moved query hits the first when branch, so it is never shifted itself. With equal
		// positions, only the query itself lies in the range.
		actualitza("update ORGTBCONS_X_AGRUP set POSICIO = case when ID_CONSULTA = ? then ? when POSICIO between ? and ? then POSICIO + ? else POSICIO end "
				+ "where ID_AGRUPACIO_CONS = ?", idConsulta, novaPosicio, Math.min(novaPosicio, antigaPosicio), Math.max(novaPosicio, antigaPosicio),
				novaPosicio < antigaPosicio ? 1 : -1, idAgrupacioCons);
	}

	public void esborrarConsultaEnAgrupacio(long idAgrupacioCons, long idConsulta) {
		// Closes the gap before deleting: every later query moves up one, so removing position 3
		// of 5 renumbers 4 and 5 to 3 and 4. The subquery needs the row to still exist, which is
		// why the delete comes second. For a query not in the grouping the subquery yields null,
		// the comparison is unknown and nothing shifts.
		actualitza("update ORGTBCONS_X_AGRUP set POSICIO = POSICIO - 1 where ID_AGRUPACIO_CONS = ? and POSICIO > (select POSICIO from ORGTBCONS_X_AGRUP "
				+ "where ID_AGRUPACIO_CONS = ? and ID_CONSULTA = ?)", idAgrupacioCons, idAgrupacioCons, idConsulta);
		actualitza("delete from ORGTBCONS_X_AGRUP where ID_AGRUPACIO_CONS = ? and ID_CONSULTA = ?", idAgrupacioCons, idConsulta);
	}

	public List<ArrayObject> cercaEJBConsultesAplicacio(long idAgrupacioCons, short idAplicacio, String codiIdioma, String sortColumn, Integer sortDirection) {
		// sortColumn ordena per la seva columna de la fila: idConsulta, descConsulta, descAplicacio o posicio
		return (List<ArrayObject>) CommonUtils.ordenaIPagina(consultes(CONSULTES + "t.ID_APLICACIO = ?", idAgrupacioCons, codiIdioma, idAplicacio), null, null,
				"array[" + Arrays.asList("idConsulta", "descConsulta", "descAplicacio", "posicio").indexOf(sortColumn) + "]", sortDirection).get("llista");
	}

	private List<ArrayObject> consultes(String sql, Object... args) {
		// Wraps each raw row in an ArrayObject. Element order follows the select list, because
		// files reads Spring's row maps, which keep column order.
		List<ArrayObject> files = new ArrayList<ArrayObject>();
		for (Object[] fila : files(sql, args)) {
			files.add(new ArrayObject(fila));
		}
		return files;
	}

	public Long[] obtenirCheckListConsXAgrup(long idAgrupacioCons, short idAplicacio) {
		// The subquery limits the grouping's queries to one application, and the ids are sorted in
		// ascending order.
		return llista(Long.class, "select ID_CONSULTA from ORGTBCONS_X_AGRUP where ID_AGRUPACIO_CONS = ? and ID_CONSULTA in (select ID_CONSULTA from "
				+ "ORGTBTRAD_CONSULTA where ID_APLICACIO = ?) order by 1", idAgrupacioCons, idAplicacio).toArray(new Long[0]);
	}

	public void altaConsultesEnAgrupacio(long idAgrupacioCons, Long[] checkIdConsultaList) {
		for (Long idConsulta : checkIdConsultaList) {
			// Appends each query at the end. The aggregate select always yields one row holding
			// max position + 1, and coalesce makes that 1 for an empty grouping. The having clause
			// drops the row when the query is already present, so a duplicate inserts nothing.
			// Example: with positions 1..4 and the query absent, the query gets 5.
			actualitza("insert into ORGTBCONS_X_AGRUP select ?, ?, coalesce(max(POSICIO), 0) + 1 from ORGTBCONS_X_AGRUP where ID_AGRUPACIO_CONS = ? "
					+ "having count(case when ID_CONSULTA = ? then 1 end) = 0", idAgrupacioCons, idConsulta, idAgrupacioCons, idConsulta);
		}
	}

	public List<Aplicacio> obtenirAplicacionsActives() {
		// IND_ACTIU = 'S' keeps active applications, sorted by description.
		return llista(Aplicacio.class, "select * from ORGTBAPLICACIONS where IND_ACTIU = 'S' order by DESC_APLICACIO");
	}
}
