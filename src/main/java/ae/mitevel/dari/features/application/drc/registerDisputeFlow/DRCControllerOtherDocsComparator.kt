package ae.mitevel.dari.features.application.drc.registerDisputeFlow

// Compares two document keys by their position in the other documents sort map; unknown keys count as 0.
internal class DRCControllerOtherDocsComparator(private val controller: DRCController) : (String, String) -> Int {
    override fun invoke(k1: String, k2: String): Int {
        val map = controller.otherDocsSortMap
        // Positions 3 and 1 give 2, so k1 sorts after k2.
        return (map[k1] ?: 0) - (map[k2] ?: 0)
    }
}
