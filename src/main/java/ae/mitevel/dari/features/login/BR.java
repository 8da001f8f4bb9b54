/*
 * Declares no binding-variable id constants; its body is empty.
 */
package ae.mitevel.dari.features.login;

public class BR {
}
