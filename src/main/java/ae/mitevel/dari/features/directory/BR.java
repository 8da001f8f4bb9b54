/*
 * Declares no property ids; this package resolves property names through InnerBrLookup in
 * DataBinderMapperImpl.
 */
package ae.mitevel.dari.features.directory;

public class BR {
}
