/*
 * Declares an empty BR class with no fields or methods.
 */
package ae.mitevel.dari;

public class BR {
}
