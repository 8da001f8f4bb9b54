/*
 * Turns application field models into Android views for form and summary screens. The map entry
 * point takes fields keyed by group and folds its many alias callbacks into one callback per kind.
 * It builds a header for each group it knows and hands each group's fields to the list builder,
 * which picks a view builder by field type and finally gives the header the views it collapses.
 * The other functions build single views and set their layout; the layout helpers share pixel
 * sizes (margin, field padding, divider height) that are read from resources on first use and kept
 * at file level for the process. toAddViewWithAnimation sits on top of the map builder: it clears
 * a parent, builds the views, passes input views to the caller and fades each one in.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setInvisible
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.TextFooterBinding
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.views.adapter.toSelectedBuildingItemList
import ae.mitevel.dari.commons.views.application.AddBuildingView
import ae.mitevel.dari.commons.views.application.AddClaimDemandView
import ae.mitevel.dari.commons.views.application.AddLawFirmView
import ae.mitevel.dari.commons.views.application.AddPartyView
import ae.mitevel.dari.commons.views.application.AddUnitView
import ae.mitevel.dari.commons.views.application.AddView
import ae.mitevel.dari.commons.views.application.AddedBuildingView
import ae.mitevel.dari.commons.views.application.AddedDocumentView
import ae.mitevel.dari.commons.views.application.AddedOccupantView
import ae.mitevel.dari.commons.views.application.AddedPOAView
import ae.mitevel.dari.commons.views.application.ApplicationDetailsView
import ae.mitevel.dari.commons.views.application.ApplicationNumberView
import ae.mitevel.dari.commons.views.application.BannerView
import ae.mitevel.dari.commons.views.application.DividerView
import ae.mitevel.dari.commons.views.application.EmployeePropertyView
import ae.mitevel.dari.commons.views.application.FieldPropertyItemView
import ae.mitevel.dari.commons.views.application.FieldsSummaryItemView
import ae.mitevel.dari.commons.views.application.GroupedMultiSelectionView
import ae.mitevel.dari.commons.views.application.HeaderWithButtonView
import ae.mitevel.dari.commons.views.application.LicenseUploadedDocumentSection
import ae.mitevel.dari.commons.views.application.MultiSelectionView
import ae.mitevel.dari.commons.views.application.MultipleStyledTextView
import ae.mitevel.dari.commons.views.application.NumberedTextListView
import ae.mitevel.dari.commons.views.application.OwnerMultipleSelectionSection
import ae.mitevel.dari.commons.views.application.OwnerSelectionSection
import ae.mitevel.dari.commons.views.application.PermitsApplicationDetailsView
import ae.mitevel.dari.commons.views.application.RejectContractView
import ae.mitevel.dari.commons.views.application.RelatedViews
import ae.mitevel.dari.commons.views.application.SelectOrAddPropertyView
import ae.mitevel.dari.commons.views.application.ShowMoreView
import ae.mitevel.dari.commons.views.application.SliderBannerView
import ae.mitevel.dari.commons.views.application.StaticListView
import ae.mitevel.dari.commons.views.application.ThinkPropView
import ae.mitevel.dari.commons.views.application.UploadedAppendixView
import ae.mitevel.dari.commons.views.application.UploadedDocumentSection
import ae.mitevel.dari.commons.views.application.WebView
import ae.mitevel.dari.commons.views.date.SelectTimeView
import ae.mitevel.dari.commons.views.dropdown.DropdownView
import ae.mitevel.dari.commons.views.header.ApplicationGroupHeader
import ae.mitevel.dari.commons.views.inputfield.AutoSizeDisabledInputFieldView
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithDropdown
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.core.local.entity.application.AddBuildingsField
import ae.mitevel.dari.core.local.entity.application.AddClaimDemandField
import ae.mitevel.dari.core.local.entity.application.AddPartyField
import ae.mitevel.dari.core.local.entity.application.AddPrimaryContactField
import ae.mitevel.dari.core.local.entity.application.AddPropertyField
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.AddedAppendixField
import ae.mitevel.dari.core.local.entity.application.AddedBuildingsField
import ae.mitevel.dari.core.local.entity.application.AppendixField
import ae.mitevel.dari.core.local.entity.application.ApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationNotificationField
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitField
import ae.mitevel.dari.core.local.entity.application.BannerField
import ae.mitevel.dari.core.local.entity.application.BooleanField
import ae.mitevel.dari.core.local.entity.application.ButtonData
import ae.mitevel.dari.core.local.entity.application.ButtonDropdownField
import ae.mitevel.dari.core.local.entity.application.ButtonField
import ae.mitevel.dari.core.local.entity.application.ButtonGroupField
import ae.mitevel.dari.core.local.entity.application.BuyerAddPOAField
import ae.mitevel.dari.core.local.entity.application.BuyerField
import ae.mitevel.dari.core.local.entity.application.BuyersBuyingPercentageField
import ae.mitevel.dari.core.local.entity.application.ChipsGroupField
import ae.mitevel.dari.core.local.entity.application.ContractDetailsField
import ae.mitevel.dari.core.local.entity.application.ContractSummaryField
import ae.mitevel.dari.core.local.entity.application.CurrencyEditField
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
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
import ae.mitevel.dari.core.local.entity.application.HintType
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
import ae.mitevel.dari.core.local.entity.application.POAData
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
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.SuccessMultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.SuccessTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.ThinkPropField
import ae.mitevel.dari.core.local.entity.application.TimeSelectionField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.entity.application.WebViewField
import ae.mitevel.dari.core.local.entity.application.Selectable
import java.util.Date
import ae.mitevel.dari.core.local.entity.profession.DocumentStatus
import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.checkbox.MaterialCheckBox
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Divider height in pixels for the two-column grids. The first grid divider resolves it from the
 * divider_height dimension, and every later call in the process reuses it; it is never cleared, so
 * a different Context later on still gets the first value.
 */
internal var dividerHeightCached: Int? = null

