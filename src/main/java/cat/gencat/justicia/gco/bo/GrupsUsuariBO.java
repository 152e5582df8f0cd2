/*
 * Declares lookups keyed by a group id string. They return profile information and the permitted
 * functionalities, filtered by language and two display flags, plus reading one property value by
 * its id.
 */
package cat.gencat.justicia.gco.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.org.model.Orgtbfuncionalitats;

import java.util.List;

public interface GrupsUsuariBO {

	cat.gencat.justicia.org.model.ext.OrgtbperfilsAplicacio obtenirInformacioPerfilUsuari(String idGrups) throws JusticiaBusinessException;

	List<Orgtbfuncionalitats> obtenirPermisosUsuari(String codiIdioma, String idGrups, boolean mostraMagi, boolean mostraSecre) throws JusticiaBusinessException;

	String obtenirPropietat(String idPropietat) throws JusticiaBusinessException;
}
