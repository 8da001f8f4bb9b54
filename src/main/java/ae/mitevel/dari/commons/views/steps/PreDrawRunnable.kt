package ae.mitevel.dari.commons.views.steps

import android.view.View

class PreDrawRunnable(
    view: View,
    private val stepProgressView: StepProgressView,
    private val value: List<StepData>
) : Runnable {
    override fun run() = stepProgressView.run {
        // For example, with width 1000 and minimum 150, 4 steps get 250 each, while 8 get 150 each
        // and scroll. An empty list gets the minimum.
        val stepWidth = if (value.isEmpty() || value.size * minStepWidth > width) minStepWidth else width / value.size
        isScrollable = stepWidth * value.size > width
        adapter = StepProgressView.StepsAdapter(value, stepWidth)
    }
}
