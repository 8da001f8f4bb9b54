package ae.mitevel.dari.commons.analytic.manager

import kotlin.properties.Delegates

object AnalyticsManager {
    class ScreenTracker {
        var prevScreenName = ""

        // Each change of the current screen keeps the old one as the previous screen
        var currentScreenName by Delegates.observable("") { _, oldValue, _ ->
            prevScreenName = oldValue
        }
    }

    /**
     * A single process-wide tracker, so every AnalyticsParent shares one current and previous
     * screen pair.
     */
    val screenTracker = ScreenTracker()
}
