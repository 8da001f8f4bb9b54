/*
 * Offers no navigation actions; the private constructor blocks any instance.
 */
package ae.mitevel.dari.features.application.elmsProjectSelection

class FragmentSelectElmsProjectDirections private constructor() {
    companion object {

    }

}
