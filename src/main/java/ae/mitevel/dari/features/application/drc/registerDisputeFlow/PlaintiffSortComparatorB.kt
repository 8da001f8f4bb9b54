/*
 * Compares two keys by their plaintiffSortMap weights, counting absent keys as 0.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

class PlaintiffSortComparatorB(private val controller: DRCController) : Function2<String, String, Int> {
    override fun invoke(k1: String, k2: String): Int {
        val map = controller.plaintiffSortMap
        // Weights 1 and 3 give -2, so k1 sorts before k2.
        return ((map[k1] ?: 0) - (controller.plaintiffSortMap[k2] ?: 0))
    }
}
