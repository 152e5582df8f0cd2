/*
 * Declares profile configuration. It covers the magistrate and secretary display flags of one
 * profile, their combination over a set of profiles, and the profiles linked to a user group.
 * desarPerfilsXGrup declares the broad Exception.
 */
package cat.gencat.justicia.gco.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.org.model.ext.OrgtbconfigPerfGco;

import java.util.Set;

public interface ConfiguracioBO {

	OrgtbconfigPerfGco obtenirConfiguracioGUS(short idPerfil) throws JusticiaBusinessException;

	OrgtbconfigPerfGco obtenirPermis(Set<Short> idPerfils) throws JusticiaBusinessException;

	void modificaDesaConfiguracioGUS(OrgtbconfigPerfGco orgtbconfigPerfGco) throws JusticiaBusinessException;

	void desarPerfilsXGrup(int idGrup, String descGrup, String[] codiPerfils) throws Exception;

	int cercaNumPerfilsConfigurats(int idGrup) throws JusticiaBusinessException;

	Long[] obtenirPerfilsXGrup(int idGrup) throws JusticiaBusinessException;
}
