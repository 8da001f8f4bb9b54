/*
 * A removable row view for one entry of a multiple-input application field. It inflates its layout
 * into itself and reports remove clicks with the stored field and index. On rebind it hides itself
 * unless a field is set and not hidden.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.AddedDocumentFieldBinding
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

class AddedDocumentView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AddedMultiInputView, ReBindableView
{
	var inputField: MultipleInputApplicationField<*>? = null

	var onRemoveListener: (MultipleInputApplicationField<*>,Int) -> Unit = { _, _ -> }
	// Stays -1 until the caller assigns a position, and is passed unchanged to onRemoveListener.
	var index: Int = -1

	internal val binding: AddedDocumentFieldBinding = AddedDocumentFieldBinding.inflate(LayoutInflater.from(context),this)

	init
	{
		binding.removeBtn.setOnClickListener {
			// Remove clicks do nothing while inputField is null.
			inputField?.let { field ->
				onRemoveListener(field,index)
			}
		}
	}

	override fun field(): MultipleInputApplicationField<*>? = inputField

	override val key: String?
        get() = inputField?.key

	override fun index(): Int = index

	override fun decrementIndex()
	{
	}

	override fun rebind()
	{
		// A null field compares as not false, so the view also hides when no field is assigned.
		setVisible(inputField?.isHidden == false)
	}

	override fun setEnabled(enabled: Boolean)
	{
		super.setEnabled(enabled)
		// Dims the rootView to 0.6 alpha when disabled and restores full opacity when enabled.
		binding.rootView.alpha = if(enabled) 1f else 0.6f
	}
}
