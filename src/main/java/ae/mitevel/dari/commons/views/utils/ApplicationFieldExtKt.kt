/*
 * Converts application form field models into Android views for a form screen, plus one converter
 * in the other direction that builds an OwnerShipField from a Party. Each extension creates the
 * custom view that matches its field type, or a list of views with optional headers, dividers and
 * show-more rows. It copies the field's values into the view's binding, wires the view's callbacks
 * to caller lambdas that get the field back, and applies layout params. Callers pass the field's
 * position and the full field list where these decide dividers or the keyboard action. No state is
 * shared between the functions; views keep references to the field objects they were built from.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.isVisible
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.getStatusColor
import ae.mitevel.dari.commons.ui.extensions.getUserRoleTag
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.extensions.tint
import ae.mitevel.dari.commons.ui.inputFilter.CharInputFilter
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.application.AddedAppendixView
import ae.mitevel.dari.commons.views.application.AddedBuyerView
import ae.mitevel.dari.commons.views.application.AddedDocumentSection
import ae.mitevel.dari.commons.views.application.ApplicationNotificationView
import ae.mitevel.dari.commons.views.application.ButtonView
import ae.mitevel.dari.commons.views.application.BuyerAddPOAView
import ae.mitevel.dari.commons.views.application.BuyersBuyingSection
import ae.mitevel.dari.commons.views.application.CheckBoxWithHintView
import ae.mitevel.dari.commons.views.application.ChipsGroupView
import ae.mitevel.dari.commons.views.application.ContractDetailsView
import ae.mitevel.dari.commons.views.application.ContractSummaryView
import ae.mitevel.dari.commons.views.application.copyTextToClipboard
import ae.mitevel.dari.commons.views.application.EmployeeHeaderView
import ae.mitevel.dari.commons.views.application.EmptyScreenView
import ae.mitevel.dari.commons.views.application.FieldApplicationUnitItemView
import ae.mitevel.dari.commons.views.application.FieldPropertyItemView
import ae.mitevel.dari.commons.views.application.FieldsSummaryItemView
import ae.mitevel.dari.commons.views.application.GroupedChipsGroupView
import ae.mitevel.dari.commons.views.application.HintView
import ae.mitevel.dari.commons.views.application.HistoryTaskStatusView
import ae.mitevel.dari.commons.views.application.HistoryTaskView
import ae.mitevel.dari.commons.views.application.HistoryView
import ae.mitevel.dari.commons.views.application.LicenseAddedDocumentSection
import ae.mitevel.dari.commons.views.application.OwnerAddPOAView
import ae.mitevel.dari.commons.views.application.OwnerSelectionView
import ae.mitevel.dari.commons.views.application.OwnerSellingSection
import ae.mitevel.dari.commons.views.application.OwnerView
import ae.mitevel.dari.commons.views.application.PMAExpandableOwnerView
import ae.mitevel.dari.commons.views.application.PMAOwnerView
import ae.mitevel.dari.commons.views.application.PaymentSummaryItemView
import ae.mitevel.dari.commons.views.application.PrimaryContractView
import ae.mitevel.dari.commons.views.application.PropertyInfoItemView
import ae.mitevel.dari.commons.views.application.RejectContractFeedbackView
import ae.mitevel.dari.commons.views.application.ShowMoreView
import ae.mitevel.dari.commons.views.buttongroup.ButtonData as ButtonGroupData
import ae.mitevel.dari.commons.views.buttongroup.ButtonGroupView
import ae.mitevel.dari.commons.views.date.SelectDateView
import ae.mitevel.dari.commons.views.dropdown.ButtonDropdownView
import ae.mitevel.dari.commons.views.header.ApplicationGroupHeader
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.commons.views.radiogroup.RadioGroupView
import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.application.AddPropertyField
import ae.mitevel.dari.core.local.entity.application.AppendixField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationNotificationField
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitData
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitField
import ae.mitevel.dari.core.local.entity.application.BooleanField
import ae.mitevel.dari.core.local.entity.application.ButtonDropdownField
import ae.mitevel.dari.core.local.entity.application.ButtonField
import ae.mitevel.dari.core.local.entity.application.ButtonGroupField
import ae.mitevel.dari.core.local.entity.application.BuyerAddPOAField
import ae.mitevel.dari.core.local.entity.application.BuyerField
import ae.mitevel.dari.core.local.entity.application.BuyersBuyingPercentageField
import ae.mitevel.dari.core.local.entity.application.ChipsGroupField
import ae.mitevel.dari.core.local.entity.application.ContractDetailsField
import ae.mitevel.dari.core.local.entity.application.ContractSummaryField
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.EmployeeHeaderField
import ae.mitevel.dari.core.local.entity.application.EmptyViewField
import ae.mitevel.dari.core.local.entity.application.GroupedChipsGroupField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.HistoryField
import ae.mitevel.dari.core.local.entity.application.HistoryFieldOption
import ae.mitevel.dari.core.local.entity.application.HistoryTask
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.LicenseDocumentUploadField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.OccupantField
import ae.mitevel.dari.core.local.entity.application.OwnerAddPOAField
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.OwnersSelectorField
import ae.mitevel.dari.core.local.entity.application.OwnersSellingPercentageField
import ae.mitevel.dari.core.local.entity.application.PMAExpandableFirstPartyField
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.local.entity.application.POAData
import ae.mitevel.dari.core.local.entity.application.PaymentSummeryField
import ae.mitevel.dari.core.local.entity.application.PrimaryContactField
import ae.mitevel.dari.core.local.entity.application.PropertyDetailField
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.RejectContractFeedbackField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import java.util.Date

/**
 * Returns a flat list with each unit's item view followed by its divider, and one trailing
 * show-more view when isShowMore is set; for example, three units with isShowMore give seven
 * views.
 */
fun ApplicationUnitField.toApplicationUnitBuildingViewGroup(
    context: Context,
    onFieldClick: (ApplicationUnitField, Int) -> Unit,
    onShowMoreClick: (ApplicationUnitField) -> Unit
) = ArrayList<View>().apply {
    this@toApplicationUnitBuildingViewGroup.values.forEachIndexed { index, unit ->
        val divider = dividerView(context)
        // Each row keeps a reference to the whole field and gets its own index from bind(unit,
        // index), which is the position passed back through onFieldItemClick.
        val unitView = FieldApplicationUnitItemView(context).apply {
            this.applicationUnitField = this@toApplicationUnitBuildingViewGroup
            bind(unit, index)
            // The caller gets the field and the position of the clicked unit
            onFieldItemClick = { field, position ->
                onFieldClick(field, position)
            }
            // Every unit row copies the same enabled state from the field, so rows cannot be
            // enabled one at a time here.
            isEnabled = this@toApplicationUnitBuildingViewGroup.isEnabled
            setLayoutParams(context)
        }
        // Item first, then divider, so each divider sits below its own item.
        addAll(listOf(unitView, divider))
    }
    // The show-more row is added once, after all unit rows and dividers, and its click hands back
    // the whole field rather than a single unit.
    if (this@toApplicationUnitBuildingViewGroup.isShowMore) {
        add(
            ShowMoreView(context).apply {
                isShowMore = true
                this.onShowMoreClick = {
                    onShowMoreClick(this@toApplicationUnitBuildingViewGroup)
                }
                setLayoutParams(context)
            }
        )
    }
}

