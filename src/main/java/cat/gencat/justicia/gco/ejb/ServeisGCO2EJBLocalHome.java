package cat.gencat.justicia.gco.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Interficie home local de l'EJB de serveis de GCO.
 */
public interface ServeisGCO2EJBLocalHome extends EJBLocalHome {

	/**
	 * The test looks this home up by its interface name and calls create once for all tests.
	 */
	ServeisGCO2EJBLocal create() throws CreateException;
}
