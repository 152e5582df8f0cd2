package cat.gencat.justicia.gco.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cat.gencat.justicia.org.dto.UserBean;
import cat.gencat.justicia.org.model.ext.OrgtbgrupUsuaris;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class GrupsTest extends ServeisGCOBase {

	@Test
	public void grupsDeTreball() throws Exception {
		assertEquals(3, servei.obtenirUsuarisUnitatGus("100").size());
		OrgtbgrupUsuaris grup = new OrgtbgrupUsuaris();
		grup.setIdUnitat(101);
		grup.setNomGrup("Tramitacio");
		grup.setSeccio("A");
		servei.saveOrgtbgrupUsuaris(grup, Arrays.asList("U1", "U2"));
		assertTrue(servei.existeixNomGrup(101, "Tramitacio"));
		assertTrue(servei.existeixSeccioGrup(101, "A"));
		grup.setSeccio("B");
		servei.modificaOrgtbgrupUsuaris(grup, Arrays.asList("U3"));
		assertEquals("B", servei.obtenirOrgtbgrupUsuaris(grup.getIdGrup()).getSeccio());
		assertEquals("Carme", ((UserBean) servei.obtenirOrgtbusuarisXGrup(grup.getIdGrup()).get(0)).getNomUsuari());
		assertEquals("U3", ((Map) servei.obtenirGrupUsuaris("101").get(0)).get("CODI_USUARI"));
		servei.deleteOrgtbgrupUsuaris(grup);
		assertFalse(servei.existeixGrup(grup.getIdGrup()));
	}
}
