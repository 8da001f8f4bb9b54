/*
 * Stores a received list on the controller as its dispute types lookup.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

internal class DRCControllerSetDisputeTypes(private val controller: DRCController) : (List<*>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: List<*>) {
        // The cast is unchecked, so elements are not inspected when the list is stored.
        controller.disputeTypesLookUp = list as List<Nothing>
    }
}
