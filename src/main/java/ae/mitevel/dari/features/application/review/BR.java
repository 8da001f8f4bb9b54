/*
 * Declares an empty class, so this package defines no binding-variable id constants.
 */
package ae.mitevel.dari.features.application.review;

public class BR {
}
