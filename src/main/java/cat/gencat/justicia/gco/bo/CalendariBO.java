/*
 * Declares unit-level calendar operations. They cover a unit's lookup, its weekly working-day
 * template resolved across definition levels, saving that week, and counting a number of working
 * days forward from a date.
 */
package cat.gencat.justicia.gco.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.org.model.ext.OrgtbcalendariDia;
import cat.gencat.justicia.org.model.ext.Orgvwunitats;

import java.util.*;

public interface CalendariBO {

	Orgvwunitats obtenirOrgvwunitats(int idUnitat, String codiIdioma) throws JusticiaBusinessException;

	List<OrgtbcalendariDia> obtenirSetmanaUnitat(Integer idUnitat, int nivellDef, int nivellAmbit, int nivellDia) throws JusticiaBusinessException;

	void saveSetmanaUnitat(List<OrgtbcalendariDia> setmanaUnitat) throws JusticiaBusinessException;

	/**
	 * In CalendariBOImpl, August days can count only when agostHabil is 1; any other value skips
	 * them.
	 */
	Date obtenirSeguentDiaHabil(String codiIdioma, int idUnitat, Calendar dataInicial, int nombreDeDies, int agostHabil) throws JusticiaBusinessException;
}
