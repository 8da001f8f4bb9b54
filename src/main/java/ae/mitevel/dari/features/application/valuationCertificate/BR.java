/*
 * Declares an empty public class in this package, with no fields or methods.
 */
package ae.mitevel.dari.features.application.valuationCertificate;

public class BR {
}