// Callers name the same callback differently: each alias below is defaulted and routed to the
// same view callback as the name it stands beside.
fun Map<out String?, List<ApplicationField>>.toApplicationFieldsView(
    context: Context,
    isNewDesign: Boolean = false,
    groups: List<ApplicationFieldGroup> = emptyList(),
    isValid: (EditTextField, String) -> Boolean = { _, _ -> true },
    onInputFinish: (Any?, Any?) -> Unit = { _, _ -> },
    onTextChange: (Any?, Any?) -> Unit = { _, _ -> },
    onOptionSelected: (Any?, Any?) -> Unit = { _, _ -> },
    onMultipleOptionSelected: (Any?, Any?, Any?) -> Unit = { _, _, _ -> },
    onAddToInputField: (Any?, Any?) -> Unit = { _, _ -> },
    onRemoveFromInputField: (Any?, Any?) -> Unit = { _, _ -> },
    onRemoveFromInputFieldById: (Any?, Any?) -> Unit = { _, _ -> },
    onEditParty: (Any?, Any?) -> Unit = { _, _ -> },
    onOwnerSellingPercentageChanges: (Any?, Any?, Any?) -> Unit = { _, _, _ -> },
    onBuyerBuyingPercentageChange: (Any?, Any?, Any?) -> Unit = { _, _, _ -> },
    onDateSelected: (DateSelectionField, Date) -> Unit = { _, _ -> },
    onTimeSelected: (Any?, Any?) -> Unit = { _, _ -> },
    onViewDocumentListener: (Any?, Any?) -> Unit = { _, _ -> },
    onViewAppendixListener: (Any?, Any?) -> Unit = { _, _ -> },
    onCheckChangeListener: (Any?, Any?) -> Unit = { _, _ -> },
    onFetchFieldData: (ApplicationField) -> Unit = {},
    onButtonClicked: (Any?, Any?) -> Unit = { _, _ -> },
    onButtonApplicationFieldClicked: (Any?, Any?) -> Unit = { _, _ -> },
    onHeaderClicked: (ApplicationFieldGroup) -> Unit = {},
    onApplicationPropertyFieldItemClick: (Any?, Any?) -> Unit = { _, _ -> },
    onShowMoreClick: (Any?) -> Unit = {},
    onOpenFieldDetails: (Any?, Any?) -> Unit = { _, _ -> },
    onButtonClick: (Any?) -> Unit = {},
    onShowDialog: (Any?, Any?) -> Unit = { _, _ -> },
    // isNewDesign
    isScreenFlowView: Boolean = false,
    forAddBuyer: Boolean = false,
    isHorizontal: Boolean = false,
    useDividerActionView: Boolean = false,
    isBasicView: Boolean = false,
    // groups
    fieldsGroups: List<ApplicationFieldGroup>? = null,
    fieldsGroup: List<ApplicationFieldGroup>? = null,
    fieldGroups: List<ApplicationFieldGroup>? = null,
    errorMap: List<ApplicationFieldGroup>? = null,
    editEnabledWhenFilled: List<ApplicationFieldGroup>? = null,
    mapOfUpdatedFields: List<ApplicationFieldGroup>? = null,
    // isValid
    viewEnabled: ((EditTextField, String) -> Boolean)? = null,
    isFieldVisible: ((EditTextField, String) -> Boolean)? = null,
    onFieldShown: ((EditTextField, String) -> Boolean)? = null,
    isFieldEditableProvider: ((EditTextField, String) -> Boolean)? = null,
    onTextInputValidate: ((EditTextField, String) -> Boolean)? = null,
    onTextChangeValidate: ((EditTextField, String) -> Boolean)? = null,
    onValidateEditText: ((EditTextField, String) -> Boolean)? = null,
    // onTextChange
    onTextChanged: (EditTextField, String) -> Unit = { _, _ -> },
    onEditTextChanged: (EditTextField, String) -> Unit = { _, _ -> },
    onTextInputValueChanged: (EditTextField, String) -> Unit = { _, _ -> },
    onTextChangeSaveValue: (EditTextField, String) -> Unit = { _, _ -> },
    // onOptionSelected
    onDropdownItemSelected: (ApplicationField, Selectable) -> Unit = { _, _ -> },
    onSpinnerValueChange: (ApplicationField, Selectable) -> Unit = { _, _ -> },
    onSelectionChanged: (ApplicationField, Selectable) -> Unit = { _, _ -> },
    onSelectableSelected: (ApplicationField, Selectable) -> Unit = { _, _ -> },
    onOptionClicked: (ApplicationField, Selectable) -> Unit = { _, _ -> },
    // onAddToInputField
    onAddIconClicked: (ApplicationField, Any?) -> Unit = { _, _ -> },
    onAddClick: (ApplicationField, Any?) -> Unit = { _, _ -> },
    onAddDocument: (ApplicationField, Any?) -> Unit = { _, _ -> },
    // onRemoveFromInputField (the index of the removed document)
    onDocumentDeleteClicked: (ApplicationField, Int) -> Unit = { _, _ -> },
    onDeleteClick: (ApplicationField, Int) -> Unit = { _, _ -> },
    onRemoveDocument: (ApplicationField, Int) -> Unit = { _, _ -> },
    // onDateSelected
    onApplicationDateSelected: (DateSelectionField, Date) -> Unit = { _, _ -> },
    // onButtonClick (the clicked field)
    onClicked: (ApplicationField) -> Unit = {},
    // onFetchFieldData (the field whose fetch button was pressed)
    isEligibleToBeSearched: (ApplicationField) -> Unit = {},
    onFieldClickListener: (ApplicationField) -> Unit = {},
    onEditSecondLevelChildFieldClicked: (ApplicationField) -> Unit = {},
    onReactivateClicked: (ApplicationField) -> Unit = {},
    onShowApplicationProperty: (ApplicationField) -> Unit = {},
    onPropertyManageDetailsClicked: (ApplicationField) -> Unit = {},
    downloadContractClicked: (ApplicationField) -> Unit = {},
    // the header-with-button key
    headerButtonClicked: (Any?) -> Unit = {},
    // onViewDocumentListener (document field, index of the document)
    onDownloadDocument: (UploadedDocumentField, Int) -> Unit = { _, _ -> },
    onDocumentDownload: (UploadedDocumentField, Int) -> Unit = { _, _ -> },
    onPropertiesValueClick: (UploadedDocumentField, Int) -> Unit = { _, _ -> },
    onDownloadAttachmentClicked: (UploadedDocumentField, Int) -> Unit = { _, _ -> },
    eidClickListener: (UploadedDocumentField, Int) -> Unit = { _, _ -> },
    // onViewAppendixListener
    showAppendix: (AddedAppendixField, Int) -> Unit = { _, _ -> },
    onAppendixButtonClicked: (AddedAppendixField, Int) -> Unit = { _, _ -> },
    onOwnerValueClicked: (AddedAppendixField, Int) -> Unit = { _, _ -> },
    // onApplicationPropertyFieldItemClick (a multiple-input field and the index of its value)
    onApplicationButtonClicked: (MultipleInputApplicationField<*>, Int) -> Unit = { _, _ -> },
    openMultipleInputOrAddPmaExpiredPropertiesDetails: (MultipleInputApplicationField<*>, Int) -> Unit = { _, _ -> },
    onPropertyItemSelected: (MultipleInputApplicationField<*>, Int) -> Unit = { _, _ -> },
    // onButtonApplicationFieldClicked
    onUnitButtonClicked: (ApplicationField, Int) -> Unit = { _, _ -> },
    onRemoveEmployeeProperty: (ApplicationField, Any?) -> Unit = { _, _ -> },
    // onOpenFieldDetails
    onShowUnitFields: (ApplicationField, Any?) -> Unit = { _, _ -> },
    onUnitDetailsClicked: (ApplicationField, Any?) -> Unit = { _, _ -> },
    onUserInputClicked: (ApplicationField, Any?) -> Unit = { _, _ -> },
    onDropDownItemSelected: (ApplicationField, Any?) -> Unit = { _, _ -> },
    // onShowDialog
    onDownloadAndViewUnitClicked: (ApplicationField, Any?) -> Unit = { _, _ -> },
    // onButtonClicked (the field and the chosen action)
    onActionSelected: (ApplicationField?, ButtonData) -> Unit = { _, _ -> }
): ArrayList<View> {
    // Any of the layout flags turns on the new design. With only isBasicView = true, isNewDesign
    // becomes true, which hides the mandatory mark on group headers and is handed to each list
    // build as its isEditMode argument. The lines that follow fold every alias parameter into one
    // value per callback kind before any view is created, so the list builder below only sees the
    // generic callbacks.
    val isNewDesign = isNewDesign || isScreenFlowView || forAddBuyer || isHorizontal || useDividerActionView || isBasicView
    // A non-empty groups list wins. Otherwise the first alias that is not null is taken, in the
    // order written; because ?: only skips null, an alias passed as an empty list still ends the
    // chain. Example: fieldsGroups = emptyList() with fieldGroups = listOf(g) leaves groups empty,
    // so no headers are built.
    val groups = groups.ifEmpty {
        fieldsGroups ?: fieldsGroup ?: fieldGroups ?: errorMap ?: editEnabledWhenFilled ?: mapOfUpdatedFields ?: emptyList()
    }
    // Only the validator aliases that were passed take part; the null ones drop out here, so none
    // of them needs a default.
    val validators = listOfNotNull(
        viewEnabled, isFieldVisible, onFieldShown, isFieldEditableProvider, onTextInputValidate,
        onTextChangeValidate, onValidateEditText
    )
    // Text counts as valid only if the base isValid and every collected validator accept it. &&
    // short-circuits and all() stops at the first false, so later validators may not run at all.
    // With no aliases, all() over the empty list is true and the base check alone decides.
    val isValid: (EditTextField, String) -> Boolean = { field, text ->
        isValid(field, text) && validators.all { it(field, text) }
    }
    // The generic callback always fires first with whatever the view reported. The typed aliases
    // fire only when the pair really is an EditTextField and a String, in the order listed; any
    // other pair reaches the generic callback alone.
    val onTextChange: (Any?, Any?) -> Unit = { field, text ->
        onTextChange(field, text)
        if (field is EditTextField && text is String) {
            onTextChanged(field, text)
            onEditTextChanged(field, text)
            onTextInputValueChanged(field, text)
            onTextChangeSaveValue(field, text)
        }
    }
    // Same pattern for option picks: the typed aliases need an ApplicationField and a Selectable,
    // so a view that reports a raw key or a string reaches only the generic onOptionSelected.
    val onOptionSelected: (Any?, Any?) -> Unit = { field, option ->
        onOptionSelected(field, option)
        if (field is ApplicationField && option is Selectable) {
            onDropdownItemSelected(field, option)
            onSpinnerValueChange(field, option)
            onSelectionChanged(field, option)
            onSelectableSelected(field, option)
            onOptionClicked(field, option)
        }
    }
    // The value is not checked. Add buttons that pass null and edit actions that pass an item both
    // reach the aliases, and a receiver tells add from edit by that value.
    val onAddToInputField: (Any?, Any?) -> Unit = { field, value ->
        onAddToInputField(field, value)
        if (field is ApplicationField) {
            onAddIconClicked(field, value)
            onAddClick(field, value)
            onAddDocument(field, value)
        }
    }
    // The second argument must be an Int index for the aliases to run; a removal reported with an
    // id or any other object reaches only the generic callback.
    val onRemoveFromInputField: (Any?, Any?) -> Unit = { field, index ->
        onRemoveFromInputField(field, index)
        if (field is ApplicationField && index is Int) {
            onDocumentDeleteClicked(field, index)
            onDeleteClick(field, index)
            onRemoveDocument(field, index)
        }
    }
    // Date picks arrive already typed, so the base callback and its alias both always run, base
    // first.
    val onDateSelected: (DateSelectionField, Date) -> Unit = { field, date ->
        onDateSelected(field, date)
        onApplicationDateSelected(field, date)
    }
    // A click that reports an ApplicationField reaches every alias in turn. A
    // HeaderWithButtonField also sends its key to headerButtonClicked. Anything else, such as a
    // banner item reported by a slider, reaches only the generic onButtonClick.
    val onButtonClick: (Any?) -> Unit = { field ->
        onButtonClick(field)
        if (field is ApplicationField) {
            onClicked(field)
            onFieldClickListener(field)
            onEditSecondLevelChildFieldClicked(field)
            onReactivateClicked(field)
            onShowApplicationProperty(field)
            onPropertyManageDetailsClicked(field)
            downloadContractClicked(field)
        }
        if (field is HeaderWithButtonField) headerButtonClicked(field.key)
    }
    // Each fetch request reaches both the base callback and its alias; an auto-fetching field
    // triggers this while its view is still being built.
    val onFetchFieldData: (ApplicationField) -> Unit = { field ->
        onFetchFieldData(field)
        isEligibleToBeSearched(field)
    }
    // Document view or download actions reach the aliases only when the field is an
    // UploadedDocumentField and the index an Int.
    val onViewDocumentListener: (Any?, Any?) -> Unit = { field, index ->
        onViewDocumentListener(field, index)
        if (field is UploadedDocumentField && index is Int) {
            onDownloadDocument(field, index)
            onDocumentDownload(field, index)
            onPropertiesValueClick(field, index)
            onDownloadAttachmentClicked(field, index)
            eidClickListener(field, index)
        }
    }
    // Appendix views report the appendix field and the appendix's position; the aliases run only
    // when both have exactly these types.
    val onViewAppendixListener: (Any?, Any?) -> Unit = { field, index ->
        onViewAppendixListener(field, index)
        if (field is AddedAppendixField && index is Int) {
            showAppendix(field, index)
            onAppendixButtonClicked(field, index)
            onOwnerValueClicked(field, index)
        }
    }
    // Property item clicks reach the aliases only when the field is a multiple-input field and the
    // index an Int.
    val onApplicationPropertyFieldItemClick: (Any?, Any?) -> Unit = { field, index ->
        onApplicationPropertyFieldItemClick(field, index)
        if (field is MultipleInputApplicationField<*> && index is Int) {
            onApplicationButtonClicked(field, index)
            openMultipleInputOrAddPmaExpiredPropertiesDetails(field, index)
            onPropertyItemSelected(field, index)
        }
    }
    // The unit alias needs an Int value, while the employee-property alias takes any value.
    // Example: an employee property card reports (field, true), so only onRemoveEmployeeProperty
    // runs, with true; a report of (field, 2) reaches both aliases.
    val onButtonApplicationFieldClicked: (Any?, Any?) -> Unit = { field, value ->
        onButtonApplicationFieldClicked(field, value)
        if (field is ApplicationField) {
            if (value is Int) onUnitButtonClicked(field, value)
            onRemoveEmployeeProperty(field, value)
        }
    }
    // Detail opens reach all four aliases whatever the value is, as long as the field is an
    // ApplicationField.
    val onOpenFieldDetails: (Any?, Any?) -> Unit = { field, value ->
        onOpenFieldDetails(field, value)
        if (field is ApplicationField) {
            onShowUnitFields(field, value)
            onUnitDetailsClicked(field, value)
            onUserInputClicked(field, value)
            onDropDownItemSelected(field, value)
        }
    }
    // Dialog requests reach the alias only for an ApplicationField; the value is passed through
    // unchecked.
    val onShowDialog: (Any?, Any?) -> Unit = { field, value ->
        onShowDialog(field, value)
        if (field is ApplicationField) onDownloadAndViewUnitClicked(field, value)
    }
    // The action may arrive as a ButtonData or as a key. A key is looked up by btnKey among the
    // buttons of a ButtonGroupField or a ButtonDropdownField. If the field is neither, or no
    // button has that key, onActionSelected is not called. The field is passed as null when it is
    // not an ApplicationField.
    val onButtonClicked: (Any?, Any?) -> Unit = { field, action ->
        onButtonClicked(field, action)
        // The button group and dropdown views report the pressed button by its key
        val buttons = (field as? ButtonGroupField)?.buttons ?: (field as? ButtonDropdownField)?.buttons
        (action as? ButtonData ?: buttons?.find { it.btnKey == action })?.let { onActionSelected(field as? ApplicationField, it) }
    }
    // Views are collected in map iteration order: for each group its header (if any), then its
    // field views or a single grid, and one spacer after all groups.
    val views = ArrayList<View>()
    // Entries with an empty field list are dropped before numbering, so they get neither a header
    // nor views. index counts only the groups that are shown: the first non-empty entry has index
    // 0 even when empty entries come before it.
    entries.filter { it.value.isNotEmpty() }.forEachIndexed { index, entry ->
        val group = groups.find { it.key == entry.key }
        // A header is built only when a group has the entry's key. Fields under an unknown or null
        // key are still shown, just without a header, and their list build gets no header to
        // collapse.
        val header = if (group != null) {
            // The header@ label lets the tag click listeners below reach this header's
            // onHeaderClick rather than a member of the TextView.
            ApplicationGroupHeader(context).apply header@{
                // A tag reports its key (the header's buttons, e.g. the employee's Edit tags).
                onHeaderClick = { if (it is ApplicationFieldGroup) onHeaderClicked(it) else headerButtonClicked(it) }
                groupField = group
                applyGroupAction(group.groupAction)
                // Header buttons share the merged button callback, so they reach the same aliases
                // as field buttons.
                this.onButtonClicked = onButtonClick
                title = group.title
                setDesc(group.description)
                val tagFields = group.tagFields
                tagField = tagFields
                // Each tag becomes a TextView in the header's tag row. A tag without txtColor
                // falls back to the fixed color resource used here, and one without a background
                // gets a transparent one. Only tags with a key are clickable; a click sends that
                // key through onHeaderClick, which routes it to headerButtonClicked because it is
                // not a group.
                if (!tagFields.isNullOrEmpty()) {
                    val tagsLL = binding.tagsLL
                    tagFields.forEach { tag ->
                        val tagView = TextView(tagsLL.context).apply {
                            setTextAppearance(R.style.PinsValueTextAppearance)
                            setTextColor(ContextCompat.getColor(this.context, tag.txtColor ?: 2131099743))
                            setBackgroundResource(tag.background ?: android.R.color.transparent)
                            text = tag.value
                            tag.key?.let { key ->
                                setOnClickListener { this@header.onHeaderClick(key) }
                            }
                        }
                        tagsLL.addView(tagView)
                    }
                }
                group.backgroundRes?.let {
                    setBackgroundColor(ContextCompat.getColor(this.context, it))
                }
                // The mandatory mark appears only in the old design and only for mandatory groups;
                // collapsibility and the collapse button's visibility follow the group alone.
                isMandatory = !isNewDesign && group.isMandatory
                isCollapsible = group.isCollapsible
                binding.collapseBtn.setVisible(group.isCollapsible)
                // The first shown group uses its own addTopMargin setting. A later header that
                // directly follows a shown group whose last field is an AddedBuildingsField gets
                // no top margin. The previous group is found by filtering the entries the same way
                // again and stepping back one index. All other headers follow addTopMargin.
                if (index == 0) {
                    setLayoutParams(context, topMargin = group.addTopMargin)
                } else if (this@toApplicationFieldsView.entries.filter { it.value.isNotEmpty() }.elementAt(index - 1).value.lastOrNull() is AddedBuildingsField) {
                    // no extra top margin right after a group that ends with added buildings
                    setLayoutParams(context, topMargin = false)
                } else {
                    setLayoutParams(context, topMargin = group.addTopMargin)
                }
            }
        } else {
            null
        }
        // The header goes into the list before its fields so that it sits above them in the
        // parent.
        header?.let { views.add(it) }

        // Only the merged generic callbacks are passed, by position, so their order must match the
        // list builder's parameters. The header is handed over so the list builder can give it the
        // views it collapses. The merged isValid becomes the list builder's onValidateEditText,
        // which is checked when typing ends in an input field.
        val fieldViews = entry.value.toApplicationFieldsView(
            context,
            isNewDesign,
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
            onButtonApplicationFieldClicked,
            onApplicationPropertyFieldItemClick,
            onShowMoreClick,
            onOpenFieldDetails,
            onButtonClick,
            onShowDialog,
            onValidateEditText = isValid
        )

        // A two-column group wraps all its field views in one GridLayout. With columnCount 2 and
        // no explicit specs, each view takes the next free cell from left to right, so views pair
        // up in rows: views 0 and 1, then 2 and 3.
        if (group != null && group.isTwoColumnLayout) {
            val gridLayout = GridLayout(context).apply {
                rowCount = (fieldViews.size + 1) / 2 + if (fieldViews.size % 2 == 0) 0 else 1
                columnCount = 2
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                layoutParams = LinearLayout.LayoutParams(-1, -2)
            }
            // A divider follows every second view unless that view is the last. With five views
            // (indices 0 to 4), dividers follow indices 1 and 3. With four views only index 1 gets
            // one, since index 3 is the last view. The divider spans both columns (start 0, size
            // 2) at full width and the cached divider height.
            fieldViews.forEachIndexed { viewIndex, fieldView ->
                gridLayout.addView(fieldView)
                // full-width divider after every complete row except the last one
                if ((viewIndex + 1) % 2 == 0 && viewIndex < fieldViews.size - 1) {
                    val gridDividerView = object : View(context) {}
                    gridDividerView.layoutParams = GridLayout.LayoutParams().apply {
                        rowSpec = GridLayout.spec(GridLayout.UNDEFINED)
                        columnSpec = GridLayout.spec(0, 2)
                        width = -1
                        // The first grid divider resolves and stores the height; later dividers
                        // reuse it.
                        height = dividerHeightCached
                            ?: context.resources.getDimensionPixelSize(R.dimen.divider_height).also { dividerHeightCached = it }
                        context.getMarginValue()
                        setMargins(0, 0, 0, 0)
                    }
                    context.getMarginValue()
                    gridDividerView.setPadding(0, 0, 0, 0)
                    gridDividerView.setBackgroundResource(R.color.divider_color)
                    gridLayout.addView(gridDividerView)
                }
            }
            // The grid joins the list as a single view, while the header of this group was handed
            // the individual field views inside it.
            views.add(gridLayout)
        } else {
            views.addAll(fieldViews)
        }
    }
    // A fixed spacer closes the list, even when every entry was empty; its height comes from the
    // same dimension resource that getMarginValue reads.
    views.add(Space(context).apply {
        layoutParams = LinearLayout.LayoutParams(-1, context.resources.getDimensionPixelSize(2131165216))
    })
    return views
}

