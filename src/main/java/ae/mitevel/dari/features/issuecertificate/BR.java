/*
 * Empty class that declares no binding ids for this module.
 */
package ae.mitevel.dari.features.issuecertificate;

public class BR {
}
