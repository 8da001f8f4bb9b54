/*
 * Declares no bindable property ids in this module; the class body is empty.
 */
package ae.mitevel.dari.features.contracts;

public class BR {
}
