/*
 * Empty binding-id holder for this package; it declares no ids.
 */
package ae.mitevel.dari.features.employee.list;

public class BR {
}
