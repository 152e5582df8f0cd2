package cat.gencat.justicia.gco.ejb;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.common.util.JusticiaSystemException;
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
import cat.gencat.justicia.gco.model.xmlbeans.GcoEsborraProcedimentDocument;
import cat.gencat.justicia.gco.model.xmlbeans.GcoEsborraProcedimentRetornDocument;
import cat.gencat.justicia.gco.model.xmlbeans.GcoObtenirAssignacioAUsuariDocument;
import cat.gencat.justicia.gco.model.xmlbeans.GcoObtenirAssignacioAUsuariRetornDocument;
import cat.gencat.justicia.gco.model.xmlbeans.GcoObtenirSecretariProcedimentDocument;
import cat.gencat.justicia.gco.model.xmlbeans.GcoObtenirSecretariProcedimentRetornDocument;
import cat.gencat.justicia.gco.model.xmlbeans.GcoSeguentDiaHabilDocument;
import cat.gencat.justicia.gco.model.xmlbeans.GcoSeguentDiaHabilRespostaDocument;
import cat.gencat.justicia.org.dto.Aplicacio;
import cat.gencat.justicia.org.dto.AssignacioBean;
import cat.gencat.justicia.org.dto.FasesBean;
import cat.gencat.justicia.org.dto.GrupGusBean;
import cat.gencat.justicia.org.dto.PolitiquesParams;
import cat.gencat.justicia.org.dto.ProteccioProcedimentBean;
import cat.gencat.justicia.org.dto.TramitBean;
import cat.gencat.justicia.org.dto.UserBean;
import cat.gencat.justicia.org.model.Orgtbfuncionalitats;
import cat.gencat.justicia.org.model.OrgtbperfilsAplicacio;
import cat.gencat.justicia.org.model.ext.OrgtbagrupXTipusUnitat;
import cat.gencat.justicia.org.model.ext.OrgtbcalendariDia;
import cat.gencat.justicia.org.model.ext.OrgtbcombCritProc;
import cat.gencat.justicia.org.model.ext.OrgtbconfigPerfGco;
import cat.gencat.justicia.org.model.ext.OrgtbcritProcXComb;
import cat.gencat.justicia.org.model.ext.OrgtbgrupUsuaris;
import cat.gencat.justicia.org.model.ext.OrgtbpoliticaProc;
import cat.gencat.justicia.org.model.ext.OrgtbtradConsulta;
import cat.gencat.justicia.org.model.ext.OrgvwambitJurisdiccio;
import cat.gencat.justicia.org.model.ext.Orgvwpoblacions;
import cat.gencat.justicia.org.model.ext.Orgvwunitats;
import cat.gencat.justicia.org.model.ext.ProcedimentDTO;
import cat.gencat.justicia.org.util.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;

import net.gencat.justicia.logging.ejb.AbstractStatelessSessionBean;
import net.opentrends.openframe.core.util.arrays.ArrayObject;
import net.opentrends.openframe.services.i18n.I18nService;
import net.opentrends.openframe.services.logging.Log;
import net.opentrends.openframe.services.logging.LoggingService;

import org.apache.log4j.Logger;
import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlOptions;
import org.springframework.beans.factory.access.BeanFactoryLocator;
import org.springframework.context.access.ContextSingletonBeanFactoryLocator;

/**
 * Stateless session bean that exposes the GCO business objects as one EJB facade. Almost every
 * method hands its arguments unchanged to one of the injected BOs. Only the web-service entry
 * points (assignacio*, gcoSeguentDiaHabil) validate the XML and turn failures into return codes.
 */
