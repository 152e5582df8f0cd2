/*
 * Integration tests that call the local service bean against one database loaded once per class.
 * Setup runs a classpath script into the database named by the jdbc.url property, then gets the
 * bean from a container that ClientGCO starts. Web operations go through crida, which turns
 * name=value text into an XML request; table contents are checked through valors. Nothing is
 * rolled back between tests, so each test uses its own unit and procedure ids to keep its rows
 * apart.
 */
package cat.gencat.justicia.gco.ejb;

import static org.junit.Assert.*;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.org.dto.*;
import cat.gencat.justicia.org.model.OrgtbperfilsAplicacio;
import cat.gencat.justicia.org.model.ext.*;

import java.util.*;

import net.opentrends.openframe.core.util.arrays.ArrayObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

public class ServeisGCO2EJBTest {

	static ServeisGCO2EJBLocal servei;
	static JdbcTemplate bd;

	@BeforeClass
	public static void arrenca() throws Exception {
		// Only the URL is given, with no user or password. DriverManagerDataSource opens a new
		// connection for each request.
		bd = new JdbcTemplate(new DriverManagerDataSource(System.getProperty("jdbc.url")));
		// RUNSCRIPT is H2 syntax. The script supplies the rows the tests assume, such as unit 100
		// with three users.
		bd.execute("RUNSCRIPT FROM 'classpath:dades.sql'");
		// create() on the looked-up local home gives the one bean that all tests share.
		servei = ((ServeisGCO2EJBLocalHome) ClientGCO.arrencaContenidor().lookup("ServeisGCO2EJBLocalHome")).create();
	}

	/**
	 * Expects a one-column result; Spring's single-column mapping fails on more columns. Two rows
	 * 1 and 5 give "[1, 5]", and no rows give "[]".
	 */
	static String valors(String sql) {
		return bd.queryForList(sql, Object.class).toString();
	}

	// La resposta del servei web al document de l'element amb els camps "nom=valor"
	static String crida(String metode, String element, String camps) throws Exception {
		// Each name=value becomes <name>value</name>. A value stops at a space or '<', so values
		// cannot contain spaces. Text already inside tags, such as
		// <LlistaUnitats>idUnitat=103</LlistaUnitats>, becomes nested elements. Whitespace between
		// tags is removed so assertions can match adjacent tags like -1</codiRetorn><descripcio>.
		return String.valueOf(ClientGCO.crida(servei, metode, "<" + element + " xmlns='http://justicia.gencat.cat/gco'>"
				+ camps.replaceAll("(\\w+)=([^ <]*) ?", "<$1>$2</$1>") + "</" + element + ">")).replaceAll(">\\s+<", "><");
	}

	// Politiques i grups de treball

	static OrgtbpoliticaProc politica(int idUnitat, String tipus, int precedencia, String valor2) throws Exception {
		// Saves a policy on combination 1 and returns it with the id that the save fills in. The
		// first and fourth strings become criterion values 1 and 2.
		OrgtbpoliticaProc p = new OrgtbpoliticaProc();
		p.setIdUnitat(idUnitat);
		p.setTipusPolitica(tipus);
		p.setPrecedencia(precedencia);
		p.setIdCombCrit(1L);
		servei.saveOrgtbpoliticaProc(p, "ORD", "", "", valor2, true, false, true, true);
		return p;
	}

