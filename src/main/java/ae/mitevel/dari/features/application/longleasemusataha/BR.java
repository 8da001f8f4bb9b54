/*
 * Empty class in this package with no fields or methods.
 */
package ae.mitevel.dari.features.application.longleasemusataha;

public class BR {
}
