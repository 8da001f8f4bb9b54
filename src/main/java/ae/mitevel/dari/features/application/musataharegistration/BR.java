/*
 * An empty class with no fields or methods declared.
 */
package ae.mitevel.dari.features.application.musataharegistration;

public class BR {
}
