/*
 * Lays out one step: the index badge, the title and two connector views. Construction inflates the
 * step layout into this ConstraintLayout, looks up the four children by ID and bundles them into
 * binding, which StepsAdapter writes to on each bind. getStepProgressColor turns a progress state
 * into a resolved color int, which the adapter uses for both connectors.
 */
package ae.mitevel.dari.commons.views.steps

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.views.databinding.StepBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

class StepView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: StepBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.step, this)
        // Lookups run in order, and the first missing child throws a NullPointerException naming
        // its resource, so binding is never built from a partial set of views.
        val stepIndex = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.TVStepIndex)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.TVStepIndex)}")
        val title = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.TVTitle)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.TVTitle)}")
        val currentStepProgress = ViewBindings.findChildViewById<View>(this, R.id.currentStepProgress)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.currentStepProgress)}")
        val prevStepProgress = ViewBindings.findChildViewById<View>(this, R.id.prevStepProgress)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.prevStepProgress)}")
        binding = StepBinding(this, stepIndex, title, currentStepProgress, prevStepProgress)
    }

    fun getStepProgressColor(stepProgress: StepProgress): Int {
        // Completed and skipped steps map to green; not-started and in-progress steps map to light
        // gray. So a connector turns green only once its step is finished.
        val colorId = when (stepProgress) {
            StepProgress.COMPLETED, StepProgress.SKIPPED -> R.color.primaryGreen
            StepProgress.NOT_STARTED, StepProgress.IN_PROGRESS -> R.color.lightGray_e6
        }
        return ContextCompat.getColor(context, colorId)
    }
}
