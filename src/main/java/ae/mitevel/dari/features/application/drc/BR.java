/*
 * Declares a public class with no fields, methods or state.
 */
package ae.mitevel.dari.features.application.drc;

public class BR {
}
