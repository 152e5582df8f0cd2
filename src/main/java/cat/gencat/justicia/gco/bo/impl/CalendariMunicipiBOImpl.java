/*
 * Stores calendar days in ORGTBCALENDARI_DIA and looks up municipalities through BaseBOImpl
 * helpers. CalendariBOImpl inherits from this class and reuses saveOrgtbcalendariDia to save whole
 * weeks.
 */
package cat.gencat.justicia.gco.bo.impl;

import cat.gencat.justicia.gco.bo.CalendariMunicipiBO;
import cat.gencat.justicia.org.model.ext.OrgtbcalendariDia;
import cat.gencat.justicia.org.model.ext.Orgvwpoblacions;
import cat.gencat.justicia.org.util.CommonUtils;

import java.util.List;

public class CalendariMunicipiBOImpl extends BaseBOImpl implements CalendariMunicipiBO {

	public List<Orgvwpoblacions> obtenirOrgvwpoblacions(String[] propNames, Object[] filters) {
		return llista(Orgvwpoblacions.class, "select * from ORGVWPOBLACIONS" + CommonUtils.where(propNames) + " order by DESC_POBLACIO", filters);
	}

	public void saveOrgtbcalendariDia(OrgtbcalendariDia d) {
		// One column list serves as the set clause of both the insert and the update.
		String columnes = "NIVELL = ?, ID_UNITAT = ?, CODI_POBLACIO = ?, CODI_AMBIT_JURIS = ?, DATA = ?, DIA_SETMANA = ?, IND_HABIL = ?";
		// The id goes last so the update can bind it in its where clause. The insert drops it by
		// copying only the first seven values.
		Object[] valors = { d.getNivell(), d.getIdUnitat(), d.getCodiPoblacio(), d.getCodiAmbitJuris(), d.getData(), d.getDiaSetmana(), d.getIndHabil(),
				d.getIdCalendariDia() };
		if (d.getIdCalendariDia() == null) {
			// A null id means a new row. The insert runs inside "select from final table", which
			// returns the generated ID_CALENDARI_DIA in the same statement, and that id is then
			// set on the bean.
			d.setIdCalendariDia(getJdbcTemplate().queryForObject("select ID_CALENDARI_DIA from final table (insert into ORGTBCALENDARI_DIA set " + columnes
					+ ")", Long.class, java.util.Arrays.copyOf(valors, 7)));
		} else {
			actualitza("update ORGTBCALENDARI_DIA set " + columnes + " where ID_CALENDARI_DIA = ?", valors);
		}
	}

	public boolean existeixDiaFestiu(String[] propNames, Object[] filters) {
		// True when at least one day matches the where clause built from propNames.
		return existeix("ORGTBCALENDARI_DIA" + CommonUtils.where(propNames), filters);
	}

	public void deleteOrgtbcalendariDia(OrgtbcalendariDia d) {
		actualitza("delete from ORGTBCALENDARI_DIA where ID_CALENDARI_DIA = ?", d.getIdCalendariDia());
	}

	public OrgtbcalendariDia obtenirOrgtbcalendariDia(long idCalendariDia) {
		// Returns null when no day has that id.
		return un(OrgtbcalendariDia.class, "select * from ORGTBCALENDARI_DIA where ID_CALENDARI_DIA = ?", idCalendariDia);
	}
}
