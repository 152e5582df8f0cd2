/*
 * Manages user groups in ORGTBGRUP_USUARIS and their members in ORGTBUSUARIS_X_GRUP. Saving and
 * modifying a group both rewrite its whole member list through desaUsuaris. Deleting a group
 * removes its members before the group row.
 */
package cat.gencat.justicia.gco.bo.impl;

import cat.gencat.justicia.gco.bo.GrupsBO;
import cat.gencat.justicia.org.dto.UserBean;
import cat.gencat.justicia.org.model.ext.OrgtbgrupUsuaris;

import java.util.List;

public class GrupsBOImpl extends BaseBOImpl implements GrupsBO {

	public List<UserBean> obtenirUsuarisUnitatGus(String idUnitat) {
		// Users of the unit and of units whose ID_UNITAT_PARE is that unit, deduplicated by code
		// and name and ordered by name.
		return llista(UserBean.class, "select distinct CODI_USUARI, NOM_USUARI from ORGVWUSUARIS where ID_UNITAT in (select ID_UNITAT from ORGVWUNITATS "
				+ "where ID_UNITAT = ? or ID_UNITAT_PARE = ?) order by NOM_USUARI", idUnitat, idUnitat);
	}

	public boolean existeixSeccioGrup(int idUnitat, String seccio) {
		return existeix("ORGTBGRUP_USUARIS where ID_UNITAT = ? and SECCIO = ?", idUnitat, seccio);
	}

	public boolean existeixNomGrup(int idUnitat, String nomGrup) {
		return existeix("ORGTBGRUP_USUARIS where ID_UNITAT = ? and NOM_GRUP = ?", idUnitat, nomGrup);
	}

	public void saveOrgtbgrupUsuaris(OrgtbgrupUsuaris grup, List<String> usuaris) {
		// The insert and the key retrieval happen in one statement through final table. The
		// generated id is set on the bean before the members are saved, because their rows need
		// it.
		grup.setIdGrup(getJdbcTemplate().queryForObject("select ID_GRUP from final table (insert into ORGTBGRUP_USUARIS (ID_UNITAT, NOM_GRUP, SECCIO) "
				+ "values (?, ?, ?))", Long.class, grup.getIdUnitat(), grup.getNomGrup(), grup.getSeccio()));
		desaUsuaris(grup.getIdGrup(), usuaris);
	}

	public OrgtbgrupUsuaris obtenirOrgtbgrupUsuaris(long idGrup) {
		return un(OrgtbgrupUsuaris.class, "select * from ORGTBGRUP_USUARIS where ID_GRUP = ?", idGrup);
	}

	public void modificaOrgtbgrupUsuaris(OrgtbgrupUsuaris grup, List<String> usuaris) {
		// Updates the three editable columns by id, then replaces the members.
		actualitza("update ORGTBGRUP_USUARIS set ID_UNITAT = ?, NOM_GRUP = ?, SECCIO = ? where ID_GRUP = ?", grup.getIdUnitat(), grup.getNomGrup(),
				grup.getSeccio(), grup.getIdGrup());
		desaUsuaris(grup.getIdGrup(), usuaris);
	}

	private void desaUsuaris(Long idGrup, List<String> usuaris) {
		// Deletes the existing members, then inserts one (idGrup, user code) row per code. An
		// empty list leaves the group without members.
		actualitza("delete from ORGTBUSUARIS_X_GRUP where ID_GRUP = ?", idGrup);
		insereix("ORGTBUSUARIS_X_GRUP", usuaris.toArray(), idGrup);
	}

	public List obtenirOrgtbusuarisXGrup(long idGrup) {
		// Names come from the user view through a correlated subquery. max picks one name when a
		// code has several rows, and a code with no rows gets a null name.
		return llista(UserBean.class, "select x.CODI_USUARI, (select max(NOM_USUARI) from ORGVWUSUARIS u where u.CODI_USUARI = x.CODI_USUARI) NOM_USUARI "
				+ "from ORGTBUSUARIS_X_GRUP x where ID_GRUP = ? order by CODI_USUARI", idGrup);
	}

	public void deleteOrgtbgrupUsuaris(OrgtbgrupUsuaris grup) {
		// Members are removed first, so no member row is left pointing at a deleted group.
		actualitza("delete from ORGTBUSUARIS_X_GRUP where ID_GRUP = ?", grup.getIdGrup());
		actualitza("delete from ORGTBGRUP_USUARIS where ID_GRUP = ?", grup.getIdGrup());
	}

	public boolean existeixGrup(long idGrup) {
		return existeix("ORGTBGRUP_USUARIS where ID_GRUP = ?", idGrup);
	}

	public List obtenirGrupUsuaris(String idUnitat) {
		// Returns raw column maps with one row per member, repeating the group on each row and
		// ordered by group name, then user. Because of the left join, a group with no members
		// still appears once, with a null CODI_USUARI.
		return getJdbcTemplate().queryForList("select g.ID_GRUP, g.NOM_GRUP, g.SECCIO, x.CODI_USUARI from ORGTBGRUP_USUARIS g left join ORGTBUSUARIS_X_GRUP x "
				+ "on x.ID_GRUP = g.ID_GRUP where g.ID_UNITAT = ? order by g.NOM_GRUP, x.CODI_USUARI", idUnitat);
	}
}