	@Test
	public void mantenimentPolitica() throws Exception {
		OrgtbpoliticaProc p = politica(300, "S", 1, "2026");
		assertEquals("[{NUM_CRITERI=1, VALOR=ORD}, {NUM_CRITERI=2, VALOR=2026}]", servei.obtenirOrgtbvalorsCritXPol(p.getIdPolitica()).toString());
		// Precedence 1 is now taken for unit 300 and type S.
		assertTrue(servei.existeixPrecedenciaRepetit(300, 1, "S"));
		p.setIdGrup(77L);
		servei.modificaOrgtbpoliticaProc(p);
		// Reading the policy back confirms that the update stored group 77.
		assertTrue(servei.existeixIdGrupOrgtbpoliticaProc(servei.obtenirOrgtbpoliticaProc(p.getIdPolitica()).getIdGrup()));
		OrgtbcritProcXComb criteri = servei.obtenirLlistaCritProcXComb(1).get(1);
		criteri.setPrioritat(5);
		servei.refrescaOrgtbcritProcXComb(criteri);
		// The query reads the whole table in no set order, so it relies on the script holding
		// exactly these two rows.
		assertEquals("[1, 5]", valors("select PRIORITAT from ORGTBCRIT_PROC_X_COMB"));
		assertEquals("Tipus i any", servei.obtenirOrgtbcombCritProc(1).getDescCombCrit());
		assertEquals("Inici", servei.obtenirFasesTra("ORD", "CIV", "CAT").get(0).getDescFase());
	}

	@Test
	public void refusosPolitica() throws Exception {
		// The first policy takes precedence 1; later attempts use precedence 2, so only the
		// criterion values decide whether they are refused.
		politica(305, "S", 1, "2026");
		for (String valor2 : new String[] { "2026", " " }) {
			try {
				// fail() throws an AssertionError, which the catch below does not handle, so a
				// save that succeeds fails the test.
				politica(305, "S", 2, valor2);
				fail();
			} catch (JusticiaBusinessException e) {
				// Repeating the value 2026 is refused as a repeated policy; a single space counts
				// as a missing second value.
				assertEquals(valor2.equals(" ") ? "negoci.PolitiquesBO.error.valorCriteri2Obligat" : "negoci.PolitiquesBO.error.politicaRepetida", e.getExceptionDetails().getErrorCode());
			}
		}
	}

	@Test
	public void cercaPolitiques() throws Exception {
		for (int i = 1; i <= 3; i++) {
			// Values 2001 to 2003 all differ, so none of the three is refused as a repeat.
			politica(301, "M", i, "200" + i);
		}
		PolitiquesParams params = new PolitiquesParams();
		params.setIdUnitat(301);
		// The page starts at index 1 and holds one row. Sorting 1-2-3 or 3-2-1 puts precedence 2
		// at index 1 either way, so this check does not depend on the direction. The total counts
		// all three rows before paging.
		Map<String, Object> resultat = servei.cercaDetallPolitiquesMagistrat(params, 1, 1, "precedencia", 2);
		assertEquals(3, resultat.get("total"));
		assertEquals(2, ((OrgtbpoliticaProc) ((List) resultat.get("llista")).get(0)).getPrecedencia().intValue());
		// Unit 301 has only M policies, so the secretary search finds none.
		assertEquals(0, servei.cercaDetallPolitiquesSecretari(params, 0, 10, null, 1).get("total"));
	}

	@Test
	public void seccionsPolitica() throws Exception {
		for (int grup = 1; grup <= 3; grup++) {
			// Positional insert: group ids 91 to 93, unit 302, names G1 to G3 and sections S1 to
			// S3.
			bd.update("insert into ORGTBGRUP_USUARIS values (?, 302, ?, ?)", 90 + grup, "G" + grup, "S" + grup);
			servei.saveOrgtbpoliticaSeccio(50, 90 + grup, grup);
			servei.modificaOrgtbpoliticaSeccioActiu(50, 90 + grup, grup);
		}
		servei.saveOrgtbpoliticaSeccio(50, 91, 4);
		servei.anulacioPoliticaSeccioTemporal(50);
		servei.modificarNivellSeccio(50, 93, 3, true);
		servei.baixaLogicaPoliticaSeccio("U1", 50L, 91, 1);
		servei.desarPujarNivellSeccio(50, 1);
		// End state: group 91 is gone and 93 comes before 92. Each row holds id, name, section and
		// a number: 1 for 93 and 2 for 92.
		assertEquals("[[93, G3, S3, 1], [92, G2, S2, 2]]", Arrays.deepToString(servei.obtenirOrgtbpoliticaSeccio(50L).toArray()));
	}

