/*
 * Declares an empty public class with no fields, methods or nested types.
 */
package ae.mitevel.dari.features.application.addcompany;

public class BR {
}
