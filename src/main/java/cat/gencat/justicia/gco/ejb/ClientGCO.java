package cat.gencat.justicia.gco.ejb;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import javax.naming.*;

import org.apache.xmlbeans.*;

/**
 * Client dels serveis web: arrenca el contenidor OpenEJB, crida el metode indicat amb el document XML del
 * fitxer i n'escriu la resposta. Us: ClientGCO metode fitxer.xml
 */
public final class ClientGCO {

	/**
	 * Arrenca el contenidor incrustat i en retorna el context; tancar-lo l'atura.
	 */
	public static InitialContext arrencaContenidor() throws NamingException {
		Properties props = new Properties();
		props.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
		props.put("openejb.embedded.initialcontext.close", "destroy");
		return new InitialContext(props);
	}

	/**
	 * Crida el metode de servei web amb el document XML donat, llegit com el tipus del seu parametre.
	 */
	public static Object crida(ServeisGCO2EJBLocal servei, String nomMetode, String xml) throws Exception {
		// The first public method with the name is used, and it must take one XmlBeans argument.
		// null is returned when no method has the name.
		for (Method metode : ServeisGCO2EJBLocal.class.getMethods()) {
			if (metode.getName().equals(nomMetode)) {
				// XmlBeans generated types expose a static "type" field holding their SchemaType.
				SchemaType tipus = (SchemaType) metode.getParameterTypes()[0].getField("type").get(null);
				XmlOptions opcions = new XmlOptions().setDocumentType(tipus);
				if (!tipus.isDocumentType()) {
					// El metode rep l'element, no el document: l'element arrel no es llegeix
					opcions.setLoadReplaceDocumentElement(null);
				}
				// Parsing with the parameter's document type yields an instance that invoke
				// accepts.
				return metode.invoke(servei, XmlObject.Factory.parse(xml, opcions));
			}
		}
		return null;
	}

	public static void main(String[] args) throws Exception {
		InitialContext ctx = arrencaContenidor();
		try {
			ServeisGCO2EJBLocal servei = ((ServeisGCO2EJBLocalHome) ctx.lookup("ServeisGCO2EJBLocalHome")).create();
			// args[0] is the method name and args[1] the XML file, read as UTF-8.
			System.out.println(crida(servei, args[0], new String(Files.readAllBytes(Paths.get(args[1])), "UTF-8")));
		} finally {
			// Closing in finally stops the container even when the call fails.
			ctx.close();
		}
	}
}