/**
 * Both details overloads share this name and Kotlin picks one by receiver type. The list builder's
 * ApplicationDetailsField and PermitApplicationDetailsField branches therefore build different
 * views with the same wiring.
 */
fun ApplicationDetailsField.toApplicationDetailsView(
    context: Context,
    onButtonClicked: (ApplicationField, Int) -> Unit
) = ApplicationDetailsView(context).apply {
    this.onButtonClick = onButtonClicked
    setDetailsField(this@toApplicationDetailsView)
}

fun PermitApplicationDetailsField.toApplicationDetailsView(
    context: Context,
    onButtonClicked: (ApplicationField, Int) -> Unit
) = PermitsApplicationDetailsView(context).apply {
    this.onButtonClick = onButtonClicked
    setDetailsField(this@toApplicationDetailsView)
}

/**
 * Adapts the section's owner selection callback to the caller's three-argument form, forwarding
 * the field, the owner id and the checked state unchanged. The list builder passes its untyped
 * onMultipleOptionSelected here.
 */
fun MortgageOwnerMultipleSelectionField.toMultiSelectionView(
    context: Context,
    onOptionSelected: (field: MortgageOwnerMultipleSelectionField, ownerId: String, isChecked: Boolean) -> Unit
) = OwnerSelectionSection(context).apply {
    bind(this@toMultiSelectionView)
    this.onOwnerSelectionChange = { field, ownerId, isChecked ->
        onOptionSelected(field, ownerId, isChecked)
    }
}
/**
 * The remove text calls onRemoveClick, which is assigned only after the click listener is set. The
 * listener reads the property at click time, so the assignment below is what runs. It reports the
 * field and whether the remove text is visible at that moment, and the list builder sends that
 * Boolean on as the onButtonApplicationFieldClicked value.
 */
fun EmployeePropertyField.toPropertyView(context: Context, onEmployeePropertyClicked: (ApplicationField, Boolean) -> Unit) =
    EmployeePropertyView(context).apply {
        binding.TVTitle.text = title
        binding.TVDesc.text = desc
        binding.TVDetails.text = detail
        binding.IVImg.setImageResource(this@toPropertyView.imgRes)
        binding.TVRemove.setOnClickListener {
            onRemoveClick(this@toPropertyView)
        }
        onRemoveClick = { field ->
            onEmployeePropertyClicked.invoke(field, this.binding.TVRemove.visibility == View.VISIBLE)
        }
    }

fun HeaderWithButtonField.toView(
    context: Context,
    onButtonClicked: (ApplicationField) -> Unit
) = HeaderWithButtonView(context).apply view@{
    this.onButtonClicked = onButtonClicked
    this.layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    binding.apply {
        buttonTv.setOnClickListener { this@view.onButtonClicked(this@toView) }
        titleTV.text = title
        buttonTv.text = buttonText
        // The button is hidden through setInvisible when it has no text.
        buttonTv.setInvisible(buttonText.isEmpty())
    }
}


