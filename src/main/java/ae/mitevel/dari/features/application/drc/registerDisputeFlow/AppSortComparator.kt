/*
 * Orders two keys by their weights in the controller's appSortMap, counting absent keys as 0.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

class AppSortComparator(private val controller: DRCController) : Function2<String, String, Int> {
    override fun invoke(k1: String, k2: String): Int {
        val map = controller.appSortMap
        // Returns the weight difference, so weights 3 and 1 give 2 and k1 sorts after k2.
        return ((map[k1] ?: 0) - (controller.appSortMap[k2] ?: 0))
    }
}
