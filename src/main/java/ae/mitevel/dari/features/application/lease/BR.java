/*
 * Holds no binding variable ids for this package; the class is empty.
 */
package ae.mitevel.dari.features.application.lease;

public class BR {
}
