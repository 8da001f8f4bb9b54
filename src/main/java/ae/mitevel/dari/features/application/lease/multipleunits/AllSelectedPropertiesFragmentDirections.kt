/*
 * An empty holder, showing that this destination offers no outgoing navigation actions.
 */
package ae.mitevel.dari.features.application.lease.multipleunits

class AllSelectedPropertiesFragmentDirections {
    companion object
}
