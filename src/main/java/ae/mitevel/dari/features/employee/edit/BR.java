/*
 * Empty public class with no fields, methods or nested types.
 */
package ae.mitevel.dari.features.employee.edit;

public class BR {
}
