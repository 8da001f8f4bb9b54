package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.databinding.TextFooterBinding
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.views.adapter.toSelectedBuildingItemList
import ae.mitevel.dari.commons.views.application.AddBuildingView
import ae.mitevel.dari.commons.views.application.AddClaimDemandView
import ae.mitevel.dari.commons.views.application.AddLawFirmView
import ae.mitevel.dari.commons.views.application.AddPartyView
import ae.mitevel.dari.commons.views.application.AddUnitView
import ae.mitevel.dari.commons.views.application.AddedBuildingView
import ae.mitevel.dari.commons.views.application.AddedOccupantView
import ae.mitevel.dari.commons.views.application.FieldsSummaryItemView
import ae.mitevel.dari.commons.views.application.GroupedMultiSelectionView
import ae.mitevel.dari.commons.views.application.MultipleStyledTextView
import ae.mitevel.dari.commons.views.application.NumberedTextListView
import ae.mitevel.dari.commons.views.application.SelectOrAddPropertyView
import ae.mitevel.dari.commons.views.dropdown.DropdownView
import ae.mitevel.dari.commons.views.header.ApplicationGroupHeader
import ae.mitevel.dari.commons.views.inputfield.AutoSizeDisabledInputFieldView
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithDropdown
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.core.local.entity.application.AddBuildingsField
import ae.mitevel.dari.core.local.entity.application.AddClaimDemandField
import ae.mitevel.dari.core.local.entity.application.AddPartyField
import ae.mitevel.dari.core.local.entity.application.AddPrimaryContactField
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.AddedAppendixField
import ae.mitevel.dari.core.local.entity.application.AddedBuildingsField
import ae.mitevel.dari.core.local.entity.application.ApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationNotificationField
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitField
import ae.mitevel.dari.core.local.entity.application.BannerField
import ae.mitevel.dari.core.local.entity.application.BooleanField
import ae.mitevel.dari.core.local.entity.application.ButtonDropdownField
import ae.mitevel.dari.core.local.entity.application.ButtonField
import ae.mitevel.dari.core.local.entity.application.ButtonGroupField
import ae.mitevel.dari.core.local.entity.application.BuyerAddPOAField
import ae.mitevel.dari.core.local.entity.application.BuyersBuyingPercentageField
import ae.mitevel.dari.core.local.entity.application.ChipsGroupField
import ae.mitevel.dari.core.local.entity.application.ContractDetailsField
import ae.mitevel.dari.core.local.entity.application.ContractSummaryField
import ae.mitevel.dari.core.local.entity.application.CurrencyEditField
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.DropInputField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.DropdownWithInputField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.EmployeeHeaderField
import ae.mitevel.dari.core.local.entity.application.EmployeePropertyField
import ae.mitevel.dari.core.local.entity.application.EmptyViewField
import ae.mitevel.dari.core.local.entity.application.FetchEditField
import ae.mitevel.dari.core.local.entity.application.GroupedChipsGroupField
import ae.mitevel.dari.core.local.entity.application.GroupedMultipleSelectionGroupField
import ae.mitevel.dari.core.local.entity.application.HeaderWithButtonField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HistoryField
import ae.mitevel.dari.core.local.entity.application.ImageField
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.KeyAndValueField
import ae.mitevel.dari.core.local.entity.application.LawFirmsField
import ae.mitevel.dari.core.local.entity.application.LicenseUploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.MortgageOwnerMultipleSelectionField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.MultipleSelectionGroupField
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.NumberedTextListField
import ae.mitevel.dari.core.local.entity.application.OccupantField
import ae.mitevel.dari.core.local.entity.application.OwnerAddPOAField
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.OwnersMultipleSelectorField
import ae.mitevel.dari.core.local.entity.application.OwnersSelectorField
import ae.mitevel.dari.core.local.entity.application.OwnersSellingPercentageField
import ae.mitevel.dari.core.local.entity.application.PMAExpandableFirstPartyField
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.local.entity.application.PaymentSummeryField
import ae.mitevel.dari.core.local.entity.application.PermitApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.PrimaryContactField
import ae.mitevel.dari.core.local.entity.application.PropertyDetailField
import ae.mitevel.dari.core.local.entity.application.PropertyField
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.RejectContractFeedbackField
import ae.mitevel.dari.core.local.entity.application.RejectContractField
import ae.mitevel.dari.core.local.entity.application.RelatedFields
import ae.mitevel.dari.core.local.entity.application.SelectOrAddUnitsManuallyField
import ae.mitevel.dari.core.local.entity.application.ShowMoreField
import ae.mitevel.dari.core.local.entity.application.SingleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.SliderBannerField
import ae.mitevel.dari.core.local.entity.application.StaticListInfo
import ae.mitevel.dari.core.local.entity.application.SuccessMultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.SuccessTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.ThinkPropField
import ae.mitevel.dari.core.local.entity.application.TimeSelectionField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.WebViewField

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout

