/*
 * Holds no navigation actions; its companion object is empty.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand

class AddClaimDemandFragmentDirections {
    companion object {
    }
}