// Turns application field models into their view counterparts and holds the
// shared margin cache.
fun OwnersMultipleSelectorField.toMultiSelectionView(
    context: Context,
    onOptionSelected: (Any?, Any?, Any?) -> Unit,
    onButtonClick: (Any?) -> Unit,
    onAddToInputField: (Any?, Any?) -> Unit,
    onRemoveFromInputFieldById: (Any?, Any?) -> Unit
) = OwnerMultipleSelectionSection(context).apply {
    // The section is bound first, then its five callbacks are mapped onto the caller's generic
    // ones. Owner and representative deletions both go to the remove-by-id callback with the id
    // they report. Add more goes to onButtonClick, and adding a representative goes to
    // onAddToInputField with the section's value.
    bind(this@toMultiSelectionView)
    onOwnerSelectionChange = { field, option, selected -> onOptionSelected(field, option, selected) }
    onDeleteOwnerClicked = { field, id -> onRemoveFromInputFieldById(field, id) }
    onAddMoreClicked = { field -> onButtonClick(field) }
    onAddRepresentativeClicked = { field, value -> onAddToInputField(field, value) }
    onDeleteRepresentativeClicked = { field, id -> onRemoveFromInputFieldById(field, id) }
}

/**
 * Copies the title, the value and the field's enabled state onto the property row, then gives it
 * the standard full-width layout with a top margin.
 */
fun PropertyField.toPropertyView(context: Context) =
    FieldPropertyItemView(context).apply {
        with(binding) {
            titleTV.text = title
            valueTV.text = value
            isEnabled = this@toPropertyView.isEnabled
        }
        setLayoutParams(context = context)
    }

/**
 * forPrint is passed where the list builder expects isEditMode. The same header goes to the nested
 * build, which sets the header's collapsable views and fields to this row's nested views. The
 * outer list build makes its own assignment after this returns, so the header ends up with the
 * outer list.
 */
fun RelatedFields.toView(
    context: Context,
    forPrint: Boolean,
    header: ApplicationGroupHeader?,
    onInputFinish: (Any?, Any?) -> Unit,
    onTextChange: (Any?, Any?) -> Unit,
    onOptionSelected: (Any?, Any?) -> Unit,
    onMultipleOptionSelected: (Any?, Any?, Any?) -> Unit,
    onAddToInputField: (Any?, Any?) -> Unit,
    onRemoveFromInputField: (Any?, Any?) -> Unit,
    onRemoveFromInputFieldById: (Any?, Any?) -> Unit,
    onEditParty: (Any?, Any?) -> Unit,
    onOwnerSellingPercentageChanges: (Any?, Any?, Any?) -> Unit,
    onBuyerBuyingPercentageChange: (Any?, Any?, Any?) -> Unit,
    onDateSelected: (Any?, Any?) -> Unit,
    onTimeSelected: (Any?, Any?) -> Unit,
    onViewDocumentListener: (Any?, Any?) -> Unit,
    onViewAppendixListener: (Any?, Any?) -> Unit,
    onCheckChangeListener: (Any?, Any?) -> Unit,
    onFetchFieldData: (ApplicationField) -> Unit,
    onButtonClicked: (Any?, Any?) -> Unit,
    onButtonApplicationFieldClicked: (Any?, Any?) -> Unit,

    ): RelatedViews {
    return RelatedViews(context).apply {
        relatedField = this@toView
        title = this@toView.title
        setTitleAndMandatory(text = title, isMandatory = isMandatory)
        with(binding) {
            titleTV.setVisible(!(title.isNullOrEmpty()))
            isMandatory = this@toView.isMandatory
            // The title and mandatory mark are applied again once isMandatory holds the field's
            // value.
            setTitleAndMandatory(text = this@apply.title, isMandatory = isMandatory)
            // zip pairs the nested views with the field's weights and stops at the shorter list:
            // with three views and two weights, the third view is dropped. A field type that
            // builds several views uses up several weights.
            views = this@toView.fields.toApplicationFieldsView(
                context,
                forPrint,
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
            ).zip(this@toView.weights)
        }

        val margin = this.context.resources.getDimensionPixelSize(2131165750)
        // Each weight must be a Float at runtime, or the cast throws. Every view gets zero width
        // and takes its share of the row by weight. All views but the first get a start margin
        // from the fixed dimension resource read above.
        views?.forEachIndexed { index, pair ->
            val layoutParams =
                LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    pair.second as Float
                ).apply {
                    if (index > 0) marginStart = margin
                }
            binding.fieldsLL.addView(
                pair.first,
                layoutParams
            )
        }
        setLayoutParams(context = context)
    }
}


/**
 * Each option becomes a check box tagged with the option itself and checked when its key is in
 * selections. The group's isCheckable enables or disables all boxes together; groupField was just
 * set, so the true fallback applies only when that value is null. The RTL layout direction puts
 * each box on the other side of its text.
 */
fun MultipleSelectionGroupField.toMultiSelectionView(
    context: Context,
    onOptionSelected: (ApplicationField, Selectable) -> Unit
) = MultiSelectionView(context).apply {
    groupField = this@toMultiSelectionView
    val selections = this@toMultiSelectionView.selections
    options.forEach {
        val selected = selections.contains(it.key)
        val checkable = groupField?.isCheckable ?: true
        val permissionsGroup = binding.permissionsGroup
        val checkBox = MaterialCheckBox(permissionsGroup.context)
        checkBox.tag = it
        checkBox.text = it.value
        checkBox.isEnabled = checkable
        checkBox.layoutDirection = View.LAYOUT_DIRECTION_RTL
        checkBox.setTextColor(ContextCompat.getColor(permissionsGroup.context, 2131099743))
        checkBox.checkedState =
            if (selected) MaterialCheckBox.STATE_CHECKED else MaterialCheckBox.STATE_UNCHECKED
        checkBox.buttonIconDrawable = AppCompatResources.getDrawable(checkBox.context, R.drawable.pins_permission_checkbox_icon)
        checkBox.stateListAnimator = null
        checkBox.setOnClickListener(checkBoxOnClickListener)
        permissionsGroup.addView(checkBox)
    }
    // The view's selected set starts with the same keys that were checked, so its state matches
    // the boxes before any click.
    selectedOptions.addAll(selections)
    binding.titleTV.text = groupField?.title ?: ""
    this.onOptionSelected = { field, option -> onOptionSelected(field, option) }
}

/**
 * dividerHeight is a dimension resource id, turned into pixels here; backgroundColor is a resource
 * id applied as the background.
 */
fun DividerField.toView(context: Context) =
    DividerView(this, context, context.resources.getDimensionPixelSize(dividerHeight), true).apply {
        setBackgroundResource(backgroundColor)
    }

/**
 * A banner click reports the BannerField itself.
 */
fun BannerField.toView(context: Context, onButtonClick: (Any?) -> Unit) =
    BannerView(context).apply {
        binding.IVBanner.setImageResource(imgRes)
        onBannerClick = { onButtonClick(this@toView) }
        setLayoutParams(context = context)
    }

/**
 * A slider reports the tapped banner item, not the field. Through the merged map callbacks, such
 * an item reaches only the generic onButtonClick unless the item is itself an ApplicationField.
 */
fun SliderBannerField.toView(context: Context, onButtonClick: (Any?) -> Unit) =
    SliderBannerView(context).apply {
        bind(banners)
        onBannerClick = { banner -> onButtonClick(banner) }
        setLayoutParams(context = context)
    }

/**
 * The copy icon shows only when the field allows copying.
 */
fun KeyAndValueField.toView(context: Context) = ApplicationNumberView(context).apply {
    with(binding) {
        applicationIdTitleTV.text = key
        TVApplicationNo.text = value
        canCopy = this@toView.canCopy
        applicationIdIcon.setVisible(canCopy)
    }
}

/**
 * The view class is written with its full package name. The image starts hidden when the field is
 * hidden, and its layout has no top margin, no field padding and no start or end margin.
 */
fun ImageField.toView(context: Context) = ae.mitevel.dari.commons.views.application.ImageView(
    context
).apply {
    imageField = this@toView
    showImage(this@toView)
    setVisible(isHidden.not())
    setLayoutParams(context, false, false, false)
}

/**
 * Shared margin in pixels for every layout helper in this file, read once from a fixed dimension
 * resource. After the first call the receiver Context is not consulted again, so every later call,
 * with any Context, returns the first value.
 */
private var marginTopCached: Int? = null
fun Context.getMarginValue(): Int =
    marginTopCached ?: resources.getDimensionPixelSize(2131165216).also {
        marginTopCached = it
    }

/**
 * Builds two styled segments at the same text size. The first is the receiver text plus a newline,
 * in the regular style and one color; the second is summaryText in bold and another color.
 * Example: "Total".getStyledTextsFrom("250") yields "Total\n" and "250", which render as two
 * lines.
 */
fun String.getStyledTextsFrom(summaryText: String) = listOf(
    StyledTextField(
        text = "$this\n",
        color = 2131099791,
        textSize = 2131166794,
        textStyle = TextStyle.REGULAR
    ),
    StyledTextField(
        text = summaryText,
        color = 2131099743,
        textSize = 2131166794,
        textStyle = TextStyle.BOLD
    )
)


// Field padding, read once from the resources and reused afterwards
@JvmField
var paddingCached: Int? = null

/**
 * Places a view in a weighted GridLayout cell: width 0 with column weight 1 makes the columns of a
 * row share the width equally. With margin M and sideMargin 8, start and end are 8 + M and top and
 * bottom are M. horizental false drops the side margins entirely, sideMargin included, and
 * vertical false drops top and bottom. The padding cache is filled for the other helpers, and this
 * view's own padding is reset to zero.
 */
fun ConstraintLayout.setGridLayoutParams(context: Context, sideMargin: Int = 0, row: Int = 0, col: Int = 0, vertical: Boolean = true, horizental: Boolean = true, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT){

    val params = GridLayout.LayoutParams()
    params.rowSpec = GridLayout.spec(row)
    params.columnSpec = GridLayout.spec(col, 1f)
    params.width = 0
    params.height = height
    val marginValue = context.getMarginValue()

    val topMarginValue = if (vertical) marginValue else 0
    val sideMarginValue = if (horizental) sideMargin + marginValue else 0

    params.setMargins(sideMarginValue, topMarginValue, sideMarginValue, topMarginValue)
    this.layoutParams = params

    if (paddingCached == null) {
        paddingCached = context.resources.getDimensionPixelSize(R.dimen.padding_field_value)
    }
   this.setPadding(0,0,0,0)
}

