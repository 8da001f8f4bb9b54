/*
 * Empty holder for data-binding variable ids in this package.
 */
package ae.mitevel.dari.features.employee.details;

public class BR {
}
