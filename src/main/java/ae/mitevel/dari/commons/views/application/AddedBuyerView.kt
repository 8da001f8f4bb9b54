/*
 * Shows one added buyer entry in a multi-input application list, inflating its own widget binding
 * into the layout. The delete and edit buttons pass the current field and index to callbacks that
 * the caller supplies. Those callbacks do nothing until they are replaced. decrementIndex
 * renumbers the visible title and the linked documents header when an earlier entry is removed.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.databinding.WidgetApplicationBuyerBinding
import ae.mitevel.dari.commons.views.header.ApplicationGroupHeader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.BuyerField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

class AddedBuyerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AddedMultiInputView {
    internal val binding = WidgetApplicationBuyerBinding.inflate(LayoutInflater.from(context), this)
    var field: BuyerField? = null
    /**
     * index is the position passed back to the callbacks and reported by index(). displayIndex is
     * only the number shown in text, and decrementIndex changes only displayIndex.
     */
    var index = -1
    var displayIndex = -1

    init {
        binding.apply {
            // Clicks are ignored while field is null, so field must be set before the buttons do
            // anything.
            deleteBtn.setOnClickListener { field?.let { onRemoveBuyer(it, index) } }
            editBtn.setOnClickListener { field?.let { onEditBuyer(it, index) } }
        }
    }

    override fun decrementIndex() {
        // Both texts are rebuilt from the new number, using the Musataha strings when the
        // application type is WaiverMusataha. For example, displayIndex 3 becomes 2 and both
        // strings are filled with "2".
        displayIndex--
        binding.titleTV.text = resources.getString(
            if (field?.applicationType == WaiverMusataha)
                R.string.value_buyer_index_musataha else
                R.string.value_buyer_index,
            displayIndex.toString()
        )
        // Skipped when no documents header has been linked.
        docsHeader?.title =
            resources.getString(
                if (field?.applicationType == WaiverMusataha)
                    ae.mitevel.dari.R.string.documents_of_buyer_musataha_placeholder else
                    ae.mitevel.dari.R.string.documents_of_buyer_placeholder,
                displayIndex.toString()
            )
    }

    override fun field(): MultipleInputApplicationField<*>? = field
    override fun index() = index

    var onRemoveBuyer: (ApplicationField, Int) -> Unit = { _, _ -> }
    var onEditBuyer: (MultipleInputApplicationField<*>, Int) -> Unit = { _, _ -> }
    var onViewDocumentListener: (UploadedDocumentField, Int) -> Unit = { _, _ -> }
    var docsHeader: ApplicationGroupHeader? = null

    fun getInfoField(title: String, value: String?) = TextField("", title, value, "", 0)
}
