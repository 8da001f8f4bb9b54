/*
 * Compares two keys by their plaintiffSortMap weights, counting absent keys as 0.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

class PlaintiffSortComparatorA(private val controller: DRCController) : Function2<String, String, Int> {
    override fun invoke(k1: String, k2: String): Int {
        val map = controller.plaintiffSortMap
        // A key weighted 4 against an absent key gives 4, so it sorts later.
        return ((map[k1] ?: 0) - (controller.plaintiffSortMap[k2] ?: 0))
    }
}
