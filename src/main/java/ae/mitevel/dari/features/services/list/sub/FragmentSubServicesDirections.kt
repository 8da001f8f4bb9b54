/*
 * Offers no navigation actions; its private constructor prevents instances.
 */
package ae.mitevel.dari.features.services.list.sub

class FragmentSubServicesDirections private constructor() {
    companion object {
    }
}
