/*
 * Offers no navigation actions, since the private constructor and empty companion leave nothing to
 * call.
 */
package ae.mitevel.dari.features.properties.details

class FragmentPropertyDetailsDirections private constructor() {
    companion object
}
