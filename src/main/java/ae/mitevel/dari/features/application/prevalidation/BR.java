/*
 * Declares an empty BR class in this package; it has no members.
 */
package ae.mitevel.dari.features.application.prevalidation;

public class BR {
}