/**
 * Builds one dropdown button view, with its title and button selection tied to the field.
 */
fun ButtonDropdownField.toButtonDropDownView(
    context: Context,
    onButtonClicked: (ButtonDropdownField, String?) -> Unit,
) = ButtonDropdownView(context).apply {
    // addOptions() takes no arguments, so the field is assigned before it is called.
    this.dropDownField = this@toButtonDropDownView
    addOptions()
    binding.titleTV.apply {
        // Inside this apply, `this` is the title string while `text` and `isVisible` belong to the
        // title TextView, so a null or blank title leaves the title view hidden.
        this@toButtonDropDownView.title.apply {
            text = this
            isVisible = this.isNullOrBlank().not()
        }
    }
    // The selected button's btnKey is forwarded as is and may be null, as the callback's String?
    // parameter allows.
    onButtonSelected = { button ->
        onButtonClicked(this@toButtonDropDownView, button.btnKey)
    }
    isEnabled = this@toButtonDropDownView.isEnabled
    // A hidden field still yields a view; it is only made invisible, so its slot stays in the
    // caller's list.
    isVisible = !this@toButtonDropDownView.isHidden
    setLayoutParams(context)
}

/**
 * Returns at most two views: an ApplicationGroupHeader when the title is not blank, then the
 * button group itself.
 */
fun ButtonGroupField.toButtonGroupView(
    context: Context,
    onButtonClicked: (ButtonGroupField, String) -> Unit
) = ArrayList<View>(2).apply {
    if (title.isNotBlank()) {
        add(
            ApplicationGroupHeader(context).apply {
                title = this@toButtonGroupView.title
                setDesc(null)
                isMandatory = this@toButtonGroupView.isMandatory
                setLayoutParams(context, topMargin = false)
            }
        )
    }
    add(
        ButtonGroupView(context).apply {
            // Button ids are filled from btnKey in setData below, so this cast to String holds
            // only while every btnKey is a non-null String; any other id makes the cast throw when
            // a button is picked.
            onButtonSelected = { button ->
                onButtonClicked(this@toButtonGroupView, button.id as String)
            }
            // Each field button is mapped one to one onto a ButtonGroupData, carrying its colours,
            // selected state and span size, while numOfCol and isStaggered set the grid for the
            // whole group.
            setData(
                this@toButtonGroupView.numOfCol,
                ArrayList(this@toButtonGroupView.buttons.map { item ->
                    item.run {
                        ButtonGroupData(
                            id = btnKey,
                            title = btnText,
                            icon = btnIcon,
                            tintIconColor = iconTintColor,
                            backgroundColor = btnBackgroundColor,
                            txtColor = btnTextColor,
                            selectedBackgroundColor = btnSelectedBackgroundColor,
                            selectedTxtColor = selectedTxtColor,
                            isSelected = isSelected,
                            spanSize = spanSize
                        )
                    }
                }),
                isStaggered = this@toButtonGroupView.isStaggered
            )
            isEnabled = this@toButtonGroupView.isEnabled
            setLayoutParams(context)
        }
    )
}


fun ButtonField.toButtonView(
    context: Context,
    onClickListener: (ButtonField) -> Unit
) = ButtonView(context).apply {
    // The view's listener gets an ApplicationField; the cast keeps this call on the parameter
    // (with an ApplicationField argument it resolved to the view's own listener, itself).
    this.onClickListener = {
        onClickListener(it as ButtonField)
    }
    // The view's listener hands back this stored field, which the wrapper above casts to
    // ButtonField.
    this.applicationField = this@toButtonView
    binding.apply {
        textTV.text = this@toButtonView.title
        // A null icon skips this block; -1 is still stored in iconRes but draws nothing, and any
        // other id is drawn at the start side of the text, left in LTR and right in RTL.
        this@toButtonView.icon?.let { icon ->
            iconRes = icon
            if (icon != -1) {
                textTV.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(root.context, icon),
                    null,
                    null,
                    null
                )
            }
        }
        // -1 marks "no override", so the layout's own background stays; other values are drawable
        // resource ids.
        this@toButtonView.backgroundRes?.let { backgroundRes ->
            if (backgroundRes != -1) {
                btn.background = ContextCompat.getDrawable(root.context, backgroundRes)
            }
        }
        // The text colour is a colour resource id resolved through ContextCompat, with -1 again
        // leaving the layout's colour in place.
        this@toButtonView.textColor?.let { textColor ->
            if (textColor != -1) {
                textTV.setTextColor(ContextCompat.getColor(root.context, textColor))
            }
        }
    }
    isEnabled = this@toButtonView.isEnabled
    isVisible = !this@toButtonView.isHidden
    setLayoutParams(context)
}

/**
 * Returns the add-POA row for this buyer, then either the already added POA view when one exists
 * or, with no POA, a divider unless this is the last field; for example, with three fields,
 * position 1 gets a divider and position 2 does not.
 */
fun BuyerAddPOAField.toBuyerAddPOAView(
    context: Context,
    position: Int,
    allFields: List<ApplicationField>,
    onAddToInputField: (BuyerAddPOAField, POAData?) -> Unit,
    onRemoveFromInputField: (BuyerAddPOAField, Any?) -> Unit,
    onEditParty: (Any?, Any?) -> Unit,
    onViewDocumentListener: (UploadedDocumentField, Int) -> Unit,
) = ArrayList<View>().apply {
    // Only the first value is used as the POA; an empty list means no POA has been added yet.
    val poaData = values.firstOrNull()
    val addPOAView = BuyerAddPOAView(context).apply {
        bind(position, this@toBuyerAddPOAView.buyer, poaData)
        // Adding passes null as the POA data, leaving the caller to supply it.
        onAddPOAListener = {
            onAddToInputField(this@toBuyerAddPOAView, null)
        }
        setLayoutParams(context)
    }
    add(
        addPOAView
    )
    // The remove callback rebinds the add row with null first, so the row shows its empty state
    // before the caller drops the POA by the given id.
    if (poaData != null) {
        add(
            toAddedPOAView(
                context,
                { _, id ->
                    addPOAView.bind(position, this@toBuyerAddPOAView.buyer, null)
                    onRemoveFromInputField(this@toBuyerAddPOAView, id)
                },
                onEditParty,
                onViewDocumentListener
            )
        )
    } else if (position < allFields.size - 1) {
        add(dividerView(context))
    }
}

/**
 * Builds the buyers percentage section; changes report the field, the buyer and the new percentage
 * as a Double.
 */
