/*
 * Declares a public class BR with no fields or methods in this package.
 */
package ae.mitevel.dari.features.application.rentPayment;

public class BR {
}