/**
 * Chooses the top margin from the field just before this one. The first field always gets it. It
 * is dropped after an input or date field without a description, after any dropdown or
 * dropdown-with-input field, and after added buildings. Example: for [DropdownField,
 * EditTextField], the text field at index 1 has no top margin, while a date field with a
 * description before it would keep the margin. index must be a valid position in fields.
 */
fun ViewGroup.setLayoutParams(context: Context, index: Int, fields: List<*>) {
    when {
        index == 0 -> {
            this.setLayoutParams(context)
        }
        fields[index - 1] is EditTextField && ((fields[index - 1] as EditTextField).description.isNullOrBlank()) -> {
            this.setLayoutParams(
                context,
                topMargin = false
            )
        }
        fields[index - 1] is DateSelectionField && ((fields[index - 1] as DateSelectionField).description.isNullOrBlank()) -> {
            this.setLayoutParams(
                context,
                topMargin = false
            )
        }
        fields[index - 1] is DropdownField -> {
            this.setLayoutParams(
                context,
                topMargin = false
            )

        }
        fields[index - 1] is DropdownWithInputField -> {
            this.setLayoutParams(
                context,
                topMargin = false
            )

        }

        fields[index - 1] is AddedBuildingsField -> {
            this.setLayoutParams(context, topMargin = false)
        }
        else -> {
            this.setLayoutParams(context)
        }
    }
}

/**
 * Gives a view full width and the given height, with margins built from the shared margin M: start
 * M + startMargin, top M (or 0 without topMargin) plus topMarginValue, end M, bottom 0. endMargin
 * = false zeroes M after the top is taken, so it removes the base start margin as well as the end
 * one. Example with M = 16: startMargin 4 and endMargin false give start 4, top 16, end 0.
 */
fun View.setLayoutParams(context: Context, topMargin: Boolean = true, useFieldPaddingRes: Boolean = false,endMargin: Boolean=true, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT, startMargin: Int=0,topMarginValue:Int=0) {
    val params = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, height)
    var marginValue = context.getMarginValue()

    val topValue = if (topMargin) marginValue  else 0
    if (!endMargin) marginValue = 0

    val startValue=marginValue+startMargin

    params.setMargins(startValue, topValue+topMarginValue, marginValue, 0)
    this.layoutParams = params
    // The field padding is resolved once here and shared. It is applied on all four sides only
    // when useFieldPaddingRes is set; otherwise the padding is reset to 0.
    if (paddingCached == null) {
        paddingCached =  context.resources.getDimensionPixelSize(R.dimen.padding_field_value)
    }
    val padding = if (useFieldPaddingRes) paddingCached!! else 0
    this.setPadding(padding,padding,padding,padding)
}

/**
 * Builds the add button for fields that hold a list of entries. The label and icon depend on the
 * field type, and a buyer gets a different label for a WaiverMusataha application; other types
 * keep AddView's own label and icon. A click reports the field with a null value, which marks an
 * add rather than an edit.
 */
internal fun ApplicationField.toAddView(context: Context, onAddToInputField: (field: ApplicationField, value: Any?) -> Unit) = AddView(context).apply {
    applicationField = this@toAddView

    when(this@toAddView) {
        is DocumentUploadField -> {
            this.textRes = (R.string.add_document)
            this.iconRes = (R.drawable.ic_upload)
        }
        is AppendixField -> {
            this.textRes = (R.string.add_event)
            this.iconRes = (R.drawable.ic_plus)
        }
        is OccupantField -> {
            this.textRes = (R.string.add_occupant)
            this.iconRes = (R.drawable.ic_plus)
        }
        is AddPrimaryContactField -> {
            this.textRes = (R.string.add_primary_contact)
            this.iconRes = (R.drawable.ic_plus)
        }
        is BuyerField -> {
            this.textRes = (if ((this@toAddView as BuyerField).applicationType == WaiverMusataha) R.string.add_music_buyer else R.string.add_buyer)
            this.iconRes = (R.drawable.ic_plus)
        }
        is AddPropertyField -> {
            this.textRes = (R.string.add_property)
            this.iconRes = (R.drawable.ic_plus)
        }
        else -> {

        }
    }
    onAddClickListener = { onAddToInputField(it, null) }
    isEnabled = this@toAddView.isEnabled
    setVisible(!this@toAddView.isHidden)
    setLayoutParams(context)
}

/**
 * Shows one uploaded file of a multiple-input field at inputIndex, with a cancel icon at the end
 * of the name. The extension is the text after the last dot: "report.pdf" gives "pdf", "a.tar.gz"
 * gives "gz", and a name without a dot gives null. Removal reports the field and its index through
 * onEditListener.
 */
fun MultipleInputApplicationField<*>.toAddedDocumentView(context: Context,
                                                  inputIndex: Int,
                                                  onEditListener: (field: MultipleInputApplicationField<*>, index: Int) -> Unit, fileName: String) =
    AddedDocumentView(context).apply {
        this.inputField = this@toAddedDocumentView
        this.index = inputIndex
        binding.apply {
            docNameTV.text = fileName
            docNameTV.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.vector_cancel
                ),
                null
            )
            fileExtTV.text = fileName.lastIndexOf('.')
                .let { if (it >= 0) fileName.substring(startIndex = it + 1) else null }
        }
        onRemoveListener = { field, index -> onEditListener(field, index) }
        isEnabled = this@toAddedDocumentView.isEnabled
        setVisible(!this@toAddedDocumentView.isHidden)
        setLayoutParams(context)
    }




fun MultipleInputApplicationField<*>.toAddedPOAView(
    context: Context,
    onEditListener: (field: MultipleInputApplicationField<*>?, value: Any?) -> Unit,
    onEditParty: (Any?, Any?) -> Unit,
    onViewDocumentListener: (UploadedDocumentField, Int) -> Unit
) =
    AddedPOAView(context).apply {
        // The field must have at least one value, and that value must be POAData: first() throws
        // on an empty list, and the cast throws on any other type. Only this first value is shown.
        val poap = this@toAddedPOAView.values.first() as POAData

        field = this@toAddedPOAView

        // A single group, keyed by the group key of its first field
        val poaFieldValues = listOf(
            listOf(
                getInfoField(resources.getString(R.string.poaEnglishName),poap.poa.nameEn),
                getInfoField(resources.getString(R.string.poaArabicName),poap.poa.nameAr),
                getInfoField(resources.getString(R.string.poaEid),poap.poa.eid),

                getInfoField(resources.getString(R.string.poaNationality),poap.poa.nationalityAr.ifArabic(this.context.isAr()).then(poap.poa.nationalityEn)),
                getInfoField(resources.getString(R.string.poaEmail),poap.poa.email),
                getInfoField(resources.getString(R.string.poaPhoneNumber),poap.poa.phoneNumber)
            )
        )
            .associateBy {
                // associateBy turns the single list into a one-entry map, keyed by its first
                // field's group key, or by an empty key if the list were empty.
                if (it.isEmpty()) "" else it[0].groupKey
            }

        // The nested map build gets no groups, so no header is made, and it runs in the new
        // design. Document taps inside it come back through the eidClickListener alias to
        // onViewDocumentListener. Every view it returns, including the closing spacer, goes into
        // the card's info area.
        poaFieldValues.toApplicationFieldsView(this.context, true, emptyList(), eidClickListener = onViewDocumentListener).onEach { view->
            if (view is ApplicationGroupHeader)
                view
            binding.otherInfoLL.addView(view)
        }



        // A POA card holds its field's one value (index 0); removed, the card goes.
        onRemovePOA = { onEditListener(field, 0); setVisible(false) }
        // Editing reports the card's field with no second value.
        onEditPOA = { onEditParty(it, null) }
        this.onViewDocumentListener = onViewDocumentListener
        // No start or end margin; only the top margin remains.
        setLayoutParams(context,endMargin = false)
    }


