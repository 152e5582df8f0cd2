package cat.gencat.justicia.gco.ejb;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.gco.bo.AgrupacionsBO;
import cat.gencat.justicia.gco.bo.CalendariBO;
import cat.gencat.justicia.gco.bo.CalendariMunicipiBO;
import cat.gencat.justicia.gco.bo.ConfiguracioBO;
import cat.gencat.justicia.gco.bo.GrupsBO;
import cat.gencat.justicia.gco.bo.GrupsUsuariBO;
import cat.gencat.justicia.gco.bo.PerfilsBO;
import cat.gencat.justicia.gco.bo.PolitiquesBO;
import cat.gencat.justicia.gco.bo.ProcedimentsBO;
import cat.gencat.justicia.gco.model.xmlbeans.GcoAssignacioAGrupDocument;
import cat.gencat.justicia.gco.model.xmlbeans.GcoAssignacioAGrupRetornDocument;
import cat.gencat.justicia.gco.model.xmlbeans.GcoAssignacioAUsuariDocument;
import cat.gencat.justicia.gco.model.xmlbeans.GcoAssignacioAUsuariRetornDocument;
import cat.gencat.justicia.gco.model.xmlbeans.GcoAssignacioProcedimentDocument;
import cat.gencat.justicia.gco.model.xmlbeans.GcoAssignacioProcedimentRespostaDocument;
import cat.gencat.justicia.gco.model.xmlbeans.GcoAssignacioProcedimentSensePoliticaDocument;
import cat.gencat.justicia.gco.model.xmlbeans.GcoAssignacioProcedimentSensePoliticaRespostaDocument;
import cat.gencat.justicia.gco.model.xmlbeans.GcoSeguentDiaHabilDocument;
import cat.gencat.justicia.gco.model.xmlbeans.GcoSeguentDiaHabilRespostaDocument;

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

	GcoSeguentDiaHabilRespostaDocument gcoSeguentDiaHabil(GcoSeguentDiaHabilDocument entradaDoc);
}