fun BuyersBuyingPercentageField.toBuyersBuyingSection(
    context: Context,
    onBuyerBuyingPercentageChange: (
        BuyersBuyingPercentageField,
        Buyer,
        Double,
    ) -> Unit,
    allFields: List<Any>?,
) = BuyersBuyingSection(
    context = context
).apply {
    // The listener is set before bind(), so it is in place once the section is bound.
    this.onBuyerBuyingPercentageChange = onBuyerBuyingPercentageChange
    bind(this@toBuyersBuyingSection, allFields)
    setLayoutParams(context, topMargin = false)
}

/**
 * Returns the check box view, with a divider before it when it is not the first field and
 * allFields holds another BooleanField with a different key. For example, with [TextField,
 * BooleanField a, BooleanField b], b at position 2 gets a divider; a BooleanField that is the only
 * one in the list never does.
 */
fun BooleanField.toCheckedView(
    context: Context,
    position: Int,
    allFields: List<ApplicationField>,
    onCheckChangeListener: (
        String?,
        Boolean?,
    ) -> Unit,
    onFetchFieldData: (ApplicationField) -> Unit,
) = ArrayList<View>().apply {
    // The test looks for any other BooleanField anywhere in allFields, not just the one directly
    // before this position.
    if (position > 0 && allFields.any { (it is BooleanField) && it.key != this@toCheckedView.key }) {
        add(dividerView(context))
    }
    add(
        CheckBoxWithHintView(context).apply {
            booleanField = this@toCheckedView
            // Only an explicit RTL setting mirrors the check box; every other value forces LTR,
            // whatever the locale.
            layoutDirection = if (this@toCheckedView.checkBoxDir == BooleanField.CheckBoxDir.RTL) {
                View.LAYOUT_DIRECTION_RTL
            } else {
                View.LAYOUT_DIRECTION_LTR
            }
            binding.apply {
                checkbox.text = this@toCheckedView.title
                checkbox.isChecked = this@toCheckedView.isChecked
                // Check changes report the field's key and the new state, not the field object.
                onCheckedChangeListener = { isChecked ->
                    onCheckChangeListener(this@toCheckedView.key, isChecked)
                }
                isEnabled = this@toCheckedView.isEnabled
                isVisible = !this@toCheckedView.isHidden
            }
            // Without fetchOnChange, the view's onFetchFieldData is left as it was.
            if (this@toCheckedView.fetchOnChange) {
                this.onFetchFieldData = {
                    onFetchFieldData(this@toCheckedView)
                }
            }
            setLayoutParams(context)
        }
    )

}

/**
 * Builds one Chip per option, styled with the chip colour and corner resources and appended to
 * chipsGroup in option order.
 */
fun ChipsGroupField.toChipsGroupView(
    context: Context
) = ChipsGroupView(
    context = context,
).apply {
    this.chipsField = this@toChipsGroupView
    binding.apply {
        subTitleTV.text = this@toChipsGroupView.title
        Divider.isVisible = !this@toChipsGroupView.hideDivider
        this@toChipsGroupView.options.forEach { option ->
            val chip = Chip(chipsGroup.context)
            chip.text = option.value
            chip.setTextColor(ContextCompat.getColorStateList(chipsGroup.context, R.color.pins_chip_text))
            chip.setChipBackgroundColorResource(R.color.pins_chip_background)
            // chipsField was assigned just above, so each chip is enabled exactly when the field
            // is checkable.
            chipsField?.let {
                chip.isEnabled = it.isCheckable
            }
            // The corner size comes from a dimension resource in pixels and is applied to all four
            // corners.
            chip.shapeAppearanceModel = chip.shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(chipsGroup.resources.getDimensionPixelSize(R.dimen.pins_chip_corner_radius).toFloat())
                .build()
            chipsGroup.addView(chip)
        }
    }
}

/**
 * Shows contract type and application number, each after a ": " prefix, with an optional download
 * button and tap-to-copy on the number.
 */
fun ContractDetailsField.toContractDetailsView(
    context: Context,
    onButtonClicked: (ContractDetailsField) -> Unit
) = ContractDetailsView(
    context = context
).apply {
    this.onButtonClick = onButtonClicked
    binding.apply {
        val resources = root.context.resources
        downloadBtn.isVisible = this@toContractDetailsView.showDownloadContractButton
        TVTitle.text = this@toContractDetailsView.title
        // contractType is a string resource id; when it is null the TextView text is set to null.
        contractTypeTV.text =
            this@toContractDetailsView.contractType?.let { contractType ->
                ": ${
                    resources.getString(contractType)
                }"
            }
        applicationNumberValue.text = ": ${this@toContractDetailsView.applicationId}"
        // Download clicks go through onButtonClick set above, and the ?.invoke does nothing if
        // that listener has been cleared.
        downloadBtn.setOnClickListener {
            onButtonClick?.invoke(this@toContractDetailsView)
        }
        // Both the icon and the number copy the number view's displayed text, which keeps the ": "
        // prefix; an id of 123 is copied as ": 123".
        arrayOf(applicationIdIcon, applicationNumberValue).forEach {
            it.setOnClickListener {
                copyTextToClipboard(applicationNumberValue.text.toString(), root.context, root.context.getString(R.string.application_id_hint))
            }
        }
    }
    setLayoutParams(context)
}


/**
 * Fills the contract summary card from the field: icon resource, title, description, sub-info, tag
 * and the mortgage tag's visibility.
 */
fun ContractSummaryField.toContractSummaryView(context: Context) =
    ContractSummaryView(context)
        .also {
            // These values are read while the field is the implicit receiver and `it` is the view,
            // before binding.apply brings the binding in as another receiver.
            val mainTitle = title
            val secondTitle = desc
            val tag = tag
            val secoondTitlte = subInfo

            it.binding.apply {
                IVProperty.setImageResource(icon)
                TVTitle.text = mainTitle
                TVDesc.text = secondTitle
                TVSubInfo.text = secoondTitlte
                TVTag.text = tag
                TVMortgageTag.setVisible(isMortgage)
            }
            it.setLayoutParams(context)
        }

/**
 * Builds a date picker view bounded by the field's min and max dates, with selections and fetch
 * requests sent back with this field.
 */
