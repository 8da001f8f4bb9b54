/*
 * Declares an empty public class in this package with no members.
 */
package ae.mitevel.dari.features.application.developerPermits;

public class BR {
}
