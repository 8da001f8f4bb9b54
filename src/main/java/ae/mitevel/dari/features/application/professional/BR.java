/*
 * Declares an empty public class, so it holds no binding ids of its own.
 */
package ae.mitevel.dari.features.application.professional;

public class BR {
}
