/*
 * Declares no navigation actions from this screen and cannot be instantiated.
 */
package ae.mitevel.dari.features.application.mortgage.release.success

class MortgageReleaseSuccessFragmentDirections private constructor() {
    companion object
}