fun DateSelectionField.toDateSelectView(
    context: Context,
    position: Int,
    allFields: List<*>,
    onDateSelected: (DateSelectionField, Date) -> Unit,
    onFetchFieldData: (ApplicationField) -> Unit,

    ) = SelectDateView(context)
    .apply {
         title = this@toDateSelectView.title
        setTitleAndMandatory(title, isMandatory)
        isMandatory = this@toDateSelectView.isMandatory
        setTitleAndMandatory(title, isMandatory)
        // minDate and maxDate limit which dates can be picked.
        minDate = this@toDateSelectView.minDate
        maxDate = this@toDateSelectView.maxDate
        // The field is passed with the date, so one shared callback can tell which field picked
        // the date.
        this.onDateSelected = { onDateSelected(this@toDateSelectView, it) }
        this.onFetchFieldData = { onFetchFieldData(this@toDateSelectView) }
        dateField = this@toDateSelectView
        description = this@toDateSelectView.description

        binding.apply {
            // descGroup's visibility is set twice; the call further down wins, so the description
            // shows only when inline messages are on and a description is present.
            descGroup.setVisible(!this@toDateSelectView.description.isNullOrBlank())
            descTV.text = this@toDateSelectView.description

            selectedDate = this@toDateSelectView.selectedDate

            setEnabled(this@toDateSelectView.isEnabled)
            setVisible(!this@toDateSelectView.isHidden)

            val showInlines = this@toDateSelectView.showInlines
            inlineErrorTV.setVisible(showInlines)
            descGroup.setVisible(showInlines && !description.isNullOrBlank())
        }

        setLayoutParams(context, position, allFields)
    }

/**
 * Builds a text input with title, hint, mask, prefix, length limit, input type and inline message
 * settings copied from the field.
 */
fun EditTextField.toEditTextFieldView(
    context: Context,
    position: Int,
    allFields: List<*>,
    onInputFinish: (Any?, Any?) -> Unit,
    onTextChange: (Any?, Any?) -> Unit
): InputFieldWithStates = InputFieldWithStates(context)
    .apply {
        setTitle(this@toEditTextFieldView.title)
        setMandatory(this@toEditTextFieldView.isMandatory)
        setHint(this@toEditTextFieldView.hint)
        setToolTipText(this@toEditTextFieldView.toolTipText)
        mask = this@toEditTextFieldView.mask
        setPrefix(this@toEditTextFieldView.prefix)
        setMaxCharLength(this@toEditTextFieldView.maxLength)
        // Assigning `filters` replaces the EditText's whole filter array with this one
        // CharInputFilter built from the field's regex.
        this@toEditTextFieldView.validCharsRegex?.let {
            binding.edit.filters = arrayOf(CharInputFilter(it))
        }
        // The last field in allFields gets the Done action and every other field gets Next; with
        // four fields, position 3 gets DONE and positions 0 to 2 get NEXT.
        setImeAction(
            if (position == allFields.size - 1) {
                EditorInfo.IME_ACTION_DONE
            } else {
                EditorInfo.IME_ACTION_NEXT
            }
        )
        // Text changes send the field and the new value, while finishing input sends the field and
        // this view itself.
        this.onTextChange = { onTextChange(this@toEditTextFieldView, it) }
        onFinishInput = { onInputFinish(this@toEditTextFieldView, this@apply) }
        setDescription(this@toEditTextFieldView.description)
        editTextField = this@toEditTextFieldView
        // A null inputType falls back to plain text, and NUMBER maps to decimal number input
        // rather than whole numbers.
        setInputType(
            this@toEditTextFieldView.inputType?.let {
                when (it) {
                    InputFieldInputType.TEXT -> InputFieldWithStates.InputType.Text
                    InputFieldInputType.NUMBER -> InputFieldWithStates.InputType.NumberDecimal
                    InputFieldInputType.EMAIL -> InputFieldWithStates.InputType.Email
                    InputFieldInputType.PHONE -> InputFieldWithStates.InputType.Phone
                }
            } ?: InputFieldWithStates.InputType.Text
        )
        text = this@toEditTextFieldView.value
        setVisible(!this@toEditTextFieldView.isHidden)
        setEnabled(this@toEditTextFieldView.isEnabled)
        setLines(this@toEditTextFieldView.numberOfLines)
        setShowInlineMessage(this@toEditTextFieldView.showInlines)
        setLayoutParams(context, position, allFields)
    }


/**
 * Shows the employee and company names with a building or profile icon chosen by isCompany, plus
 * an optional role tag.
 */
fun EmployeeHeaderField.toEmployeeField(context: Context) =
    EmployeeHeaderView(context)
        .also {
            val company = companyName
            val user = employeeName

            it.binding.apply {
                employeeNameTV.text = user
                companyNameTV.text = company
                employeeIV.setImageResource(if (isCompany) R.drawable.ic_building else R.drawable.ic_profile)

                // The role tag is shown only when both userRole and isActive are known; otherwise
                // its visibility is left as the layout has it.
                if (userRole != null && isActive != null) {
                    userRoleTag.setVisible(true)
                    userRoleTag.text = it.resources.getString(userRole!!.getUserRoleTag(isActive!!))
                    // Active roles get the success tag background and inactive ones the expired
                    // tag background.
                    userRoleTag.background = ContextCompat.getDrawable(it.context, if (isActive!!) R.drawable.bg_success_tag else R.drawable.bg_expired_tag)
                }
            }
            it.setLayoutParams(context)
        }

/**
 * The empty screen inflates the field's layoutRes, and clicks forward whatever value the view
 * passes.
 */
fun EmptyViewField.toEmptyScreenView(
    context: Context,
    onClickListener: (Any?) -> Unit
) =
    EmptyScreenView(context, layoutRes = layoutRes).also {
        it.applicationField = this
        it.onClickListener = { clicked -> onClickListener(clicked) }
        it.setVisible(!isHidden)
        it.setLayoutParams(context)
    }

/**
 * Returns a summary row and, when the rules below allow it, a divider after it.
 */
fun TextField.toFieldsSummaryItemView(
    context: Context,
    position: Int,
    numberOfFields: Int,
    onClickListener: (Any?) -> Unit = {}
) = ArrayList<View>(2).apply {
    val divider = dividerView(context)
    val fieldsSummaryItem = FieldsSummaryItemView(context)
    // The row keeps a reference to its divider even when that divider is not added to the list.
    fieldsSummaryItem.dividerView = divider
    fieldsSummaryItem.textField = this@toFieldsSummaryItemView
    fieldsSummaryItem.rebind()
    fieldsSummaryItem.onClickListener = onClickListener
    // extraMarginLeft is a dimension resource id where -1 means no extra margin; it is used as the
    // start margin in one column and as the side margin in the grid.
    if (!isTwoColumnLayout) {
        fieldsSummaryItem.setLayoutParams(
            context,
            startMargin = extraMarginLeft.takeIf { it != -1 }?.let { context.resources.getDimensionPixelSize(it) }
                ?: 0,
        )
    } else {
        // Position 5 gives row 2 and column 1, and position 4 gives row 2 and column 0.
        fieldsSummaryItem.setGridLayoutParams(
            context,
            sideMargin = extraMarginLeft.takeIf { it != -1 }?.let { context.resources.getDimensionPixelSize(it) }
                ?: 0,
            row = position / 2,
            col = position % 2
        )
    }
    this@apply.add(fieldsSummaryItem)
    // Dividers go only between rows, only when addLineDivider is set and only in single-column
    // layout; with three fields, positions 0 and 1 get one and position 2 does not.
    if (position < numberOfFields - 1 && addLineDivider && !isTwoColumnLayout) {
        this@apply.add(divider)
    }
}

