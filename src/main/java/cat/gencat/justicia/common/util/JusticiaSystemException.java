package cat.gencat.justicia.common.util;

/**
 * Error de sistema.
 */
public class JusticiaSystemException extends Exception {
}
