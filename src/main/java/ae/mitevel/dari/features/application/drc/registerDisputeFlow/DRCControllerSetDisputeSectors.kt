/*
 * Stores a received list on the controller as its dispute sector lookup.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

internal class DRCControllerSetDisputeSectors(private val controller: DRCController) : (List<*>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: List<*>) {
        // The cast is unchecked, so elements are not inspected when the list is stored.
        controller.disputeSectorLookUp = list as List<Nothing>
    }
}