	@Test
	public void grupsDeTreball() throws Exception {
		assertEquals(3, servei.obtenirUsuarisUnitatGus("100").size());
		OrgtbgrupUsuaris grup = new OrgtbgrupUsuaris();
		grup.setIdUnitat(101);
		grup.setNomGrup("Tramitacio");
		servei.saveOrgtbgrupUsuaris(grup, Arrays.asList("U1", "U2"));
		assertTrue(servei.existeixNomGrup(101, "Tramitacio"));
		grup.setSeccio("B");
		// After this change, both lookups below see U3 as the group's first member.
		servei.modificaOrgtbgrupUsuaris(grup, Arrays.asList("U3"));
		assertTrue(servei.existeixSeccioGrup(101, "B"));
		assertEquals("Tramitacio", servei.obtenirOrgtbgrupUsuaris(grup.getIdGrup()).getNomGrup());
		assertEquals("Carme", ((UserBean) servei.obtenirOrgtbusuarisXGrup(grup.getIdGrup()).get(0)).getNomUsuari());
		assertEquals("U3", ((Map) servei.obtenirGrupUsuaris("101").get(0)).get("CODI_USUARI"));
		servei.deleteOrgtbgrupUsuaris(grup);
		assertFalse(servei.existeixGrup(grup.getIdGrup()));
	}

	// Perfils, calendaris i configuracio

