/*
 * Declares management of user groups inside a unit. It lists the unit's users, checks whether a
 * section, name or id already exists, and creates, reads, updates and deletes a group together
 * with its members, who are given as user codes.
 */
package cat.gencat.justicia.gco.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.org.dto.UserBean;
import cat.gencat.justicia.org.model.ext.OrgtbgrupUsuaris;

import java.util.List;

public interface GrupsBO {

	List<UserBean> obtenirUsuarisUnitatGus(String idUnitat) throws JusticiaBusinessException;

	boolean existeixSeccioGrup(int idUnitat, String seccio) throws JusticiaBusinessException;

	boolean existeixNomGrup(int idUnitat, String nomGrup) throws JusticiaBusinessException;

	/**
	 * In GrupsBOImpl, saving or modifying a group replaces its member list with these codes
	 * instead of merging them.
	 */
	void saveOrgtbgrupUsuaris(OrgtbgrupUsuaris orgtbgrupUsuaris, List<String> valueUsuarisGrupList) throws JusticiaBusinessException;

	OrgtbgrupUsuaris obtenirOrgtbgrupUsuaris(long idGrup) throws JusticiaBusinessException;

	void modificaOrgtbgrupUsuaris(OrgtbgrupUsuaris orgtbgrupUsuaris, List<String> valueUsuarisGrupList) throws JusticiaBusinessException;

	List obtenirOrgtbusuarisXGrup(long idGrup) throws JusticiaBusinessException;

	void deleteOrgtbgrupUsuaris(OrgtbgrupUsuaris orgtbgrupUsuaris) throws JusticiaBusinessException;

	boolean existeixGrup(long idGrup) throws JusticiaBusinessException;

	List obtenirGrupUsuaris(String idUnitat) throws JusticiaBusinessException;
}
