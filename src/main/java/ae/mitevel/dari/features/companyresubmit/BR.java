/*
 * Declares an empty public class in this package with no members.
 */
package ae.mitevel.dari.features.companyresubmit;

public class BR {
}
