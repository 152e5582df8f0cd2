/*
 * Declares profile operations. They list a unit's profiles and profile types, fetch the queries
 * available to a profile and those associated with it within a list of application ids, save the
 * available set, list a user's applications in a unit, and create, read and modify application
 * profiles with their functionalities.
 */
package cat.gencat.justicia.gco.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.org.dto.Aplicacio;
import cat.gencat.justicia.org.dto.GrupGusBean;
import cat.gencat.justicia.org.model.Orgtbfuncionalitats;
import cat.gencat.justicia.org.model.OrgtbperfilsAplicacio;
import cat.gencat.justicia.org.model.ext.OrgtbtradConsulta;

import java.util.List;

public interface PerfilsBO {

	List<GrupGusBean> obtenirPerfilsGus(String codiIdioma, Integer idUnitat, String tipusGrup) throws JusticiaBusinessException;

	List<OrgtbtradConsulta> obtenirConsultesDisponibles(short idPerfil, int idUnitat, String codiIdioma, List<Short> idsAplicacio) throws JusticiaBusinessException;

	List<OrgtbtradConsulta> obtenirConsultesAssociadesPerfilList(short idPerfil, int idUnitat, String codiIdioma, List<Short> idsAplicacio) throws JusticiaBusinessException;

	/**
	 * The chosen queries arrive as an array of string values, tied to one unit and one profile.
	 */
	void saveConsultesDisponiblesPerfil(Integer idUnitat, short idPerfil, String[] consultaDisponibleValueArray) throws JusticiaBusinessException;

	List<Aplicacio> obtenirAplicacionsUsuariUnitat(String codiUsuari, Integer idUnitat) throws JusticiaBusinessException;

	List<GrupGusBean> obtenirTipusPerfilsGCO(String codiIdioma, Integer idUnitat) throws JusticiaBusinessException;

	/**
	 * These last four methods declare the broad Exception instead of JusticiaBusinessException.
	 */
	List<Orgtbfuncionalitats> obtenirFuncionalitats(String codiIdioma, Object idPerfilAplicacio) throws Exception;

	void altaPerfil(OrgtbperfilsAplicacio perfilForm, String funcionalitats, String usuari, String codiIdioma) throws Exception;

	/**
	 * The return type is void, so any data read must reach the caller through the perfil argument.
	 */
	void obtenirPerfil(OrgtbperfilsAplicacio perfil, String codiIdioma) throws Exception;

	void modificarPerfil(OrgtbperfilsAplicacio perfilForm, String funcionalitats, String usuari) throws Exception;
}
