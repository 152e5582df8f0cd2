/*
 * Maintains application profiles and what they are linked to. It lists groups, the applications of
 * a user in a unit, and the queries and functionalities available to or assigned to a profile. It
 * also creates and edits profiles. Updates to link tables delete every existing row for the key
 * and then insert the new list, so the caller's list replaces what was stored. Work goes through
 * the inherited llista, actualitza and insereix helpers, or directly through the JdbcTemplate.
 */
package cat.gencat.justicia.gco.bo.impl;

import cat.gencat.justicia.gco.bo.PerfilsBO;
import cat.gencat.justicia.org.dto.Aplicacio;
import cat.gencat.justicia.org.dto.GrupGusBean;
import cat.gencat.justicia.org.model.Orgtbfuncionalitats;
import cat.gencat.justicia.org.model.OrgtbperfilsAplicacio;
import cat.gencat.justicia.org.model.ext.OrgtbtradConsulta;

import java.util.List;

import org.springframework.util.StringUtils;

public class PerfilsBOImpl extends BaseBOImpl implements PerfilsBO {

	public List<GrupGusBean> obtenirPerfilsGus(String codiIdioma, Integer idUnitat, String tipusGrup) {
		return llista(GrupGusBean.class, "select * from ORGVWGRUPS_GUS where CODI_IDIOMA = ? and ID_UNITAT = ? and TIPUS_GRUP = ? order by DESC_GRUP",
				codiIdioma, idUnitat, tipusGrup);
	}

	public List<OrgtbtradConsulta> obtenirConsultesDisponibles(short idPerfil, int idUnitat, String codiIdioma, List<Short> idsAplicacio) {
		return consultes("not exists", idPerfil, idUnitat, codiIdioma, idsAplicacio);
	}

	public List<OrgtbtradConsulta> obtenirConsultesAssociadesPerfilList(short idPerfil, int idUnitat, String codiIdioma, List<Short> idsAplicacio) {
		return consultes("exists", idPerfil, idUnitat, codiIdioma, idsAplicacio);
	}

	/**
	 * existeix is pasted into the SQL as either "exists" or "not exists". The same query therefore
	 * returns either the queries already linked to the profile in that unit or those still free.
	 * Example: a query with a link row for unit 5 and profile 3 is excluded by "not exists" for
	 * (3, 5), but it is still listed for unit 6.
	 */
	private List<OrgtbtradConsulta> consultes(String existeix, short idPerfil, int idUnitat, String codiIdioma, List<Short> idsAplicacio) {
		return llista(OrgtbtradConsulta.class, "select * from ORGTBTRAD_CONSULTA c where CODI_IDIOMA = ? and ID_APLICACIO = any(?) and " + existeix
				+ " (select 1 from ORGTBCONSULTES_X_PERFIL x where x.ID_UNITAT = ? and x.ID_PERFIL = ? and x.ID_CONSULTA = c.ID_CONSULTA) order by DESC_CONSULTA",
				codiIdioma, idsAplicacio.toArray(), idUnitat, idPerfil);
	}

	public void saveConsultesDisponiblesPerfil(Integer idUnitat, short idPerfil, String[] consultes) {
		// Every link of this profile in this unit is removed first, so any query missing from
		// consultes ends up unlinked.
		actualitza("delete from ORGTBCONSULTES_X_PERFIL where ID_UNITAT = ? and ID_PERFIL = ?", idUnitat, idPerfil);
		insereix("ORGTBCONSULTES_X_PERFIL", consultes, idUnitat, idPerfil);
	}

	public List<Aplicacio> obtenirAplicacionsUsuariUnitat(String codiUsuari, Integer idUnitat) {
		return llista(Aplicacio.class, "select a.* from ORGTBAPLICACIONS a join ORGVWUSUARIS_APLICACIO u on u.ID_APLICACIO = a.ID_APLICACIO "
				+ "where u.CODI_USUARI = ? and u.ID_UNITAT = ? order by a.ID_APLICACIO", codiUsuari, idUnitat);
	}

	public List<GrupGusBean> obtenirTipusPerfilsGCO(String codiIdioma, Integer idUnitat) {
		// Lists only groups that have at least one profile attached through ORGTBPERFILS_X_GRUP.
		// It does not filter by group type.
		return llista(GrupGusBean.class, "select * from ORGVWGRUPS_GUS g where CODI_IDIOMA = ? and ID_UNITAT = ? and exists "
				+ "(select 1 from ORGTBPERFILS_X_GRUP p where p.ID_GRUP = g.ID_GRUP) order by DESC_GRUP", codiIdioma, idUnitat);
	}

	public List<Orgtbfuncionalitats> obtenirFuncionalitats(String codiIdioma, Object idPerfilAplicacio) {
		// The id is bound twice. A null idPerfilAplicacio makes the first test true and returns
		// every functionality in the language. Otherwise only functionalities linked to that
		// profile are returned.
		return llista(Orgtbfuncionalitats.class, "select * from ORGTBFUNCIONALITATS where CODI_IDIOMA = ? and (? is null or ID_FUNCIONALITAT in "
				+ "(select ID_FUNCIONALITAT from ORGTBFUNC_X_PERFIL where ID_PERFIL_APLICACIO = ?)) order by ID_FUNCIONALITAT", codiIdioma,
				idPerfilAplicacio, idPerfilAplicacio);
	}

	public void altaPerfil(OrgtbperfilsAplicacio perfil, String funcionalitats, String usuari, String codiIdioma) {
		// One statement inserts the profile and reads back its generated id. The id is stored on
		// perfil before the links below are written with it.
		perfil.setIdPerfilAplicacio(getJdbcTemplate().queryForObject("select ID_PERFIL_APLICACIO from final table (insert into ORGTBPERFILS_APLICACIO "
				+ "(DESC_PERFIL, CODI_USUARI_MODIF) values (?, ?))", Short.class, perfil.getDescPerfil(), usuari));
		insereix("ORGTBFUNC_X_PERFIL", StringUtils.tokenizeToStringArray(funcionalitats, ","), perfil.getIdPerfilAplicacio());
	}

	public void obtenirPerfil(OrgtbperfilsAplicacio perfil, String codiIdioma) {
		perfil.setDescPerfil(getJdbcTemplate().queryForObject("select DESC_PERFIL from ORGTBPERFILS_APLICACIO where ID_PERFIL_APLICACIO = ?",
				String.class, perfil.getIdPerfilAplicacio()));
	}

	public void modificarPerfil(OrgtbperfilsAplicacio perfil, String funcionalitats, String usuari) {
		actualitza("update ORGTBPERFILS_APLICACIO set DESC_PERFIL = ?, CODI_USUARI_MODIF = ? where ID_PERFIL_APLICACIO = ?", perfil.getDescPerfil(),
				usuari, perfil.getIdPerfilAplicacio());
		// Clears all functionality links of the profile before the comma-separated list is
		// inserted again.
		actualitza("delete from ORGTBFUNC_X_PERFIL where ID_PERFIL_APLICACIO = ?", perfil.getIdPerfilAplicacio());
		insereix("ORGTBFUNC_X_PERFIL", StringUtils.tokenizeToStringArray(funcionalitats, ","), perfil.getIdPerfilAplicacio());
	}
}
