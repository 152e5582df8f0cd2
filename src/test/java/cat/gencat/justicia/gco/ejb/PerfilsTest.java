package cat.gencat.justicia.gco.ejb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import cat.gencat.justicia.org.model.OrgtbperfilsAplicacio;
import cat.gencat.justicia.org.model.ext.OrgtbconfigPerfGco;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class PerfilsTest extends ServeisGCOBase {

	@Test
	public void perfilsGCO() throws Exception {
		OrgtbperfilsAplicacio perfil = new OrgtbperfilsAplicacio();
		perfil.setDescPerfil("Tramitador");
		servei.altaPerfil(perfil, "1, 2", "U1", "CAT");
		assertEquals(2, servei.obtenirFuncionalitats("CAT", perfil.getIdPerfilAplicacio()).size());
		perfil.setDescPerfil("Gestor");
		servei.modificarPerfil(perfil, "3", "U1");
		OrgtbperfilsAplicacio llegit = new OrgtbperfilsAplicacio();
		llegit.setIdPerfilAplicacio(perfil.getIdPerfilAplicacio());
		servei.obtenirPerfil(llegit, "CAT");
		assertEquals("Gestor", llegit.getDescPerfil());
		assertEquals("Llistar", servei.obtenirFuncionalitats("CAT", perfil.getIdPerfilAplicacio()).get(0).getDescFuncionalitat());
		assertEquals(3, servei.obtenirFuncionalitats("CAT", null).size());
	}

	@Test
	public void perfilsGUS() throws Exception {
		assertEquals("Magistrats", servei.obtenirPerfilsGus("CAT", 100, "M").get(0).getDescGrup());
		assertEquals(1, servei.obtenirTipusPerfilsGCO("CAT", 100).size());
		assertEquals("GCO", servei.obtenirAplicacionsUsuariUnitat("U1", 100).get(0).getDescAplicacio());
	}

	@Test
	public void consultesPerfil() throws Exception {
		servei.saveConsultesDisponiblesPerfil(100, (short) 1, new String[] { "1" });
		assertEquals("Consulta A", servei.obtenirConsultesAssociadesPerfilList((short) 1, 100, "CAT", Arrays.asList((short) 1)).get(0).getDescConsulta());
		assertEquals(1, servei.obtenirConsultesDisponibles((short) 1, 100, "CAT", Arrays.asList((short) 1)).size());
	}

	@Test
	public void configuracioGCO() throws Exception {
		for (short id = 1; id <= 2; id++) {
			OrgtbconfigPerfGco config = new OrgtbconfigPerfGco();
			config.setIdPerfil(id);
			config.setIndMostraMagistrat(id == 1 ? "S" : "N");
			config.setIndMostraSecretari(id == 1 ? "N" : "S");
			servei.modificaDesaConfiguracioGUS(config);
		}
		assertEquals("N", servei.obtenirConfiguracioGUS((short) 1).getIndMostraSecretari());
		OrgtbconfigPerfGco permis = servei.obtenirPermis(new HashSet<Short>(Arrays.asList((short) 1, (short) 2)));
		assertEquals("SS", permis.getIndMostraMagistrat() + permis.getIndMostraSecretari());
		servei.desarPerfilsXGrup(12, "Tramitadors", new String[] { "2", "1" });
		assertEquals(2, servei.cercaNumPerfilsConfigurats(12));
		assertArrayEquals(new Long[] { 1L, 2L }, servei.obtenirPerfilsXGrup(12));
	}
}
