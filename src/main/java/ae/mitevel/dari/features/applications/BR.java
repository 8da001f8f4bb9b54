/*
 * Declares an empty public class with no fields or methods.
 */
package ae.mitevel.dari.features.applications;

public class BR {
}