public class ServeisGCO2EJBBean extends AbstractStatelessSessionBean implements PolitiquesBO, GrupsBO, PerfilsBO, CalendariBO, CalendariMunicipiBO, 
																				ConfiguracioBO, ProcedimentsBO, AgrupacionsBO, GrupsUsuariBO {

	 /** Constant per al tractament de la serialitzaci\u00f3 de l'objecte. */
	public static final long serialVersionUID = 2L;
		
	private PolitiquesBO politiquesBO;
	private GrupsBO grupsBO;
	private PerfilsBO perfilsBO;
	private CalendariBO calendariBO;
	private CalendariMunicipiBO calendariMunicipiBO;
	private ConfiguracioBO configuracioBO;
	/**
	 * Marked transient, unlike its sibling fields, so it is not serialized with the bean. It is
	 * filled again by onEjbCreate.
	 */
	private transient ProcedimentsBO procedimentsBO;
	private AgrupacionsBO agrupacionsBO;
	private GrupsUsuariBO grupsUsuariBO;
	private I18nService i18nService;
	private LoggingService loggingService;
	

	/**
	 * Metode per passar el labelfactory i poder utilitzar el provider.
	 * 
	 * @param sessionContext
	 * @see net.gencat.justicia.logging.ejb.AbstractStatelessSessionBean#setSessionContext(javax.ejb.SessionContext)
	 * 
	 */
	@Override
	public void setSessionContext(final SessionContext sessionContext) {
		// The parent must receive the session context first. The bean factory locator is then
		// attached on top of it.
		super.setSessionContext(sessionContext);
		
		// The Spring context is located through beanRefContext.xml. The key set below picks which
		// context inside it supplies the beans. Both must be set before getBeanFactory() is used
		// in obtenirBean.
		final BeanFactoryLocator bfl = ContextSingletonBeanFactoryLocator.getInstance("classpath:spring/beanRefContext.xml");
		Logger.getLogger(getClass()).debug(bfl);
		
		setBeanFactoryLocator(bfl);
		setBeanFactoryLocatorKey("serviceLayer-context");
	}

	/**
	 * Encapsula el proces de obtenir un Bean de l'Spring. 
	 * En cas d'error en l'Spring es llanca una excepcio
	 * 
	 * @param nomBean
	 * @return Bean de l'Spring
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")	
	protected <T> T obtenirBean(String nomBean) throws Exception {
		T bean;
		try {
			// Unchecked cast to the caller's expected type. A wrong bean name or type surfaces
			// here, or as a ClassCastException at the caller's assignment.
			bean = (T) getBeanFactory().getBean(nomBean);
			
			Logger.getLogger(getClass()).warn(nomBean.concat(" OK!"));
		} catch (Exception exc) {
			
			// Logs which bean failed and rethrows, so onEjbCreate sees the failure.
			Logger.getLogger(getClass()).warn(nomBean.concat(" KO!"));
			throw exc;
		}
		return bean;		
	}	
	
	 
  @Override
  public void ejbCreate() throws CreateException {
      super.ejbCreate();
  }


	/**
	 * Inicialitza les dependencies de l'EJB.
	 */
	public void onEjbCreate() throws CreateException {

		// Beans are looked up in this order. If one lookup throws, the bean is not created.
		try {
			// loggingService is fetched first because every web-service method calls
			// loggingService.getLog before anything else.
			loggingService = obtenirBean("loggingService");
			Log log = loggingService.getLog(getClass());
			
			log.debug("onEjbCreate()...");		
			log.debug(loggingService.toString());
			
			//Obtenim les dependencies
			politiquesBO = obtenirBean("politiquesBO");
			grupsBO = obtenirBean("grupsBO");
			perfilsBO = obtenirBean("perfilsBO");
			calendariBO = obtenirBean("calendariBO");
			calendariMunicipiBO = obtenirBean("calendariMunicipiBO");
			configuracioBO = obtenirBean("configuracioBO");
			procedimentsBO = obtenirBean("procedimentsBO");
			agrupacionsBO = obtenirBean("agrupacionsBO");
			grupsUsuariBO = obtenirBean("grupsUsuariBO");
			i18nService = obtenirBean("i18nService");			
			
		} catch (Exception e) {
			
			Logger.getLogger(getClass()).error(e);
			throw new CreateException(e.toString());
		}
	}


	/**
	*
	* Web servei assignacio de procediments a unitats funcional mitjan√ßant d'unes politiques.
	* 
	* 
	* @param entradaDoc - GcoAssignacioProcedimentDocument: DOCUMENT xml d'entrada
	* @return Document amb la resposta de l'execucio de l'operacio.
	* @throws JusticiaBusinessException
	*/
	public GcoAssignacioProcedimentRespostaDocument assignacioProcediments(GcoAssignacioProcedimentDocument entradaDoc)
			throws JusticiaBusinessException {
		
		Log log = loggingService.getLog(getClass());
		
		log.debug("assignacioProcediments():ProcedimentsBOImpl.java");
	   
		GcoAssignacioProcedimentRespostaDocument retornDoc = GcoAssignacioProcedimentRespostaDocument.Factory.newInstance();
		GcoAssignacioProcedimentRespostaDocument.GcoAssignacioProcedimentResposta retorn = retornDoc
				.addNewGcoAssignacioProcedimentResposta();
	
		// Starts with an empty description so the response always carries the element, even on
		// success.
		retorn.setDescError("");
		
		/** Definim un control pels posssibles errors que es detectin*/
		XmlOptions options = new XmlOptions();
		Collection<XmlError> errors = new ArrayList<XmlError>();
		// The validator appends each schema error to this collection. An invalid document then
		// returns those messages instead of throwing.
		options.setErrorListener(errors);

		try {
			// Validem el document
			// El mÈtode de validaciÛ retorna true si l'objecte Ès vàlid
			// segons el schema amb el qual s'ha compilat o false en juntar-hi
			// els errors en una llista.
			boolean valid = entradaDoc.validate(options);
			// Only a schema-valid document reaches the BO. The BO fills codiRetorn and descError
			// in retorn itself.
			if (valid) {
				GcoAssignacioProcedimentDocument.GcoAssignacioProcediment entrada = entradaDoc.getGcoAssignacioProcediment();
				// les dades
				retorn.setCodiIdioma(entrada.getCodiIdioma());
	
				/**
				 * a partir d'una unitat funcional o‚Äîun agrupament o‚Äîun g√®nero
				 * o ‚Äîambit jurisdiccional
				 */
				GcoAssignacioProcedimentDocument.GcoAssignacioProcediment.LlistaUnitats llistaUnitats = entrada
						.getLlistaUnitats();
	
				GcoAssignacioProcedimentDocument.GcoAssignacioProcediment.LlistaProcediments llistaProcediments = entrada
						.getLlistaProcediments();
	
				procedimentsBO.desaAplicaPolitiques(llistaUnitats, llistaProcediments,retorn, entrada.getTipusPolitica()); 
			} else {		
				StringBuilder temp = new StringBuilder();
				for (XmlError error : errors) {
					temp.append(error.toString()).append("\n");
				}
	
				// The language is forced to CAT on validation failure, because codiIdioma cannot
				// be trusted from an invalid document.
				retorn.setCodiIdioma("CAT");
				log.error("Error en el parseig de les dades que es passen al servei 'assignacioProcediments'");
				log.error(temp.toString());
				// Return code -1 means schema validation failed. -1000 below means an unexpected
				// exception, with its message as the description.
				retorn.setCodiRetorn(-1);
				retorn.setDescError(temp.toString());
			} 
		
		} catch (Exception e) {
						
			log.error("Excepci\u00f3 en assignacioProcediments", e);
			// Any exception, including JusticiaBusinessException from the BO, is turned into code
			// -1000. The method therefore never actually throws despite its declaration.
			retorn.setCodiRetorn(-1000);
			retorn.setDescError(e.getMessage());
		}
	
		return retornDoc;
	}


	/**
	*
	* Web servei assignaciÛ de procediments a unitats funcional sense politica.
	* 
	* 
	* @param entradaDoc - GcoAssignacioProcedimentSensePoliticaDocument: DOCUMENT xml d'entrada
	* @return  Document amb la resposta de l'execuciÛ de l'operaciÛ.
	* @throws JusticiaBusinessException
	*/
	public GcoAssignacioProcedimentSensePoliticaRespostaDocument assignacioProcedimentsSensePolitica(
			GcoAssignacioProcedimentSensePoliticaDocument entradaDoc)
			throws JusticiaBusinessException {
		
		Log log = loggingService.getLog(getClass());
		
		log.debug("assignacioProcedimentsSensePolitica():ProcedimentsBOImpl.java");
	
		GcoAssignacioProcedimentSensePoliticaRespostaDocument retornDoc = GcoAssignacioProcedimentSensePoliticaRespostaDocument.Factory
				.newInstance();
		GcoAssignacioProcedimentSensePoliticaRespostaDocument.GcoAssignacioProcedimentSensePoliticaResposta retorn = retornDoc
				.addNewGcoAssignacioProcedimentSensePoliticaResposta();
	
		retorn.setDescError("");
	
		/** Definim un control pels posssibles errors que es detectin*/
		XmlOptions options = new XmlOptions();
		Collection<XmlError> errors = new ArrayList<XmlError>();
		options.setErrorListener(errors);
	
		try {
			// Validem el document
			// El mÈtode de validaciÛ retorna true si l'objecte Ès vàlid
			// segons el schema amb el qual s'ha compilat o false en juntar-hi
			// els errors en una llista.
			boolean valid = entradaDoc.validate(options);
			if (valid) {
	
				/** obtenim les dades de l'element "GcoAssignacioProcedimentSensePolitica" */
				GcoAssignacioProcedimentSensePoliticaDocument.GcoAssignacioProcedimentSensePolitica entrada = entradaDoc
						.getGcoAssignacioProcedimentSensePolitica();
	
				// les dades
				retorn.setCodiIdioma(entrada.getCodiIdioma());
	
				/**
				 * a partir d'una unitat funcional o‚Äîun agrupament o‚Äîun g√®nero
				 * o ‚Äîambit jurisdiccional
				 */
				GcoAssignacioProcedimentSensePoliticaDocument.GcoAssignacioProcedimentSensePolitica.LlistaUnitatsSensePolitica llistaUnitats = entrada
						.getLlistaUnitatsSensePolitica();
	
				GcoAssignacioProcedimentSensePoliticaDocument.GcoAssignacioProcedimentSensePolitica.LlistaProcedimentsSensePolitica llistaProcediments = entrada
						.getLlistaProcedimentsSensePolitica();
	
				// The argument order differs from desaAplicaPolitiques: tipusPolitica comes before
				// retorn here.
				procedimentsBO.desaAssignacioProcedimentsSensePolitica(llistaUnitats, llistaProcediments, entrada.getTipusPolitica(),retorn );
			
			} else {
	
				StringBuilder temp = new StringBuilder();
				for (XmlError error : errors) {
					temp.append(error.toString()).append("\n");
				}
	
				retorn.setCodiIdioma("CAT");
				log.error("Error en el parseig de les dades que es passen al servei 'assignacioProcedimentsSensePolitica'");
				log.error(temp.toString());
				retorn.setCodiRetorn(-1);
				retorn.setDescError(temp.toString());		
			} 
	
		} catch (Exception e) {
						
			log.error("Excepci\u00f3 en assignacioProcediments", e);
			retorn.setCodiRetorn(-1000);
			retorn.setDescError(e.getMessage());
			
		}	
		
		return retornDoc;
	}
	
	
	/**
	* WebService que assigna un procediment a un usuari.
	*
	* @param document						
	* @return GcoAssignacioAUsuariRetornDocument:	Execucio de l'operacio.
	* @throws JusticiaBusinessException
	*/
	public GcoAssignacioAUsuariRetornDocument assignacioProcedimentsAUsuari(GcoAssignacioAUsuariDocument document) throws JusticiaBusinessException {
		
		Log log = loggingService.getLog(getClass());
		
		log.debug("assignarProcedimentsAUsuari():ProcedimentsBOImpl.java");
		
		GcoAssignacioAUsuariRetornDocument retornDocument = GcoAssignacioAUsuariRetornDocument.Factory.newInstance();
		GcoAssignacioAUsuariRetornDocument.GcoAssignacioAUsuariRetorn resposta = retornDocument.addNewGcoAssignacioAUsuariRetorn();
		
		resposta.setDescError("");
		
		/** Definim un control pels posssibles errors que es detectin*/
		XmlOptions options = new XmlOptions();
		Collection<XmlError> errors = new ArrayList<XmlError>();
		options.setErrorListener(errors);
		
		try {

			// Validem el document
			// El metode de validacio retorna true si l'objecte es valid
			// segons el schema amb el qual s'ha compilat o false en juntar-hi
			// els errors en una llista.
			boolean valid = document.validate(options);
			
			if (valid) {
		
				/** obtenim les dades de l'element "GcoAssignacioAusuari" del document xml i les emmagatzemem en el beans */
				GcoAssignacioAUsuariDocument.GcoAssignacioAUsuari elem = document.getGcoAssignacioAUsuari();
				
				resposta.setCodiIdioma(elem.getCodiIdioma());
						
				/** Si la unitat existeix desem avisant en cas d'exit */
				// A false result means the BO did not save anything. It is reported as "unit does
				// not exist" with code -1.
				boolean dadesModificades = procedimentsBO.desaProcedimentAUsuari(elem);
				if (dadesModificades) {
					
					resposta.setCodiRetorn(0);
				} else {
					
					resposta.setCodiRetorn(-1);
					resposta.setDescError("La unitat funcional no existeix");
				}
			} else {
				
				StringBuilder temp = new StringBuilder();
				for (XmlError error : errors) {
					
					temp.append(error.toString()).append("\n");
				}
				
				resposta.setCodiIdioma("CAT");
				log.error("Error en el parseig de les dades que es passen al servei 'assignacioProcedimentsAUsuari':");
				log.error(temp.toString());
				resposta.setCodiRetorn(-1);
				resposta.setDescError(temp.toString());
			}			
		} catch (Exception e) {
			
			log.error("Excepci\u00f3 en assignacioProcedimentsAUsuari", e);
			resposta.setCodiRetorn(-1000);
			resposta.setDescError(e.getMessage());
		}		
			
		return retornDocument;
	}	

	
	
	
	/**
	* WebService que assigna un procediment a un grup.
	*
	* @param document				
	* @return GcoAssignacioAGrupRetornDocument:	Execucio de l'operacio.
	* @throws JusticiaBusinessException
	*/
	public GcoAssignacioAGrupRetornDocument assignacioProcedimentsAGrup(GcoAssignacioAGrupDocument document) throws JusticiaBusinessException {
		
		Log log = loggingService.getLog(getClass());
		
		log.debug("assignacioProcedimentsAGrup():ProcedimentsBOImpl.java");
		
		GcoAssignacioAGrupRetornDocument retornDocument = GcoAssignacioAGrupRetornDocument.Factory.newInstance();
		GcoAssignacioAGrupRetornDocument.GcoAssignacioAGrupRetorn resposta = retornDocument.addNewGcoAssignacioAGrupRetorn();
		
		resposta.setDescError("");
		
		/** Definim un control pels posssibles errors que es detectin*/
		XmlOptions options = new XmlOptions();
		Collection<XmlError> errors = new ArrayList<XmlError>();
		options.setErrorListener(errors);
		
		try {

			// Validem el document
			// El metode de validacio retorna true si l'objecte es valid
			// segons el schema amb el qual s'ha compilat o false en juntar-hi
			// els errors en una llista.
			boolean valid = document.validate(options);
			
			if (valid) {
		
				/** obtenim les dades de l'element "GcoAssignacioAGrup" del document xml */
				GcoAssignacioAGrupDocument.GcoAssignacioAGrup elem = document.getGcoAssignacioAGrup();
				
				resposta.setCodiIdioma(elem.getCodiIdioma());
						
				/** Si la unitat existeix desem avisant en cas d'exit */
				Map<String, Object> retorn = procedimentsBO.desaProcedimentAGrup(elem);
				
				// Success only when the BO map has no "error" entry. In that case seccio and
				// idGrup are copied into the response only if present.
				if (retorn.get("error") == null && !"error".equals(String.valueOf(retorn.get("error")))) {
					
					if (retorn.get("seccio") != null){
						resposta.setCodiSeccio(String.valueOf(retorn.get("seccio")));
					}
					if (retorn.get("idGrup") != null){
						// The value under "idGrup" must be a Long. Any other type throws
						// ClassCastException and is reported as -1000.
						resposta.setIdGrup((Long)retorn.get("idGrup"));
					}
					resposta.setCodiRetorn(0);
				} else {
					
					resposta.setCodiRetorn(-1);
					resposta.setDescError("La unitat funcional no existeix o existeix m\u00e9s d'un grup per a l'usuari");
				}
			} else {
				
				StringBuilder temp = new StringBuilder();
				for (XmlError error : errors) {
					
					temp.append(error.toString()).append("\n");
				}
				
				resposta.setCodiIdioma("CAT");
				log.error("Error en el parseig de les dades que es passen al servei 'assignacioProcedimentsAGrup':");
				log.error(temp.toString());
				resposta.setCodiRetorn(-1);
				resposta.setDescError(temp.toString());
			}			
		} catch (Exception e) {
			
			log.error("Excepci\u00f3 en assignacioProcedimentsAUsuari", e);
			resposta.setCodiRetorn(-1000);
			resposta.setDescError(e.getMessage());
		}		
			
		return retornDocument;
	}
	
	
	/**
	* WebService que calcula la data resultant d'afegir un nombre de dies habils a una data inicial. 
	* 
	*
	* @param entradaDoc: DOCUMENT xml d'entrada
	* @return GcoSeguentDiaHabilRespostaDocument: DOCUMENT xml de resposta
	*/
	public GcoSeguentDiaHabilRespostaDocument gcoSeguentDiaHabil(GcoSeguentDiaHabilDocument entradaDoc) {
	
		Log log = loggingService.getLog(getClass());
		
		GcoSeguentDiaHabilRespostaDocument respostaDoc = GcoSeguentDiaHabilRespostaDocument.Factory.newInstance();
		GcoSeguentDiaHabilRespostaDocument.GcoSeguentDiaHabilResposta resposta = respostaDoc.addNewGcoSeguentDiaHabilResposta();
		
		/** Definim un control pels posssibles errors que es detectin*/
		XmlOptions options = new XmlOptions();
		Collection<XmlError> errors = new ArrayList<XmlError>();
		options.setErrorListener(errors);
		
		// Validation happens outside the try block. Schema errors are returned with code -500
		// here, and any other failure code is set only after this point.
		boolean valid = entradaDoc.validate(options);
		if (!valid) { // error d'estructura
			StringBuilder temp = new StringBuilder();
			for (XmlError error : errors) {
				temp.append(error.toString()).append("\n");
			}
			
			log.error("Error en el parseig de les dades que es passen al servei 'gcoSeguentDiaHabil':");
			log.error(temp.toString());
			
			resposta.setCodiRetorn(-500);
			resposta.setDescripcio(temp.toString());
			
			return respostaDoc;
		}		
		
		// Document validat contra l'XSD
		GcoSeguentDiaHabilDocument.GcoSeguentDiaHabil entrada = entradaDoc.getGcoSeguentDiaHabil();
		
		// codiIdioma is read before the try block so every error branch can localize its message
		// with it.
		String codiIdioma = entrada.getCodiIdioma();
		
		try {
		
			Calendar dataInicial = entrada.getDataInicial();
			int idUnitat = entrada.getIdUnitat();
			int nombreDeDies = entrada.getNombreDeDies();
			// obtenim el mode de dies habils (agost habil o no)
			
			int agostHabil = procedimentsBO
					.obtenirModeDiesHabils(entrada.getCodiAmbitJuris(),
							entrada.getCodiTipusUnitatFun(),
							entrada.getCodiTipusProcediment(), codiIdioma);       
						
			
			// Only modes 0 and 1 are accepted; 1 means August counts as working days. Any other
			// value, including a null from the BO (which fails on unboxing and lands in the
			// generic handler), is rejected.
			if (agostHabil == 1 || agostHabil == 0) {			
							
				Date data = calendariBO.obtenirSeguentDiaHabil(codiIdioma, idUnitat, dataInicial, nombreDeDies,agostHabil);
				Calendar cal = Calendar.getInstance();
				cal.setTime(data);
				resposta.setDataResultant(cal);
				resposta.setCodiRetorn(0);

			} else { 
				//Mode desconegut
				throw new JusticiaBusinessException("error.SeguentDiaHabil.modeDesconegut", "1");
			}
			
		} catch (JusticiaBusinessException e) {
		
			// Business errors are mapped by error code. A unit that does not exist gives -1, a
			// date missing from the calendar table gives -2, and anything else gives -500.
			String errorCode = e.getExceptionDetails().getErrorCode();
	
			// getErrorCode must not return null, otherwise equals throws a NullPointerException
			// outside the handled catch.
			if (errorCode.equals("negoci.CalendariBO.error.UnitatNoExistent")) {
				// Si la unitat no existeix.
				
				log.error("Error en la funci\u00f3 'ServeisGCO2EJBBean.gcoSeguentDiaHabil'");
				log.debug("", e);
				
				resposta.setCodiRetorn(-1);
				resposta.setDescripcio(i18nService.getMessage("error.SeguentDiaHabil.UnitatNoExistent", CommonUtils.obtenirLocale(codiIdioma)));
	
			} else if (errorCode.equals("negoci.CalendariBO.error.dataNoTrobada")) {
				// Si la data a la taula de calendari no existeix 
				
				log.error("Error en la funci\u00f3 'ServeisGCO2EJBBean.gcoSeguentDiaHabil'");
				log.debug("", e);
				
				resposta.setCodiRetorn(-2);
				resposta.setDescripcio(i18nService.getMessage("error.SeguentDiaHabil.dataNoTrobada", CommonUtils.obtenirLocale(codiIdioma)));

			
			} else {
				//Si hi ha algun altre error
				
				log.error("Error en la funci\u00f3 'ServeisGCO2EJBBean.gcoSeguentDiaHabil'", e);
	
				resposta.setCodiRetorn(-500);
				// The description reports the cause when there is one. For example, a wrapped
				// SQLException shows as "java.sql.SQLException : <message>" rather than the
				// wrapper.
				Throwable t = e;
				if (e.getCause() != null){
					t = e.getCause();	
				}
				String[] param = new String[1];
				param[0] = t.getClass().getCanonicalName() + " : " + t.getMessage();
				resposta.setDescripcio(i18nService.getMessage("error.SeguentDiaHabil.errorPrograma", param, CommonUtils.obtenirLocale(codiIdioma)));
			}
				
		} catch (Exception e) {
		
			//Altre errors
			log.error("Error en la funci\u00f3 'ServeisGCO2EJBBean.gcoSeguentDiaHabil'", e);

	        // Same -500 reporting as the business-error fallback, for runtime and other
	        // exceptions.
	        resposta.setCodiRetorn(-500);
			Throwable t = e;
			if (e.getCause() != null){
				t = e.getCause();	
			}
			String[] param = new String[1];
			param[0] = t.getClass().getCanonicalName() + " : " + t.getMessage();
			resposta.setDescripcio(i18nService.getMessage("error.SeguentDiaHabil.errorPrograma", param, CommonUtils.obtenirLocale(codiIdioma)));
		
		}
	
		return respostaDoc;
	}
	
	
	/**
 	* Retorna la llista de criteris de procediment d'una combinacio
 	* @param idCombCrit
 	* @return List<OrgtbcritProcXComb>
 	* @throws JusticiaBusinessException
 	* @see PolitiquesBO
 	*/
	@Override
	public List<OrgtbcritProcXComb> obtenirLlistaCritProcXComb(long idCombCrit)
			throws JusticiaBusinessException {
		return politiquesBO.obtenirLlistaCritProcXComb(idCombCrit);
	}

	
	/**
	 * Actualitza la informaciÛ de ÈËs(aplic.prioritat)
	 * @param orgtbcritProcXComb
	 * @throws JusticiaBusinessException
	 * @see   PolitiquesBO
	 */ 
	@Override
	public void refrescaOrgtbcritProcXComb(OrgtbcritProcXComb orgtbcritProcXComb)
			throws JusticiaBusinessException {
		
		politiquesBO.refrescaOrgtbcritProcXComb(orgtbcritProcXComb);
	}

	
	/**
 	* Retorna les fases d'un tramit
 	* @param codiProcediment
 	* @param codiAmbitJuris
 	* @param codiIdioma
 	* @return List<FasesBean>
 	* @throws JusticiaBusinessException
 	* @see PolitiquesBO
 	*/
	@Override
	public List<FasesBean> obtenirFasesTra(String codiProcediment,
			String codiAmbitJuris, String codiIdioma)
			throws JusticiaBusinessException {
		return politiquesBO.obtenirFasesTra(codiProcediment, codiAmbitJuris, codiIdioma);
	}

	
	/**
	 * Comprova l'existÍncia d'una prioritat/posiciÛ d'assignaciÛ repetida.
	 * @param idUnitat
	 * @param precedencia
	 * @param tipusPolitica
	 * @return Boolean
	 * @throws JusticiaBusinessException
	 * @see  PolitiquesBO
	 */
	@Override
	public boolean existeixPrecedenciaRepetit(int idUnitat, Integer precedencia,
			String tipusPolitica) throws JusticiaBusinessException {
		return politiquesBO.existeixPrecedenciaRepetit(idUnitat, precedencia, tipusPolitica);
	}

	
	/**
	 * Retorna un objecte OrgtbcombCritProc.
	 * @param idCombCrit
	 * @return OrgtbcombCritProc
	 * @throws JusticiaBusinessException
	 * @see PolitiquesBO
	 */
	@Override
	public OrgtbcombCritProc obtenirOrgtbcombCritProc(long idCombCrit)
			throws JusticiaBusinessException {
		
		return politiquesBO.obtenirOrgtbcombCritProc(idCombCrit);
	}

	/**
	 * validaciÛ dels croses de valors CRIT_1 i CRIT_2 d'una polÌtica.
	 * @param orgtbpoliticaProc
	 * @param valor1
	 * @param valor2
	 * @param textValor1
	 * @param textValor2
	 * @param assignacioAutomatica
	 * @param habilitaTextValor1
	 * @param habilitaTextValor2
	 * @param valorCriteri2Obligat
	 * @throws JusticiaBusinessException
	 * @see PolitiquesBO
	 */
	@Override
	public void saveOrgtbpoliticaProc(OrgtbpoliticaProc orgtbpoliticaProc,
			String valor1, String valor2, String textValor1, String textValor2,
			boolean assignacioAutomatica, boolean habilitaTextValor1,
			boolean habilitaTextValor2, boolean valorCriteri2Obligat)
			throws JusticiaBusinessException {
		
		politiquesBO.saveOrgtbpoliticaProc(orgtbpoliticaProc, valor1, valor2,
				textValor1, textValor2, assignacioAutomatica, habilitaTextValor1,
				habilitaTextValor2, valorCriteri2Obligat);
	}

	
	/**
	 * Actualitza les politiques d'assignaciÛ de feina.
	 * @param orgtbpoliticaProc
	 * @throws JusticiaBusinessException
	 * @see  PolitiquesBO
	 */
	@Override
	public void modificaOrgtbpoliticaProc(OrgtbpoliticaProc orgtbpoliticaProc)
			throws JusticiaBusinessException {
		
		politiquesBO.modificaOrgtbpoliticaProc(orgtbpoliticaProc);
	}

	
	/**
	 * Mitjançant idPolitica obtenim un objecte política.
	 * @param idPolitica
	 * @return OrgtbpoliticaProc
	 * @throws JusticiaBusinessException
	 * @see  PolitiquesBO
	 */
	@Override
	public OrgtbpoliticaProc obtenirOrgtbpoliticaProc(long idPolitica)
			throws JusticiaBusinessException {
		
		return politiquesBO.obtenirOrgtbpoliticaProc(idPolitica);
	}

	
	/**
	 * obtenim els objectes valors dels criteris que cal compartir en una activaciÛ o desactivaciÛ d'una polÌtica. 
	 * @param idPolitica
	 * @return List<Object>
	 * @throws JusticiaBusinessException
	 * @see PolitiquesBO
	 */
	@Override
	public List obtenirOrgtbvalorsCritXPol(long idPolitica)
			throws JusticiaBusinessException {
		
		return politiquesBO.obtenirOrgtbvalorsCritXPol(idPolitica);
	}

	
	/**
	 * Comprova si existeix alguna polÌtica amb un identificador de grup d'usuari
	 * @param idGrup
	 * @return boolean: existÍncia del grup d'usuari
	 * @throws JusticiaBusinessException
	 * @see  PolitiquesBO
	 */
	@Override
	public boolean existeixIdGrupOrgtbpoliticaProc(long idGrup)
			throws JusticiaBusinessException {
		
		return politiquesBO.existeixIdGrupOrgtbpoliticaProc(idGrup);
	}

	
	/**
	 * obtenim usuaris de les unitats i subunitats de GUS.
	 * @param idUnitat
	 * @return List<UserBean>
	 * @throws JusticiaBusinessException
	 * @see GrupsBO
	 */
	@Override
	public List<UserBean> obtenirUsuarisUnitatGus(String idUnitat)
			throws JusticiaBusinessException {
		
		return grupsBO.obtenirUsuarisUnitatGus(idUnitat);
	}

	
	/**
	 * VerificaciÛ de l'existÍncia d'una unitat i secciÛ evitant duplicitats.
	 * @param idUnitat
	 * @param seccio
	 * @return boolean
	 * @throws JusticiaBusinessException
	 * @see GrupsBO
	 */
	@Override
	public boolean existeixSeccioGrup(int idUnitat, String seccio)
			throws JusticiaBusinessException {
		
		return grupsBO.existeixSeccioGrup(idUnitat, seccio);
	}

	
	/**
	 * verificaciÛ de l'existÍncia d'un nom de grup a l'hora d'afegir un nou grup en una ubicaciÛ determinada.
	 * @param idUnitat
	 * @param nomGrup
	 * @return boolean
	 * @throws JusticiaBusinessException
	 * @see GrupsBO
	 */
	@Override
	public boolean existeixNomGrup(int idUnitat, String nomGrup)
			throws JusticiaBusinessException {
		
		return grupsBO.existeixNomGrup(idUnitat, nomGrup);
	}

	
	/**
	 * CreaciÛ dels grups de treball i afegir els usuaris corresponetns.
	 * @param orgtbgrupUsuaris
	 * @param valueUsuarisGrupList
	 * @throws JusticiaBusinessException
	 * @see GrupsBO
	 */
	@Override
	public void saveOrgtbgrupUsuaris(OrgtbgrupUsuaris orgtbgrupUsuaris,
			List<String> valueUsuarisGrupList) throws JusticiaBusinessException {
		
		grupsBO.saveOrgtbgrupUsuaris(orgtbgrupUsuaris, valueUsuarisGrupList);
	}

	
	/**
	 * obtenim un objecte grup d'usuaris.
	 * @param idGrup
	 * @return OrgtbgrupUsuaris
	 * @throws JusticiaBusinessException
	 * @see GrupsBO
	 */
	@Override
	public OrgtbgrupUsuaris obtenirOrgtbgrupUsuaris(long idGrup)
			throws JusticiaBusinessException {
		
		return grupsBO.obtenirOrgtbgrupUsuaris(idGrup);
	}

	
	/**
	 * Actualitza la informaciÛ referent a un grup de treball.
	 * @param orgtbgrupUsuaris
	 * @param valueUsuarisGrupList
	 * @throws JusticiaBusinessException
	 * @see GrupsBO
	 */
	@Override
	public void modificaOrgtbgrupUsuaris(OrgtbgrupUsuaris orgtbgrupUsuaris,
			List<String> valueUsuarisGrupList) throws JusticiaBusinessException {
		
		grupsBO.modificaOrgtbgrupUsuaris(orgtbgrupUsuaris, valueUsuarisGrupList);
	}

	
	/**
	 * obtenim una llista d'usuaris que pertanyen a un grup de treball.
	 * @param idGrup
	 * @return List<Object>
	 * @throws JusticiaBusinessException
	 */
	@Override
	public List obtenirOrgtbusuarisXGrup(long idGrup)
			throws JusticiaBusinessException {
		
		return grupsBO.obtenirOrgtbusuarisXGrup(idGrup);
	}

	
	/**
	 * Esborra un grup de treball.
	 * @param orgtbgrupUsuaris
	 * @throws JusticiaBusinessException
	 * @see GrupsBO
	 */
	@Override
	public void deleteOrgtbgrupUsuaris(OrgtbgrupUsuaris orgtbgrupUsuaris)
			throws JusticiaBusinessException {
		
		grupsBO.deleteOrgtbgrupUsuaris(orgtbgrupUsuaris);
	}

	
	/**
	 * Comprova si existeix un grup amb l'id de grup passat per parametres.
	 * @param idGrup
	 * @return boolean
	 * @throws JusticiaBusinessException
	 * @see GrupsBO
	 */
	@Override
	public boolean existeixGrup(long idGrup) throws JusticiaBusinessException {
		
		return grupsBO.existeixGrup(idGrup);
	}

	
	/**
	 * 	
	 * @param PolitiquesParams params
	 * @param Integer registreInicial
	 * @param Integer numeroPerPagina
	 * @param String sortColumn
	 * @param Integer sortDirection
	 * @return Map
	 * @throws JusticiaBusinessException
	 * @see PolitiquesBO
	 */
	@Override
	public Map cercaDetallPolitiques(PolitiquesParams params,
			Integer registreInicial, Integer numeroPerPagina, String sortColumn,
			Integer sortDirection) throws JusticiaBusinessException{
		
		return politiquesBO.cercaDetallPolitiques(params, registreInicial, numeroPerPagina, sortColumn, sortDirection);
		
	}

	/**
	*
	* Assignacio de procediments a unitats funcional mitjan√ßant d'unes politiques. 
	* 
	*
	* @param llistaUnitats
	* @param llistaProcediments
	* @param retorn
	* @param tipusPolitica
	* @return GcoAssignacioProcedimentResposta amb la resposta de l'execucio de l'operacio.
	*/
	@Override
	public GcoAssignacioProcedimentRespostaDocument.GcoAssignacioProcedimentResposta 
	desaAplicaPolitiques(GcoAssignacioProcedimentDocument.GcoAssignacioProcediment.LlistaUnitats llistaUnitats,
						GcoAssignacioProcedimentDocument.GcoAssignacioProcediment.LlistaProcediments llistaProcediments, 
						GcoAssignacioProcedimentRespostaDocument.GcoAssignacioProcedimentResposta retorn, 					
						String tipusPolitica) {

		// Unlike assignacioProcediments, this passes straight through, with no schema validation
		// and no exception mapping.
		return procedimentsBO.desaAplicaPolitiques(llistaUnitats, llistaProcediments, retorn, tipusPolitica);
	}



	/**
	*
	* Assignacio de procediments a unitats funcional sense politica.
	* 
	*
	* @param llistaUnitats
	* @param llistaProcediments
	* @param tipusPolitica
	* @param retorn
	* @return GcoAssignacioProcedimentSensePoliticaResposta amb la resposta de l'execucio de l'operacio.
	*/
	@Override
	public GcoAssignacioProcedimentSensePoliticaRespostaDocument.GcoAssignacioProcedimentSensePoliticaResposta
	desaAssignacioProcedimentsSensePolitica(GcoAssignacioProcedimentSensePoliticaDocument.GcoAssignacioProcedimentSensePolitica.LlistaUnitatsSensePolitica llistaUnitats,
											GcoAssignacioProcedimentSensePoliticaDocument.GcoAssignacioProcedimentSensePolitica.LlistaProcedimentsSensePolitica llistaProcediments,
											String tipusPolitica, 
											GcoAssignacioProcedimentSensePoliticaRespostaDocument.GcoAssignacioProcedimentSensePoliticaResposta retorn) {

		return procedimentsBO.desaAssignacioProcedimentsSensePolitica(llistaUnitats, llistaProcediments, tipusPolitica, retorn);
	}   
   


	/**
	* Desa el procediment per reassignar el procediment a un usuari d'una subunitat d'una unitat funcional. 
	*
	* @param elem
	* @return  boolean
	* @throws JusticiaBusinessException
	*/
	@Override
	public boolean desaProcedimentAUsuari(GcoAssignacioAUsuariDocument.GcoAssignacioAUsuari elem) throws JusticiaBusinessException {
		
		return procedimentsBO.desaProcedimentAUsuari(elem);
	}



	  /**
	   *.
	   * Obtenim el llistat de perfils
	 * @param String codiIdioma
	 * @param  Integer idUnitat
	 * @param String tipusGrup
	   * 
	   * @return List<GrupGusBean>: llistat de perfils
	   * @throws JusticiaBusinessException
	   * 
	 */
	@Override
	public List<GrupGusBean> obtenirPerfilsGus(String codiIdioma, Integer idUnitat, String tipusGrup) throws JusticiaBusinessException {
		
		return perfilsBO.obtenirPerfilsGus(codiIdioma, idUnitat, tipusGrup);
	}

  
  
    /**
    *
    * Obtenim el llistat de totes les consultes i agrupacions disponibles
    * que es puguin associar al perfil.
    * 
    * @param short idPerfil
    * @param  int idUnitat
    * @param  String codiIdioma
 	* @param List<Short> idsAplicacio: identificadors de les aplicacions 
    * 
    * @return List<OrgtbtradConsulta> llistat de consultes i agrupacions disponibles
    * @throws JusticiaBusinessException 
    */
	@Override
	public List<OrgtbtradConsulta> obtenirConsultesDisponibles(short idPerfil, int idUnitat, String codiIdioma, List<Short> idsAplicacio) throws JusticiaBusinessException {
		
		return perfilsBO.obtenirConsultesDisponibles(idPerfil,idUnitat, codiIdioma, idsAplicacio);
	}
      
  
	/**
	 * Obtenim el llistat amb les consultes associades al perfil seleccionat
	 *
	 * @param short idPerfil
	 * @param  int idUnitat
	 * @param  String codiIdioma
	 * @param List<Short> idsAplicacio: identificadors de les aplicacions
	 *
	 * @return List<OrgtbtradConsulta> llistat de consultes i agrupacions disponibles al perfil
	 * @throws JusticiaBusinessException
	 */
	@Override
	public List<OrgtbtradConsulta> obtenirConsultesAssociadesPerfilList(short idPerfil, int idUnitat, String codiIdioma, List<Short> idsAplicacio) throws JusticiaBusinessException {
		
		return perfilsBO.obtenirConsultesAssociadesPerfilList(idPerfil,idUnitat, codiIdioma, idsAplicacio);
	}


	@Override
	public void saveConsultesDisponiblesPerfil(Integer idUnitat, short idPerfil, String[] consultaDisponibleValueArray) throws JusticiaBusinessException {
		
		perfilsBO.saveConsultesDisponiblesPerfil(idUnitat, idPerfil, consultaDisponibleValueArray);
	}


	@Override
	public List<Aplicacio> obtenirAplicacionsUsuariUnitat(String codiUsuari, Integer idUnitat) throws JusticiaBusinessException {
		
		return perfilsBO.obtenirAplicacionsUsuariUnitat(codiUsuari, idUnitat);
	}


	@Override
	public List<GrupGusBean> obtenirTipusPerfilsGCO(String codiIdioma, Integer idUnitat) throws JusticiaBusinessException {
		
		return perfilsBO.obtenirTipusPerfilsGCO(codiIdioma, idUnitat);
	}




//======================== CALENDARI =======================





    

    /**
     * 
     * Obte les dades de la unitat.
     * 
     * @param idUnitat
     * @param codiIdioma
     * @return Orgvwunitats
     * @throws JusticiaBusinessException
     */
	@Override
	public Orgvwunitats obtenirOrgvwunitats(int idUnitat, String codiIdioma) throws JusticiaBusinessException {
		
		return calendariBO.obtenirOrgvwunitats(idUnitat, codiIdioma);
	}	
    



	@Override
	public List<OrgtbcalendariDia> obtenirSetmanaUnitat(Integer idUnitat, int nivellDef, int nivellAmbit, int nivellDia) throws JusticiaBusinessException {
		return calendariBO.obtenirSetmanaUnitat(idUnitat, nivellDef, nivellAmbit, nivellDia);
	}




	@Override
	public void saveSetmanaUnitat(List<OrgtbcalendariDia> setmanaUnitat) throws JusticiaBusinessException {
		calendariBO.saveSetmanaUnitat(setmanaUnitat);
	}




	@Override
	public List<Orgvwpoblacions> obtenirOrgvwpoblacions(String[] propNames, Object[] filters) throws JusticiaBusinessException {
		return calendariMunicipiBO.obtenirOrgvwpoblacions(propNames, filters);
	}




	@Override
	@SuppressWarnings("unchecked")
	public void saveOrgtbcalendariDia(OrgtbcalendariDia orgtbcalendariDia) throws JusticiaBusinessException {
		calendariMunicipiBO.saveOrgtbcalendariDia(orgtbcalendariDia);
	}






	@Override
	@SuppressWarnings("unchecked")
	public boolean existeixDiaFestiu(String[] propNames, Object[] filters) throws JusticiaBusinessException {
		return calendariMunicipiBO.existeixDiaFestiu(propNames, filters);
	}











	@Override
	@SuppressWarnings("unchecked")
	public void deleteOrgtbcalendariDia(OrgtbcalendariDia orgtbcalendariDia) throws JusticiaBusinessException {
		calendariMunicipiBO.deleteOrgtbcalendariDia(orgtbcalendariDia);
		
	}





	@Override
	@SuppressWarnings("unchecked")
	public OrgtbcalendariDia obtenirOrgtbcalendariDia(long idCalendariDia) throws JusticiaBusinessException {
		return calendariMunicipiBO.obtenirOrgtbcalendariDia(idCalendariDia);
	}






  
   
  

//======================== CONFIGURACIO =======================


	@Override
	public OrgtbconfigPerfGco obtenirConfiguracioGUS(short idPerfil) throws JusticiaBusinessException {
		
		return configuracioBO.obtenirConfiguracioGUS(idPerfil);
	}






	@Override
	public OrgtbconfigPerfGco obtenirPermis(Set<Short> idPerfils) throws JusticiaBusinessException {
    return configuracioBO.obtenirPermis(idPerfils);
}



	@Override
	public void modificaDesaConfiguracioGUS(OrgtbconfigPerfGco orgtbconfigPerfGco) throws JusticiaBusinessException {
		configuracioBO.modificaDesaConfiguracioGUS(orgtbconfigPerfGco);
		
	}

  
    

    /**
     * 
     * Retorna una llista d'objectes amb els procediments obtinguts
     *  per les funcions 'Reassignaci√≥ de procediments' i 'Desassignaci√≥ de procediments'
     * 
     * @param codiOrgan 			c√≤di de l'organ
     * @param codiIdioma			codi de l'idioma
     * @param numProcediment		n√∫mero de procediment
     * @param anyProcediment		a√±o de procediment
     * @param nig					numero d'identificaci√≥ general
	 * 
	 * @return List<ProcedimentDTO> procediments que compleixen les condicions definides als par√†metres
     * 
     * @throws JusticiaBusinessException
     */
 	@Override
 	public List<ProcedimentDTO> cercaProcediments(Integer codiOrgan, String codiIdioma, Integer numProcediment, Integer anyProcediment, String nig) throws JusticiaBusinessException {
		
		return procedimentsBO.cercaProcediments(codiOrgan, codiIdioma, numProcediment, anyProcediment, nig);
	}

    

 	/**
     *Obtenci√≥ de la llista de grups i usuaris d'un unitat funcional
     * 
     * @param idUnitat identificador de unitat funcional
     * 
     * @return llista d'objectes amb la llista d'usuaris i el grup a que pertanyen
     */
	@Override
	public List obtenirGrupUsuaris(String idUnitat) throws JusticiaBusinessException {
		return grupsBO.obtenirGrupUsuaris(idUnitat);
		
	}
  

    /**
   *.
   * Reassignaci√≥ de procediments
   * 
     * @param Long[] llistaProcediments: llista d'elements
     * @param String codiUsuari: codi d'usuari
     *  @param Long idGrup
     *  @param Integer idUnitat
     *  @param boolean assignatUnitat
     *  @param String idUsuariSessio
     *  @param String indPermanent
     *  @param String tipusPolitica
   *  
     * @throws JusticiaBusinessException
   */
    
	@Override
	public void reassignacioProcediments(Long[] llistaProcediments, String codiUsuari, Long idGrup, Integer idUnitat,
			 boolean assignatUnitat, String idUsuariSessio, String indPermanent, String tipusPolitica) throws JusticiaBusinessException {
		procedimentsBO.reassignacioProcediments(llistaProcediments, codiUsuari, idGrup, idUnitat, assignatUnitat, idUsuariSessio, indPermanent,
				  tipusPolitica);
	}

  
	

	/**
     * 
     * Comprova si el procediment te procediments fills.
     * 
     * @param idProcediment
     * @param idUnitat
     * 
     * @return boolean existeixen procediments fills
     * @throws JusticiaBusinessException
     */
    @Override
    public boolean existeixProcedimentsFills(Long idProcediment, Integer idUnitat) throws JusticiaBusinessException {
    	
    	return procedimentsBO.existeixProcedimentsFills(idProcediment, idUnitat);
	}


    /**
     * 
     * Obtenim la informacio d'assignacio corresponent al procediment. 
     *  
     * @param idProcediment	identificador de procediment
     * @param idUnitat 
     * @param codiIdioma 
     * @param arrayUsuaris 
     * @param String tipusPolitica
     * 
     * @return retorna un objecte AssignacioBean amb informacio referent a una assignaci√≥
     * @throws JusticiaBusinessException
     */
	@Override
	public AssignacioBean obtenirUsuariProcediment(Long idProcediment, Integer idUnitat, String codiIdioma, List<UserBean> arrayUsuaris, String tipusPolitica) 
	throws JusticiaBusinessException {	
	
    	return procedimentsBO.obtenirUsuariProcediment(idProcediment, idUnitat, codiIdioma, arrayUsuaris, tipusPolitica);
	}



 	




 	/**
     * 
     * Obtenci√≥ de la llista de tr√†mits seg√ºents que pot seguir el tr√†mit actual
     * 
     * @param idProcediment: identificador de procediment
     * @param idUnitat: identificador de unitat funcional
     * @param codiIdioma: 
     * 
     * @return List<TramitBean> llistat d'objectes tramits
     */
	@Override
	public List<TramitBean> obtenirTramitsSeguents(Long idProcediment, Integer idUnitat, String codiIdioma) throws JusticiaBusinessException {
		
		return procedimentsBO.obtenirTramitsSeguents(idProcediment, idUnitat, codiIdioma);
		
	}
  


 	
 	/**
     * 
     * Impulsa els procediments que han arribat a un tr√†mit.
     * 
     * @param idProcediment identificador d'un procediment
     * @param tramits Llista de tr√†mits
     * @param String codUsuari
     * @param String codiIdioma
     * 
     * @throws JusticiaBusinessException
     */
    @Override
    public void impulsarTramits(Long idProcediment, List<TramitBean> tramits, String codUsuari, String codiIdioma) throws JusticiaBusinessException {
				
		procedimentsBO.impulsarTramits(idProcediment, tramits, codUsuari, codiIdioma);
	}
   

  
    /**
     * 
     * Obtenim la descripcio de la unitat de gus corresponent
     * a la clau primaria que s'ha rebut com a par√†metre.
     * 
     * @param idUnitat clau primaria de la unitat
     * @param codiIdioma 
     *
     * @return String descripcio de la unitat o null si no hagues trobat la unitat
     * @throws JusticiaBusinessException
     */
	@Override
	public String obtenirDescripcioUnitat(Integer idUnitat, String codiIdioma) throws JusticiaBusinessException {
		
		return procedimentsBO.obtenirDescripcioUnitat(idUnitat, codiIdioma);
	}
	
	
	
	
	 
	/**
	 * Obte el detall de la peca a partir del seu identificador.
	 *
	 * @param 	idProcediment identificador de la peca a recuperar
	 * @param	codiIdioma
	 * @return 	objecte tipus ProcedimentDTO amb les dades associades a l'identificador de la peca
	 * @throws 	JusticiaBusinessException
	 */
	@Override
	public ProcedimentDTO obtenirDadesXIdProcediment(Long idProcediment, String codiIdioma) throws JusticiaBusinessException {
			
		return procedimentsBO.obtenirDadesXIdProcediment(idProcediment, codiIdioma);
	}




 	
  	
  	
  	/**
     * 
     * Retorna les peces d'un procediment acumulat.
     * 
     * @param idProcediment: identificador de procediment
     * 
     * @return List<ProcedimentDTO> llista de peces.
     * @throws JusticiaBusinessException
     */
	@Override
	public List<ProcedimentDTO> obtenirPecesSeccions(Long idProcediment) throws JusticiaBusinessException {
			
		return procedimentsBO.obtenirPecesSeccions(idProcediment);
	}     
	


	/**
	 * Obtenci√≥ de la llista de procediments associats a un grup.	
	 * 
	 * @param codiUsuari usuari
	 * @param idGrup identificador de grup
	 * @param idUnitat identificador d'unitat
	 * @param codiIdioma 
	 * @param registreInicial posicio del registre
	 * @param numeroPerPagina nombre de registres per pagina
	 * @param sortColumn columna a ordernar
	 * @param sortDirection tipus d'ordinaci√≥
	 * 
	 * @throws JusticiaBusinessException
	 */
	@Override
	public Map cercaProcedimentsAssociats(String idGrup, Integer idUnitat, String codiUsuari, String codiIdioma, Long[] idsProcediment, Integer registreInicial,
	        								Integer numeroPerPagina, String sortColumn, Integer sortDirection) throws JusticiaBusinessException {
		
		return procedimentsBO.cercaProcedimentsAssociats(idGrup, idUnitat, codiUsuari, codiIdioma, idsProcediment, registreInicial, numeroPerPagina, 
		        										sortColumn, sortDirection);
	}
	
	
	/**
	 * 	
	 * Obte la data resultant d'afegir un nombre de dies a una data arrel.
	 *
	 * @param dataInicial
	 * @param idUnitat
	 * @param nombreDeDies
	 * @param agostHabil
	 * @param codiIdioma
	 * 
	 * @return data resultant
	 */
	@Override
	public Date obtenirSeguentDiaHabil(String codiIdioma, int idUnitat, Calendar dataInicial, int nombreDeDies, int agostHabil) throws JusticiaBusinessException {
		
		return calendariBO.obtenirSeguentDiaHabil(codiIdioma, idUnitat, dataInicial, nombreDeDies, agostHabil);
	}


	  /**
	   *.
	   * Obte la descripcio de l'agrupacio que rep el id
	   *
	   * @param idAgrupacioCons
	   * @param codiIdioma
	   * @return List: descripcio agrupacio, idAgrupacio
	   * @throws JusticiaBusinessException
	   * @see AgrupacionsBO
	   *
	 */
	@Override
	public List obtenirNomAgrupacio(long idAgrupacioCons, String codiIdioma) throws JusticiaBusinessException {
		
		return agrupacionsBO.obtenirNomAgrupacio(idAgrupacioCons, codiIdioma);
	}
	  

 	
 	
	  /**
	   *.
	   * Obte els codis dels tipus d'unitat associats a l'agrupacio.
	   * @param idAgrupacioCons
	   * 
	   * @return String[]
	   * @throws JusticiaBusinessException
	   * @see AgrupacionsBO
	*/
	 @Override
	 public String[] obtenirCheckListUnitatXAgrup(long idAgrupacioCons) throws JusticiaBusinessException {
		 
		return  agrupacionsBO.obtenirCheckListUnitatXAgrup(idAgrupacioCons);
	}  

	  /**
	   *.
	   * Modifica els tipus d'unitat associats a l'agrupacio.
	   * @param idAgrupacioCons
	   * @param tipusUnitats
	   * @throws JusticiaBusinessException
	   * @see AgrupacionsBO
	*/
  @Override
  public void modificarTipusUnitatEnAgrupacio(long idAgrupacioCons, String[] tipusUnitats) throws JusticiaBusinessException {
	  agrupacionsBO.modificarTipusUnitatEnAgrupacio(idAgrupacioCons, tipusUnitats);  
  }
  
  
	/**
	 * Actualitza la informaci√≥ dels tipus d'unitat/agrupaci√≥.
	 * 
	 * @param objecte OrgtbagrupXTipusUnitat de la relaci√≥ entre agrupacions i tipus d'unitat
	 * @throws JusticiaBusinessException
	 * @see AgrupacionsBO
	 */
	@Override
	public void saveOrgtbagrupXTipusUnitat(OrgtbagrupXTipusUnitat orgtbagrupXTipusUnitat) throws JusticiaBusinessException {
		agrupacionsBO.saveOrgtbagrupXTipusUnitat(orgtbagrupXTipusUnitat);
		
	}
	
	

  @Override
  public void deleteOrgtbagrupXTipusUnitat(OrgtbagrupXTipusUnitat orgtbagrupXTipusUnitat) throws JusticiaBusinessException {
	  agrupacionsBO.deleteOrgtbagrupXTipusUnitat(orgtbagrupXTipusUnitat);
  }
  
  
	  /**
     * 
     * Obte la llista de consultes amb els seus idiomes i aplicacions associades que pertanyen a l'agrupacio.
     * 
     * @param idAgrupacioCons
     * @param String codiIdioma
     * 
     * @return List<ArrayObject>
     * @throws JusticiaBusinessException 
     */
	@Override
	public List<ArrayObject> cercaEJBConsultesAgrupacio(long idAgrupacioCons, String codiIdioma) throws JusticiaBusinessException {
		
		return agrupacionsBO.cercaEJBConsultesAgrupacio(idAgrupacioCons, codiIdioma);
	}


	/**
	 * Modifica la posicio d'una consulta dins l'agrupacio.
	 * @param idAgrupacioCons
	 * @param idConsulta
	 * @param novaPosicio
	 * @param antigaPosicio
	 * @throws JusticiaBusinessException
	 */
	@Override
	public void modificaPosicioConsultaAgrupacio(long idAgrupacioCons, long idConsulta, short novaPosicio, short antigaPosicio)
	throws JusticiaBusinessException {
		
		agrupacionsBO.modificaPosicioConsultaAgrupacio(idAgrupacioCons, idConsulta, novaPosicio, antigaPosicio);
	}
  

 	 

	  /**
	   *.
	   * Esborra la consulta seleccionada del conjunt associat a una agrupacio.
	   *
	   * @param idAgrupacioCons
	   * @param idConsulta
	   *
	   * @throws JusticiaBusinessException
	   */
  @Override
  public void esborrarConsultaEnAgrupacio(long idAgrupacioCons, long idConsulta) throws JusticiaBusinessException {
	  agrupacionsBO.esborrarConsultaEnAgrupacio(idAgrupacioCons, idConsulta);
	  
  } 
	  /** 
	   *.
	   * Obte la llista de consultes disponibles per afegir a una agrupacio.
	   *
	   * @param idAgrupacioCons.
	   * @param idAplicacio. Filtra l'aplicaci√≥ que ha seleccionat l'usuari per filtrar la cerca
	   * @param codiIdioma
	   * @param sortColumn
	   * @param sortDirection
	   * 
	   * @return List<ArrayObject>
	   * 
	   * @throws JusticiaBusinessException
	   *
	   */
  @Override
  public List<ArrayObject> cercaEJBConsultesAplicacio(long idAgrupacioCons, short idAplicacio, String codiIdioma, String sortColumn, Integer sortDirection) 
  											throws JusticiaBusinessException {
	  return agrupacionsBO.cercaEJBConsultesAplicacio(idAgrupacioCons, idAplicacio, codiIdioma, sortColumn, sortDirection);
  }
 
  
  /**
   *.
   * Obte la llista de checkboxes seleccionats.
   *
   * @param idAgrupacioCons
   * @param idAplicacio
   */
  @Override
  public Long[] obtenirCheckListConsXAgrup(long idAgrupacioCons, short idAplicacio) throws JusticiaBusinessException {
	  return agrupacionsBO.obtenirCheckListConsXAgrup(idAgrupacioCons, idAplicacio);

  }
 
  
  
  /**
   * 
   * Afegim tantes consultes dins el conjunt d'agrupaciones com s'hagin seleccionat a la taula
   *
   * @param idAgrupacioCons
   * @param Long[] checkIdConsultaList
   *
   * @throws JusticiaBusinessException 
   */
  @Override
  public void altaConsultesEnAgrupacio(long idAgrupacioCons, Long[] checkIdConsultaList) throws JusticiaBusinessException {
	  agrupacionsBO.altaConsultesEnAgrupacio(idAgrupacioCons, checkIdConsultaList);

  }
  

	
	/**
	 * Obte les aplicacions actives de l'Organ disponibles
	 *
	 * @return  List[Aplicacio] llista d'aplicacions
	 * @throws JusticiaBusinessException
	 */
	@Override
	public List<Aplicacio> obtenirAplicacionsActives()
		throws JusticiaBusinessException {
		
		return agrupacionsBO.obtenirAplicacionsActives();
	}  

	
	
	/**
	 * Esborra un procediment.
	 * 
	 * @param gcoEsborraProcediment
	 * 
	 * @return retorna un GcoEsborraProcedimentRetorn
	 */
	@Override
	public GcoEsborraProcedimentRetornDocument.GcoEsborraProcedimentRetorn esborrarProcediment(
			GcoEsborraProcedimentDocument.GcoEsborraProcediment gcoEsborraProcediment) {
		
		// Pass-through. The BO builds the whole return element, including any error code.
		return procedimentsBO.esborrarProcediment(gcoEsborraProcediment);
		
	}



	/**
	 * 
	 *  	 
	 * 
	 * @param PolitiquesParams params
	 * @param Integer registreInicial
	 * @param Integer numeroPerPagina
	 * @param String sortColumn
	 * @param Integer sortDirection
	 * @return  Map amb el resultat de la cerca
	 * @throws JusticiaBusinessException
	 * @see  PolitiquesBO
	 */
	 
	@Override
	public Map<String, Object> cercaDetallPolitiquesSecretari(
			PolitiquesParams params, Integer registreInicial,
			Integer numeroPerPagina, String sortColumn, Integer sortDirection) 
	throws JusticiaBusinessException  {

		return politiquesBO.cercaDetallPolitiquesSecretari(params, registreInicial, numeroPerPagina, sortColumn, sortDirection);
	}
	
	

	/**
	*
	* Web servei que retorna el secretari del procediment.
	*
	* @param document: DOCUMENT xml d'entrada
	* @return GcoObtenirSecretariProcedimentRetornDocument: DOCUMENT xml de resposta
	* 
	*/
@Override
public GcoObtenirSecretariProcedimentRetornDocument obtenirSecretariProcediment(GcoObtenirSecretariProcedimentDocument document) throws JusticiaBusinessException {
	// Pass-through. Any validation and response building happen in procedimentsBO.
	return procedimentsBO.obtenirSecretariProcediment(document);
}

	
@Override
public GcoObtenirAssignacioAUsuariRetornDocument obtenirAssignacioAUsuari(GcoObtenirAssignacioAUsuariDocument document) {

	return procedimentsBO.obtenirAssignacioAUsuari(document);

}


	/**
	 * 
	 * Esborra l'assignacio de tipus d'unitat a l'agrupacio.
	 * 
	 * @param idAgrupacioCons
	 * @param codiAmbitJuris
	 * @param codiUnitat
	 * @param codiUnitatFunc
	 * 
	 */
	
	@Override
	public void esborrarAssignaTipusUnitat(String idAgrupacioCons, String codiAmbitJuris, String codiUnitat, String codiUnitatFunc) 
		throws JusticiaBusinessException {
		
		agrupacionsBO.esborrarAssignaTipusUnitat(idAgrupacioCons, codiAmbitJuris, codiUnitat, codiUnitatFunc);
		
	}


    /**
	 * 
	 * Obte la llista d'ambits jurisdiccionals segons unitat funcional
	 * 
	 * @param String[] propNames Noms del filtres
	 * @param Object[] filters Valors dels filtres
	 * 
	 * @return llista d'objectes amb informació de l'ambit jurisdiccional
	 * 
	 * @throws JusticiaBusinessException
	 */
	@Override
	public List<OrgvwambitJurisdiccio> obtenirAmbitJuris(String[] propNames, Object[] filters) throws JusticiaBusinessException {
		
		return agrupacionsBO.obtenirAmbitJuris(propNames, filters);
	}	
	
	
	//======================== AGRUPACIONS =======================
	

	/**
	 * Obte l'agrupacio per tipus d'unitat que correspon als parametres.
	 * 
	 * @param params Parametres de la cerca
	 * 
	 * @return objecte de la entitat bd seleccionada
	 * @throws JusticiaBusinessException
	 */
	@Override
	public OrgtbagrupXTipusUnitat obtenirAgrupacio(Map<String,Object> params) throws JusticiaBusinessException {
		return agrupacionsBO.obtenirAgrupacio(params);
	}


	@Override
	public Integer obtenirModeDiesHabils(String codiAmbitJuris,
			String codiTipusUnitatFun, String codiTipusProcediment,
			String codiIdioma) throws JusticiaBusinessException {
		
		return procedimentsBO.obtenirModeDiesHabils(codiAmbitJuris,
													codiTipusUnitatFun,
													codiTipusProcediment,
													codiIdioma);
	}
	

	/**
	 * 
	 * Obté el detall de les polítiques i les dades de la peça associada
	 * en funció del filtres recollits a params.
	 * 
	 * @param params
	 * @param registreInicial
	 * @param numeroPerPagina
	 * @param sortColumn
	 * @param sortDirection
	 * 
	 * @return Map<String, Object> amb la info de la politica
	 *  
	 * @throws JusticiaBusinessException
	 */
	@Override
	public Map<String, Object> cercaDetallPolitiquesMagistrat (
			final PolitiquesParams params, final Integer registreInicial,
			final Integer numeroPerPagina, final String sortColumn, final Integer sortDirection) throws JusticiaBusinessException {

		return politiquesBO.cercaDetallPolitiquesMagistrat(params, registreInicial, numeroPerPagina, sortColumn, sortDirection);
		
	} 
	
	// ----------------------------------------------
	// Procesos de negocio
	// ----------------------------------------------  

	  /**
	   * Obté les funcionalitats per idioma i perfil 
	   * 
	   * @param codiIdioma
	   * @param Object idPerfilAplicacio
	   * 
	   * @throws Exception
	   */
	  @Override
	  public List<Orgtbfuncionalitats> obtenirFuncionalitats(String codiIdioma, Object idPerfilAplicacio) throws Exception {
		  return perfilsBO.obtenirFuncionalitats(codiIdioma, idPerfilAplicacio);
	  }

	  
	  /**
	   * Crea un nou perfil
	   * 
	   * @param perfilForm
	   * @param funcionalitats
	   * @throws Exception
	   */
	  @Override
	  public void altaPerfil(OrgtbperfilsAplicacio perfilForm, String funcionalitats, String usuari, String codiIdioma) throws Exception {
		  perfilsBO.altaPerfil(perfilForm, funcionalitats, usuari, codiIdioma);
	  }
	  @Override
	  public void obtenirPerfil(OrgtbperfilsAplicacio perfil, String codiIdioma) throws Exception {
		  perfilsBO.obtenirPerfil(perfil, codiIdioma);
	  }

	  /**
	   * Modifica un perfil
	   * 
	   * @param perfilForm
	   * @param funcionalitats
	   * @throws Exception
	   */
	  @Override
	  public void modificarPerfil(OrgtbperfilsAplicacio perfilForm, String funcionalitats, String usuari) throws Exception {
		  perfilsBO.modificarPerfil(perfilForm, funcionalitats, usuari);
	  }


	@Override
	public void desarPerfilsXGrup(int idGrup, String descGrup, String[] codiPerfils) throws Exception {
		configuracioBO.desarPerfilsXGrup(idGrup, descGrup, codiPerfils);
	}


	@Override
	public int cercaNumPerfilsConfigurats(int idGrup) throws JusticiaBusinessException {
		return configuracioBO.cercaNumPerfilsConfigurats(idGrup);
	}

	@Override
	public cat.gencat.justicia.org.model.ext.OrgtbperfilsAplicacio obtenirInformacioPerfilUsuari (String idGrups)
		throws JusticiaBusinessException {
			return grupsUsuariBO.obtenirInformacioPerfilUsuari(idGrups);
	}

	@Override
	  public List<Orgtbfuncionalitats> obtenirPermisosUsuari(String codiIdioma, String idGrups, boolean mostraMagi, boolean mostraSecre) throws JusticiaBusinessException{
		  return grupsUsuariBO.obtenirPermisosUsuari(codiIdioma, idGrups, mostraMagi, mostraSecre);
	  }


//================= GRUPSGCO ========================================

	  /**
	   * Obte el valor d'una propietat determinada
	   * 
	   * @param idPropietat
	   * @return valor de la propietat
	   * @throws JusticiaBusinessException
	   */
	  @Override
	  public String obtenirPropietat(String idPropietat) throws JusticiaBusinessException  {
		  return grupsUsuariBO.obtenirPropietat(idPropietat);
	  }


	@Override
	public Map<String, Object> desaProcedimentAGrup(GcoAssignacioAGrupDocument.GcoAssignacioAGrup elem) throws JusticiaBusinessException  {
		return procedimentsBO.desaProcedimentAGrup(elem);
		
	}


	  @Override
	  public Long[] obtenirPerfilsXGrup(int idGrup) throws JusticiaBusinessException {
		  return configuracioBO.obtenirPerfilsXGrup(idGrup);
	  }


		@Override
		public boolean existeixProcedimentAcumulat(Long idProcediment) throws JusticiaBusinessException {
			return procedimentsBO.existeixProcedimentAcumulat(idProcediment);
		}
   
  
//================= SECCIONS ========================================
  
  
  /**
   * 
   * 
   * Obté la llista de seccions que tenen assignades una política
   * 
   * 
   * @param idPolitica
   * 
   * @return List<Object[]>
   * @throws JusticiaBusinessException
   */
  @Override
  public List<Object[]> obtenirOrgtbpoliticaSeccio(Long idPolitica) throws JusticiaBusinessException {
		return politiquesBO.obtenirOrgtbpoliticaSeccio(idPolitica); 
		  
	  }
 

	@Override
	public void saveOrgtbpoliticaSeccio(long idPolitica, long idGrup, int numOrdre) throws JusticiaBusinessException {
		politiquesBO.saveOrgtbpoliticaSeccio(idPolitica, idGrup, numOrdre);
	}


	@Override
	public void modificarNivellSeccio(long idPolitica, long idGrup, int numOrdre, boolean puja) throws JusticiaBusinessException {
		politiquesBO.modificarNivellSeccio(idPolitica, idGrup, numOrdre, puja);
	}


	@Override
	public void baixaLogicaPoliticaSeccio(String idUsuari, Long idPolitica, long idGrup, Integer numOrdre) throws JusticiaBusinessException {
		politiquesBO.baixaLogicaPoliticaSeccio(idUsuari, idPolitica, idGrup, numOrdre);
}

	@Override
	public void desarPujarNivellSeccio(long idPolitica, int numOrdre) throws JusticiaBusinessException {
			   politiquesBO.desarPujarNivellSeccio(idPolitica, numOrdre);
  }

	
	@Override
	public void modificaOrgtbpoliticaSeccioActiu(long idPolitica, long idGrup, int numOrdre) throws JusticiaSystemException {
		// Declares JusticiaSystemException rather than the business exception used by the other
		// section methods, matching the BO signature.
		politiquesBO.modificaOrgtbpoliticaSeccioActiu(idPolitica, idGrup, numOrdre);
	}

	
	@Override
	public void anulacioPoliticaSeccioTemporal(long idPolitica) throws JusticiaSystemException {
		politiquesBO.anulacioPoliticaSeccioTemporal(idPolitica);
	}


	@Override
	public void desaProteccioProcediments(ProteccioProcedimentBean[] procediments)
			throws JusticiaBusinessException {
		procedimentsBO.desaProteccioProcediments(procediments);
		
	}
 
}
