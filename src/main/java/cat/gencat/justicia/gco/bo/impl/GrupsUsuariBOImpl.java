/*
 * Reads a user's access data from a comma-separated list of group ids: the application profile
 * attached to those groups, the functionalities those profiles grant, filtered by language and
 * type, and one property value by id.
 */
package cat.gencat.justicia.gco.bo.impl;

import cat.gencat.justicia.gco.bo.GrupsUsuariBO;
import cat.gencat.justicia.org.model.Orgtbfuncionalitats;
import cat.gencat.justicia.org.model.ext.OrgtbperfilsAplicacio;

import java.util.List;

import org.springframework.util.StringUtils;

public class GrupsUsuariBOImpl extends BaseBOImpl implements GrupsUsuariBO {

	public OrgtbperfilsAplicacio obtenirInformacioPerfilUsuari(String idGrups) {
		// tokenizeToStringArray splits idGrups on commas, trims each token and drops empty ones.
		// The resulting array is bound to any(?). When the groups reach several profiles, the
		// order by the first column picks which row comes first.
		return un(OrgtbperfilsAplicacio.class, "select p.* from ORGTBPERFILS_APLICACIO p join ORGTBPERFILS_X_GRUP g on g.ID_PERFIL_APLICACIO = "
				+ "p.ID_PERFIL_APLICACIO where g.ID_GRUP = any(?) order by 1", (Object) StringUtils.tokenizeToStringArray(idGrups, ","));
	}

	public List<Orgtbfuncionalitats> obtenirPermisosUsuari(String codiIdioma, String idGrups, boolean mostraMagi, boolean mostraSecre) {
		// Because AND binds tighter than OR, rows with a null TIPUS always pass. 'M' rows pass
		// only when mostraMagi is true, and 'S' rows only when mostraSecre is true. The distinct
		// keeps a functionality reached through several profiles once.
		return llista(Orgtbfuncionalitats.class, "select distinct f.* from ORGTBFUNCIONALITATS f join ORGTBFUNC_X_PERFIL x on x.ID_FUNCIONALITAT = "
				+ "f.ID_FUNCIONALITAT join ORGTBPERFILS_X_GRUP g on g.ID_PERFIL_APLICACIO = x.ID_PERFIL_APLICACIO where g.ID_GRUP = any(?) and "
				+ "f.CODI_IDIOMA = ? and (f.TIPUS is null or f.TIPUS = 'M' and ? or f.TIPUS = 'S' and ?) order by 1",
				StringUtils.tokenizeToStringArray(idGrups, ","), codiIdioma, mostraMagi, mostraSecre);
	}

	public String obtenirPropietat(String idPropietat) {
		return un(String.class, "select VALOR from ORGTBPROPIETATS where ID_PROPIETAT = ?", idPropietat);
	}
}
