/*
 * Empty binding-resource id holder for this package; it declares no ids.
 */
package ae.mitevel.dari.features.application.addpoa;

public class BR {
}