/**
 * The title is set and the field assigned before rebind(), which takes no arguments.
 */
fun GroupedChipsGroupField.toGroupedChipsGroupView(
    context: Context
) = GroupedChipsGroupView(context).apply {
    this.groupedChipsGroupField = this@toGroupedChipsGroupView
    this.binding.titleTV.text = this@toGroupedChipsGroupView.title
    rebind()
}

/**
 * The hint view shows the field's hint and is hidden when the field is hidden; its button forwards
 * through onButtonClicked, a no-op by default.
 */
fun HintField.toHintView(
    context: Context,
    onButtonClicked: (Any?) -> Unit = {}
) =
    HintView(context)
        .also {
            it.hintField = this
            it.setVisible(!isHidden)
            it.onButtonClicked = onButtonClicked
            it.setLayoutParams(context)
        }

/**
 * Builds one HistoryView per stage in values; only the first stage gets a top margin.
 */
fun HistoryField.toHistoryView(
    context: Context
) = ArrayList<View>().apply {
    values.forEachIndexed { index, historyField ->
        val historyView = HistoryView(context)

        updateBinding(historyView, historyField)
        historyView.setLayoutParams(context, topMargin = index == 0)
        this@apply.add(historyView)
    }
}

/**
 * Fills one history stage: name style by completion, one task view per assignee holding a status
 * row per task, and collapse on tap.
 */
private fun updateBinding(
    historyView: HistoryView,
    historyField: HistoryFieldOption
) = historyView.apply {
    binding.item = historyField

    // Completed stages use the title style and open ones the regular subtitle style.
    val style =
        if (historyField.isCompleted) {
            R.style.TextAppearance_Dari_Title
        } else {
            R.style.TextAppearance_Dari_SubTitleRegular_126
        }

    binding.TVStageName.setTextAppearance(style)

    if (historyField.tasks.isNotEmpty()) {
        // Tasks are grouped by assignee, one task view per assignee
        val map = mutableMapOf<String, MutableList<HistoryTask>>()
        historyField.tasks.forEach {
            map.getOrPut(it.assigneeName) { mutableListOf() }.add(it)
        }
        map.forEach { (t, u) ->
            val taskView = HistoryTaskView(context)

            // A group whose assignee name is empty hides the name line and shows only its status
            // rows.
            if (u[0].assigneeName.isNotEmpty()) {
                taskView.binding.TVName.setVisible(true)
                taskView.binding.TVName.text = u[0].assigneeName
            } else {
                taskView.binding.TVName.setVisible(false)
            }

            u.forEach {
                val taskStatusView = HistoryTaskStatusView(taskView.context)
                (taskStatusView.binding.TVStatus.compoundDrawablesRelative[0].tint(
                    ContextCompat.getColor(taskStatusView.binding.root.context, it.status.getStatusColor())
                ))

                // UNKNOWN is shown as REVIEW in text, while the drawable tint above still uses the
                // original status's colour.
                val status = if (it.status == ApplicationStepStatus.UNKNOWN) {
                    ApplicationStepStatus.REVIEW
                } else {
                    it.status
                }

                val statusName = taskStatusView.context.getString(status.getName())
                taskStatusView.binding.TVStatus.text = statusName
                // The end date is shown when present, otherwise the start date.
                taskStatusView.binding.TVDate.text = it.endDate ?: it.startDate
                taskStatusView.setLayoutParams(taskStatusView.context, topMargin = false, endMargin = false)
                taskView.binding.TasksLL.addView(taskStatusView)
            }

            taskView.setLayoutParams(context, topMargin = false)
            binding.fieldsLL.addView(taskView)
        }
    }

    // Open stages get one collapseExpand() call at build time, the same call a tap on the root
    // makes, so open and completed stages start in different states.
    if (!historyField.isCompleted) {
        collapseExpand()
    }

    binding.root.setOnClickListener {
        collapseExpand()
    }
}


/**
 * Builds the views for a field that holds several values, switching on its subtype: licence and
 * document uploads give one section view, buyers one view per buyer, properties an item and
 * divider each, and appendices one view each. An add row is then appended unless the field is an
 * OccupantField or a DocumentUploadField. A closing divider follows when the list is not empty,
 * the field is not the last in allFields and it is not a DocumentUploadField.
 */