	@Test
	public void perfilsGCO() throws Exception {
		OrgtbperfilsAplicacio perfil = new OrgtbperfilsAplicacio();
		servei.altaPerfil(perfil, "1, 2", "U1", "CAT");
		perfil.setDescPerfil("Gestor");
		servei.modificarPerfil(perfil, "3", "U1");
		// Clearing the description shows that obtenirPerfil refills the passed object from stored
		// data, which confirms the modification was saved.
		perfil.setDescPerfil(null);
		servei.obtenirPerfil(perfil, "CAT");
		assertEquals("Gestor", perfil.getDescPerfil());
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
	public void calendariUnitat() throws Exception {
		assertEquals("08001", servei.obtenirOrgvwunitats(102, "CAT").getCodiPoblacio());
		// Element 6 of the week becomes a level-3 working row for unit 102. As in
		// calendariMunicipi, a row saved without an id gets a new one.
		OrgtbcalendariDia diumenge = servei.obtenirSetmanaUnitat(102, 0, 1, 3).get(6);
		diumenge.setIdCalendariDia(null);
		diumenge.setNivell(3);
		diumenge.setIdUnitat(102);
		diumenge.setIndHabil("S");
		servei.saveSetmanaUnitat(Arrays.asList(diumenge));
		String setmana = "";
		for (OrgtbcalendariDia dia : servei.obtenirSetmanaUnitat(102, 0, 1, 3)) {
			setmana += dia.getIndHabil();
		}
		// In the re-read week the saved day shows S in seventh place, and the fourth day is N.
		assertEquals("SSSNSSS", setmana);
	}

	static String seguent(int idUnitat, int mes, int dia, int agostHabil) throws Exception {
		// Month is 1-based here and shifted to the 0-based month that GregorianCalendar takes. %tF
		// prints yyyy-mm-dd.
		return String.format("%tF", servei.obtenirSeguentDiaHabil("CAT", idUnitat, new GregorianCalendar(2026, mes - 1, dia), 2, agostHabil));
	}

	@Test
	public void seguentDiaHabil() throws Exception {
		// Marks 4, 5 and 6 May 2026 as non-working, at level 0, at level 2 for town 08001, and at
		// level 3 for unit 102. Unit 102 lies in town 08001.
		bd.update("insert into ORGTBCALENDARI_DIA (NIVELL, CODI_POBLACIO, ID_UNITAT, DATA, IND_HABIL) values (0, NULL, NULL, '2026-05-04', 'N'), "
				+ "(2, '08001', NULL, '2026-05-05', 'N'), (3, NULL, 102, '2026-05-06', 'N')");
		assertEquals("2026-05-09", seguent(102, 5, 3, 0));
		// Taking the fixed 2 as a day count: from Friday 31 July, with August counted, the weekend
		// is skipped, giving Monday 3 and Tuesday 4 August. Without August, the next assertion
		// gives Tuesday 1 and Wednesday 2 September.
		assertEquals("2026-08-04", seguent(100, 7, 31, 1));
		assertEquals("2026-09-02", seguent(100, 7, 31, 0));
	}

	@Test
	public void calendariMunicipi() throws Exception {
		assertEquals("Abrera", servei.obtenirOrgvwpoblacions(new String[] { "codiPoblacio" }, new Object[] { "08001" }).get(0).getDescPoblacio());
		OrgtbcalendariDia festiu = new OrgtbcalendariDia();
		festiu.setCodiPoblacio("08001");
		festiu.setData(java.sql.Date.valueOf("2026-06-24"));
		servei.saveOrgtbcalendariDia(festiu);
		assertEquals("08001", servei.obtenirOrgtbcalendariDia(festiu.getIdCalendariDia()).getCodiPoblacio());
		String[] propietats = { "codiPoblacio", "data" };
		// The same town-and-date filter finds the day before deletion and not after it.
		Object[] filtres = { "08001", festiu.getData() };
		assertTrue(servei.existeixDiaFestiu(propietats, filtres));
		servei.deleteOrgtbcalendariDia(festiu);
		assertFalse(servei.existeixDiaFestiu(propietats, filtres));
	}

	@Test
	public void configuracioGCO() throws Exception {
		bd.update("insert into ORGTBCONFIG_PERF_GCO values (2, 'N', 'S')");
		OrgtbconfigPerfGco config = new OrgtbconfigPerfGco();
		config.setIdPerfil((short) 1);
		config.setIndMostraMagistrat("S");
		config.setIndMostraSecretari("N");
		servei.modificaDesaConfiguracioGUS(config);
		assertEquals("N", servei.obtenirConfiguracioGUS((short) 1).getIndMostraSecretari());
		// Profile 1 (S, N) and profile 2 (N, S) merge to S and S.
		OrgtbconfigPerfGco permis = servei.obtenirPermis(new HashSet<Short>(Arrays.asList((short) 1, (short) 2)));
		assertEquals("SS", permis.getIndMostraMagistrat() + permis.getIndMostraSecretari());
		servei.desarPerfilsXGrup(12, "Tramitadors", new String[] { "2", "1" });
		assertEquals(2, servei.cercaNumPerfilsConfigurats(12));
		// Profiles given as 2, 1 come back in ascending order.
		assertArrayEquals(new Long[] { 1L, 2L }, servei.obtenirPerfilsXGrup(12));
	}

	// Serveis web i procediments

	static String seguentDiaHabil(String idioma, int idUnitat, String data, String dies, String tipus) throws Exception {
		// The day count is sent as a string, so a non-number can be tested.
		return crida("gcoSeguentDiaHabil", "GcoSeguentDiaHabil", "codiIdioma=" + idioma + " idUnitat=" + idUnitat + " dataInicial=" + data
				+ " nombreDeDies=" + dies + " codiAmbitJuris=CIV codiTipusUnitatFun=JPI codiTipusProcediment=" + tipus);
	}

	static String procediment(long id, String tipus, int any) {
		return "<Procediment>idProcediment=" + id + " numProcediment=1 anyProcediment=" + any + " nig=N codiTipusProcediment=" + tipus + "</Procediment>";
	}

	@Test
	public void seguentDiaHabilDocumentInvalid() throws Exception {
		// (?s) lets the dot match line breaks, because crida removes whitespace only between tags.
		assertTrue(seguentDiaHabil("CAT", 100, "2026-03-02", "x", "ORD").matches("(?s).*codiRetorn>-500<.*Invalid decimal value.*"));
	}

	@Test
	public void seguentDiaHabilServei() throws Exception {
		// From Friday 6 March, Saturday 7 and Sunday 8 are skipped; three working days are Monday
		// 9, Tuesday 10 and Wednesday 11.
		assertTrue(seguentDiaHabil("CAT", 100, "2026-03-06", "3", "ORD").matches(".*codiRetorn>0<.*dataResultant>2026-03-11.*"));
	}

	@Test
	public void seguentDiaHabilErrors() throws Exception {
		assertTrue(seguentDiaHabil("CAT", 999, "2026-03-06", "3", "ORD").contains("-1</codiRetorn><descripcio>La unitat no existeix<"));
		// With CAS the description comes back in Spanish.
		assertTrue(seguentDiaHabil("CAS", 100, "2026-12-31", "1", "ORD").contains("-2</codiRetorn><descripcio>No se ha encontrado la fecha"));
		assertTrue(seguentDiaHabil("CAT", 100, "2026-03-06", "3", "VRB").matches(".*-500</codiRetorn><descripcio>Error de programa: .*modeDesconegut<.*"));
	}

	@Test
	public void assignacioPerPolitiques() throws Exception {
		assertTrue(crida("assignacioProcediments", "GcoAssignacioProcediment", "codiIdioma=CAT tipusPolitica=S <LlistaUnitats>idUnitat=103</LlistaUnitats>"
				+ "<LlistaProcediments>" + procediment(1001, "ORD", 2026) + procediment(1002, "ORD", 2026) + procediment(1003, "VRB", 2026)
				+ procediment(1004, "ORD", 2026) + procediment(1005, "ORD", 2025) + "</LlistaProcediments>").contains("codiRetorn>0<"));
		// Five procedures give four values, so one procedure has no assignment row and one has a
		// row without a group.
		assertEquals("[201, 202, null, 300]", valors("select ID_GRUP from ORGTBASSIGNACIONS where ID_PROCEDIMENT between 1001 and 1005 order by ID_PROCEDIMENT"));
		assertEquals("[103]", valors("select distinct ID_UNITAT from ORGTBPROCEDIMENTS where ID_PROCEDIMENT between 1001 and 1005"));
	}

	@Test
	public void assignacioSensePolitica() throws Exception {
		assertTrue(crida("assignacioProcedimentsSensePolitica", "GcoAssignacioProcedimentSensePolitica", "codiIdioma=CAT tipusPolitica=S "
				+ "<LlistaUnitatsSensePolitica>idUnitat=103</LlistaUnitatsSensePolitica><LlistaProcedimentsSensePolitica>" + procediment(1006, "ORD", 2026)
				+ "</LlistaProcedimentsSensePolitica>").contains("codiRetorn>0<"));
		// union all lists the procedure's unit first, then its assignment's group, which is null
		// here.
		assertEquals("[103, null]", valors("select ID_UNITAT from ORGTBPROCEDIMENTS where ID_PROCEDIMENT = 1006 union all "
				+ "select ID_GRUP from ORGTBASSIGNACIONS where ID_PROCEDIMENT = 1006"));
	}

	@Test
	public void assignacioAUsuari() throws Exception {
		String peticio = "codiIdioma=CAT tipusPolitica=S idUnitat=%d idProcediment=1007 codiUsuari=U2";
		assertTrue(crida("assignacioProcedimentsAUsuari", "GcoAssignacioAUsuari", String.format(peticio, 999)).contains("-1</codiRetorn><descError>La unitat"));
		assertTrue(crida("assignacioProcedimentsAUsuari", "GcoAssignacioAUsuari", String.format(peticio, 104)).contains("codiRetorn>0<"));
		assertTrue(crida("obtenirAssignacioAUsuari", "GcoObtenirAssignacioAUsuari", "codiIdioma=CAT tipusPolitica=S idProcediment=1007")
				.matches(".*codiRetorn>0<.*codiUsuari>U2<.*idGrup>\\d+<.*"));
	}

	@Test
	public void assignacioAGrup() throws Exception {
		String peticio = "codiIdioma=CAT tipusPolitica=M idUnitat=104 idProcediment=1008 codiUsuari=";
		// The same request is refused for U1 and accepted for U2, which returns section C1.
		assertTrue(crida("assignacioProcedimentsAGrup", "GcoAssignacioAGrup", peticio + "U1").contains("codiRetorn>-1<"));
		assertTrue(crida("assignacioProcedimentsAGrup", "GcoAssignacioAGrup", peticio + "U2").matches(".*codiRetorn>0<.*codiSeccio>C1<.*idGrup>\\d+<.*"));
	}

	@Test
	public void secretariIEsborrat() throws Exception {
		String peticio = "codiIdioma=CAT idProcediment=1009";
		assertTrue(crida("obtenirSecretariProcediment", "GcoObtenirSecretariProcediment", peticio).matches(".*codiRetorn>0<.*codiUsuari>U3<.*"));
		// Deleting the procedure removes its assignment rows, so the repeated lookup gives -1.
		assertTrue(crida("esborrarProcediment", "GcoEsborraProcediment", peticio).contains("codiRetorn>0<"));
		assertEquals("[]", valors("select ID_PROCEDIMENT from ORGTBASSIGNACIONS where ID_PROCEDIMENT = 1009"));
		assertTrue(crida("obtenirSecretariProcediment", "GcoObtenirSecretariProcediment", peticio).contains("codiRetorn>-1<"));
	}

	@Test
	public void procediments() throws Exception {
		assertEquals(2001L, servei.cercaProcediments(100, "CAT", null, null, "NIG1").get(0).getIdProcediment().longValue());
		assertEquals("Jutjat 1", servei.obtenirDescripcioUnitat(100, "CAT"));
		assertTrue(servei.existeixProcedimentsFills(2001L, 100));
		assertEquals(2002L, servei.obtenirPecesSeccions(2001L).get(0).getIdProcediment().longValue());
		assertTrue(servei.existeixProcedimentAcumulat(2002L) && !servei.existeixProcedimentAcumulat(2001L));
		ProteccioProcedimentBean proteccio = new ProteccioProcedimentBean();
		proteccio.setIdProcediment(2001L);
		proteccio.setIndProtegit("S");
		servei.desaProteccioProcediments(new ProteccioProcedimentBean[] { proteccio });
		assertEquals("S", servei.obtenirDadesXIdProcediment(2001L, "CAT").getIndProtegit());
	}

	@Test
	public void reassignacio() throws Exception {
		servei.reassignacioProcediments(new Long[] { 2011L, 2012L, 2013L }, "U1", 400L, 101, false, "U9", "S", "S");
		AssignacioBean assignacio = servei.obtenirUsuariProcediment(2011L, 101, "CAT", servei.obtenirUsuarisUnitatGus("100"), "S");
		assertEquals("Anna S", assignacio.getNomUsuari() + " " + assignacio.getIndPermanent());
		// The total counts both matches before paging; the single-row page starting at index 1,
		// sorted by numProcediment, holds 2011.
		Map resultat = servei.cercaProcedimentsAssociats("400", 101, "U1", "CAT", new Long[] { 2011L, 2013L }, 1, 1, "numProcediment", 1);
		assertEquals(2, resultat.get("total"));
		assertEquals(2011L, ((ProcedimentDTO) ((List) resultat.get("llista")).get(0)).getIdProcediment().longValue());
		servei.reassignacioProcediments(new Long[] { 2011L }, "U1", 400L, 101, true, "U9", "N", "S");
		// After a second reassignment of 2011 with true and "N", its user code is null.
		assertEquals("[null]", valors("select CODI_USUARI from ORGTBASSIGNACIONS where ID_PROCEDIMENT = 2011"));
	}

	@Test
	public void tramits() throws Exception {
		List<TramitBean> seguents = servei.obtenirTramitsSeguents(2021L, 100, "CAT");
		assertEquals("Prova", seguents.get(0).getDescTramit());
		servei.impulsarTramits(2021L, seguents, "U1", "CAT");
		// This call uses a list read after the first advance; the two advances end at T3.
		servei.impulsarTramits(2021L, servei.obtenirTramitsSeguents(2021L, 100, "CAT"), "U1", "CAT");
		assertEquals("[T3]", valors("select CODI_TRAMIT from ORGTBPROCEDIMENTS where ID_PROCEDIMENT = 2021"));
		try {
			// The list read before both advances is out of date, so it is refused as not
			// following.
			servei.impulsarTramits(2021L, seguents, "U1", "CAT");
			fail();
		} catch (JusticiaBusinessException e) {
			assertEquals("negoci.ProcedimentsBO.error.tramitNoSeguent", e.getExceptionDetails().getErrorCode());
		}
	}

	// Agrupacions i permisos d'usuari

	static String files(List<ArrayObject> files) {
		List<Object> text = new ArrayList<Object>();
		for (ArrayObject fila : files) {
			// Wrapping the Object[] in a list makes toString print the values.
			text.add(Arrays.asList(fila.getArray()));
		}
		return text.toString();
	}

	@Test
	public void tipusUnitat() throws Exception {
		servei.modificarTipusUnitatEnAgrupacio(1, new String[] { "CIV,JPI,JPI1", "PEN,JP,JP1" });
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codiAmbitJuris", "PEN");
		params.put("idAgrupacioCons", 1L);
		OrgtbagrupXTipusUnitat tipus = servei.obtenirAgrupacio(params);
		servei.deleteOrgtbagrupXTipusUnitat(tipus);
		assertNull(servei.obtenirAgrupacio(params));
		servei.saveOrgtbagrupXTipusUnitat(tipus);
		assertEquals("JP1", servei.obtenirAgrupacio(params).getCodiUnitatFunc());
		// Removes the PEN entry, leaving only CIV,JPI,JPI1 in the checklist.
		servei.esborrarAssignaTipusUnitat("1", "PEN", "JP", "JP1");
		assertArrayEquals(new String[] { "CIV,JPI,JPI1" }, servei.obtenirCheckListUnitatXAgrup(1));
		assertEquals("Penal", servei.obtenirAmbitJuris(new String[] { "codiAmbitJuris" }, new Object[] { "PEN" }).get(0).getDescAmbitJuris());
	}

	@Test
	public void consultesAgrupacio() throws Exception {
		servei.altaConsultesEnAgrupacio(1, new Long[] { 1L, 2L, 3L, 1L });
		servei.modificaPosicioConsultaAgrupacio(1, 3, (short) 1, (short) 3);
		servei.esborrarConsultaEnAgrupacio(1, 1);
		assertEquals("[Consultes civils, 1]", servei.obtenirNomAgrupacio(1, "CAT").toString());
		// Rows hold id, description, application and position; after query 1 is removed, query 3
		// is at position 1 and query 2 at position 2.
		assertEquals("[[3, Consulta C, Agenda, 1], [2, Consulta B, GCO, 2]]", files(servei.cercaEJBConsultesAgrupacio(1, "CAT")));
		assertArrayEquals(new Long[] { 2L }, servei.obtenirCheckListConsXAgrup(1, (short) 1));
		// Direction 2 puts B before A. Query 1 has a null position because it left the grouping.
		assertEquals("[[2, Consulta B, GCO, 2], [1, Consulta A, GCO, null]]", files(servei.cercaEJBConsultesAplicacio(1, (short) 1, "CAT", "descConsulta", 2)));
		assertEquals(1, servei.obtenirAplicacionsActives().size());
	}

	@Test
	public void permisosUsuari() throws Exception {
		assertEquals("Secretari", servei.obtenirInformacioPerfilUsuari("10, 11").getDescPerfil());
		// The two booleans pick the set: false, true gives Veure first, and true, false gives
		// Editar first.
		assertEquals("Veure", servei.obtenirPermisosUsuari("CAT", "10,11", false, true).get(0).getDescFuncionalitat());
		assertEquals("Editar", servei.obtenirPermisosUsuari("CAT", "10,11", true, false).get(0).getDescFuncionalitat());
		assertEquals("2", servei.obtenirPropietat("versio"));
	}
}
