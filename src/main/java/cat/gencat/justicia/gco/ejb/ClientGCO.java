package cat.gencat.justicia.gco.ejb;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * Client dels serveis web: arrenca el contenidor OpenEJB, crida el metode indicat amb el document XML del
 * fitxer i n'escriu la resposta. Us: ClientGCO metode fitxer.xml
 */
public final class ClientGCO {

	private ClientGCO() {
	}

	/**
	 * Arrenca el contenidor incrustat i en retorna el context; tancar-lo l'atura.
	 */
	public static InitialContext arrencaContenidor() throws NamingException {
		Properties props = new Properties();
		props.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
		props.put("openejb.embedded.initialcontext.close", "destroy");
		return new InitialContext(props);
	}

	public static void main(String[] args) throws Exception {
		InitialContext ctx = arrencaContenidor();
		try {
			ServeisGCO2EJBLocal servei = ((ServeisGCO2EJBLocalHome) ctx.lookup("ServeisGCO2EJBLocalHome")).create();
			for (Method metode : ServeisGCO2EJBLocal.class.getMethods()) {
				if (metode.getName().equals(args[0])) {
					SchemaType tipus = (SchemaType) metode.getParameterTypes()[0].getField("type").get(null);
					XmlObject entrada = XmlObject.Factory.parse(new File(args[1]), new XmlOptions().setDocumentType(tipus));
					System.out.println(metode.invoke(servei, entrada));
				}
			}
		} finally {
			ctx.close();
		}
	}
}
