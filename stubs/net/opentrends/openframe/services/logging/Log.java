/*
 * Substitut del log d'openFrame, que cap registre no serveix: passa a log4j.
 */
package net.opentrends.openframe.services.logging;

import org.apache.log4j.Logger;

public class Log {

	private final Logger logger;

	public Log(Logger logger) {
		this.logger = logger;
	}

	public void debug(Object missatge) {
		logger.debug(missatge);
	}

	public void debug(Object missatge, Throwable t) {
		logger.debug(missatge, t);
	}

	public void error(Object missatge) {
		logger.error(missatge);
	}

	public void error(Object missatge, Throwable t) {
		logger.error(missatge, t);
	}
}
