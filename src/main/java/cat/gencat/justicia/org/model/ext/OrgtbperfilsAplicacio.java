/*
 * Adds no members to the base profile bean: same id and description.
 */
package cat.gencat.justicia.org.model.ext;

public class OrgtbperfilsAplicacio extends cat.gencat.justicia.org.model.OrgtbperfilsAplicacio {

}
