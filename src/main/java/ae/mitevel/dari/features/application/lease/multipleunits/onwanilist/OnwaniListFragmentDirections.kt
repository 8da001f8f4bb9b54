/*
 * Has no navigation actions, and the private constructor means it cannot be instantiated.
 */
package ae.mitevel.dari.features.application.lease.multipleunits.onwanilist

class OnwaniListFragmentDirections private constructor() {
    companion object
}
