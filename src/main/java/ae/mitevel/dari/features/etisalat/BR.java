/*
 * Holds no binding variable ids; the class body is empty.
 */
package ae.mitevel.dari.features.etisalat;

public class BR {
}
