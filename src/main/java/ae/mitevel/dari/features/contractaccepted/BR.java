/*
 * An empty public class that declares no fields, methods or constructors.
 */
package ae.mitevel.dari.features.contractaccepted;

public class BR {
}
