package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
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
import ae.mitevel.dari.commons.views.header.ApplicationGroupHeader
import ae.mitevel.dari.commons.views.radiogroup.RadioGroupView
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.application.ApplicationField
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
import android.content.Context
import android.view.Gravity
import android.view.View

fun OwnerAddPOAField.toOwnerAddPOAView(
    context: Context,
    index: Int,
    allFields: List<ApplicationField>,
    onAddToInputField: (field: ApplicationField, a: Any?) -> Unit,
    onRemoveFromInputField: (field: ApplicationField, a: Any?) -> Unit,
    onEditParty: (field: ApplicationField, a: Any?) -> Unit,
    onViewDocumentListener: (field: ApplicationField, a: Any?) -> Unit
): ArrayList<View> {
    val views = ArrayList<View>()
    // Only the first value is read, and it must be a POAData or null; an empty list gives null and
    // shows only the add view.
    val poaData = this.values.firstOrNull() as POAData?
    val addView = OwnerAddPOAView(context).apply {
        bind(this@toOwnerAddPOAView.owner, poaData)
        onAddPOAListener = { view -> onAddToInputField(this@toOwnerAddPOAView, view) }
        setLayoutParams(context)
    }
    views.add(addView)
    // With POA data the added-POA view follows the add view. Its remove callback re-shows the add
    // view before reporting the removal, so the add button comes back.
    if (poaData != null) {
        views.add(
            toAddedPOAView(
                context,
                { _, view ->
                    addView.visibility = View.VISIBLE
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

fun OwnerField.toOwnerField(context: Context, index: Int) = OwnerView(context).apply {
    bind(
        ownerNumber = ownerOrder,
        ownerName = ownerName,
        isCompany = isCompany,
        canEdit = false,
        canDelete = false,
        ownerId = null
    )
    // Two per row: index 5 passes 2 and 1, so consecutive owners fill pairs.
    if (isTwoColumnLayout)
        setGridLayoutParams(context, 0, index / 2, index % 2)
    else
        setLayoutParams(context)
}

fun OwnersSelectorField.toOwnerSelectionView(
    context: Context,
    onOptionSelected: (parties: List<Party>, field: ApplicationField) -> Unit
) = OwnerSelectionView(context).apply {
    this.onPartySelected = onOptionSelected
    ownersSelectorField = this@toOwnerSelectionView
    rebind()
    // The enabled state is applied after rebind, so the field's flag is the final value.
    isEnabled = this@toOwnerSelectionView.isEnabled
}

fun OwnersSellingPercentageField.toOwnerSellingSection(
    context: Context,
    onAddToInputField: (field: ApplicationField?, a: Any) -> Unit,
    onRemoveFromInputField: (field: ApplicationField, a: Any) -> Unit,
    onOwnerSellingPercentageChanges: (field: ApplicationField, a: TextField, owner: Any?) -> Unit
) = OwnerSellingSection(context).apply {
    this.onAddToInputField = onAddToInputField
    this.onRemoveFromInputField = onRemoveFromInputField
    this.onOwnerSellingPercentageChanges = onOwnerSellingPercentageChanges
    bind(this@toOwnerSellingSection)
    // No top or bottom margin is used, so the section joins its neighbours.
    setLayoutParams(context, addTopMargin = false, addBottomMargin = false)
}

fun OwnerShipField.toOwnerShipView(
    context: Context,
    onRemoveFromInputFieldById: (ownerId: Long?, groupKey: String) -> Unit,
    onAddToInputField: (field: ApplicationField, a: Any?) -> Unit
): ArrayList<View> {
    val views = ArrayList<View>()
    val ownerView =
        OwnerView(context).apply {
            bind(
                ownerNumber = ownerOrder,
                ownerName = ownerName,
                isCompany = isCompany,
                canEdit = canEdit,
                canDelete = canDelete,
                ownerId = this@toOwnerShipView.id
            )
            onRemoveClickListener = {
                onRemoveFromInputFieldById(this@toOwnerShipView.id, this@toOwnerShipView.groupKey)
            }
            onEditClickListener = { onAddToInputField(this@toOwnerShipView, it) }
            setLayoutParams(context)
            views.add(this)
        }
    // Each detail gets its index and the total count so it can lay itself out by position.
    ownerDetails.forEachIndexed { index, detail ->
        views.addAll(
            detail.toFieldsSummaryItemView(
                context,
                index,
                ownerDetails.size
            )
        )

    }
    if (hasShowMore) {
        views.add(ShowMoreView(context).apply {
            ownerView.initShowLimit = showLessLimit
            ownerView.isShowMore = true
            setShowMore(true)
            onShowMoreClick = { ownerView.showMoreClick(it) }
            setLayoutParams(context)
        })
        // viewItems is the same list that is returned, so it holds the owner view, every detail
        // view and the ShowMoreView itself. It is assigned only after the ShowMoreView has been
        // added so that all of them are included.
        ownerView.viewItems = views
        // The stored show-more state is applied once here so the first render already respects
        // showLessLimit.
        ownerView.showMoreClick(ownerView.isShowMore)
    }
    return views
}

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

fun PMAFirstPartyField.toPMAOwnerView(
    context: Context,
    index: Int,
    count: Int,
    onFetchFieldData: (field: ApplicationField) -> Unit,
    onRemoveFromInputFieldById: (fieldId: String, groupKey: String) -> Unit
): ArrayList<View> {
    // Holds the owner view plus at most one divider.
    val viewItems = ArrayList<View>(2)
    viewItems.add(PMAOwnerView(context).apply {
        this.onFetchFieldData = onFetchFieldData
        // Removal is reported with an empty group key.
        onRemoveParty = { onRemoveFromInputFieldById(it, "") }
        field = this@toPMAOwnerView
        isCollapsed = this@toPMAOwnerView.isCollapsed
        show(this@toPMAOwnerView)
    })
    // A divider goes only between owners. With count 3, indices 0 and 1 get one and the last does
    // not.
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

fun Party.toPartyField(
    resourcesLoader: ResourcesLoader,
    groupKey: String,
    key: String = "",
    isEditable: Boolean = false
): OwnerShipField {
    val isAr = resourcesLoader.isAr
    // Only a licence number is shown when the party has no EID but has a licence
    val isLicenceNumberOnly = eid.isNullOrBlank() && licenseNumber != null
    // This branch is taken exactly when isLicenceNumberOnly is false. A party with neither EID nor
    // licence still gets the EID layout, with a blank EID row.
    val ownersData = if (this.eid.isNullOrBlank().not() || licenseNumber == null) {
        listOf(
            TextField(
                title = resourcesLoader.getStringOrDefault(ae.mitevel.dari.commons.ui.R.string.es_title, ""),
                value = eid,
            ),
            TextField(
                title = resourcesLoader.getStringOrDefault(2132020323, ""),
                // The passport number is shown only when there is no EID
                value = passportNumber?.takeIf { eid.isNullOrBlank() }
            ),
            TextField(
                title = resourcesLoader.getStringOrDefault(ae.mitevel.dari.commons.ui.R.string.es_nationality_title, ""),
                value = ifArabic(nationalityAr, isAr) then nationalityEn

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
    // canEdit is true if either the email or the phone can be edited; a null flag counts as false.
    return OwnerShipField(
        ownerName = ifArabic(
            nameAr,
            isAr
        ) then nameEn,
        ownerDetails = ownersData,
        ownerOrder =  resourcesLoader.getStringOrDefault(ae.mitevel.dari.commons.ui.R.string.es_owner_title, ""),
        groupKey = groupKey,
        isLicenceNumberOnly = isLicenceNumberOnly,
        key = key,
        id = partyId,
        canEdit = canEditEmail == true || canEditPhone == true,
        editable = isEditable
    )
}

fun PaymentSummeryField.toPaymentSummaryViews(context: Context): java.util.ArrayList<View> {
    val arr = java.util.ArrayList<View>()
    // Every fee is followed by a divider, including the last. For example, two fees and a total
    // give five views.
    for (fee in fees) {
        arr.add(PaymentSummaryItemView(context).apply {
            bind(
                title = fee.feeName,
                amount = fee.amount,
                currency = currency,
                isTotal = false
            )
            setLayoutParams(context)
        })
        arr.add(context.dividerView())
    }
    // The total row is added only when totalPayment is present, and it always comes after all
    // fees.
    totalPayment?.let { total ->
        arr.add(PaymentSummaryItemView(context).apply {
            bind(
                title = context.resources.getString(ae.mitevel.dari.commons.ui.R.string.es_total),
                amount = total.toDouble(),
                currency = currency,
                isTotal = true
            )
            setLayoutParams(context)
        })
    }
    return arr
}

fun PrimaryContactField.toPrimaryContactView(
    context: Context,
    onButtonClicked: (field: ApplicationField) -> Unit
) = PrimaryContractView(context).apply {
    onButtonClick = onButtonClicked
    detailsField = this@toPrimaryContactView
    bind(this@toPrimaryContactView)
    setLayoutParams(context)
}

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
            // Falls back to a string resource when no currency is given. The currency text is
            // appended directly after the formatted amount.
            val currency = propertyDetailsData.currency ?: root.context.getString(2132017169)
            TVServiceFeeValue.text = serviceFee.toDouble().formatCurrency() + currency
        }
    }
    setLayoutParams(context)
}

fun RadioGroupField.toRadioGroupView(
    context: Context,
    onOptionSelected: (p: Any, a: Any?) -> Unit
): java.util.ArrayList<View> {
    val arrayList = ArrayList<View>(2)
    // The header is added only for a non-blank title; a secondary header centres its title.
    if (title.isNotBlank()) {
        arrayList.add(ApplicationGroupHeader(context).apply {
            isSecondaryHeader = isSecondary
            binding.titleTV.gravity = if (isSecondary) Gravity.CENTER else Gravity.CENTER_VERTICAL
            setTitle(this@toRadioGroupView.title)
            setDesc(null)
            isMandatory = this@toRadioGroupView.isMandatory
            setLayoutParams(context, addBottomMargin = false)
        })
    }
    arrayList.add(RadioGroupView(context).apply {
        // The field is passed along with the chosen option so the callback knows which group
        // changed.
        this.onOptionSelected = { option -> onOptionSelected(option, this@toRadioGroupView) }
        radioField = this@toRadioGroupView
        initFromApplicationField(this@toRadioGroupView)
        isEnabled = this@toRadioGroupView.isEnabled
        // No margins are used, so the radio group sits directly under its header or neighbouring
        // views.
        setLayoutParams(context, addTopMargin = false, addBottomMargin = false)
    })
    return arrayList
}

fun RejectContractFeedbackField.toRejectContractFeedbackView(
    context: Context
) = RejectContractFeedbackView(context).apply {
    setFeedbackField(this@toRejectContractFeedbackView)
    setLayoutParams(context)
}
