package cat.gencat.justicia.gco.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.org.model.ext.OrgtbcalendariDia;

import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

public class CalendariTest extends ServeisGCOBase {

	static String seguent(int idUnitat, int any, int mes, int dia, int dies, int agostHabil) throws Exception {
		return String.format("%tF", servei.obtenirSeguentDiaHabil("CAT", idUnitat, new GregorianCalendar(any, mes - 1, dia), dies, agostHabil));
	}

	@Test
	public void calendariUnitat() throws Exception {
		assertEquals("08001", servei.obtenirOrgvwunitats(102, "CAT").getCodiPoblacio());
		List<OrgtbcalendariDia> setmana = servei.obtenirSetmanaUnitat(102, 0, 1, 3);
		setmana.get(6).setIdCalendariDia(null);
		setmana.get(6).setNivell(3);
		setmana.get(6).setIdUnitat(102);
		setmana.get(6).setIndHabil("S");
		servei.saveSetmanaUnitat(setmana.subList(6, 7));
		setmana = servei.obtenirSetmanaUnitat(102, 0, 1, 3);
		assertEquals(7, setmana.size());
		assertEquals("SSSNSSS", setmana.get(0).getIndHabil() + setmana.get(1).getIndHabil() + setmana.get(2).getIndHabil() + setmana.get(3).getIndHabil()
				+ setmana.get(4).getIndHabil() + setmana.get(5).getIndHabil() + setmana.get(6).getIndHabil());
	}

	@Test
	public void seguentDiaHabil() throws Exception {
		bd.update("insert into ORGTBCALENDARI_DIA (NIVELL, CODI_POBLACIO, ID_UNITAT, DATA, IND_HABIL) values (0, NULL, NULL, '2026-05-04', 'N'), "
				+ "(2, '08001', NULL, '2026-05-05', 'N'), (3, NULL, 102, '2026-05-06', 'N')");
		assertEquals("2026-05-09", seguent(102, 2026, 5, 3, 2, 0));
		assertEquals("2026-03-09", seguent(100, 2026, 3, 6, 1, 0));
		assertEquals("2026-08-03", seguent(100, 2026, 7, 31, 1, 1));
		assertEquals("2026-09-01", seguent(100, 2026, 7, 31, 1, 0));
		for (int idUnitat : new int[] { 999, 100 }) {
			try {
				seguent(idUnitat, 2026, 12, 31, 1, 0);
				fail();
			} catch (JusticiaBusinessException e) {
				assertEquals(idUnitat == 999 ? "negoci.CalendariBO.error.UnitatNoExistent" : "negoci.CalendariBO.error.dataNoTrobada",
						e.getExceptionDetails().getErrorCode());
			}
		}
	}

	@Test
	public void calendariMunicipi() throws Exception {
		assertEquals("Abrera", servei.obtenirOrgvwpoblacions(new String[] { "codiPoblacio" }, new Object[] { "08001" }).get(0).getDescPoblacio());
		OrgtbcalendariDia festiu = new OrgtbcalendariDia();
		festiu.setNivell(2);
		festiu.setCodiPoblacio("08001");
		festiu.setData(java.sql.Date.valueOf("2026-06-24"));
		festiu.setIndHabil("N");
		servei.saveOrgtbcalendariDia(festiu);
		assertEquals("08001", servei.obtenirOrgtbcalendariDia(festiu.getIdCalendariDia()).getCodiPoblacio());
		String[] propietats = { "codiPoblacio", "data" };
		Object[] filtres = { "08001", festiu.getData() };
		assertTrue(servei.existeixDiaFestiu(propietats, filtres));
		servei.deleteOrgtbcalendariDia(festiu);
		assertFalse(servei.existeixDiaFestiu(propietats, filtres));
	}
}
