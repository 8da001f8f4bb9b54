/*
 * Declares no members, so this package's class defines no binding variable ids.
 */
package ae.mitevel.dari.features.more;

public class BR {
}
