/*
 * Renders one uploaded-document field as a collapsible group: a header with title, status and
 * mandatory mark, then one UploadedDocumentView per document name. If the next entry in allFields
 * is a DocumentUploadField with the same key, an add button and rows for the documents added
 * through it are appended as well. bind rebuilds the children of binding.fieldsLL each time it
 * runs, and rebind runs it again with the stored documentField. Callers must assign divider, index
 * and allFields before binding. User actions are passed out through the three callback properties.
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
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.utils.getFileName

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

class UploadedDocumentSection @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, set, defStyle), ReBindableView {

    /**
     * Inflating with this as the parent attaches the layout to the section straight away.
     */
    val binding: DocumentSectionBinding =
        DocumentSectionBinding.inflate(LayoutInflater.from(context), this)
    var documentField: UploadedDocumentField? = null
    /**
     * bind reads divider into the header's collapsable views, so it must be assigned first or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var divider: View
    var addViewButton: AddView? = null

    /**
     * Position of this field in allFields, used to find the following field and passed to
     * onAddToInputField.
     */
    var index: Int = 0

    var onViewDocumentListener: (UploadedDocumentField, Int) -> Unit = { _, _ -> }
    var onAddToInputField: (ApplicationField, Int) -> Unit = { _, _ -> }
    var onRemoveAddedDoc: (MultipleInputApplicationField<*>, Int) -> Unit = { _, _ -> }
    var allFields: List<ApplicationField> = listOf()

    override val key: String?
        get() = documentField?.key

    init {
        binding.rootView.setLayoutParams(context, false)
    }

    fun bind(documentField: UploadedDocumentField) = with(binding.fieldsLL) {

        // Removable fields get the profile_view background and the alternate root layout params.
        if (documentField.canRemove) {
            setBackgroundResource(R.drawable.profile_view)
            binding.rootView.setLayoutParams(context, true)
        } else {
            setBackgroundResource(0)
            binding.rootView.setLayoutParams(context, false)
        }
        val documentViews: MutableList<View> = mutableListOf()
        val docViewList = mutableListOf<UploadedDocumentView>()

        (0.until(documentField.docNames.size)).forEach { i ->
            val view = UploadedDocumentView(context)
            // Viewing a removable document hides its row and re-checks the add button as if one
            // document were gone: with a limit of 3 and 3 names, 2 < 3 enables it.
            view.onViewListener = { field, position ->
                onViewDocumentListener(field, position)
                if (documentField.canRemove) {
                    view.setVisible(false)
                    if (documentField.documentsCountLimit != null) addViewButton?.isEnabled =
                        documentField.docNames.size - 1 < documentField.documentsCountLimit!!
                }
            }
            view.bind(documentField, i)
            view.isEnabled = isEnabled
            view.setVisible(!documentField.isHidden)
            view.setLayoutParams(context)
            docViewList.add(view)
        }

        val docHeaderLayout = ApplicationDocumentsGroupHeader(context).apply {
            applicationField = documentField
            setVisible(!documentField.isHidden)
            setDocumentStatus(documentField.documentStatus)
            val sectionKey = this@UploadedDocumentSection.key
            // When the title is empty or equals the key, a string resource named by the key is
            // tried; a blank result falls back to a resource named by the title, defaulting to the
            // title itself.
            title = when {
                sectionKey == documentField.title || documentField.title.isEmpty() -> context.getStringByStringResourceName(
                    sectionKey, ""
                )
                    ?.ifBlank { null }
                    ?: context.getStringByStringResourceName(
                        documentField.title, documentField.title
                    )
                else -> documentField.title
            }
            setTitleAndMandatory(title, isMandatory)
            isMandatory = documentField.isMandatory
            setTitleAndMandatory(title, documentField.isMandatory)
            // Only the divider and the uploaded rows collapse with the header; added-document rows
            // stay visible.
            collapsableViews = listOf(divider) + docViewList
            rebind()
            val icon = binding.icon
            icon.setVisible(documentField.canRemove)
        }

        documentViews.add(docHeaderLayout)
        // A following upload field for the same document provides the add button and the added documents
        val nextField = if (index in 0 until allFields.lastIndex) allFields.get(index + 1)
            .takeIf { it is DocumentUploadField && it.key == documentField.key } else null
        var addViewLayouts: List<View> = listOf()
        (nextField as? DocumentUploadField)?.let {
            addViewButton = nextField.toAddView(context) { field, _ -> onAddToInputField(field, index) }
            // Added rows are numbered after the uploaded ones: with 2 docNames, the first added
            // value gets position 2.
            addViewLayouts = nextField.values.mapIndexed { index, s ->
                nextField.toAddedDocumentView(
                    context, docViewList.size + index, { _, position ->
                        if (documentField.documentsCountLimit != null) addViewButton?.isEnabled =
                            documentField.docNames.size - 1 < documentField.documentsCountLimit!!
                        onRemoveAddedDoc(nextField, position)
                    }, s?.getFileName().orEmpty()
                )
            }

            addViewButton?.let {
                // With no limit the button's enabled state is left as it is.
                if (documentField.documentsCountLimit != null) it.isEnabled =
                    documentField.docNames.size < documentField.documentsCountLimit!!
            }
            addViewButton?.let { addViewButton -> documentViews.add(addViewButton) }
            // The divider is only added when rows follow it.
            if (docViewList.isNotEmpty() || addViewLayouts.isNotEmpty()) {
                documentViews.add(divider)
            }
        }
        documentViews.addAll(docViewList)
        documentViews.addAll(addViewLayouts)

        // documentViews always holds the header, so the old children are always replaced.
        if (documentViews.isNotEmpty()) {
            removeAllViews()
            documentViews.forEach { addView(it) }
        }
        this.setVisible(!documentField.isHidden)
    }

    override fun rebind() {
        // Does nothing while documentField is null.
        documentField?.let { bind(it) }
    }
}
