/*
 * Substitut del servei de logging d'openFrame, que cap registre no serveix: passa a log4j.
 */
package net.opentrends.openframe.services.logging;

import org.apache.log4j.Logger;

public class LoggingService {

	public Log getLog(Class<?> classe) {
		return new Log(Logger.getLogger(classe));
	}
}
