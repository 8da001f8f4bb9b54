/*
 * Empty holder for data-binding variable ids; it declares no constants.
 */
package ae.mitevel.dari.features.splash;

public class BR {
}
