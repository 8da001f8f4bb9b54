/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package ae.mitevel.dari.commons.navigation;

public class BR {
}
