/*
 * Declares an empty public class with no fields or methods.
 */
package ae.mitevel.dari.features.applications.applicationbuilding;

public class BR {
}