// Turns the application fields into the views that show them, and hands the header its
// collapsable views and fields.
fun List<ApplicationField>.toApplicationFieldsView(
    context: Context,
    isEditMode: Boolean,
    header: ApplicationGroupHeader?,
    onInputFinish: (
        key: Any,
        value: Any
    ) -> Unit,
    onTextChange: (
        key: Any,
        value: Any
    ) -> Unit,
    onOptionSelected: (
        key: Any,
        value: Any
    ) -> Unit,
    onMultipleOptionSelected: (
        key: Any,
        itemPosition: Int,
        item: Any
    ) -> Unit,
    onAddToInputField: (
        key: Any,
        value: Any
    ) -> Unit,
    onRemoveFromInputField: (
        key: Any,
        value: Any
    ) -> Unit,
    onRemoveFromInputFieldById: (
        key: Any,
        value: Any
    ) -> Unit,
    onEditParty: (
        key: Any,
        value: Any
    ) -> Unit,
    onOwnerSellingPercentageChanges: (
        key: Any,
        itemPosition: Int,
        item: Any
    ) -> Unit,
    onBuyerBuyingPercentageChange: (
        key: Any,
        isAddRemoveField: Int,
        data: Any
    ) -> Unit,
    onDateSelected: (
        key: Any,
        date: Any
    ) -> Unit,
    onTimeSelected: (
        key: Any,
        time: Any
    ) -> Unit,
    onViewDocumentListener: (
        key: Any,
        value: Any
    ) -> Unit,
    onViewAppendixListener: (
        key: Any,
        value: Any
    ) -> Unit,
    onCheckChangeListener: (
        key: Any,
        isChecked: Any
    ) -> Unit,
    onFetchFieldData: (key: Any) -> Unit,
    onButtonClicked: (key: Any, value: Any) -> Unit,
    onButtonApplicationFieldClicked: (value: Any, isTag: Any) -> Unit,
    onApplicationPropertyFieldItemClick: (itemView: View, value: Any) -> Unit,
    onShowMoreClick: (key: Any) -> Unit,
    onOpenFieldDetails: (key:Any,data: Any) -> Unit,
    onButtonClick: (
        key: Any
    ) -> Unit,
    onShowDialog: (
        title: Any,
        data: Any
    ) -> Unit
): ArrayList<View> {
    // The list is kept under its own name because `this` means the view inside the `apply` blocks
    // below. Many builders take the whole list together with fieldIndex to lay out each view
    // relative to its neighbours.
    val allFields = this
    val views: ArrayList<View> = arrayListOf()
    // Each field adds zero, one or several views in list order. A field type with no branch adds
    // nothing. `when` takes the first matching branch, so if a listed field type extends another
    // listed type, its branch must come before the parent's; the Success variants sit above their
    // plain counterparts for this reason.
    allFields.forEachIndexed { fieldIndex, field ->
        when (field) {
            is DropInputField -> {
                val dropdown = InputFieldWithDropdown(context)
                dropdown.dropInputField = field
                dropdown.isMandatory = field.isMandatory
                dropdown.setTitle(field.title)
                val dropdownField = field.dropdownField
                if (dropdownField != null) {
                    val options = ArrayList<InputFieldWithDropdown.Option>()
                    val hint = dropdownField.hint
                    if (!hint.isNullOrBlank()) {
                        // A non-blank hint becomes an extra leading option with an empty key,
                        // ahead of the real options. A null or blank hint adds no option.
                        options.add(InputFieldWithDropdown.Option("", hint, true))
                    }
                    for (option in dropdownField.options) {
                        options.add(InputFieldWithDropdown.Option(option.key, option.value))
                    }
                    dropdown.setOptions(options)
                    dropdown.setClickListeners(dropdownField.showAsBottomSheet)
                    // The selected id is applied last, after the options and the click behaviour
                    // are in place.
                    dropdown.setSelectedOptionId(dropdownField.value)
                }
                val inputField = field.inputField
                if (inputField != null) {
                    dropdown.editTextField = inputField
                    dropdown.binding.edit.hint = inputField.hint
                    dropdown.setCurrency((inputField as? CurrencyEditField)?.currency)
                    dropdown.setLines(inputField.numberOfLines)
                    // A null input value shows as empty text.
                    dropdown.binding.edit.setText(inputField.value ?: "")
                    dropdown.setInputType(
                        when (inputField.inputType) {
                            InputFieldInputType.TEXT -> InputFieldWithStates.InputType.Text
                            // Here NUMBER maps to decimal input.
                            InputFieldInputType.NUMBER -> InputFieldWithStates.InputType.NumberDecimal
                            InputFieldInputType.EMAIL -> InputFieldWithStates.InputType.Email
                            InputFieldInputType.PHONE -> InputFieldWithStates.InputType.Phone
                        }
                    )
                    dropdown.setError(inputField.errorMsg)
                    // Assigning `filters` replaces every filter already on the edit text with this
                    // one length filter. A null maxLength leaves the existing filters untouched.
                    inputField.maxLength?.let { maxLength ->
                        dropdown.binding.edit.filters =
                            arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                    }
                }
                // Enabled when any part is enabled, visible when any part is shown
                val inputs = arrayOf<SingleInputApplicationField?>(dropdownField, inputField)
                // If both parts are null, `any` returns false and the view ends up disabled and
                // hidden. If only the dropdown is present, its flags alone decide.
                dropdown.isEnabled = inputs.any { it != null && it.isEnabled }
                dropdown.setVisible(inputs.any { it != null && !it.isHidden })
                // Both callbacks use the whole field as the key.
                dropdown.onItemSelectedListener = { option -> onOptionSelected(field, option) }
                dropdown.onTextChange = { text -> onTextChange(field, text) }
                dropdown.setLayoutParams(context)
                views.add(dropdown)
            }
            is SelectOrAddUnitsManuallyField -> {
                views.add(SelectOrAddPropertyView(context).apply {
                    onAddUnitClickListener = { onAddToInputField(field, it) }
                    onSelectUnitClickListener = { onAddToInputField(field, it) }
                    // Both the manually added and the selected properties are removed through the
                    // by-id callback, with the field as key.
                    onRemoveManuallyAddedProperty = { onRemoveFromInputFieldById(field, it) }
                    onRemoveSelectedProperty = { onRemoveFromInputFieldById(field, it) }
                    onShowAllProperties = { onShowMoreClick(field) }
                    applicationField = field
                    bind(field)
                })
            }
            is AddedBuildingsField -> {
                views.add(AddedBuildingView(context).apply {
                    onOpenBuildingDetails = { onOpenFieldDetails(field, it) }
                    onLoadMoreData = { onShowMoreClick(field) }
                    addedBuildingsField = field
                    // Labels follow the Arabic setting of the view's context. Null values leave
                    // buildings null before rebind.
                    buildings = field.values?.let { list ->
                        list.toSelectedBuildingItemList(this.context.isAr())
                    }
                    rebind()
                })

            }
            is AddBuildingsField -> {
                views.add(AddBuildingView(context).apply {
                    onBuildingClickListener = { onOpenFieldDetails(field, it) }
                    onAddBuildingsListener = { onAddToInputField(field, it) }
                    this.onShowMoreClick = { onShowMoreClick(field) }
                    onEditClickListener = { onAddToInputField(field, it) }
                    onRemoveClickListener = { onRemoveFromInputFieldById(field, it) }
                    // This view takes the parent's full height, while the unit, demand and
                    // numbered-list views wrap their content.
                    layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )
                    setAddBuildingsField(field)
                })
            }
            is AddUnitsField -> {
                views.add(
                    AddUnitView(context).apply {
                        onAddBuildingsListener = { onAddToInputField(field, it) }
                        this.onShowMoreClick = { onShowMoreClick(field) }
                        onShowDialogClickListener = { onShowDialog(field, it) }
                        onRemoveClickListener = { onRemoveFromInputFieldById(field, it) }
                        onUnitClickListener = { onOpenFieldDetails(field, it) }
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        addUnitsField = field
                        bind(field)
                    }
                )
            }
            is AddClaimDemandField -> {
                views.add(
                    AddClaimDemandView(context).apply {
                        onAddDemandListener = { onAddToInputField(field, it) }
                        onEditClickListener = { onAddToInputField(field, it) }
                        onRemoveClickListener = { onRemoveFromInputFieldById(field, it) }
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        setAddDemandField(field)
                    }
                )
            }
            is NumberedTextListField -> {
                views.add(
                    NumberedTextListView(context).apply {
                        onAddClickListener = { onAddToInputField(field, it) }
                        onEditClickListener = { onAddToInputField(field, it) }
                        onRemoveClickListener = { onRemoveFromInputFieldById(field, it) }
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        numberedTextListField = field
                        // The adapter receives the listener values read at this point, so these
                        // two lines must stay after the assignments above; moved earlier, the
                        // adapter would get whatever the view held before.
                        textItemsAdapter.onRemoveClickListener = onRemoveClickListener
                        textItemsAdapter.onEditClickListener = onEditClickListener
                        textItemsAdapter.canEditRemove = field.canEditRemove
                        submitFieldItems(field)
                    }
                )
            }
            is LawFirmsField -> {
                views.add(
                    AddLawFirmView(context).apply {
                        onAddMoreListener = { onAddToInputField(field, it) }
                        onEditListener = { onAddToInputField(field, it) }
                        onDeleteListener = { onRemoveFromInputFieldById(field, it) }
                        addLawFirmField = field
                        rebind()
                        setLayoutParams(context)
                    }
                )
            }
            is AddPartyField -> {
                // The footer button is built only for a non-null, non-empty title. Otherwise
                // addButtonV is null, and listOfNotNull below leaves it out of the views.
                val addButtonV = field.addBtnTitle
                    ?.takeIf { it.isNotEmpty() }?.let { title ->
                        TextFooterBinding.inflate(LayoutInflater.from(context)).apply {
                            textTv.text = "+ $title"
                            root.apply {
                                // With single-party mode the button shows only while no party
                                // exists. For example, allowAddMultipleParties false with one
                                // party added hides it; true keeps it shown at any count.
                                setVisible(field.allowAddMultipleParties || field.values.isEmpty())
                                setOnClickListener {
                                    // The value passed on is the clicked footer view itself.
                                    onAddToInputField(field, it)
                                }
                                setLayoutParams(
                                    context,
                                    false,
                                    false,
                                    false,
                                    context.resources.getDimensionPixelSize(2131165527)
                                )
                            }
                        }
                    }
                views.addAll(
                    listOfNotNull(
                        AddPartyView(context).apply {
                            // The party view keeps the footer binding, and the footer root is also
                            // added to the list right after it. A null footer leaves addButton
                            // null.
                            addButton = addButtonV
                            onEditClickListener = { onAddToInputField(field, it) }
                            onRemoveClickListener = { onRemoveFromInputFieldById(field, it) }
                            applicationField = field
                            rebind()
                            setLayoutParams(context, false, false, false)
                        },
                        addButtonV?.root
                    )
                )
            }
            is OccupantField -> {
                val occupantViews = ArrayList<View>(2)
                val divider = dividerView(context)
                occupantViews.add(AddedOccupantView(context).apply {
                    onRemoveListener = { onRemoveFromInputField(field, it) }
                    onAddListener = { onAddToInputField(field, it) }
                    occupantField = field
                    bind(field)
                    setLayoutParams(context)
                })
                // The add view appears only when adding and removing are allowed and the field is
                // not multi-unit.
                if (field.canAddRemove && !field.isMultiUnits) {
                    occupantViews.add(field.toAddView(context, onAddToInputField))
                }
                // The divider always goes last, after the occupant view and any add view.
                if (field.addLineDivider) {
                    occupantViews.add(divider)
                }
                views.addAll(occupantViews)
            }
            is FetchEditField -> {
                views.add(
                    field.toEditTextFieldView(context, fieldIndex, allFields, onInputFinish, onTextChange).apply {
                        // The index and the full list are set on the view as well as passed to the
                        // builder.
                        this.fieldIndex = fieldIndex
                        this.allFields = allFields
                        dateField = field.dateField
                        dateSelected = onDateSelected
                        setFetchButtonText(field.fetchText)
                        setText(field.value)
                        setOnFetchButtonClickListener { onFetchFieldData(field) }
                        if (field.autoFetch) {
                            // With autoFetch the fetch callback fires while the view is still
                            // being built. It runs before the view is in the list and before the
                            // header receives anything.
                            onFetchFieldData(field)
                        }
                    }
                )
            }
            is CurrencyEditField -> {
                views.add(
                    field.toEditTextFieldView(context, fieldIndex, allFields, onInputFinish, onTextChange).apply {
                        setCurrency(field.currency)
                        setText(field.value)
                    }
                )
            }
            is EditTextField -> {
                // The auto-sizing read-only view is used only when autoResize is set and the field
                // is disabled. Every other case gets the regular input view with the finish and
                // text callbacks.
                val editView: ConstraintLayout = if (field.autoResize && !field.isEnabled) {
                    AutoSizeDisabledInputFieldView(context).apply {
                        val title = field.title
                        binding.titleTV.text = title
                        // A null or blank title hides the title label instead of leaving an empty
                        // row.
                        binding.titleTV.setVisible(!title.isNullOrBlank())
                        this.onTextChange = { text -> onTextChange(field, text) }
                        editTextField = field
                        binding.textTV.text = field.value ?: ""
                        setLayoutParams(context, fieldIndex, allFields)
                    }
                } else {
                    field.toEditTextFieldView(context, fieldIndex, allFields, onInputFinish, onTextChange)
                }
                views.add(editView)
            }
            is DropdownField -> {
                views.add(DropdownView(context).apply {
                    setShowOptionsAsBottomSheet(field.showAsBottomSheet)
                    dropDownField = field
                    // A null hint falls back to a string resource.
                    binding.spinner.text = field.hint ?: this.context.getString(2132020780)
                    // addOptions takes no arguments and runs after dropDownField is set. Keep that
                    // order.
                    addOptions()
                    setTitle(field.title)
                    setMandatory(field.isMandatory)
                    onItemSelectedListener = { option -> onOptionSelected(field, option) }
                    this.onFetchFieldData = { onFetchFieldData(field) }
                    setSelectedOptionId(field.value)
                    isEnabled = field.isEnabled
                    setVisible(!field.isHidden)
                    // The inline error label visibility follows showInlines alone, whatever
                    // errorMsg holds.
                    binding.inlineErrorTV.setVisible(field.showInlines)
                    setError(field.errorMsg)
                    setLayoutParams(context, fieldIndex, allFields)
                })
            }
            is DropdownWithInputField -> {
                // Stands in for the typed value when the text changes
                val inputField = EditTextField(
                    key = field.key,
                    title = "",
                    hint = "",
                    inputType = field.inputType,
                    groupKey = field.groupKey,
                    isMandatory = false,
                    value = field.inputValue
                )
                views.add(InputFieldWithDropdown(context).apply {
                    setTitle(field.title)
                    setInputType(
                        when (field.inputType) {
                            InputFieldInputType.TEXT -> InputFieldWithStates.InputType.Text
                            // Here NUMBER maps to Number, not the NumberDecimal used for
                            // DropInputField.
                            InputFieldInputType.NUMBER -> InputFieldWithStates.InputType.Number
                            InputFieldInputType.EMAIL -> InputFieldWithStates.InputType.Email
                            InputFieldInputType.PHONE -> InputFieldWithStates.InputType.Phone
                        }
                    )
                    isMandatory = field.isMandatory
                    setError(field.errorMsg)
                    setOptions(field.options.map { option ->
                        InputFieldWithDropdown.Option(option.key, option.value)
                    })
                    onItemSelectedListener = { option -> onOptionSelected(field, option) }
                    this.onFetchFieldData = { onFetchFieldData(field) }
                    this.onTextChange = { text -> onTextChange(inputField, text) }
                    binding.edit.setText(field.inputValue ?: "")
                    setClickListeners(field.showAsBottomSheet)
                    setSelectedOptionId(field.value)
                    isEnabled = field.isEnabled
                    setVisible(!field.isHidden)
                    setLayoutParams(context, fieldIndex, allFields)
                })
            }
            is SuccessTextField -> views.add(FieldsSummaryItemView(context).apply {
                textField = field
                rebind()
                // The button callback is passed through as is, so the key it receives is whatever
                // this view supplies.
                onClickListener = onButtonClick
                // Success variants get a background and different layout flags from the plain text
                // views below.
                rootView.setBackgroundResource(2131230927)
                setLayoutParams(context, false, true)
            })
            is TextField -> views.addAll(field.toFieldsSummaryItemView(context, fieldIndex, allFields.size, onButtonClick))
            is SuccessMultipleStyledTextField -> {
                views.add(MultipleStyledTextView(context).apply {
                    setField(field)
                    rootView.setBackgroundResource(2131230927)
                    setLayoutParams(context, false, true)
                })
            }
            is MultipleStyledTextField -> {
                views.add(MultipleStyledTextView(context).apply {
                    setField(field)
                    setVisible(!field.isHidden)
                    setLayoutParams(context)
                })
            }
            is PaymentSummeryField -> views.addAll(field.toPaymentSummaryViews(context))
            is ImageField -> views.add(field.toView(context))
            is StaticListInfo -> views.addAll(field.toStaticListView(context))
            is OwnersSelectorField -> views.add(field.toOwnerSelectionView(context, onOptionSelected))
            is ThinkPropField -> views.add(field.toThinkPropView(context))
            is RadioGroupField -> views.addAll(field.toRadioGroupView(context, onOptionSelected))
            is OwnersSellingPercentageField -> views.add(
                field.toOwnerSellingSection(
                    context,
                    onAddToInputField,
                    onRemoveFromInputField,
                    onOwnerSellingPercentageChanges
                )
            )
            is BuyersBuyingPercentageField -> views.add(
                field.toBuyersBuyingSection(context, onBuyerBuyingPercentageChange, allFields
                    .filterIsInstance<OwnersSellingPercentageField>()
                    .firstOrNull()?.values ?: emptyList()))
            is OwnerAddPOAField -> views.addAll(
                field.toOwnerAddPOAView(
                    context,
                    fieldIndex,
                    allFields,
                    onAddToInputField,
                    onRemoveFromInputField,
                    onEditParty,
                    onViewDocumentListener
                )
            )
            is BuyerAddPOAField -> views.addAll(
                field.toBuyerAddPOAView(
                    context,
                    fieldIndex,
                    allFields,
                    onAddToInputField,
                    onRemoveFromInputField,
                    onEditParty,
                    onViewDocumentListener
                )
            )
            is ApplicationUnitField ->
                views.addAll(
                    field.toApplicationUnitBuildingViewGroup(
                        context,
                        onApplicationPropertyFieldItemClick,
                        onShowMoreClick,
                    )
                )
            is MultipleInputApplicationField -> views.addAll(
                field.toMultipleInputView(
                    context,
                    fieldIndex,
                    allFields,
                    onAddToInputField,
                    onRemoveFromInputField,
                    onEditParty,
                    onViewDocumentListener,
                    onDateSelected,
                    onTextChange
                )
            )
            is DateSelectionField -> views.add(field.toDateSelectView(context,fieldIndex,allFields,onDateSelected, onFetchFieldData))
            is TimeSelectionField -> {
               views.add(field.toTimeSelectView(context, fieldIndex, allFields, onTimeSelected, onFetchFieldData))
            }
            is LicenseUploadedDocumentField -> views.add(field.toUploadedLicenseDocumentView(context, allFields, fieldIndex,onViewDocumentListener, onAddToInputField, onRemoveFromInputField))
            is UploadedDocumentField -> views.add(field.toUploadedDocumentView(context, allFields, fieldIndex,onViewDocumentListener, onAddToInputField, onRemoveFromInputField))
            is PropertyField -> {
                views.add(field.toPropertyView(context))
            }
            is HintField -> {
                views.add(field.toHintView(context, onButtonClick))
            }
            is HeaderWithButtonField -> {
                views.add(field.toView(context, onButtonClick))
            }
            is AddedAppendixField -> {
                views.addAll(
                    field.toUploadedAppendixViews(
                        context,
                        onViewAppendixListener
                    )
                )
            }
            is BooleanField -> views.addAll(
                field.toCheckedView(
                    context,
                    fieldIndex,
                    allFields,
                    onCheckChangeListener,
                    onFetchFieldData
                )
            )
            is PropertyDetailField -> {
                views.add(field.toPropertyDetailView(context))
            }
            is RejectContractField -> {
                views.add(field.toRejectContractHeaderView(context))
            }
            is RejectContractFeedbackField -> {
                views.add(field.toRejectContractFeedbackView(context))
            }
            is ShowMoreField -> {
                // The show-more view needs the header to act on the group's views.
                views.add(field.toShowMoreView(context, header))
            }
            is OwnerShipField -> {
                views.addAll(
                    field.toOwnerShipView(
                        context,
                        onRemoveFromInputFieldById,
                        onAddToInputField
                    )
                )
            }
            is OwnerField -> views.add(field.toOwnerField(context, fieldIndex))
            is EmployeeHeaderField -> {
                views.add(field.toEmployeeField(context))
            }
            is DividerField -> views.add(field.toView(context))
            is ContractSummaryField -> {
                views.add(field.toContractSummaryView(context))
            }
            is BannerField -> views.add(field.toView(context,onButtonClick))
            is SliderBannerField -> views.add(field.toView(context,onButtonClick))
            is ButtonGroupField -> {
                views.addAll(field.toButtonGroupView(context,onButtonClicked))
            }
            is ButtonDropdownField -> {
                views.add(field.toButtonDropDownView(context, onButtonClicked))
            }
            is EmployeePropertyField -> {
                views.add(field.toPropertyView(context,onButtonApplicationFieldClicked))
            }
            is MultipleSelectionGroupField -> views.add(
                field.toMultiSelectionView(
                    context,
                    onOptionSelected,
                )
            )
            is GroupedMultipleSelectionGroupField -> {
                views.add(
                    GroupedMultiSelectionView(context).apply {
                        groupField = field
                        rebind()
                        // The key forwarded here is the one the grouped view reports, not this
                        // field.
                        this.onOptionSelected = { key, value -> onOptionSelected(key, value) }
                    }
                )
            }
            is ChipsGroupField -> {
                views.add(field.toChipsGroupView(context))
            }
            is GroupedChipsGroupField -> {
                views.add(field.toGroupedChipsGroupView(context))
            }
            is MortgageOwnerMultipleSelectionField -> views.add(
                field.toMultiSelectionView(
                    context,
                    onMultipleOptionSelected,
                )
            )
            is OwnersMultipleSelectorField -> {
                views.add(field.toMultiSelectionView(context,onMultipleOptionSelected,onButtonClick,onAddToInputField,onRemoveFromInputFieldById))
            }
            is ApplicationNotificationField -> {
                views.add(field.toNotificationView(context, onButtonApplicationFieldClicked))
            }
            is ApplicationDetailsField -> {
                views.add(field.toApplicationDetailsView(context,onButtonApplicationFieldClicked))
            }
            is PermitApplicationDetailsField -> {
                views.add(field.toApplicationDetailsView(context, onButtonApplicationFieldClicked))
            }
            is HistoryField -> {
                views.addAll(field.toHistoryView(context))
            }
            is PMAFirstPartyField -> {
                // The index and the field count go in, so the builder can place this view relative
                // to the end of the list.
                views.addAll(field.toPMAOwnerView(context, fieldIndex, allFields.size, onFetchFieldData, onRemoveFromInputFieldById))
            }
            is PMAExpandableFirstPartyField -> {
                views.addAll(field.toPMAExpandableOwnerView(context))
            }
            is RelatedFields ->
                views.add(
                    field.toView(
                        context,
                        isEditMode,
                        header,
                        onInputFinish,
                        onTextChange,
                        onOptionSelected,
                        onMultipleOptionSelected,
                        onAddToInputField,
                        onRemoveFromInputField,
                        onRemoveFromInputFieldById,
                        onEditParty,
                        onOwnerSellingPercentageChanges,
                        onBuyerBuyingPercentageChange,
                        onDateSelected,
                        onTimeSelected,
                        onViewDocumentListener,
                        onViewAppendixListener,
                        onCheckChangeListener,
                        onFetchFieldData,
                        onButtonClicked,
                        onButtonApplicationFieldClicked
                    )
                )
            is KeyAndValueField -> views.add(field.toView(context))
            is AddPrimaryContactField -> {
                views.add(field.toAddView(context, onAddToInputField))
            }
            is PrimaryContactField -> {
                views.add(field.toPrimaryContactView(context, onButtonClick))
            }
            is EmptyViewField -> {
                views.add(field.toEmptyScreenView(context, onButtonClick))
            }
            is WebViewField -> {
                views.add(field.toWebView(context))
            }
            is ContractDetailsField -> {
                views.add(field.toContractDetailsView(context,onButtonClick))
            }
            is ButtonField -> {
                views.add(field.toButtonView(context,onButtonClick))
            }
            is ButtonField -> {
                views.add(field.toButtonView(context,onButtonClick))
            }
        }
    }
    // This runs once, after every field has produced its views. The header receives the same list
    // that is returned, including views whose visibility is off. With a null header, both calls
    // are skipped.
    header?.setCollapsableViews(views)
    header?.setFields(allFields)
    return views
}
