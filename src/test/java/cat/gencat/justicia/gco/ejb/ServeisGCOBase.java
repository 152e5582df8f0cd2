package cat.gencat.justicia.gco.ejb;

import org.junit.BeforeClass;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * Base de les proves: el contenidor s'arrenca un cop per execucio i el bean s'obte de JNDI com un client.
 */
public abstract class ServeisGCOBase {

	protected static ServeisGCO2EJBLocal servei;
	protected static JdbcTemplate bd;

	@BeforeClass
	public static void arrenca() throws Exception {
		if (servei == null) {
			bd = new JdbcTemplate(new DriverManagerDataSource(System.getProperty("jdbc.url")));
			bd.execute("RUNSCRIPT FROM 'classpath:dades.sql'");
			servei = ((ServeisGCO2EJBLocalHome) ClientGCO.arrencaContenidor().lookup("ServeisGCO2EJBLocalHome")).create();
		}
	}
}
