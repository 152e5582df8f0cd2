/*
 * Substitut del servei d'internacionalitzacio d'openFrame, que cap registre no serveix:
 * passa a un MessageSource de Spring.
 */
package net.opentrends.openframe.services.i18n;

import java.util.Locale;

import org.springframework.context.MessageSource;

public class I18nService {

	private MessageSource messageSource;

	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}

	public String getMessage(String clau, Locale locale) {
		return getMessage(clau, null, locale);
	}

	public String getMessage(String clau, Object[] arguments, Locale locale) {
		return messageSource.getMessage(clau, arguments, locale);
	}
}
