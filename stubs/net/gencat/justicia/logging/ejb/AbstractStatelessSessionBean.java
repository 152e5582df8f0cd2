/*
 * Substitut de la classe base d'EJB del framework de logging de Justicia, que cap registre no serveix:
 * no afegeix res a la de Spring.
 */
package net.gencat.justicia.logging.ejb;

public abstract class AbstractStatelessSessionBean extends org.springframework.ejb.support.AbstractStatelessSessionBean {
}
