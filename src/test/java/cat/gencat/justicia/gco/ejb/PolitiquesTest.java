package cat.gencat.justicia.gco.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.org.dto.PolitiquesParams;
import cat.gencat.justicia.org.model.ext.OrgtbcritProcXComb;
import cat.gencat.justicia.org.model.ext.OrgtbpoliticaProc;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class PolitiquesTest extends ServeisGCOBase {

	static OrgtbpoliticaProc politica(int idUnitat, String tipus, int precedencia, Long idGrup, String valor1, String valor2) throws Exception {
		OrgtbpoliticaProc p = new OrgtbpoliticaProc();
		p.setIdUnitat(idUnitat);
		p.setTipusPolitica(tipus);
		p.setPrecedencia(precedencia);
		p.setIdCombCrit(1L);
		p.setIdGrup(idGrup);
		servei.saveOrgtbpoliticaProc(p, valor1, "", "", valor2, true, false, true, false);
		return p;
	}

	@Test
	public void mantenimentPolitica() throws Exception {
		OrgtbpoliticaProc p = politica(300, "S", 1, null, "ORD", "2026");
		assertEquals("S", servei.obtenirOrgtbpoliticaProc(p.getIdPolitica()).getIndAssignacioAuto());
		assertEquals("2026", ((Map) servei.obtenirOrgtbvalorsCritXPol(p.getIdPolitica()).get(1)).get("VALOR"));
		assertTrue(servei.existeixPrecedenciaRepetit(300, 1, "S"));
		p.setIdGrup(77L);
		servei.modificaOrgtbpoliticaProc(p);
		assertTrue(servei.existeixIdGrupOrgtbpoliticaProc(77L));
		try {
			politica(300, "S", 2, null, "ORD", "2026");
			fail();
		} catch (JusticiaBusinessException e) {
			assertEquals("negoci.PolitiquesBO.error.politicaRepetida", e.getExceptionDetails().getErrorCode());
		}
		try {
			servei.saveOrgtbpoliticaProc(p, "ORD", "", "", " ", true, false, true, true);
			fail();
		} catch (JusticiaBusinessException e) {
			assertEquals("negoci.PolitiquesBO.error.valorCriteri2Obligat", e.getExceptionDetails().getErrorCode());
		}
		OrgtbcritProcXComb criteri = servei.obtenirLlistaCritProcXComb(1).get(1);
		criteri.setPrioritat(5);
		servei.refrescaOrgtbcritProcXComb(criteri);
		assertEquals(5, servei.obtenirLlistaCritProcXComb(1).get(1).getPrioritat().intValue());
		assertEquals("Tipus i any", servei.obtenirOrgtbcombCritProc(1).getDescCombCrit());
		assertEquals("Inici", servei.obtenirFasesTra("ORD", "CIV", "CAT").get(0).getDescFase());
	}

	@Test
	public void cercaPolitiques() throws Exception {
		for (int i = 1; i <= 3; i++) {
			politica(301, "M", i, null, "ORD", "200" + i);
		}
		PolitiquesParams params = new PolitiquesParams();
		params.setIdUnitat(301);
		Map<String, Object> resultat = servei.cercaDetallPolitiquesMagistrat(params, 1, 1, "precedencia", 2);
		assertEquals(3, resultat.get("total"));
		assertEquals(2, ((List<OrgtbpoliticaProc>) resultat.get("llista")).get(0).getPrecedencia().intValue());
		assertEquals(0, servei.cercaDetallPolitiquesSecretari(params, 0, 10, null, 1).get("total"));
	}

	@Test
	public void seccionsPolitica() throws Exception {
		for (long grup = 1; grup <= 3; grup++) {
			bd.update("insert into ORGTBGRUP_USUARIS (ID_GRUP, ID_UNITAT, NOM_GRUP, SECCIO) values (?, 302, ?, ?)", 90 + grup, "G" + grup, "S" + grup);
			servei.saveOrgtbpoliticaSeccio(50, 90 + grup, (int) grup);
			servei.modificaOrgtbpoliticaSeccioActiu(50, 90 + grup, (int) grup);
		}
		servei.saveOrgtbpoliticaSeccio(50, 91, 4);
		servei.anulacioPoliticaSeccioTemporal(50);
		servei.modificarNivellSeccio(50, 93, 3, true);
		servei.baixaLogicaPoliticaSeccio("U1", 50L, 91, 1);
		servei.desarPujarNivellSeccio(50, 1);
		List<Object[]> seccions = servei.obtenirOrgtbpoliticaSeccio(50L);
		assertEquals(Arrays.asList(93L, "G3", "S3", 1), Arrays.asList(seccions.get(0)));
		assertEquals(Arrays.asList(92L, "G2", "S2", 2), Arrays.asList(seccions.get(1)));
		assertFalse(seccions.size() > 2);
	}
}
