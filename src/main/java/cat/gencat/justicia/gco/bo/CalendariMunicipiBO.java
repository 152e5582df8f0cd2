/*
 * Declares calendar-day persistence: filtered municipality lookup, saving, deleting and fetching
 * one day by id, and an existence check. The implementation turns propNames into a where clause
 * with CommonUtils.where and binds filters as its arguments.
 */
package cat.gencat.justicia.gco.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.org.model.ext.OrgtbcalendariDia;
import cat.gencat.justicia.org.model.ext.Orgvwpoblacions;

import java.util.List;

public interface CalendariMunicipiBO {

	List<Orgvwpoblacions> obtenirOrgvwpoblacions(String[] propNames, Object[] filters) throws JusticiaBusinessException;

	void saveOrgtbcalendariDia(OrgtbcalendariDia orgtbcalendariDia) throws JusticiaBusinessException;

	boolean existeixDiaFestiu(String[] propNames, Object[] filters) throws JusticiaBusinessException;

	void deleteOrgtbcalendariDia(OrgtbcalendariDia orgtbcalendariDia) throws JusticiaBusinessException;

	OrgtbcalendariDia obtenirOrgtbcalendariDia(long idCalendariDia) throws JusticiaBusinessException;
}
