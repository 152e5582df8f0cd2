/*
 * Adds unit-level views on top of the municipal calendar implementation. For each weekday it takes
 * the row from the most specific level to resolve a unit's weekly template. It counts working days
 * forward from a date, skipping non-working weekdays, dated holidays at level 0, level 2 for the
 * unit's municipality and level 3 for the unit, and optionally August.
 */
package cat.gencat.justicia.gco.bo.impl;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.gco.bo.CalendariBO;
import cat.gencat.justicia.org.model.ext.OrgtbcalendariDia;
import cat.gencat.justicia.org.model.ext.Orgvwunitats;

import java.util.*;

import org.springframework.dao.DataAccessException;

public class CalendariBOImpl extends CalendariMunicipiBOImpl implements CalendariBO {

	public Orgvwunitats obtenirOrgvwunitats(int idUnitat, String codiIdioma) {
		// Returns null when the unit has no row in that language.
		return un(Orgvwunitats.class, "select * from ORGVWUNITATS where ID_UNITAT = ? and CODI_IDIOMA = ?", idUnitat, codiIdioma);
	}

	public List<OrgtbcalendariDia> obtenirSetmanaUnitat(Integer idUnitat, int nivellDef, int nivellAmbit, int nivellDia) {
		// Keyed by weekday, so the result is one entry per day, in day order.
		Map<Integer, OrgtbcalendariDia> setmana = new TreeMap<Integer, OrgtbcalendariDia>();
		// The order by puts the nivellDia rows for the unit first, then nivellAmbit rows for the
		// unit's area, then nivellDef rows. The first row seen for each weekday is therefore the
		// most specific. Example: if the unit defines only Monday, Monday comes from the unit and
		// the other days from the broader levels.
		for (OrgtbcalendariDia dia : llista(OrgtbcalendariDia.class, "select * from ORGTBCALENDARI_DIA where DIA_SETMANA is not null and (NIVELL = ? "
				+ "and ID_UNITAT = ? or NIVELL = ? and CODI_AMBIT_JURIS in (select CODI_AMBIT_JURIS from ORGVWUNITATS where ID_UNITAT = ?) or NIVELL = ?) "
				+ "order by case NIVELL when ? then 0 when ? then 1 else 2 end", nivellDia, idUnitat, nivellAmbit, idUnitat, nivellDef, nivellDia, nivellAmbit)) {
			// Keeps the first, highest-priority row for each weekday and ignores later rows for
			// the same day.
			if (!setmana.containsKey(dia.getDiaSetmana())) {
				setmana.put(dia.getDiaSetmana(), dia);
			}
		}
		return new ArrayList<OrgtbcalendariDia>(setmana.values());
	}

	public void saveSetmanaUnitat(List<OrgtbcalendariDia> setmanaUnitat) {
		// Saves one day at a time through saveOrgtbcalendariDia, which inserts days without an id
		// and updates the rest.
		for (OrgtbcalendariDia dia : setmanaUnitat) {
			saveOrgtbcalendariDia(dia);
		}
	}

	public Date obtenirSeguentDiaHabil(String codiIdioma, int idUnitat, Calendar dataInicial, int nombreDeDies, int agostHabil)
			throws JusticiaBusinessException {
		try {
			List<Orgvwunitats> unitat = llista(Orgvwunitats.class, "select * from ORGVWUNITATS where ID_UNITAT = ?", idUnitat);
			// An unknown unit ends the calculation before any counting starts.
			if (unitat.isEmpty()) {
				throw new JusticiaBusinessException("negoci.CalendariBO.error.UnitatNoExistent");
			}
			Set<Integer> laborables = new HashSet<Integer>();
			// Levels 0, 1 and 3 act as the default, area and unit levels, and weekdays marked "S"
			// count as working.
			for (OrgtbcalendariDia dia : obtenirSetmanaUnitat(idUnitat, 0, 1, 3)) {
				if ("S".equals(dia.getIndHabil())) {
					laborables.add(dia.getDiaSetmana());
				}
			}
			// Dates come back as text so they can be compared with the %tF strings (yyyy-MM-dd)
			// built below, which requires the cast to produce that form.
			Set<String> festius = new HashSet<String>(llista(String.class, "select cast(DATA as varchar) from ORGTBCALENDARI_DIA where IND_HABIL = 'N' and "
					+ "DATA is not null and (NIVELL = 0 or NIVELL = 2 and CODI_POBLACIO = ? or NIVELL = 3 and ID_UNITAT = ?)", unitat.get(0).getCodiPoblacio(), idUnitat));
			// The years that have dated level-0 rows. Counting stops with dataNoTrobada as soon as
			// it steps into any other year.
			Set<Integer> anys = new HashSet<Integer>(llista(Integer.class, "select distinct year(DATA) from ORGTBCALENDARI_DIA where NIVELL = 0"));
			// Cloned so that the caller's Calendar is not moved.
			Calendar dia = (Calendar) dataInicial.clone();
			// Starts from the day after dataInicial, so the start date never counts. With
			// nombreDeDies of zero or less the loop does not run and dataInicial's date is
			// returned.
			for (int comptats = 0; comptats < nombreDeDies;) {
				dia.add(Calendar.DAY_OF_MONTH, 1);
				if (!anys.contains(dia.get(Calendar.YEAR))) {
					throw new JusticiaBusinessException("negoci.CalendariBO.error.dataNoTrobada");
				}
				// DAY_OF_WEEK va de diumenge (1) a dissabte (7); el calendari, de dilluns (1) a diumenge (7)
				if (laborables.contains((dia.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1) && !festius.contains(String.format("%tF", dia))
						&& (agostHabil == 1 || dia.get(Calendar.MONTH) != Calendar.AUGUST)) {
					// Reached only when all three tests pass. For example, Sunday (1) maps to
					// (1+5)%7+1 = 7 and Monday (2) to 1, so a Friday with one day to count and a
					// non-working weekend ends on Monday.
					comptats++;
				}
			}
			// Keeps dataInicial's time of day, since only the day of the month was advanced.
			return dia.getTime();
		} catch (DataAccessException e) {
			// Database errors become a business error with their root cause attached. The two
			// business errors thrown inside the try are not DataAccessException, so they pass
			// through unchanged.
			throw new JusticiaBusinessException("negoci.CalendariBO.error.consulta", e.getMostSpecificCause());
		}
	}
}
