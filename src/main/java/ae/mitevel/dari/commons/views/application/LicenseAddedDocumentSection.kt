/*
 * A ConstraintLayout section that lays out one license document field: a header, an add button, a
 * status hint, issue and end date pickers, a reference number input and the uploaded document
 * views. Each bind call clears fieldsLL and adds every child view again in a fixed order. The two
 * date pickers' callbacks limit each other and rebind the other picker. The lateinit fields, index
 * and allFields must be set before bind. rebind works only once documentField has been assigned by
 * the caller.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.DocumentSectionBinding
import ae.mitevel.dari.commons.ui.extensions.getStringByStringResourceName
import ae.mitevel.dari.commons.views.date.SelectDateView
import ae.mitevel.dari.commons.views.header.ApplicationDocumentsGroupHeader
import ae.mitevel.dari.commons.views.utils.setLayoutParams
import ae.mitevel.dari.commons.views.utils.toAddView
import ae.mitevel.dari.commons.views.utils.toAddedDocumentView
import ae.mitevel.dari.commons.views.utils.toDateSelectView
import ae.mitevel.dari.commons.views.utils.toEditTextFieldView
import ae.mitevel.dari.commons.views.utils.toHintView
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.LicenseDocumentUploadField
import ae.mitevel.dari.core.local.entity.application.LicenseUploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.utils.addDays
import ae.mitevel.dari.core.utils.getFileName

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import java.util.Date

class LicenseAddedDocumentSection @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ReBindableView {

    /**
     * Null until documentField is assigned.
     */
    override val key get() = documentField?.key

    /**
     * Accessing any of these lateinit fields in bind before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var issueDate: DateSelectionField
    lateinit var endDate: DateSelectionField
    lateinit var documentStatusMessage: HintField
    lateinit var referenceNumber: EditTextField
    lateinit var divider: View

    /**
     * Position of this section's field in allFields; it is used to look up the preceding field and
     * is passed to every callback.
     */
    var index: Int = 0
    var documentField: LicenseDocumentUploadField? = null

    /**
     * Each callback defaults to a no-op, so callers only set the ones they need.
     */
    var onViewDocumentListener: (UploadedDocumentField, Int) -> Unit = { _, _ -> }
    var onRemoveField: (MultipleInputApplicationField<*>, Int) -> Unit = { _, _ -> }
    var onAddToInputField: (ApplicationField, Int) -> Unit = { _, _ -> }
    var issueDateSelected: (DateSelectionField, Date) -> Unit = { _, _ -> }
    var endDateSelected: (DateSelectionField, Date) -> Unit = { _, _ -> }
    var onTextChange: (EditTextField, String) -> Unit = { _, _ -> }

    var allFields: List<ApplicationField> = emptyList()
    val binding: DocumentSectionBinding

    init {
        // Passing this as the parent attaches the inflated layout directly to the section.
        binding = DocumentSectionBinding.inflate(LayoutInflater.from(context), this)
        binding.root.setLayoutParams(context)

        binding.fieldsLL.setBackgroundResource(R.drawable.background_section)
    }

    fun bind(documentField: LicenseDocumentUploadField) {
        // Declared before issueView so the issue date callback can rebind the end picker; it is
        // assigned before any selection can happen.
        var endDateView: SelectDateView? = null
        val issueView = issueDate.toDateSelectView(
            context, index, allFields, { dateSelectionField, date ->
                endDate.minDate = date.addDays(1)
                // When the end date is calculated, it is copied from the field, and the status
                // hint shows the field's error message, hidden if the message is blank or null.
                if (documentField.endDateCalculatedValue != null) {
                    endDate.selectedDate = documentField.endDate
                    documentField.documentErrorMessage?.let { message ->
                        documentStatusMessage.title = message
                        documentStatusMessage.isHidden = message.isBlank()
                    } ?: run {
                        documentStatusMessage.title = ""
                        documentStatusMessage.isHidden = true
                    }
                }
                // An end date that now falls before the issue date is cleared; with an issue date
                // of day 10, a previous end date of day 5 is reset to null.
                endDate.selectedDate?.let {
                    if (it.before(date)) {
                        endDate.selectedDate = null
                    }
                }
                endDateView?.rebind()
                issueDateSelected(dateSelectionField, date)
            }
        ) {}

        endDateView = endDate.toDateSelectView(
            context, index, allFields, { dateSelectionField, date ->
                issueDate.maxDate = if (documentField.endDateCalculatedValue == null) date.addDays(-1) else null
                issueDate.selectedDate?.let {
                    if (it.after(date)) {
                        issueDate.selectedDate = null
                    }
                }
                issueView.rebind()
                endDateSelected(dateSelectionField, date)
            }
        ) {}

        val addViewButton: AddView
        binding.fieldsLL.apply {
            addViewButton = documentField.toAddView(context) { field, _ -> onAddToInputField(field, index) }
            val uploadViews = mutableListOf<View>()
            // The previous field is only reused when it holds uploads for the same document key
            val prevField = ((if (index > 0) allFields[index - 1] else null) as? LicenseUploadedDocumentField)?.takeIf {
                it.key == documentField.key
            }
            val docNames = prevField?.docNames

            if (prevField != null && docNames != null) {
                // One UploadedDocumentView is created per document name of the previous field.
                docNames.forEachIndexed { docIndex, _ ->
                    uploadViews.add(UploadedDocumentView(context).apply {
                        onViewListener = { uploadedField, position ->
                            onViewDocumentListener(uploadedField, position)
                            if (prevField.canRemove) {
                                // A removable document is hidden locally, and the add button is
                                // re-enabled if one fewer value is below the limit; with a limit
                                // of 3 and 3 values, 2 < 3 enables it.
                                setVisible(false)
                                documentField.documentsCountLimit?.toInt()?.let { limit ->
                                    addViewButton.isEnabled = documentField.values.size - 1 < limit
                                }
                            }
                        }
                        bind(prevField, docIndex)
                        // Uploaded views take the enabled state of the container.
                        isEnabled = binding.fieldsLL.isEnabled
                        setVisible(!documentField.isHidden)
                        setLayoutParams(context, endMargin = !prevField.canRemove)
                    })
                }
            } else {
                // Without a matching previous field, one view is built per value, labelled with
                // its file name or an empty string.
                uploadViews.addAll(documentField.values.mapIndexed { valueIndex, value ->
                    documentField.toAddedDocumentView(
                        context, valueIndex,
                        { removedField, removedIndex ->
                            documentField.documentsCountLimit?.toInt()?.let { deleteLimit ->
                                addViewButton.isEnabled = documentField.values.size - 1 < deleteLimit
                            }
                            // The add button state is updated before the removal is reported to
                            // the owner.
                            onRemoveField(removedField, removedIndex)
                        },
                        value?.getFileName().orEmpty()
                    )
                })
            }

            val documentsHeader = ApplicationDocumentsGroupHeader(context).apply {
                applicationField = documentField
                setVisible(!documentField.isHidden)
                setDocumentStatus(documentField.documentStatus)
                // The title comes from a string resource named by the key, then from a resource
                // named by the title, and finally from the raw title.
                title = context.getStringByStringResourceName(documentField.key, "").takeIf {
                    !it.isNullOrBlank()
                } ?: context.getStringByStringResourceName(
                    documentField.title, documentField.title
                )
                setTitleAndMandatory(title, isMandatory)
                // The header's mandatory flag follows the field, and the title is refreshed with
                // it.
                isMandatory = documentField.isMandatory
                setTitleAndMandatory(title, isMandatory)
                // The upload views are handed to the header as its collapsible content.
                collapsableViews = uploadViews
                rebind()
            }
            val fieldsList = mutableListOf<View>().apply {
                add(documentsHeader)
                // With a limit, adding stays possible only while the current count is below it;
                // the count comes from the previous field's names if present, else from the
                // field's values.
                documentField.documentsCountLimit?.toInt()?.let { limit ->
                    addViewButton.isEnabled = (prevField?.docNames ?: documentField.values).size < limit
                }
                add(addViewButton)
                // The same divider instance is queued twice; because each view is removed before
                // being added, it ends up only in its later slot, just above the uploads.
                if (uploadViews.isNotEmpty()) add(divider)
                add(documentStatusMessage.toHintView(context))
                add(issueView)
                // Safe to unwrap because endDateView was assigned above.
                add(endDateView!!)
                add(
                    referenceNumber.toEditTextFieldView(
                        context,
                        index,
                        allFields,
                        { _, _ -> false },
                        { field, text -> if (field is EditTextField && text is String) onTextChange(field, text) }
                    )
                )

                if (uploadViews.isNotEmpty()) {
                    add(divider)
                }
                addAll(uploadViews)
            }

            if (fieldsList.isNotEmpty()) {
                // Clearing first and removing each view before adding it keeps a view from already
                // having a parent when it is added.
                removeAllViews()
                fieldsList.forEach {
                    removeView(it)
                    addView(it)
                }
            }

            // The whole container is hidden when the field is hidden.
            setVisible(!documentField.isHidden)
        }
    }

    override fun rebind() {
        // Rebuilds the section from the stored field; nothing happens while it is null.
        documentField?.let { bind(it) }
    }
}