fun MultipleInputApplicationField<*>.toMultipleInputView(
    context: Context,
    index: Int,
    allFields: List<ApplicationField>,
    onAddToInputField: (Any?, Any?) -> Unit,
    onRemoveFromInputField: (Any?, Any?) -> Unit,
    onEditParty: (Any?, Any?) -> Unit,
    onViewDocumentListener: (Any?, Any?) -> Unit,
    onDateSelected: (Any?, Any?) -> Unit,
    onTextChange: (Any?, Any?) -> Unit,
    ): ArrayList<View> {
    val views = arrayListOf<View>()
    val views2 =
        when (this) {
            is LicenseDocumentUploadField -> {
                val divider = dividerView(context, context.resources.getDimensionPixelSize(R.dimen.spacing_tiny), true)
                // The issue and end dates are built as DateSelectionFields keyed by the field key
                // plus a suffix, and issueDateEnabled, when not null, overrides the field's
                // enabled state.
                val issueDate = DateSelectionField(this.key + this.issueDateSuffix, context.resources.getString(R.string.issue_date), true, this.groupKey, this.order,
                    this.issueDate, isEnabled = this.issueDateEnabled ?: this.isEnabled, isHidden = this.isHidden)
                // The end date is ordered one after the issue date and is disabled whenever
                // endDateCalculatedValue is set.
                val endDate = DateSelectionField(this.key + this.endDateSuffix, context.resources.getString(R.string.end_date), true, this.groupKey, this.order + 1,
                    this.endDate, Date(), isEnabled = if (this.endDateCalculatedValue != null) false else this.isEnabled, isHidden = this.isHidden)
                // The reference number input uses the same enabled rule as the issue date.
                val referenceNumber =
                    EditTextField(
                        this.key + this.referenceNumberSuffix, context.resources.getString(R.string.title_reference_number),
                        hint = context.resources.getString(R.string.application_reference_number_hint), inputType = InputFieldInputType.TEXT, groupKey = this.groupKey,
                        isMandatory = true, value = this.referenceNumber, isEnabled = this.issueDateEnabled ?: this.isEnabled
                    )

        // The warning hint is built even without an error message; it is then hidden, with "" as
        // its title.
        val hint =
                HintField(
                    title = this.documentErrorMessage ?: "", groupKey = this.groupKey,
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
                    // Removal reports this field's order, not the value the section passes as its
                    // second argument.
                    this.onRemoveField = { field, _ -> onRemoveFromInputField(field, this@toMultipleInputView.order) }
                    this.onViewDocumentListener = onViewDocumentListener
                    this.issueDateSelected = onDateSelected
                    this.endDateSelected = onDateSelected
                    this.onTextChange = {position, valueText -> onTextChange(position,valueText)  }
                    this.onAddToInputField = { field, _ ->
                        onAddToInputField(field,null)
                    }
                    this.documentField = this@toMultipleInputView
                }
                licenseAddedView.bind(this)
                listOf(licenseAddedView)
            }
            is DocumentUploadField -> {
                // Same hint pattern as the licence section; here removal forwards the index the
                // section reports.
                val divider = dividerView(context, context.resources.getDimensionPixelSize(R.dimen.spacing_tiny), true)
               val hintFiled =  HintField(this.documentErrorMessage ?: "", groupKey =  this.groupKey, hintType = HintType.WARNING, isHidden = this.documentErrorMessage.isNullOrBlank())
               val documentView = AddedDocumentSection(context).apply {
                    this.index=index
                    this.divider=divider
                    this.documentStatusMessage = hintFiled
                    this.allFields = allFields
                    this.onRemoveField = { field, i -> onRemoveFromInputField(field, i) }
                    this.onAddToInputField = { field, _ ->
                        onAddToInputField(field,null)
                    }
                    this.documentField=this@toMultipleInputView
               }
                documentView.bind(this)
                listOf(documentView)
            }
            is BuyerField -> {
                // One AddedBuyerView per buyer value; index is zero-based, while displayIndex,
                // used in titles, starts at 1.
                values.mapIndexed { i, _ ->
                    AddedBuyerView(context).apply {
                        this.onEditBuyer = onEditParty
                        onRemoveBuyer = { field, position -> onRemoveFromInputField(field, position) }
                        this.onViewDocumentListener = onViewDocumentListener
                        this.field = this@toMultipleInputView
                        this.index = i
                        displayIndex = this.index + 1
                        val buyerData = this@toMultipleInputView.values[i]
                        val buyer = buyerData.buyer
                        // WaiverMusataha applications use the numbered buyer and contract document
                        // strings; all other types use the indexed buyer strings.
                        binding.titleTV.text = resources.getString(
                            if (field?.applicationType == WaiverMusataha) R.string.numbered_buyer else R.string.pins_buyer_index,
                            displayIndex.toString()
                        )
                        binding.nameEn.text = buyer.nameEn
                        binding.nameAr.text = buyer.nameAr
                        binding.avatarIMG.setImageResource(if (buyer.isCompany) R.drawable.ic_avatar_company else R.drawable.ic_avatar)
                        val docsTitle = resources.getString(
                            if (field?.applicationType == WaiverMusataha) R.string.contract_buyer_documents else R.string.pins_buyer_documents_index,
                            displayIndex.toString()
                        )
                        // The header key "docs_header" matches the group key copied onto every
                        // document below, so the documents are grouped under this header.
                        val headers = listOf(ApplicationFieldGroup("docs_header", docsTitle))
                        val infoFields = listOf(
                            getInfoField(resources.getString(R.string.property_emirates_id), buyer.eid),
                            getInfoField(
                                resources.getString(R.string.employee_nationality),
                                buyer.nationalityAr.ifArabic(this.context.isAr()).then(buyer.nationalityEn)
                            ),
                            getInfoField(resources.getString(R.string.pins_buyer_email_title), buyer.email),
                            getInfoField(resources.getString(R.string.pins_buyer_phone_title), buyer.phoneNumber)
                        )
                        // Document copies are forced to be non-removable and non-deletable in this
                        // summary.
                        val documentFields = buyerData.documents.map {
                            it.copyDocField(groupKey = "docs_header", canRemove = false, isDeleteEnabled = false)
                        }
                        // Info fields and documents are keyed by the group key of their first field
                        val fieldsByGroup = listOf<List<ApplicationField>>(infoFields, documentFields)
                            .associateBy { if (it.isEmpty()) "" else it[0].groupKey }
                        // Every produced view goes into otherInfoLL, and the last
                        // ApplicationGroupHeader among them becomes docsHeader.
                        for (fieldView in fieldsByGroup.toApplicationFieldsView(
                            this.context, true, headers,
                            onDownloadDocument = this.onViewDocumentListener
                        )) {
                            if (fieldView is ApplicationGroupHeader) {
                                docsHeader = fieldView
                            }
                            binding.otherInfoLL.addView(fieldView)
                        }
                    }
                }
            }
            is AddPropertyField -> {
                // Each value must be a PropertyEntity or the cast throws; every item is paired
                // with its own divider.
                values.mapIndexed { i, value ->
                    ArrayList<View>().run {
                        val divider = dividerView(context)
                       val  view =  FieldPropertyItemView(context).apply {
                            this.addPropertyField = this@toMultipleInputView
                            bind(value as PropertyEntity, i)

                                // Removing an item calls the caller first, then hides that item's
                                // divider.
                                this.onRemoveClickLister = { field, position ->
                                    onRemoveFromInputField(field, position)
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
                // For appendices displayIndex equals the zero-based appendixIndex, and edits are
                // sent through onAddToInputField with the view and the field it reports.
                values.mapIndexed { i, value ->
                    ArrayList<View>().run {
                        val view = AddedAppendixView(context).apply {
                            appendixIndex = i
                            displayIndex = appendixIndex
                            field = this@toMultipleInputView
                            bind()
                            onRemoveListener = { removedView, position ->
                                onRemoveFromInputField(removedView, position)
                            }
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
    // Every other type gets the add row, even one that falls to the else branch with no value
    // views.
    if ( this !is OccupantField && this !is DocumentUploadField) {
        views.add(toAddView(context, onAddToInputField))
    }
    // An OccupantField that falls to the else branch leaves the list empty, so it gets no divider
    // either.
    if (views.isNotEmpty() && index < allFields.size - 1 && this !is DocumentUploadField)
        views.add(dividerView(context, context.resources.getDimensionPixelSize(R.dimen.listLineSpacing), false))
    return views
}

/**
 * Shows the notification title, the step's name resource as the description, and a proceed button
 * that sends the field and its button text.
 */
fun ApplicationNotificationField.toNotificationView(
    context: Context,
    onButtonClicked : (ApplicationField, String?) -> Unit
): ApplicationNotificationView {
    val nfView = ApplicationNotificationView(context).apply {
        // The cast assumes the view hands back this ApplicationNotificationField, which is the
        // value the proceed button passes below.
        this.onButtonClick = { notificationField ->
            onButtonClicked(notificationField, (notificationField as ApplicationNotificationField).buttonText)
        }
        binding.apply {
            TVTitle.text = title
            TVDesc.text = root.context.getString(applicationStep.getName())
            BtnProceed.text = buttonText
            BtnProceed.setOnClickListener {
                onButtonClick(this@toNotificationView)}
        }
        setLayoutParams(context)
    }
    return nfView
}


/**
 * Owner version of the buyer POA builder: an add row, then the added POA view or, with no POA, a
 * divider unless this is the last field.
 */
fun OwnerAddPOAField.toOwnerAddPOAView(
    context: Context,
    index: Int,
    allFields: List<ApplicationField>,
    onAddToInputField: (field: ApplicationField, a: Any?) -> Unit,
    onRemoveFromInputField: (field: ApplicationField, a: Any?) -> Unit,
    onEditParty: (Any?, Any?) -> Unit,
    onViewDocumentListener: (UploadedDocumentField, Int) -> Unit
): ArrayList<View> {
    val views = ArrayList<View>()
    // The first value, if any, is cast to POAData?, so an empty list means no POA.
    val poaData = this.values.firstOrNull() as POAData?
    val addView = OwnerAddPOAView(context).apply {
        bind(this@toOwnerAddPOAView.owner, poaData)
        onAddPOAListener = { onAddToInputField(this@toOwnerAddPOAView, null) }
        setLayoutParams(context)
    }
    views.add(addView)
    if (poaData != null) {
        views.add(
            toAddedPOAView(
                context,
                { _, view ->
                    addView.bind(this@toOwnerAddPOAView.owner, null)
                    onRemoveFromInputField(this@toOwnerAddPOAView, view)
                },
                onEditParty,
                onViewDocumentListener
            )
        )
    } else if (index < allFields.size - 1) {
        views.add(context.dividerView())
    }
    return views
}

/**
 * A read-only owner row: no edit or delete button and no owner id; in two-column layout index 5
 * goes to row 2, column 1.
 */
fun OwnerField.toOwnerField(context: Context, index: Int) = OwnerView(context).apply {
    bind(
        ownerOrder = ownerOrder,
        ownerName = ownerName,
        isOwner = !isCompany,
        showEditButton = false,
        shoeDeleteButton = false,
        ownerId = null
    )
    if (isTwoColumnLayout)
        setGridLayoutParams(context, 0, index / 2, index % 2)
    else
        setLayoutParams(context)
}

fun OwnersSelectorField.toOwnerSelectionView(
    context: Context,
    onOptionSelected: (field: OwnersSelectorField, party: ae.mitevel.dari.core.local.entity.application.Party) -> Unit
) = OwnerSelectionView(context).apply {
    // The selection listener and field are set before rebind(), and the enabled state is applied
    // after it.
    this.onPartySelected = onOptionSelected
    ownersSelectorField = this@toOwnerSelectionView
    rebind()
    isEnabled = this@toOwnerSelectionView.isEnabled
}

fun OwnersSellingPercentageField.toOwnerSellingSection(
    context: Context,
    onAddToInputField: (Any?, Any?) -> Unit,
    onRemoveFromInputField: (Any?, Any?) -> Unit,
    onOwnerSellingPercentageChanges: (Any?, Any?, Any?) -> Unit
) = OwnerSellingSection(context).apply {
    // All three listeners are set before bind().
    this.onAddToInputField = onAddToInputField
    this.onRemoveFromInputField = onRemoveFromInputField
    this.onOwnerSellingPercentageChanges = onOwnerSellingPercentageChanges
    bind(this@toOwnerSellingSection)
    setLayoutParams(context, topMargin = false)
}

/**
 * Returns the owner row, then each detail as a summary row with its divider, then a show-more row
 * when hasShowMore is set.
 */
fun OwnerShipField.toOwnerShipView(
    context: Context,
    onRemoveFromInputFieldById: (ownerId: Long?, groupKey: String) -> Unit,
    onAddToInputField: (field: ApplicationField, a: Any?) -> Unit
): ArrayList<View> {
    val views = ArrayList<View>()
    // The owner row adds itself first, so it leads the returned list.
    val ownerView =
        OwnerView(context).apply {
            bind(
                ownerOrder = ownerOrder,
                ownerName = ownerName,
                isOwner = !isCompany,
                showEditButton = canEdit,
                shoeDeleteButton = canDelete,
                ownerId = this@toOwnerShipView.id
            )
            // Removal goes by the owner id and group key, and editing forwards the field with the
            // value the view passes.
            onRemoveClickListener = {
                onRemoveFromInputFieldById(this@toOwnerShipView.id, this@toOwnerShipView.groupKey)
            }
            onEditClickListener = { onAddToInputField(this@toOwnerShipView, it) }
            setLayoutParams(context)
            views.add(this)
        }
    ownerDetails.forEachIndexed { index, detail ->
        views.addAll(
            detail.toFieldsSummaryItemView(
                context,
                index,
                ownerDetails.size
            )
        )

    }
    // With show-more, the owner row is given the returned list itself, holding the owner row,
    // every detail row and divider and the show-more row, plus the limit, and is set to show-more.
    if (hasShowMore) {
        views.add(ShowMoreView(context).apply {
            ownerView.initShowLimit = showLessLimit
            ownerView.isShowMore = true
            isShowMore = true
            onShowMoreClick = { ownerView.showMoreClick(it) }
            setLayoutParams(context)
        })
        ownerView.viewItems = views
        // Called right away so the limit is applied before the views are shown; later show-more
        // taps also go to the owner row.
        ownerView.showMoreClick(ownerView.isShowMore)
    }
    return views
}

/**
 * Wraps one expandable first-party view in a list, rebound after the field is set.
 */
fun PMAExpandableFirstPartyField.toPMAExpandableOwnerView(context: Context): ArrayList<View> {
    val views = ArrayList<View>(1)
    views.add(
        PMAExpandableOwnerView(context)
            .apply {
                pmaExpandableFirstPartyField = this@toPMAExpandableOwnerView
                rebind()
            })
    return views
}

/**
 * Builds one first-party view, with a divider of the scale_6 size after it unless it is the last
 * of count entries.
 */
fun PMAFirstPartyField.toPMAOwnerView(
    context: Context,
    index: Int,
    count: Int,
    onFetchFieldData: (field: ApplicationField) -> Unit,
    onRemoveFromInputFieldById: (fieldId: String, groupKey: String) -> Unit
): ArrayList<View> {
    val viewItems = ArrayList<View>(2)
    viewItems.add(PMAOwnerView(context).apply {
        this.onFetchFieldData = onFetchFieldData
        // Removal goes by the field key, with an empty group key.
        onRemoveParty = { onRemoveFromInputFieldById(this@toPMAOwnerView.key, "") }
        field = this@toPMAOwnerView
        this.isCollapsed = this@toPMAOwnerView.isCollapsed
        show(this@toPMAOwnerView)
    })
    if (index < count - 1) {
        viewItems.add(
            context.dividerView(
                context.resources.getDimensionPixelSize(
                    ae.mitevel.dari.commons.ui.R.dimen.scale_6
                )
            )
        )
    }
    return viewItems
}

/**
 * Turns a party into an OwnerShipField with a list of detail rows. With a non-blank EID, or with
 * no licence, it lists EID, passport, nationality, phone and email; with a blank EID and a licence
 * it lists licence number, phone and email. For example, EID blank and licence "L1" gives the
 * licence rows and isCompany true, while any non-blank EID gives the personal rows even if a
 * licence is set.
 */
fun Party.toPartyField(
    resourcesLoader: ResourcesLoader,
    groupKey: String,
    key: String = "",
    isEditable: Boolean = false
): OwnerShipField {
    val isAr = resourcesLoader.isAr
    // Only a licence number is shown when the party has no EID but has a licence
    val isLicenceNumberOnly = eid.isNullOrBlank() && licenseNumber != null
    val ownersData = if (this.eid.isNullOrBlank().not() || licenseNumber == null) {
        listOf(
            TextField(
                title = resourcesLoader.getStringOrDefault(ae.mitevel.dari.commons.ui.R.string.es_title, ""),
                value = eid,
            ),
            TextField(
                title = resourcesLoader.getStringOrDefault(R.string.passport_number, ""),
                // The passport number is shown only when there is no EID
                value = passportNumber?.takeIf { eid.isNullOrBlank() }
            ),
            TextField(
                title = resourcesLoader.getStringOrDefault(ae.mitevel.dari.commons.ui.R.string.es_nationality_title, ""),
                value = nationalityAr.ifArabic(isAr) then nationalityEn

            ),
            TextField(
                title = resourcesLoader.getStringOrDefault(ae.mitevel.dari.commons.ui.R.string.es_phone_number_title, ""),
                value = phoneNumber
            ),
            TextField(
                title = resourcesLoader.getStringOrDefault(ae.mitevel.dari.commons.ui.R.string.es_email_field_title, ""),
                value = email
            )
        )
    } else {
        listOf(
            TextField(
                title = resourcesLoader.getStringOrDefault(ae.mitevel.dari.commons.ui.R.string.es_license_number_title_4, ""),
                value = licenseNumber,
            ),
            TextField(
                title = resourcesLoader.getStringOrDefault(ae.mitevel.dari.commons.ui.R.string.es_phone_number_title, ""),
                value = phoneNumber
            ),
            TextField(
                title = resourcesLoader.getStringOrDefault(ae.mitevel.dari.commons.ui.R.string.es_email_field_title, ""),
                value = email
            )
        )
    }
    // Name and nationality take the Arabic value when resourcesLoader is Arabic, else the English
    // one. Editing is allowed when either email or phone is editable, with null counting as not
    // editable, and deleting only when isEditable is set.
    return OwnerShipField(
        ownerName = nameAr.ifArabic(isAr) then nameEn,
        ownerDetails = ownersData,
        ownerOrder =  resourcesLoader.getStringOrDefault(ae.mitevel.dari.commons.ui.R.string.es_owner_title, ""),
        groupKey = groupKey,
        isCompany = isLicenceNumberOnly,
        key = key,
        id = partyId,
        canEdit = canEditEmail == true || canEditPhone == true,
        canDelete = isEditable
    )
}

/**
 * Each fee row is followed by a divider, and a total row without a divider comes last only when
 * totalPayment is not null; two fees and a total give five views.
 */
fun PaymentSummeryField.toPaymentSummaryViews(context: Context): java.util.ArrayList<View> {
    val arr = java.util.ArrayList<View>()
    for (fee in fees) {
        arr.add(PaymentSummaryItemView(context).apply {
            bind(
                feeName = fee.feeName,
                amount = fee.amount,
                currency = currency,
                isTotal = false
            )
            setLayoutParams(context)
        })
        arr.add(context.dividerView())
    }
    totalPayment?.let { total ->
        arr.add(PaymentSummaryItemView(context).apply {
            bind(
                feeName = context.resources.getString(ae.mitevel.dari.commons.ui.R.string.es_total),
                amount = total.toDouble(),
                currency = currency,
                isTotal = true
            )
            setLayoutParams(context)
        })
    }
    return arr
}

/**
 * The contact view stores the field and is bound to it, with its button sending the field back.
 */
fun PrimaryContactField.toPrimaryContactView(
    context: Context,
    onButtonClicked: (field: ApplicationField) -> Unit
) = PrimaryContractView(context).apply {
    onButtonClick = onButtonClicked
    detailsField = this@toPrimaryContactView
    bind(this@toPrimaryContactView)
    setLayoutParams(context)
}

/**
 * Fills the property card from propertyDetailsData: name, duration, tenant, type and an optional
 * service fee.
 */
fun PropertyDetailField.toPropertyDetailView(
    context: Context
) = PropertyInfoItemView(context).apply {
    val propertyDetailsData = this@toPropertyDetailView.propertyDetailsData
    with(binding) {
        TVPropertyName.text = propertyDetailsData.propertyName
        TVDuration.text = propertyDetailsData.duration
        TVTenantName.text = propertyDetailsData.tenantName
        propertyType.text = propertyDetailsData.propertyType
        val serviceFee = propertyDetailsData.serviceFee
        // The service fee row is shown only when a fee is present
        for (view in listOf(TVServiceFee, TVServiceFeeValue)) {
            view.setVisible(serviceFee != null)
        }
        if (serviceFee != null) {
            // Without a currency the suffix string resource is used, and it is joined straight
            // onto the formatted amount with nothing between them.
            val currency = propertyDetailsData.currency ?: root.context.getString(R.string.pins_currency_suffix)
            TVServiceFeeValue.text = serviceFee.toDouble().formatCurrency() + currency
        }
    }
    setLayoutParams(context)
}

/**
 * Returns at most two views: a group header when the title is not blank, then the radio group.
 */
fun RadioGroupField.toRadioGroupView(
    context: Context,
    onOptionSelected: (Any?, Any?) -> Unit
): java.util.ArrayList<View> {
    val arrayList = ArrayList<View>(2)
    if (title.isNotBlank()) {
        arrayList.add(ApplicationGroupHeader(context).apply {
            // Secondary headers centre their title; others keep it vertically centred at the
            // start.
            isSecondaryHeader = isSecondary
            binding.titleTV.gravity = if (isSecondary) Gravity.CENTER else Gravity.CENTER_VERTICAL
            title = this@toRadioGroupView.title
            setDesc(null)
            isMandatory = this@toRadioGroupView.isMandatory
            setLayoutParams(context)
        })
    }
    arrayList.add(RadioGroupView(context).apply {
        // The field is passed along with its option (a Selectable) matching the chosen button, so
        // the callback knows which group changed and to what.
        this.onOptionSelected = RadioGroupOptionSelector(this@toRadioGroupView, onOptionSelected)
        // The field is assigned before initFromApplicationField, and the enabled state is set
        // after it.
        radioField = this@toRadioGroupView
        initFromApplicationField(this@toRadioGroupView)
        isEnabled = this@toRadioGroupView.isEnabled
        setLayoutParams(context, topMargin = false)
    })
    return arrayList
}

/**
 * The feedback view only gets the field and layout params here.
 */
fun RejectContractFeedbackField.toRejectContractFeedbackView(
    context: Context
) = RejectContractFeedbackView(context).apply {
    feedbackField = this@toRejectContractFeedbackView
    setLayoutParams(context)
}
