/*
 * Exposes no navigation actions: the constructor is private and the companion object is empty.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog

class AddRepresentativeFragmentDirections private constructor() {
    companion object {
    }
}
