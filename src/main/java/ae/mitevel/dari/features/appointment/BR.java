/*
 * Declares an empty public class with no fields, constants or methods.
 */
package ae.mitevel.dari.features.appointment;

public class BR {
}
