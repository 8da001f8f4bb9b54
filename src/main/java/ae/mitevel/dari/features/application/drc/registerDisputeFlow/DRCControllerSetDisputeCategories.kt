/*
 * Stores a received list on the controller as its dispute category lookup.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

internal class DRCControllerSetDisputeCategories(private val controller: DRCController) : (List<*>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: List<*>) {
        // The cast is unchecked, so elements are not inspected and the list is kept as given.
        controller.disputeCategoryLookUp = list as List<Nothing>
    }
}
