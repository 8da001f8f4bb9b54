/*
 * Declares an empty class for this package with no binding id constants.
 */
package ae.mitevel.dari.features.application.sellAndPurchase;

public class BR {}
