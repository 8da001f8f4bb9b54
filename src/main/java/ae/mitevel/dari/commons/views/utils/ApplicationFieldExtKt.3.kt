package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.views.application.AddedAppendixView
import ae.mitevel.dari.commons.views.application.AddedBuyerView
import ae.mitevel.dari.commons.views.application.AddedDocumentSection
import ae.mitevel.dari.commons.views.application.ApplicationNotificationView
import ae.mitevel.dari.commons.views.application.FieldPropertyItemView
import ae.mitevel.dari.commons.views.application.LicenseAddedDocumentSection
import ae.mitevel.dari.commons.views.header.ApplicationGroupHeader
import ae.mitevel.dari.core.local.entity.application.AddPropertyField
import ae.mitevel.dari.core.local.entity.application.AppendixField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationNotificationField
import ae.mitevel.dari.core.local.entity.application.BuyerField
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.LicenseDocumentUploadField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.OccupantField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.entity.property.PropertyEntity

import android.content.Context
import android.view.View
import android.widget.TextView
import java.util.Date

/**
 * Builds the views for one multi-input field: its type-specific views, then an optional add view,
 * then an optional divider. The result mixes view types, hence Any.
 */
fun MultipleInputApplicationField.toMultipleInputView(
    context: Context,
    index: Int,
    allFields: List<ApplicationField>,
    onAddToInputField: (View, ApplicationField?) -> Unit,
    onRemoveFromInputField: (View, Int) -> Unit,
    onEditParty: (BuyerField, Int) -> Unit,
    onViewDocumentListener: (View?, UploadedDocumentField) -> Unit,
    onDateSelected: (Int, TextView) -> Unit,
    onTextChange: (Int, String) -> Unit,
    ): ArrayList<Any> {
    val views = arrayListOf<Any>()
    val views2 =
        when (this) {
            is LicenseDocumentUploadField -> {
                val divider = dividerView(context, context.resources.getDimensionPixelSize(R.dimen.spacing_tiny), true)
                // Sub-field keys are the parent key plus a suffix, which keeps them distinct from
                // each other and from the parent.
                val issueDate = DateSelectionField(this.key + this.issueDateSuffix, context.resources.getString(R.string.issue_date), true, this.groupKey, this.order,
                    this.issueDate, isEnabled = this.issueDateEnabled ?: this.isEnabled, isHidden = this.isHidden)
                // The end date takes order + 1 so it follows the issue date. It is locked whenever
                // a calculated end date exists, regardless of the field's enabled state.
                val endDate = DateSelectionField(this.key + this.endDateSuffix, context.resources.getString(R.string.end_date), true, this.groupKey, this.order + 1,
                    this.endDate, Date(), isEnabled = if (this.endDateCalculatedValue != null) false else this.isEnabled, isHidden = this.isHidden)
                val referenceNumber =
                    EditTextField(
                        this.key + this.referenceNumberSuffix, context.resources.getString(R.string.title_reference_number),
                        hint = context.resources.getString(R.string.application_reference_number_hint), inputFieldInputType = InputFieldInputType.TEXT, groupKey = this.groupKey,
                        isRequired = true, value = this.referenceNumber, isEnabled = this.issueDateEnabled ?: this.isEnabled
                    )

        // The warning is hidden when there is no usable error message.
        val hint =
                HintField(
                    content = this.documentErrorMessage ?: "", groupKey = this.groupKey,
                    hintType = HintType.WARNING, isHidden = this.documentErrorMessage.isNullOrBlank()
                )

                val licenseAddedView = LicenseAddedDocumentSection(context).apply {
                    this.index = index
                    this.divider = divider
                    this.issueDate = issueDate
                    this.endDate = endDate
                    this.documentStatusMessage = hint
                    this.referenceNumber = referenceNumber
                    this.allFields = allFields
                    // Removal reports this field's order, not the view's index, so the caller
                    // knows which multi-input field to shrink.
                    this.onRemoveField = { view -> onRemoveFromInputField(view, this@toMultipleInputView.order) }
                    this.onViewDocumentListener = onViewDocumentListener
                    this.issueDateSelected = onDateSelected
                    this.endDateSelected = onDateSelected
                    this.onTextChange = {position, valueText -> onTextChange(position,valueText)  }
                    this.onAddToInputField = {
                        onAddToInputField(it,null)
                    }
                    this.documentField = this@toMultipleInputView
                }
                // Bound only after every property above has been assigned.
                licenseAddedView.bind(this)
                listOf(licenseAddedView)
            }
            is DocumentUploadField -> {
                val divider = dividerView(context, context.resources.getDimensionPixelSize(R.dimen.spacing_tiny), true)
               val hintFiled =  HintField(this.documentErrorMessage ?: "", groupKey =  this.groupKey, hintType = HintType.WARNING, isHidden = this.documentErrorMessage.isNullOrBlank())
               val documentView = AddedDocumentSection(context).apply {
                    this.index=index
                    this.divider=divider
                    this.documentStatusMessage = hintFiled
                    this.allFields = allFields
                    this.onRemoveField = { view -> onRemoveFromInputField(view, this@toMultipleInputView.order) }
                    this.onAddToInputField = {
                        onAddToInputField(it,null)
                    }
                    this.documentField=this@toMultipleInputView
               }
                documentView.bind(this)
                listOf(documentView)
            }
            is BuyerField -> {
                values.mapIndexed { i, _ ->
                    AddedBuyerView(context).apply {
                        this.onEditBuyer = onEditParty
                        onRemoveBuyer = { position -> onRemoveFromInputField(this, position) }
                        this.onViewDocumentListener = onViewDocumentListener
                        this.field = this@toMultipleInputView
                        index = i
                        displayIndex = index + 1
                        val buyerData = this@toMultipleInputView.values[i]
                        val buyer = buyerData.buyer
                        binding.titleTV.text = resources.getString(
                            if (field?.applicationType == WaiverMusataha) 2132020218 else 2132017241,
                            displayIndex.toString()
                        )
                        binding.nameEn.text = buyer.nameEn
                        binding.nameAr.text = buyer.nameAr
                        binding.avatarIMG.setImageResource(if (buyer.isCompany) 2131231366 else 2131231318)
                        val docsTitle = resources.getString(
                            if (field?.applicationType == WaiverMusataha) 2132020196 else 2132018207,
                            displayIndex.toString()
                        )
                        // This is the only header, and its key matches the group given to the
                        // document fields below.
                        val headers = listOf(ApplicationFieldGroup("docs_header", docsTitle))
                        val infoFields = listOf(
                            getInfoField(resources.getString(2132018663), buyer.eid),
                            getInfoField(
                                resources.getString(2132017574),
                                buyer.nationalityAr.ifArabic(this.context.isAr()).then(buyer.nationalityEn)
                            ),
                            getInfoField(resources.getString(2132017397), buyer.email),
                            getInfoField(resources.getString(2132017686), buyer.phoneNumber)
                        )
                        // The documents are copied into the "docs_header" group so they sit under
                        // the single header built above, and they are marked read-only.
                        val documentFields = buyerData.documents.map {
                            it.copyDocField(groupKey = "docs_header", isReadOnly = true)
                        }
                        // Info fields and documents are keyed by the group key of their first field
                        val fieldsByGroup = listOf<List<ApplicationField>>(infoFields, documentFields)
                            .associateBy { if (it.isEmpty()) "" else it[0].groupKey }
                        for (fieldView in fieldsByGroup.toApplicationFieldsView(
                            this.context, true, headers,
                            onViewDocumentListener = this.onViewDocumentListener
                        )) {
                            // The group header is kept so the buyer view can reach its documents
                            // header after building.
                            if (fieldView is ApplicationGroupHeader) {
                                docsHeader = fieldView
                            }
                            binding.otherInfoLL.addView(fieldView)
                        }
                    }
                }
            }
            is AddPropertyField -> {
                // Each value must be a PropertyEntity, or the cast throws. Each one yields a view
                // followed by its own divider, and the pairs are flattened into one list.
                values.mapIndexed { i, value ->
                    ArrayList<Any>().run {
                        val divider = dividerView(context)
                       val  view =  FieldPropertyItemView(context).apply {
                            this.addPropertyField = this@toMultipleInputView
                            bind(value as PropertyEntity, i)

                                // Removing a property also hides its paired divider, so no orphan
                                // divider is left behind.
                                this.onRemoveClickLister = { position ->
                                    onRemoveFromInputField(this, position)
                                    divider.visibility = View.GONE
                                }
                                this.isEnabled = this@toMultipleInputView.isEnabled
                                setLayoutParams(context)
                        }
                        add(view)
                        add(divider)
                        this
                    }
                }
                    .flatten()
            }
            is AppendixField -> {
                values.mapIndexed { i, value ->
                    ArrayList<Any>().run {
                        val view = AddedAppendixView(context).apply {
                            appendixIndex = i
                            // Here displayIndex equals the zero-based appendix index.
                            displayIndex = appendixIndex
                            field = this@toMultipleInputView
                            bind()
                            // Appendix removal passes the view and the position reported by that
                            // view.
                            onRemoveListener = { removedView, position ->
                                onRemoveFromInputField(removedView, position)
                            }
                            // Editing reuses the add callback with a non-null field. The document
                            // branches pass null to mean a plain add.
                            onEditListener = { fieldView, applicationField ->
                                onAddToInputField(fieldView, applicationField)
                            }
                            this.isEnabled = this@toMultipleInputView.isEnabled
                            setLayoutParams(context)
                        }
                        add(view)
                        this
                    }
                }
                    .flatten()
            }
            else -> emptyList()
        }
    views.addAll(views2)
    // Occupant and document upload fields get no trailing add view. Every other type, including
    // the else branch, ends with one.
    if ( this !is OccupantField && this !is DocumentUploadField) {
        views.add(toAddView(context, onAddToInputField))
    }
    // A separating divider follows every field except the last in allFields. For example, with
    // three fields the one at index 2 gets none. Document upload fields never get one.
    if (views.isNotEmpty() && index < allFields.size - 1 && this !is DocumentUploadField)
        views.add(dividerView(context, context.resources.getDimensionPixelSize(R.dimen.listLineSpacing), false))
    return views
}

/**
 * Builds a notification card whose button reports the field's button text to the caller.
 */
fun ApplicationNotificationField.toNotificationView(
    context: Context,
    onButtonClicked : (View, String?) -> Unit
): ApplicationNotificationView {
    val nfView = ApplicationNotificationView(context).apply {
        this.onButtonClick = { view, notificationField ->
            onButtonClicked(view, notificationField.buttonText)
        }
        binding.apply {
            TVTitle.text = title
            TVDesc.text = root.context.getString(applicationStep.getName())
            BtnProceed.text = buttonText
            // The click passes this field to onButtonClick, which forwards only its buttonText.
            BtnProceed.setOnClickListener {
                onButtonClick?.invoke(it, this@toNotificationView)}
        }
        setLayoutParams(context)
    }
    return nfView
}
