/*
 * Shows one added appendix as a numbered row, and passes taps on its remove and edit buttons to
 * listeners set by the caller. The caller sets field, both indexes and the listeners, then calls
 * bind() to draw the label. The listeners and index() report appendixIndex, while the label uses
 * displayIndex. A tap is dropped while field is null or the view is disabled.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.views.databinding.AddedAppendixFieldBinding
import ae.mitevel.dari.core.local.entity.application.AppendixField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

class AddedAppendixView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    dev: Int = 0
) :
    ConstraintLayout(context, attrs, dev), AddedMultiInputView {

    var field: AppendixField? = null
    val binding = AddedAppendixFieldBinding.inflate(LayoutInflater.from(context), this)
    var onRemoveListener: (AppendixField, Int) -> Unit = { _, _ -> }
    var onEditListener: (AppendixField, Int) -> Unit = { _, _ -> }

    /**
     * Stays -1 until the caller sets it, so listeners fired before that get -1.
     */
    var appendixIndex: Int = -1
    var displayIndex = -1

    init {
        // setEnabled on a ViewGroup does not disable its children, so each handler checks
        // isEnabled itself.
        binding.removeBtn.setOnClickListener {
            field?.let {
                if (isEnabled) {
                    onRemoveListener.invoke(it, appendixIndex)
                }
            }
        }
        binding.editBtn.setOnClickListener {
            field?.let {
                if (isEnabled) {
                    onEditListener.invoke(it, appendixIndex)
                }
            }
        }
    }

    fun bind() {
        val resources = binding.root.context.resources
        // displayIndex is zero-based, so displayIndex 0 shows 1; if it was never set, the default
        // -1 shows 0.
        binding.docNameTV.text = resources.getString(R.string.appendix_num, (displayIndex + 1).toString())
    }

    override fun field(): MultipleInputApplicationField<*>? {
        return field
    }

    override fun index(): Int {
        return appendixIndex
    }

    /**
     * After an earlier entry is removed, the shown number and appendixIndex (which index() and the
     * listeners report) both move down: a removed appendix is taken out of its list.
     */
    override fun decrementIndex() {
        appendixIndex--
        displayIndex--
        bind()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled row is only dimmed to 60% opacity; its buttons still take taps.
        binding.root.alpha = if (enabled) 1.0f else 0.6f
    }
}
