/*
 * Declares no binding ids of its own; the variable names this module's bindings use are listed in
 * DataBinderMapperImpl.InnerBrLookup.
 */
package ae.mitevel.dari.features.transactions;

public class BR {
}
