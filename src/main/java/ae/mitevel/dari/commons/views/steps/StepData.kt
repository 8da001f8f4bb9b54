/*
 * Describes one step; only its progress can change after construction.
 */
package ae.mitevel.dari.commons.views.steps

data class StepData(
    val id: Any,
    val index: Int,
    val title: String,
    var progress: StepProgress = StepProgress.NOT_STARTED
)
