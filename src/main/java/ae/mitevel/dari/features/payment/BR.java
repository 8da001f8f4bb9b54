/*
 * Empty class with no fields or methods of its own.
 */
package ae.mitevel.dari.features.payment;

public class BR {
}
