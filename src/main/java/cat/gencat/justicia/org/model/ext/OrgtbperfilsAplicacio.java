package cat.gencat.justicia.org.model.ext;

/**
 * Perfil de GCO amb la informacio de l'usuari.
 */
public class OrgtbperfilsAplicacio extends cat.gencat.justicia.org.model.OrgtbperfilsAplicacio {

}
