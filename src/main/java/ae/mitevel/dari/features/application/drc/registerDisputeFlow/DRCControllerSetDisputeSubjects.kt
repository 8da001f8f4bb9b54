/*
 * Stores a received list on the controller as its dispute subject lookup.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

internal class DRCControllerSetDisputeSubjects(private val controller: DRCController) : (List<*>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: List<*>) {
        // The cast is unchecked, so elements are not inspected and the list is kept as given.
        controller.disputeSubjectLookUp = list as List<Nothing>
    }
}
