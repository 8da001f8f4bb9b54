/*
 * Shows steps as a horizontal, non-reversed RecyclerView. PreDrawRunnable picks one width for
 * every step and installs a StepsAdapter with it. The adapter creates a StepView for each holder,
 * and StepVH sizes it to that width. Binding styles the connector into each step from the previous
 * step's progress and the connector out of it from its own progress. It also styles the index
 * badge and the title.
 */
package ae.mitevel.dari.commons.views.steps

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setInvisible
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class StepProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Read once at construction, in pixels; PreDrawRunnable uses it as the smallest width a step
     * may have.
     */
    val minStepWidth: Int = resources.getDimensionPixelSize(R.dimen.min_step_width)
    var isScrollable: Boolean = false

    var currentStepIndex: Int = 0

    var steps: List<StepData> = emptyList()

    init {
        // Tells RecyclerView that adapter changes don't alter its own size, so it can skip
        // relayout of itself.
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }

    class StepsAdapter(
        val steps: List<StepData>,
        val viewWidth: Int
    ) : Adapter<StepVH>() {

        override fun getItemCount(): Int = steps.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepVH {
            return StepVH(StepView(parent.context), viewWidth)
        }

        override fun onBindViewHolder(holder: StepVH, position: Int) {
            // Position 0 has no predecessor, so its leading connector is colored as NOT_STARTED.
            val previousStep = if (position == 0) null else steps[position - 1]
            val currentStep = steps[position]
            val stepsCount = steps.size
            (holder.itemView as StepView).run {
                val previousStepProgress = previousStep?.progress ?: StepProgress.NOT_STARTED
                // These checks use the step's own index, not the adapter position. Index 0 passes
                // true for the leading connector, and the last index (3 with 4 steps) passes true
                // for the trailing one.
                binding.prevStepProgress.setInvisible(currentStep.index == 0)
                binding.prevStepProgress.setBackgroundColor(getStepProgressColor(previousStepProgress))
                binding.currentStepProgress.setInvisible(currentStep.index == stepsCount - 1)
                binding.currentStepProgress.setBackgroundColor(getStepProgressColor(currentStep.progress))

                // takeIf yields null for SKIPPED and COMPLETED, so those steps show no number,
                // only the done background. Other steps show index + 1; for example, index 2 shows
                // "3".
                binding.TVStepIndex.text = ("${currentStep.index + 1}").takeIf {
                    when (currentStep.progress) {
                        StepProgress.SKIPPED,
                        StepProgress.COMPLETED -> false
                        else -> true
                    }
                }
                val drawableRes = when (currentStep.progress) {
                    StepProgress.COMPLETED,
                    StepProgress.SKIPPED -> R.drawable.step_index_done_bg

                    StepProgress.IN_PROGRESS -> R.drawable.step_index_current_bg
                    StepProgress.NOT_STARTED -> R.drawable.step_index_todo_bg
                }
                binding.TVStepIndex.setBackgroundResource(drawableRes)

                binding.TVTitle.text = currentStep.title
                // Not-started titles use gray with Body1; every other state uses black with
                // Body1Bold.
                val textColor = if (currentStep.progress == StepProgress.NOT_STARTED) R.color.gray_c2 else R.color.black
                binding.TVTitle.setTextColor(ContextCompat.getColor(context, textColor))
                val textStyle =
                    if (currentStep.progress == StepProgress.NOT_STARTED) R.style.Body1 else R.style.Body1Bold
                binding.TVTitle.setTextAppearance(textStyle)
            }
        }
    }

    class StepVH(view: StepView, width: Int) : ViewHolder(view) {
        init {
            // Every holder gets the adapter's width, so all steps are equally wide; the height
            // wraps the content.
            view.layoutParams = LayoutParams(width, LayoutParams.WRAP_CONTENT)
        }
    }

    companion object
}
