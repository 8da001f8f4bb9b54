/*
 * Shows one uploaded appendix with a view button. A tap reports the stored field and its index to
 * onViewAppendixListener, which does nothing by default. Callers set field and appendixIndex
 * before the button can be tapped.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.views.databinding.UploadedAppendixFieldBinding
import ae.mitevel.dari.core.local.entity.application.AddedAppendixField

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

class UploadedAppendixView : ConstraintLayout {

    val binding: UploadedAppendixFieldBinding
    var field: AddedAppendixField? = null
    var onViewAppendixListener: ((AddedAppendixField, Int) -> Unit) = { _, _ -> }
    /**
     * Stays -1 until the caller assigns the appendix position.
     */
    var appendixIndex: Int = -1
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.uploaded_appendix_field, this)
        binding = UploadedAppendixFieldBinding.bind(this)
        binding.viewBtn.setOnClickListener {
            // field must be set before any tap, because a null field throws here.
            onViewAppendixListener.invoke(field!!, appendixIndex)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only the root view fades, to 0.6 opacity, when disabled.
        binding.rootView.alpha = if (enabled) 1.0f else 0.6f
    }
}
