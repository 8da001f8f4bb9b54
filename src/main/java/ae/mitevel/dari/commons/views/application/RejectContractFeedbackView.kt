/*
 * Shows a bordered feedback box for a contract field. Assigning feedbackField redraws the reason
 * text. It picks red rejection styling or blue informational styling from the progress status,
 * then shows or hides the box. Nothing else in the class updates the view.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.RejectContractFeedbackBinding
import ae.mitevel.dari.core.local.entity.application.RejectContractFeedbackField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

class RejectContractFeedbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = RejectContractFeedbackBinding.inflate(LayoutInflater.from(context), this)
    var feedbackField: RejectContractFeedbackField? = null
        set(value) {
            field = value
            binding.TVReason.text = field?.title
            // Any status other than REJECTED goes to the informational branch, and so does a null
            // field. For example, null clears the reason text and applies the green border and
            // main_blue title before the final step hides the box.
            if (field?.progressStatus == ApplicationProgressStatus.REJECTED) {
                binding.rootView.setBackgroundResource(R.drawable.red_border_bg)
                binding.TVReasonTitle.let {
                    it.setTextColor(ContextCompat.getColor(getContext(), ae.mitevel.dari.commons.ui.R.color.red))
                    it.text = getContext().getString(ae.mitevel.dari.commons.ui.R.string.rejection_reason)
                }

            } else {
                binding.rootView.setBackgroundResource(R.drawable.green_border_bg)
                binding.TVReasonTitle.let {
                    it.setTextColor(ContextCompat.getColor(getContext(), ae.mitevel.dari.commons.ui.R.color.main_blue))
                    it.text = getContext().getString(ae.mitevel.dari.commons.ui.R.string.important_informations)
                }
            }
            // The box shows only for a non-null field whose isHidden is false.
            binding.rootView.setVisible(field != null && field?.isHidden == false)
        }
}
