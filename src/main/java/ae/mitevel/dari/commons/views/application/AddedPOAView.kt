/*
 * A view for one POA entry that inflates its layout into itself. Delete and edit clicks forward
 * the stored field to onRemovePOA and onEditPOA. Both clicks are ignored while field is null.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.views.databinding.WidgetApplicationPoaBinding
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

class AddedPOAView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
{
	var field: MultipleInputApplicationField<*>? = null
	var onEditPOA: (MultipleInputApplicationField<*>) -> Unit = {}
	var onRemovePOA: (ApplicationField) -> Unit = {}
	var onViewDocumentListener: (UploadedDocumentField, Int) -> Unit = { _, _ -> }

	internal val binding: WidgetApplicationPoaBinding =
        WidgetApplicationPoaBinding.inflate(LayoutInflater.from(context), this)

	init {
		binding.deleteBtn.setOnClickListener {
			field?.let { onRemovePOA(it) }
		}

		binding.editBtn.setOnClickListener {
			field?.let { onEditPOA(it) }
		}
	}

	/**
	 * Builds a new TextField on each call from the given label and value, and passes a null value
	 * through as it is.
	 */
	fun getInfoField(
		label: String,
		value: String?
	): TextField
	{
		// Empty key and empty trailing text, everything else left at the TextField defaults
		return TextField("", label, value, "", 0)
	}
}