// Turns the application fields into the views that show them, and hands the header its
// collapsable views and fields.
fun List<ApplicationField>.toApplicationFieldsView(
    context: Context,
    isEditMode: Boolean = false,
    header: ApplicationGroupHeader? = null,
    onInputFinish: (Any?, Any?) -> Unit = { _, _ -> },
    onTextChange: (Any?, Any?) -> Unit = { _, _ -> },
    onOptionSelected: (Any?, Any?) -> Unit = { _, _ -> },
    onMultipleOptionSelected: (Any?, Any?, Any?) -> Unit = { _, _, _ -> },
    onAddToInputField: (Any?, Any?) -> Unit = { _, _ -> },
    onRemoveFromInputField: (Any?, Any?) -> Unit = { _, _ -> },
    onRemoveFromInputFieldById: (Any?, Any?) -> Unit = { _, _ -> },
    onEditParty: (Any?, Any?) -> Unit = { _, _ -> },
    onOwnerSellingPercentageChanges: (Any?, Any?, Any?) -> Unit = { _, _, _ -> },
    onBuyerBuyingPercentageChange: (Any?, Any?, Any?) -> Unit = { _, _, _ -> },
    onDateSelected: (DateSelectionField, Date) -> Unit = { _, _ -> },
    onTimeSelected: (Any?, Any?) -> Unit = { _, _ -> },
    onViewDocumentListener: (Any?, Any?) -> Unit = { _, _ -> },
    onViewAppendixListener: (Any?, Any?) -> Unit = { _, _ -> },
    onCheckChangeListener: (Any?, Any?) -> Unit = { _, _ -> },
    onFetchFieldData: (ApplicationField) -> Unit = {},
    onButtonClicked: (Any?, Any?) -> Unit = { _, _ -> },
    onButtonApplicationFieldClicked: (Any?, Any?) -> Unit = { _, _ -> },
    onApplicationPropertyFieldItemClick: (Any?, Any?) -> Unit = { _, _ -> },
    onShowMoreClick: (Any?) -> Unit = {},
    onOpenFieldDetails: (Any?, Any?) -> Unit = { _, _ -> },
    onButtonClick: (Any?) -> Unit = {},
    onShowDialog: (Any?, Any?) -> Unit = { _, _ -> },
    // the text check of an input field when typing ends: the field shows valid, or its error
    onValidateEditText: (EditTextField, String) -> Boolean = { _, _ -> true },
    // onTextChange
    onTextChanged: (EditTextField, String) -> Unit = { _, _ -> },
    onEditTextChanged: (EditTextField, String) -> Unit = { _, _ -> },
    // onOptionSelected
    onDropdownItemSelected: (ApplicationField, Selectable) -> Unit = { _, _ -> },
    // onButtonClick
    onClicked: (ApplicationField) -> Unit = {}
): ArrayList<View> {
    // Builds the views for one list of fields, in list order, and returns them flat. A field
    // yields zero, one or several views, and a type with no branch below yields none. The typed
    // parameters after onValidateEditText are folded into the generic callbacks here, so the
    // builders further down see only the generic ones. When typing ends in an InputFieldWithStates
    // that belongs to an EditTextField, EditTextFieldViewFinishLambda runs with the validator,
    // that field and that view, after the generic callback.
    val onInputFinish: (Any?, Any?) -> Unit = { field, view ->
        onInputFinish(field, view)
        if (field is EditTextField && view is InputFieldWithStates) {
            EditTextFieldViewFinishLambda(onValidateEditText, field, view).invoke()
        }
    }
    // Text changes reach the typed aliases only for an EditTextField paired with a String.
    val onTextChange: (Any?, Any?) -> Unit = { field, text ->
        onTextChange(field, text)
        if (field is EditTextField && text is String) {
            onTextChanged(field, text)
            onEditTextChanged(field, text)
        }
    }
    val onOptionSelected: (Any?, Any?) -> Unit = { field, option ->
        onOptionSelected(field, option)
        if (field is ApplicationField && option is Selectable) onDropdownItemSelected(field, option)
    }
    // Clicks reach onClicked only when they report an ApplicationField.
    val onButtonClick: (Any?) -> Unit = { field ->
        onButtonClick(field)
        if (field is ApplicationField) onClicked(field)
    }
    // Adapts the typed onDateSelected to the untyped form that many builders take; anything that
    // is not a DateSelectionField with a Date is dropped. A FetchEditField's view gets the typed
    // callback directly instead.
    val dateSelected: (Any?, Any?) -> Unit = { field, date ->
        if (field is DateSelectionField && date is Date) onDateSelected(field, date)
    }
    // The whole list goes to most builders along with the field's index, which the index-based
    // setLayoutParams uses to look at the field before.
    val allFields = this
    val views: ArrayList<View> = arrayListOf()
    // when takes the first branch that matches, so a branch for a more specific type must stay
    // above any branch that would also match it. Some builders look across the list: a buyers
    // buying-percentage section receives the values of the first owners selling-percentage field
    // in the same list, or an empty list if there is none.
    allFields.forEachIndexed { fieldIndex, field ->
        when (field) {
            is DropInputField -> {
                // A drop-input field combines an optional dropdown and an optional text input in
                // one view; each part is applied only when it is present.
                val dropdown = InputFieldWithDropdown(context)
                dropdown.dropInputField = field
                dropdown.isMandatory = field.isMandatory
                dropdown.setTitle(field.title)
                val dropdownField = field.dropdownField
                if (dropdownField != null) {
                    val options = ArrayList<InputFieldWithDropdown.Option>()
                    val hint = dropdownField.hint
                    // A non-blank hint becomes the first option, with an empty key. Example: hint
                    // "Choose" with options a and b gives the list ""/Choose, a, b; with a blank
                    // hint the list is just a and b.
                    if (!hint.isNullOrBlank()) {
                        options.add(InputFieldWithDropdown.Option("", hint, true))
                    }
                    for (option in dropdownField.options) {
                        options.add(InputFieldWithDropdown.Option(option.key, option.value))
                    }
                    dropdown.options = options
                    dropdown.setClickListeners(dropdownField.showAsBottomSheet)
                    dropdown.setSelectedOptionId(dropdownField.value)
                }
                val inputField = field.inputField
                if (inputField != null) {
                    dropdown.editTextField = inputField
                    dropdown.binding.edit.hint = inputField.hint
                    // The currency is set only for a CurrencyEditField; any other input field
                    // passes null.
                    dropdown.setCurrency((inputField as? CurrencyEditField)?.currency)
                    dropdown.setLines(inputField.numberOfLines)
                    dropdown.binding.edit.setText(inputField.value ?: "")
                    // NUMBER maps to NumberDecimal here, while the dropdown-with-input branch
                    // below maps it to Number.
                    dropdown.setInputType(
                        when (inputField.inputType) {
                            InputFieldInputType.TEXT -> InputFieldWithStates.InputType.Text
                            InputFieldInputType.NUMBER -> InputFieldWithStates.InputType.NumberDecimal
                            InputFieldInputType.EMAIL -> InputFieldWithStates.InputType.Email
                            InputFieldInputType.PHONE -> InputFieldWithStates.InputType.Phone
                        }
                    )
                    dropdown.setError(inputField.errorMsg)
                    // A maximum length replaces the text's input filters with a single length
                    // filter.
                    inputField.maxLength?.let { maxLength ->
                        dropdown.binding.edit.filters =
                            arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                    }
                }
                // Enabled when any part is enabled, visible when any part is shown
                val inputs = arrayOf<SingleInputApplicationField?>(dropdownField, inputField)
                // Example: with the dropdown present and enabled and no input, the view is
                // enabled. When both parts are hidden, or both are absent, the view is hidden,
                // because any() finds no match.
                dropdown.isEnabled = inputs.any { it != null && it.isEnabled }
                dropdown.setVisible(inputs.any { it != null && !it.isHidden })
                // Both listeners report the DropInputField itself, not the part that changed.
                dropdown.onItemSelectedListener = { option -> onOptionSelected(field, option) }
                dropdown.onTextChange = { text -> onTextChange(field, text) }
                dropdown.setLayoutParams(context)
                views.add(dropdown)
            }
            is SelectOrAddUnitsManuallyField -> {
                views.add(SelectOrAddPropertyView(context).apply {
                    // Adding by hand switches the field to manual entry, selecting switches it off.
                    onAddUnitClickListener = ManualUnitsAddHandler(field, onAddToInputField)
                    // The handlers wrap the field and the caller's generic callbacks; bind runs
                    // last, after every listener is in place.
                    onSelectUnitClickListener = ManualUnitsCancelHandler(field, onAddToInputField)
                    onRemoveManuallyAddedProperty = ManualPropertyRemoveHandler(field, onRemoveFromInputFieldById)
                    onRemoveSelectedProperty = ManualPropertyIdRemoveHandler(field, onRemoveFromInputFieldById)
                    onShowAllProperties = ManualUnitsLoadMoreHandler(onShowMoreClick, field)
                    applicationField = field
                    bind(field)
                })
            }
            is AddedBuildingsField -> {
                // Opening a building reports the field together with the building; loading more
                // reports the field alone. buildings stays null when the field has no values, and
                // rebind redraws from the properties set just before it.
                views.add(AddedBuildingView(context).apply {
                    onOpenBuildingDetails = { onOpenFieldDetails(field, it) }
                    onLoadMoreData = { onShowMoreClick(field) }
                    addedBuildingsField = field
                    buildings = field.values?.let { list ->
                        list.toSelectedBuildingItemList(this.context.isAr())
                    }
                    rebind()
                })

            }
            is AddBuildingsField -> {
                // Here and in the list-like fields that follow, the add action reports a null
                // value while edit reports the chosen item, so a receiver of onAddToInputField
                // tells add from edit by the value. Removals report an id through
                // onRemoveFromInputFieldById.
                views.add(AddBuildingView(context).apply {
                    onBuildingClickListener = { onOpenFieldDetails(field, it) }
                    onAddBuildingsListener = { onAddToInputField(field, null) }
                    this.onShowMoreClick = { onShowMoreClick(field) }
                    onEditClickListener = { onAddToInputField(field, it) }
                    onRemoveClickListener = { onRemoveFromInputFieldById(field, it) }
                    layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )
                    setAddBuildingsField(field)
                })
            }
            is AddUnitsField -> {
                // Unit views also report a dialog action, with the unit, through onShowDialog.
                // They fill the width with wrapped height, while the building list above is
                // MATCH_PARENT in both directions.
                views.add(
                    AddUnitView(context).apply {
                        onAddBuildingsListener = { onAddToInputField(field, null) }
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
                        onAddDemandListener = { onAddToInputField(field, null) }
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
                        onAddClickListener = { onAddToInputField(field, null) }
                        onEditClickListener = { onAddToInputField(field, it) }
                        onRemoveClickListener = { onRemoveFromInputFieldById(field, it) }
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        numberedTextListField = field
                        // The item adapter gets the same edit and remove listeners as the view,
                        // plus the field's edit permission, before submitFieldItems fills it.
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
                        onAddMoreListener = { onAddToInputField(field, null) }
                        onEditListener = { onAddToInputField(field, it) }
                        onDeleteListener = { onRemoveFromInputFieldById(field, it) }
                        addLawFirmField = field
                        // rebind draws from addLawFirmField, so that field is assigned first.
                        rebind()
                        setLayoutParams(context)
                    }
                )
            }
            is AddPartyField -> {
                // The add footer exists only when addBtnTitle is non-empty. It shows when several
                // parties are allowed or when none has been added yet: with
                // allowAddMultipleParties false and one party already added, it is hidden. Its
                // click passes the footer's root View as the value, not null.
                val addButtonV = field.addBtnTitle
                    ?.takeIf { it.isNotEmpty() }?.let { title ->
                        TextFooterBinding.inflate(LayoutInflater.from(context), null).apply {
                            textTv.text = "+ $title"
                            root.apply {
                                setVisible(field.allowAddMultipleParties || field.values.isEmpty())
                                setOnClickListener {
                                    onAddToInputField(field, it)
                                }
                                // Positional arguments: no top margin, no field padding, no end
                                // margin, and the footer height from its dimension.
                                setLayoutParams(
                                    context,
                                    false,
                                    false,
                                    false,
                                    context.resources.getDimensionPixelSize(R.dimen.pins_text_footer_height)
                                )
                            }
                        }
                    }
                // The party view comes first and the footer, when there is one, goes below it;
                // listOfNotNull drops a missing footer.
                views.addAll(
                    listOfNotNull(
                        AddPartyView(context).apply {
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
                // An occupant field yields its occupant view, then an add button only when entries
                // can be added and removed and the field does not span several units, then a
                // divider only when addLineDivider is set. The divider view is created either way.
                val occupantViews = ArrayList<View>(2)
                val divider = context.dividerView()
                occupantViews.add(AddedOccupantView(context).apply {
                    // Removal goes through the index-based onRemoveFromInputField, with whatever
                    // the occupant view reports.
                    onRemoveListener = { onRemoveFromInputField(field, it) }
                    onAddListener = { onAddToInputField(field, null) }
                    occupantField = field
                    bind(field)
                    setLayoutParams(context)
                })
                if (field.canAddRemove && !field.isMultiUnits) {
                    occupantViews.add(field.toAddView(context, onAddToInputField))
                }
                if (field.addLineDivider) {
                    occupantViews.add(divider)
                }
                views.addAll(occupantViews)
            }
            is FetchEditField -> {
                // The fetch input keeps its position and the whole list, takes the typed date
                // callback for its date part, and shows the field's value. With autoFetch, the
                // fetch callback runs right here, while the views are still being built and before
                // any of them is attached.
                views.add(
                    field.toEditTextFieldView(context, fieldIndex, allFields, onInputFinish, onTextChange).apply {
                        this.fieldIndex = fieldIndex
                        this.allFields = allFields
                        dateField = field.dateField
                        this.dateSelected = onDateSelected
                        setFetchButtonText(field.fetchText)
                        text = field.value
                        setOnFetchButtonClickListener { onFetchFieldData(field) }
                        if (field.autoFetch) {
                            onFetchFieldData(field)
                        }
                    }
                )
            }
            is CurrencyEditField -> {
                views.add(
                    field.toEditTextFieldView(context, fieldIndex, allFields, onInputFinish, onTextChange).apply {
                        setCurrency(field.currency)
                        text = field.value
                    }
                )
            }
            is EditTextField -> {
                // A read-only field marked autoResize gets a text display that sizes to its
                // content; every other input field gets the standard editable view from
                // toEditTextFieldView.
                val editView: ConstraintLayout = if (field.autoResize && !field.isEnabled) {
                    AutoSizeDisabledInputFieldView(context).apply {
                        val title = field.title
                        binding.titleTV.text = title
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
                    // Without a hint, the spinner prompt falls back to a generic choose string.
                    binding.spinner.prompt = field.hint ?: this.context.getString(R.string.employee_please_choose)
                    addOptions()
                    setTitle(field.title)
                    setMandatory(field.isMandatory)
                    // The field's own option is reported; only fetchOnChange fields fetch.
                    onItemSelectedListener = DropDownViewOptionLambda(field, onOptionSelected)
                    this.onFetchFieldData = DropDownViewFetchLambda(field, onFetchFieldData)
                    // The stored value is selected after the listeners are set. Enabled state,
                    // visibility, inline error visibility and the error message then follow the
                    // field.
                    setSelectedOptionId(field.value)
                    isEnabled = field.isEnabled
                    setVisible(!field.isHidden)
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
                            InputFieldInputType.NUMBER -> InputFieldWithStates.InputType.Number
                            InputFieldInputType.EMAIL -> InputFieldWithStates.InputType.Email
                            InputFieldInputType.PHONE -> InputFieldWithStates.InputType.Phone
                        }
                    )
                    isMandatory = field.isMandatory
                    setError(field.errorMsg)
                    options = field.options.map { option ->
                        InputFieldWithDropdown.Option(option.key, option.value)
                    }
                    onItemSelectedListener = { option -> onOptionSelected(field, option) }
                    this.onFetchFieldData = { onFetchFieldData(field) }
                    // Text changes are reported against the EditTextField built above, which
                    // carries this field's key, group key, input type and current input value, so
                    // they pass the typed EditTextField and String checks of the merged callbacks.
                    // Option picks and fetches report the DropdownWithInputField itself.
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
                // Success rows report clicks through onButtonClick, get the success background,
                // and use field padding with no top margin.
                textField = field
                rebind()
                onClickListener = onButtonClick
                rootView.setBackgroundResource(R.drawable.pins_success_row_background)
                setLayoutParams(context, false, true)
            })
            is TextField -> views.addAll(field.toFieldsSummaryItemView(context, fieldIndex, allFields.size, onButtonClick))
            is SuccessMultipleStyledTextField -> {
                // Success styled text gets the same background and margins as a success row. Plain
                // styled text below keeps the standard layout and follows isHidden.
                views.add(MultipleStyledTextView(context).apply {
                    setField(field)
                    rootView.setBackgroundResource(R.drawable.pins_success_row_background)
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
            is MultipleInputApplicationField<*> -> views.addAll(
                field.toMultipleInputView(
                    context,
                    fieldIndex,
                    allFields,
                    onAddToInputField,
                    onRemoveFromInputField,
                    onEditParty,
                    onViewDocumentListener,
                    dateSelected,
                    onTextChange
                )
            )
            is DateSelectionField -> views.add(field.toDateSelectView(context,fieldIndex,allFields,dateSelected, onFetchFieldData))
            is TimeSelectionField -> {
               // Time picks go out through the untyped onTimeSelected with the field and the
               // picked time, unlike dates, which go through the typed adapter.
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
                // Each appendix value becomes one view followed by a divider.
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
                // The show-more view gets the group header so that it can switch how many of the
                // header's views show.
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
                // Button groups and button dropdowns report through onButtonClicked, where the
                // merged map callback resolves a reported key to its ButtonData.
                views.addAll(field.toButtonGroupView(context,onButtonClicked))
            }
            is ButtonDropdownField -> {
                views.add(field.toButtonDropDownView(context, onButtonClicked))
            }
            is EmployeePropertyField -> {
                // Employee property cards report, as the value, whether their remove text was
                // visible.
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
                        // The grouped view's key and value are forwarded untyped, so the typed
                        // option alias runs only if they are an ApplicationField and a Selectable.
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
                // The PMA owner builder gets the field's index and the list size, plus the fetch
                // and remove-by-id callbacks.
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
                        dateSelected,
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
    // Only after every field has its views does the header receive them, together with the fields;
    // a null header skips both. For a two-column group these are the individual field views that
    // the map builder later places in its grid.
    header?.collapsableViews = views
    header?.fields = allFields
    return views
}


/**
 * extension functions to create views and set layout params for different application fields
 */

fun RejectContractField.toRejectContractHeaderView(context: Context): RejectContractView {
    // The title is always set; the icon and background are applied only when present.
    val rejectContractView = RejectContractView(context)
    rejectContractView.binding.TVTitle.text = title
    icon?.let { rejectContractView.binding.IVWarning.setImageResource(it) }
    background?.let { rejectContractView.binding.root.setBackgroundResource(it) }
    rejectContractView.setLayoutParams(context)
    return rejectContractView
}

/**
 * The header starts with the field's limit and show-more state, and the view shows the same state.
 * A click flips the header's state first, then passes the new state to ShowMoreToggleListener with
 * both views. Without a header, clicks do nothing.
 */
fun ShowMoreField.toShowMoreView(
    context: Context,
    headerView: ApplicationGroupHeader?
): ShowMoreView {
    val showMoreView = ShowMoreView(context)
    headerView?.initShowLimit = showLessLimit
    val showMore = this.showMore
    headerView?.isShowMore = showMore
    showMoreView.isShowMore = showMore
    // Toggles the header between its limited and full list
    showMoreView.onShowMoreClick = {
        headerView?.let { header ->
            header.isShowMore = !header.isShowMore
            ShowMoreToggleListener(showMoreView, header)(header.isShowMore)
        }
    }
    showMoreView.setLayoutParams(context)
    return showMoreView
}

fun StaticListInfo.toStaticListView(context: Context): ArrayList<View> {
    // A divider comes first, then the list with its title and values.
    return arrayListOf<View>(context.dividerView()).apply {
        add(
            StaticListView(context).apply {
                binding.titleTV.text = title
                options = values
                setLayoutParams(context)
            }
        )
    }
}

/**
 * Copies the listed properties by name into a SuccessTextField; any property not listed takes
 * SuccessTextField's default.
 */
fun TextField.toSuccessTextField(): SuccessTextField =
    SuccessTextField(
        key = key,
        title = title,
        value = value,
        groupKey = groupKey,
        order = order,
        tag = tag,
        hint = hint,
        orientation = orientation,
        titleStyle = titleStyle,
        valueStyle = valueStyle,
        hiddenONullOrEmpty = hiddenONullOrEmpty
    )

/**
 * Binds the view to the field and lays it out without an end margin.
 */
fun ThinkPropField.toThinkPropView(context: Context): ThinkPropView {
        val view = ThinkPropView(context)
        view.thinkPropField = this
        view.bind(this)
        view.setLayoutParams(context, endMargin = false)
        return view
}








/**
 * The description group's visibility is set twice. The later setting is the one that holds: the
 * description shows only when inline errors are shown and it is not blank. Example: a description
 * with showInlines false stays hidden.
 */
fun TimeSelectionField.toTimeSelectView(
    context: Context,
    index: Int,
    allFields: List<ApplicationField>,
    onTimeSelected: (field: ApplicationField, selectedTime: Any?) -> Unit,
    onFetchFieldData: (field: ApplicationField) -> Unit
): SelectTimeView = SelectTimeView(context).apply {

    title = this@toTimeSelectView.title
    isMandatory = this@toTimeSelectView.isMandatory
    // Picks report the field and the selected time; fetches report the field.
    this.onTimeSelected = { time -> onTimeSelected(this@toTimeSelectView, time) }
    this.onFetchFieldData = { onFetchFieldData(this@toTimeSelectView) }
    timeField = this@toTimeSelectView
    this.description = this@toTimeSelectView.description
    binding.descGroup.setVisible(!description.isNullOrBlank())
    binding.descTV.text = description
    isEnabled = this@toTimeSelectView.isEnabled
    selectedTime = this@toTimeSelectView.selectedTime
    setVisible(!this@toTimeSelectView.isHidden)
    val showInlines = this@toTimeSelectView.showInlines
    binding.inlineErrorTV.setVisible(showInlines)
    binding.descGroup.setVisible(showInlines && !description.isNullOrBlank())
    setLayoutParams(context, index, allFields)

}

/**
 * Each appendix value gets one view and a divider. The label uses the 1-based position: three
 * values give documents 1, 2 and 3, and six views in all. The view keeps the 0-based index, which
 * it reports together with the field.
 */
fun AddedAppendixField.toUploadedAppendixViews(
    context: Context,
    onViewAppendixListener: (AddedAppendixField, Int) -> Unit
): ArrayList<View> {
    val list = arrayListOf<View>()
    values.forEachIndexed { index, _ ->
        val viewList = arrayListOf<View>()
        val divider = context.dividerView()
        UploadedAppendixView(context).also {
            it.appendixIndex = index
            it.field = this
            it.binding.docNameTV.text = it.context.resources.getString(
                R.string.documentNumber, (it.appendixIndex + 1).toString()
            )
            it.onViewAppendixListener = onViewAppendixListener
            it.isEnabled = isEnabled
            it.setLayoutParams(context)
            viewList += it
        }
        viewList += divider
        list.addAll(viewList)
    }
    return list
}

fun UploadedDocumentField.toUploadedDocumentView(
    context: Context,
    allFields: List<ApplicationField>,
    index: Int,
    onViewDocumentListener: (UploadedDocumentField, Int) -> Unit,
    onAddToInputField: (ApplicationField, Int) -> Unit,
    onRemoveField: (MultipleInputApplicationField<*>, Int) -> Unit
): UploadedDocumentSection {

    // The divider is made with a small padding taken from the _6dp dimension.
    val padding = context.resources.getDimensionPixelSize(R.dimen._6dp)

    val divider = context.dividerView(padding)

    // The section receives its position, the whole list, the divider it may show and the callbacks
    // before bind(this) draws it.
    return UploadedDocumentSection(context).also { view ->
        view.index = index
        view.divider = divider
        view.allFields = allFields
        view.onViewDocumentListener = { field, docView -> onViewDocumentListener(field, docView) }
        view.onRemoveAddedDoc = onRemoveField

        view.onAddToInputField = { fields, docView -> onAddToInputField(fields, docView) }
        view.documentField = this

        view.bind(this)

    }
}

fun LicenseUploadedDocumentField.toUploadedLicenseDocumentView(
    context: Context,
    allFields: List<ApplicationField>,
    index: Int,
    onViewDocumentListener: (UploadedDocumentField, Int) -> Unit,
    onAddToInputField: (ApplicationField, Any?) -> Unit,
    onRemoveField: (MultipleInputApplicationField<*>, Int) -> Unit
): View {

    // A hidden licence gets an empty View with visibility GONE, so the field still yields exactly
    // one view but nothing shows.
    if (isHidden)
        return View(context).apply {
            visibility = View.GONE
        }


    // Dates are formatted as a two-digit day, two-digit month and four-digit year, separated by
    // slashes. Locale.US keeps Western digits whatever the app language. A missing date gives a
    // null value.
    val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)


    val padding = context.resources.getDimensionPixelSize(R.dimen._6dp)
    val divider = context.dividerView(padding)
    // The issue date, expiry date and reference number become display-only TextFields in the
    // document's group, all with empty keys.
    val issueDateField =
        TextField(
            key = "",
            title = context.resources.getString(R.string.issue_date),
            value = issueDate?.let {
                simpleDateFormat.format(
                    it
                )
            },
            groupKey = this.groupKey
        )
    val expireDateField =
        TextField(
            key = "",
            title = context.resources.getString(R.string.expire_date),
            value = endDate?.let {
                simpleDateFormat.format(
                    it
                )
            },
            groupKey = this.groupKey
        )
    val referenceField =
        TextField(
            key = "",
            title = context.resources.getString(R.string.license_reference_number),
            value = referenceNumber,
            groupKey = this.groupKey
        )

    // An approved document gets no hint at all. Any other status gets a warning hint, hidden when
    // there is no error message.
    val statusMessage = if (documentStatus != DocumentStatus.APPROVED) {
        HintField(
            title = documentErrorMessage.orEmpty(),
            groupKey = groupKey,
            hintType = HintType.WARNING,
            isHidden = documentErrorMessage.isNullOrBlank(),
        )
    } else null

    // As with the plain document section, everything, including the date, reference and status
    // rows built above, is assigned before bind(this) draws the section.
    return LicenseUploadedDocumentSection(context).also { view ->
        view.index = index
        view.divider = divider
        view.referenceNumber = referenceField
        view.documentStatusMessage = statusMessage
        view.endDate = expireDateField
        view.issueDate = issueDateField
        view.allFields = allFields
        view.onViewDocumentListener = { field, docView -> onViewDocumentListener(field, docView) }
        view.onRemoveAddedDoc = onRemoveField

        view.onAddToInputField = { fields, docView -> onAddToInputField(fields, docView) }
        view.documentField = this

        view.bind(this)

    }
}

fun WebViewField.toWebView(context: Context): WebView {
    return WebView(context).also {
        it.applicationField = this
        // When htmlText is set, it is loaded as UTF-8 HTML with no base or history URL; without it
        // the view stays empty.
        htmlText?.let { description ->
            it.loadDataWithBaseURL(
                null,
                description,
                "text/html",
                "UTF-8",
                null
            )
        }
        it.setLayoutParams(context)
    }
}

/**
 * Replaces the content of parent with the views of these groups, each fading in. handleView gets
 * every field view together with its field, so the caller can attach its listeners; rebind is
 * the caller's refresh of views whose data changed later. The typed callbacks after it take the
 * user's input on the field views (check boxes report their key, looked up among these fields).
 */
fun List<ae.mitevel.dari.core.local.entity.application.FieldsGroup>.toAddViewWithAnimation(
    context: Context?,
    parent: LinearLayout,
    handleRemoveField: (ApplicationField, Any?) -> Unit,
    rebind: (List<Any?>) -> Unit,
    handleView: (View, ApplicationField) -> Unit,
    handleAdditionalAction: (ApplicationField) -> Unit,
    onTextChanged: (EditTextField, String) -> Unit = { _, _ -> },
    onOptionSelected: (ApplicationField, Selectable) -> Unit = { _, _ -> },
    onMultipleOptionSelected: (ApplicationField, String, Boolean) -> Unit = { _, _, _ -> },
    onCheckChanged: (BooleanField, Boolean) -> Unit = { _, _ -> },
    onDateSelected: (DateSelectionField, Date) -> Unit = { _, _ -> },
    onAddToInputField: (ApplicationField, Any?) -> Unit = { _, _ -> },
    onRemoveFromInputField: (ApplicationField, Int) -> Unit = { _, _ -> },
    onViewDocument: (UploadedDocumentField, Int) -> Unit = { _, _ -> },
    onViewAppendix: (AddedAppendixField, Int) -> Unit = { _, _ -> },
    onMultipleInputItemClick: (MultipleInputApplicationField<*>, Int) -> Unit = { _, _ -> },
    onSellingPercentageChange: (OwnersSellingPercentageField, ae.mitevel.dari.core.local.entity.application.OwnerSellingData, Double) -> Unit = { _, _, _ -> },
    onBuyingPercentageChange: (BuyersBuyingPercentageField, ae.mitevel.dari.core.local.entity.Buyer, Double) -> Unit = { _, _, _ -> },
    onButtonClick: (ApplicationField) -> Unit = {},
    onShowMoreClick: (ApplicationField) -> Unit = {},
    onOpenFieldDetails: (ApplicationField, Any?) -> Unit = { _, _ -> },
) {
    // Without a Context nothing happens, and parent keeps its current views.
    val ctx = context ?: return
    parent.removeAllViews()
    // Groups are keyed by their key; if two groups share a key, associate keeps the later one's
    // fields.
    val fieldsByGroup = associate { it.key to it.fields }
    // Collects every BooleanField across all groups, so a check change reported by key finds the
    // first field with that key wherever it sits.
    val booleanFields = flatMap { it.fields }.filterIsInstance<BooleanField>()
    // Only groups that have a group entry give headers. The typed callbacks are adapted to the map
    // builder's untyped ones: removals by id go to handleRemoveField, multiple-option ids are
    // turned into strings, and show-more and percentage reports reach the caller only with the
    // expected types.
    fieldsByGroup.toApplicationFieldsView(
        ctx,
        groups = mapNotNull { it.group },
        onRemoveFromInputFieldById = { field, data -> if (field is ApplicationField) handleRemoveField(field, data) },
        onFetchFieldData = handleAdditionalAction,
        onTextChanged = onTextChanged,
        onDropdownItemSelected = onOptionSelected,
        onMultipleOptionSelected = { field, id, selected ->
            if (field is ApplicationField && selected is Boolean) onMultipleOptionSelected(field, id.toString(), selected)
        },
        onCheckChangeListener = { key, checked ->
            booleanFields.find { it.key == key }?.let { if (checked is Boolean) onCheckChanged(it, checked) }
        },
        // dates picked in a field's own section (a licence document's issue date); top-level date views get theirs in handleView
        onDateSelected = onDateSelected,
        onAddClick = onAddToInputField,
        onDeleteClick = onRemoveFromInputField,
        onDownloadDocument = onViewDocument,
        showAppendix = onViewAppendix,
        onApplicationButtonClicked = onMultipleInputItemClick,
        // An added buyer's or POA's Edit opens it again as its item does (a POA card holds one value, index 0).
        onEditParty = { field, index -> if (field is MultipleInputApplicationField<*>) onMultipleInputItemClick(field, index as? Int ?: 0) },
        onOwnerSellingPercentageChanges = { field, owner, percentage ->
            if (field is OwnersSellingPercentageField && owner is ae.mitevel.dari.core.local.entity.application.OwnerSellingData && percentage is Double) {
                onSellingPercentageChange(field, owner, percentage)
            }
        },
        onBuyerBuyingPercentageChange = { field, buyer, percentage ->
            if (field is BuyersBuyingPercentageField && buyer is ae.mitevel.dari.core.local.entity.Buyer && percentage is Double) {
                onBuyingPercentageChange(field, buyer, percentage)
            }
        },
        onClicked = onButtonClick,
        onShowMoreClick = { if (it is ApplicationField) onShowMoreClick(it) },
        onShowUnitFields = onOpenFieldDetails,
    ).forEach { view ->
        val field = when (view) {
            is ae.mitevel.dari.commons.views.application.AddedInputView -> view.field()
            is InputFieldWithStates -> view.editTextField
            is ae.mitevel.dari.commons.views.date.SelectDateView -> view.dateField
            is SelectTimeView -> view.timeField
            else -> null
        }
        // Only added-input, input, date and time views carry their field; these go to handleView,
        // and the rest are added without it.
        field?.let { handleView(view, it) }
        // Each view starts transparent and fades in once it is added; all the fades start
        // together.
        view.alpha = 0f
        parent.addView(view)
        view.animate().alpha(1f).start()
    }
}
