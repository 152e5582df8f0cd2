package cat.gencat.justicia.org.util;

import java.util.*;

import org.springframework.beans.support.MutableSortDefinition;
import org.springframework.beans.support.PropertyComparator;

/**
 * Utilitats comunes dels BO.
 */
public final class CommonUtils {

	/**
	 * Locale d'un codi d'idioma: "CAS" castella, qualsevol altre catala.
	 */
	public static Locale obtenirLocale(String codiIdioma) {
		return "CAS".equals(codiIdioma) ? new Locale("es") : new Locale("ca");
	}

	/**
	 * Condicio " where COLUMNA = ? and ..." dels noms de propietat (codiPoblacio passa a CODI_POBLACIO).
	 */
	public static String where(String[] propNames) {
		StringBuilder sql = new StringBuilder();
		for (String propietat : propNames) {
			// An empty array yields "", not " where". A name that starts with a capital gets a
			// leading underscore: "Id" becomes "_ID".
			sql.append(sql.length() == 0 ? " where " : " and ").append(propietat.replaceAll("([A-Z])", "_$1").toUpperCase()).append(" = ?");
		}
		return sql.toString();
	}

	/**
	 * Ordena la llista per la propietat sortColumn (sortDirection 1 ascendent) i en retorna la pagina
	 * amb les claus "llista" i "total".
	 */
	public static Map<String, Object> ordenaIPagina(List<?> llista, Integer registreInicial, Integer numeroPerPagina,
			String sortColumn, Integer sortDirection) {
		if (sortColumn != null) {
			// Sorts in place and ignores case, so the caller's list is reordered. A null direction
			// sorts ascending.
			PropertyComparator.sort(llista, new MutableSortDefinition(sortColumn, true, sortDirection == null || sortDirection == 1));
		}
		// registreInicial must not be negative. A start past the end gives an empty page, and a
		// null page size returns everything from the start.
		int inici = registreInicial == null ? 0 : Math.min(registreInicial, llista.size());
		int fi = numeroPerPagina == null ? llista.size() : Math.min(inici + numeroPerPagina, llista.size());
		Map<String, Object> resultat = new HashMap<String, Object>();
		// The page is copied out of the list; "total" counts every row, not just this page.
		resultat.put("llista", new ArrayList<Object>(llista.subList(inici, fi)));
		resultat.put("total", llista.size());
		return resultat;
	}
}
