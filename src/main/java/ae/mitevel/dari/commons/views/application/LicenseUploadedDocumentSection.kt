/*
 * Builds an uploaded-license section by clearing and refilling binding.fieldsLL with a group
 * header, the matching upload field's add button and added files, an optional status hint, one
 * view per document name and the filled-in date and reference summaries. The header collapses
 * divider together with the per-document views, and the add button is enabled only while the
 * document count is below documentsCountLimit. divider, issueDate, endDate and referenceNumber are
 * lateinit, so they must be set before bind; allFields and index are read to find the upload
 * field. bind does not store its argument, so documentField must be set for rebind and key to
 * work.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.DocumentSectionBinding
import ae.mitevel.dari.commons.ui.extensions.getStringByStringResourceName
import ae.mitevel.dari.commons.views.header.ApplicationDocumentsGroupHeader
import ae.mitevel.dari.commons.views.utils.setLayoutParams
import ae.mitevel.dari.commons.views.utils.toAddView
import ae.mitevel.dari.commons.views.utils.toAddedDocumentView
import ae.mitevel.dari.commons.views.utils.toHintView
import ae.mitevel.dari.commons.views.utils.toFieldsSummaryItemView
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.LicenseDocumentUploadField
import ae.mitevel.dari.core.local.entity.application.LicenseUploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.utils.getFileName
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class LicenseUploadedDocumentSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ReBindableView {

    var documentField: LicenseUploadedDocumentField? = null

    /**
     * Position of this section's field in allFields; the field at index + 1 is checked as its
     * upload field.
     */
    var index: Int = 0

    lateinit var issueDate: TextField
    lateinit var endDate: TextField
    lateinit var referenceNumber: TextField

    var onViewDocumentListener: (UploadedDocumentField, Int) -> Unit = { _, _ -> }
    var onAddToInputField: (ApplicationField, Any?) -> Unit = { _, _ -> }
    var onRemoveAddedDoc: (MultipleInputApplicationField<*>, Int) -> Unit = { _, _ -> }
    var allFields: List<ApplicationField> = listOf()

    val binding = DocumentSectionBinding.inflate(
        LayoutInflater.from(context),
        this
    ).apply {
        root.setLayoutParams(context)
    }

    /**
     * Shown as a child below the add button and also hidden when the header collapses.
     */
    lateinit var divider: View

    var documentStatusMessage: HintField? = null

    fun bind(documentField: LicenseUploadedDocumentField) {
        binding.apply {
            var addViewButton: AddView? = null
            val fieldsLL = this.fieldsLL
            fieldsLL.apply {
                // Removable documents get a bordered bottom background; 0 clears any earlier
                // background.
                if (documentField.canRemove) {
                    setBackgroundResource(R.drawable.grey_border_bottom)
                    root.setLayoutParams(this@LicenseUploadedDocumentSection.context)
                } else {
                    setBackgroundResource(0)
                    root.setLayoutParams(this@LicenseUploadedDocumentSection.context)
                }
            }
            val fields = mutableListOf<View>()

            // Only the positions of docNames are used; each view binds the whole field and reads
            // its own entry by index.
            val subDocuments = documentField.docNames.mapIndexed { index, _ ->
                UploadedDocumentView(fieldsLL.context).apply {
                    // The lambda reads addViewButton when it runs, so it sees the button assigned
                    // further down. For example, with 3 names and a limit of 3, 3 - 1 < 3 enables
                    // the button again.
                    onViewListener = { field, position ->
                        onViewDocumentListener(field, position)
                        if (documentField.canRemove) {
                            setVisible(false)
                            addViewButton?.apply {
                                documentField.documentsCountLimit?.let {
                                    isEnabled = documentField.docNames.size - 1 < it
                                }
                            }
                        }
                    }
                    bind(documentField, index)
                    isEnabled = fieldsLL.isEnabled
                    setVisible(!documentField.isHidden)
                    setLayoutParams(fieldsLL.context)
                }
            }

            fields.add(ApplicationDocumentsGroupHeader(fieldsLL.context).apply {
                applicationField = documentField

                setVisible(!documentField.isHidden)
                setDocumentStatus(documentField.documentStatus)
                // The title is taken from a string resource named by this section's key when that
                // is not blank; otherwise the resource named by the title is used, falling back to
                // the title text itself.
                title = fieldsLL.context.getStringByStringResourceName(
                    this@LicenseUploadedDocumentSection.key,
                    ""
                ).takeIf { !it.isNullOrBlank() } ?: fieldsLL.context.getStringByStringResourceName(
                    documentField.title,
                    documentField.title
                )
                isMandatory = documentField.isMandatory
                collapsableViews = listOf(divider) + subDocuments
                rebind()
                binding.icon.setVisible(documentField.canRemove)
            })

            // The upload field for the same document, if any, directly follows this one
            val allFields = this@LicenseUploadedDocumentSection.allFields
            val lastIndex = allFields.lastIndex
            // The range stops before lastIndex so index + 1 stays valid: with 5 fields, index 3
            // checks field 4, while index 4 gives null.
            val docField = if (index in 0..<lastIndex) {
                allFields[index + 1] as? LicenseDocumentUploadField
            } else {
                null
            }?.takeIf { it.key == documentField.key }

            var addedDocuments: List<View> = emptyList()
            docField?.let { field ->
                addViewButton = field.toAddView(
                    fieldsLL.context,
                    onAddToInputField,
                )
                // Added files are numbered after the existing documents, so with 2 names the first
                // added value gets position 2.
                addedDocuments = field.values.mapIndexed { index, value ->
                    field.toAddedDocumentView(
                        fieldsLL.context,
                        subDocuments.size + index,
                        { _, position ->
                            addViewButton?.apply {
                                documentField.documentsCountLimit?.let {
                                    isEnabled = documentField.docNames.size - 1 < it
                                }
                            }
                            onRemoveAddedDoc(
                                field,
                                position,
                            )
                        },
                        value?.getFileName().orEmpty()
                    )
                }
                // This sets the starting state: with 3 names and a limit of 3, 3 < 3 is false and
                // the button is disabled. Without a limit, the button keeps whatever state
                // toAddView gave it.
                addViewButton.apply {
                    documentField.documentsCountLimit?.let {
                        isEnabled = documentField.docNames.size < it
                    }
                }
                fields.add(addViewButton)
                // The divider only separates the add button from document views, so it is skipped
                // when there are none.
                if (subDocuments.isNotEmpty() || addedDocuments.isNotEmpty()) {
                    fields.add(divider)
                }
            }

            documentStatusMessage?.let {
                fields.add(it.toHintView(fieldsLL.context))
            }

            // Child order is header, add button, divider, hint, documents, added files, then
            // summaries.
            fields.addAll(subDocuments)
            fields.addAll(addedDocuments)

            // Only fields with a value are shown; each item gets its position among the shown ones
            // and their count, e.g. index 1 of 2 when only the end date is empty.
            arrayOf(issueDate, endDate, referenceNumber).filter { it.value != null }.apply {
                forEachIndexed { index, field ->
                    fields.addAll(field.toFieldsSummaryItemView(fieldsLL.context, index, size))
                }
            }

            // The header is always added, so the old children are always replaced.
            if (fields.isNotEmpty()) {
                fieldsLL.removeAllViews()
                fields.forEach {
                    fieldsLL.addView(
                        it,
                    )
                }
            }

            fieldsLL.setVisible(!documentField.isHidden)
        }
    }


    override val key: String?
        get() = documentField?.key

    override fun rebind() {
        // Does nothing until documentField has been assigned.
        documentField?.let(::bind)
    }
}
