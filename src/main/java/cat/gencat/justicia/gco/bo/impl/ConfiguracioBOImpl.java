/*
 * Reads and writes the per-profile display flags in ORGTBCONFIG_PERF_GCO and a group's profile
 * list in ORGTBPERFILS_X_GRUP, through BaseBOImpl helpers.
 */
package cat.gencat.justicia.gco.bo.impl;

import cat.gencat.justicia.gco.bo.ConfiguracioBO;
import cat.gencat.justicia.org.model.ext.OrgtbconfigPerfGco;

import java.util.Set;

public class ConfiguracioBOImpl extends BaseBOImpl implements ConfiguracioBO {

	public OrgtbconfigPerfGco obtenirConfiguracioGUS(short idPerfil) {
		return un(OrgtbconfigPerfGco.class, "select * from ORGTBCONFIG_PERF_GCO where ID_PERFIL = ?", idPerfil);
	}

	public OrgtbconfigPerfGco obtenirPermis(Set<Short> idPerfils) {
		// Takes the highest value of each flag over the given profiles. The ids are bound as one
		// array parameter for any(?), and the cast to Object stops varargs from spreading them. An
		// empty set still yields one row, with null flags.
		return un(OrgtbconfigPerfGco.class, "select max(IND_MOSTRA_MAGISTRAT) IND_MOSTRA_MAGISTRAT, max(IND_MOSTRA_SECRETARI) IND_MOSTRA_SECRETARI "
				+ "from ORGTBCONFIG_PERF_GCO where ID_PERFIL = any(?)", (Object) idPerfils.toArray());
	}

	public void modificaDesaConfiguracioGUS(OrgtbconfigPerfGco c) {
		// merge keyed on ID_PERFIL inserts the profile's row or overwrites it, so one call serves
		// both create and modify.
		actualitza("merge into ORGTBCONFIG_PERF_GCO key (ID_PERFIL) values (?, ?, ?)", c.getIdPerfil(), c.getIndMostraMagistrat(), c.getIndMostraSecretari());
	}

	public void desarPerfilsXGrup(int idGrup, String descGrup, String[] codiPerfils) {
		// Replaces the group's profiles: a delete, then one (idGrup, descGrup, code) row per code.
		// An empty codiPerfils leaves the group with none.
		actualitza("delete from ORGTBPERFILS_X_GRUP where ID_GRUP = ?", idGrup);
		insereix("ORGTBPERFILS_X_GRUP", codiPerfils, idGrup, descGrup);
	}

	public int cercaNumPerfilsConfigurats(int idGrup) {
		return getJdbcTemplate().queryForObject("select count(*) from ORGTBPERFILS_X_GRUP where ID_GRUP = ?", Integer.class, idGrup);
	}

	public Long[] obtenirPerfilsXGrup(int idGrup) {
		return llista(Long.class, "select ID_PERFIL_APLICACIO from ORGTBPERFILS_X_GRUP where ID_GRUP = ? order by 1", idGrup).toArray(new Long[0]);
	}
}
