/*
 * A public class with no fields or methods.
 */
package ae.mitevel.dari.features.application.addemployee;

public class BR {
}
