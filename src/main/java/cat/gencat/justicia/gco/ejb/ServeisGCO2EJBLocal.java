/*
 * A local EJB view that joins every business interface with four document-based assignment
 * operations and gcoSeguentDiaHabil. ClientGCO looks up methods here by name through reflection
 * and parses the XML into each method's first parameter type, which must be an XmlBeans type.
 */
package cat.gencat.justicia.gco.ejb;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.gco.bo.*;
import cat.gencat.justicia.gco.model.xmlbeans.*;

import javax.ejb.EJBLocalObject;

/**
 * Interficie local de l'EJB de serveis de GCO: els BO i els serveis web.
 */
public interface ServeisGCO2EJBLocal extends EJBLocalObject, PolitiquesBO, GrupsBO, PerfilsBO, CalendariBO, CalendariMunicipiBO,
		ConfiguracioBO, ProcedimentsBO, AgrupacionsBO, GrupsUsuariBO {

	GcoAssignacioProcedimentRespostaDocument assignacioProcediments(GcoAssignacioProcedimentDocument entradaDoc) throws JusticiaBusinessException;

	GcoAssignacioProcedimentSensePoliticaRespostaDocument assignacioProcedimentsSensePolitica(GcoAssignacioProcedimentSensePoliticaDocument entradaDoc)
			throws JusticiaBusinessException;

	GcoAssignacioAUsuariRetornDocument assignacioProcedimentsAUsuari(GcoAssignacioAUsuariDocument document) throws JusticiaBusinessException;

	GcoAssignacioAGrupRetornDocument assignacioProcedimentsAGrup(GcoAssignacioAGrupDocument document) throws JusticiaBusinessException;

	/**
	 * Unlike the four operations above, this method declares no JusticiaBusinessException.
	 */
	GcoSeguentDiaHabilRespostaDocument gcoSeguentDiaHabil(GcoSeguentDiaHabilDocument entradaDoc);
}
