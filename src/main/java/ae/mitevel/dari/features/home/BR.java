/*
 * Empty placeholder class for binding variable ids; it declares no members.
 */
package ae.mitevel.dari.features.home;

public class BR {
}
