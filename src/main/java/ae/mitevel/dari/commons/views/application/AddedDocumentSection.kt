/*
 * Builds one document-upload section in the section's fields container: a header, an add control,
 * a status hint, an optional divider and one row per uploaded document. bind rebuilds all of these
 * from a DocumentUploadField, and rebind repeats that for documentField, whose key also serves as
 * the section key. The add control is enabled only while the upload count is under the field's
 * limit. That check runs at bind time and again when a document is removed. Callers must set
 * divider and documentStatusMessage before binding, and index and allFields decide whether the
 * whole section is hidden.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.DocumentSectionBinding
import ae.mitevel.dari.commons.ui.extensions.getStringByStringResourceName
import ae.mitevel.dari.commons.views.header.ApplicationDocumentsGroupHeader
import ae.mitevel.dari.commons.views.utils.setLayoutParams
import ae.mitevel.dari.commons.views.utils.toAddView
import ae.mitevel.dari.commons.views.utils.toAddedDocumentView
import ae.mitevel.dari.commons.views.utils.toHintView
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.utils.getFileName

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

class AddedDocumentSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ReBindableView {

    private val binding = DocumentSectionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Position of this section in allFields. At 0 there is no preceding field to compare, so the
     * section stays visible.
     */
    var index: Int = 0
    /**
     * Added only when there is at least one uploaded document.
     */
    lateinit var divider: View

    init {
        binding.root.setLayoutParams(context)
        binding.fieldsLL.setBackgroundResource(R.drawable.background_section)
    }

    var onRemoveField: (field: MultipleInputApplicationField<*>, index: Int) -> Unit = { _, _ -> }
    var onAddToInputField: (field: ApplicationField, value: Any?) -> Unit = { _, _ -> }
    var documentField: ae.mitevel.dari.core.local.entity.application.DocumentUploadField? = null
    var allFields: List<ApplicationField> = listOf()
    /**
     * Must be assigned before bind, which turns it into the hint row.
     */
    lateinit var documentStatusMessage: HintField

    fun bind(field: ae.mitevel.dari.core.local.entity.application.DocumentUploadField) {
        binding.fieldsLL.apply {
            val views = mutableListOf<View>()
            val context = context
            val addToInputField =
                field.toAddView(
                    context,
                    onAddToInputField
                )
            // One row per value, with the file name taken from the value, or an empty name when
            // the value is null.
            val uploadedDocumentViews = field.values.mapIndexed { index, value ->
                field.toAddedDocumentView(
                    context,
                    index,
                    onEditListener = { removedField: MultipleInputApplicationField<*>, i: Int ->
                        // The count is checked before the removed document leaves the list
                        if (field.documentsCountLimit?.toInt() != null) {
                            // The removed document still counts here, so one is subtracted. With a
                            // limit of 3 and 3 values, 2 < 3 re-enables the add control.
                            addToInputField.isEnabled =
                                (field.values.size - 1) < field.documentsCountLimit?.toInt()!!
                        }
                        onRemoveField(removedField, i)
                    },
                    fileName = value?.getFileName().orEmpty()
                )

            }
            val groupHeader = ApplicationDocumentsGroupHeader(context).apply {
                applicationField = field
                setVisible(!field.isHidden)
                setDocumentStatus(field.documentStatus)
                val sectionKey = this@AddedDocumentSection.key
                // A non-empty title that differs from the section key wins, read as the string
                // named by it where one is (a party slot's title is its document type key).
                // Otherwise the string resource named by the key is used, then one named by the
                // title, then the raw title.
                title = if (sectionKey != field.title && field.title.isNotEmpty()) {
                    context.getStringByStringResourceName(field.title, field.title)
                } else {
                    context.getStringByStringResourceName(sectionKey, "").takeIf { !it.isNullOrBlank() }
                        ?: context.getStringByStringResourceName(field.title, field.title)
                }
                setTitleAndMandatory(title, isMandatory)
                isMandatory = field.isMandatory
                setTitleAndMandatory(title, isMandatory)
                collapsableViews = uploadedDocumentViews.toMutableList()
                rebind()
            }
            // The section is hidden when the preceding field is an uploaded document of the same key
            val nextField = index.takeIf { it > 0 }?.let { allFields[it - 1] }?.let {
                if (it is UploadedDocumentField && it.key == field.key) it else null
            }
            this@AddedDocumentSection.setVisible(nextField == null)
            if (field.documentsCountLimit?.toInt() != null) {
                // The elvis binds before the comparison. With a limit of 2, the control is enabled
                // for 0 or 1 values and disabled at 2.
                addToInputField.isEnabled = field.values.size < field.documentsCountLimit?.toInt() ?: 0
            }
            views.add(groupHeader)
            views.add(addToInputField)
            views.add(documentStatusMessage.toHintView(context))
            if (uploadedDocumentViews.isNotEmpty())
                views.add(divider)
            views.addAll(uploadedDocumentViews)
            if (views.isNotEmpty()) {
                // Existing children are cleared first, so repeated bind or rebind calls don't
                // stack duplicate rows.
                removeAllViews()
                views.forEach {
                    addView(it)
                }
            }
            // Here the receiver is the fields container, not the section, so a hidden field also
            // hides its contents.
            setVisible(!field.isHidden)
        }
    }

    override val key: String?
        get() = documentField?.key

    override fun rebind() {
        // Does nothing when documentField is null.
        documentField?.let { bind(it) }
    }
}
