/*
 * Compares two keys by their weights in the controller's representativeSortMap, counting absent
 * keys as 0.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

class RepresentativeSortComparator(private val controller: DRCController) : Function2<String, String, Int> {
    override fun invoke(k1: String, k2: String): Int {
        val map = controller.representativeSortMap
        // Weights 2 and 2 give 0, so both keys rank equally.
        return ((map[k1] ?: 0) - (controller.representativeSortMap[k2] ?: 0))
    }
}
