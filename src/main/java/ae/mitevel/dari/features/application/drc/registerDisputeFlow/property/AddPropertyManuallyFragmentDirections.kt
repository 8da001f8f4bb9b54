/*
 * Defines no navigation actions; the private constructor and empty companion leave nothing to
 * call.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property

class AddPropertyManuallyFragmentDirections private constructor() {
    companion object {
    }
}
