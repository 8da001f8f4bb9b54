/*
 * Turns a PaymentBreakdown into the field model for a payment review screen, in three variants: a
 * sale application summary, a certificate fee breakdown and a lease review. Each function returns
 * a pair. The first part lists ApplicationFieldGroup headers in the order they were added, and the
 * second part maps a group key to the rows of that group. Labels come from ResourcesLoader, and
 * amounts are formatted with formatCurrency plus a currency string. A running order counter
 * numbers the rows and is reset to 0 at the start of most groups. Whenever fields are produced,
 * the last map entry written is a 'payWith' radio group, built by casting each Selectable to
 * Option.
 */
package ae.mitevel.dari.features.payment.paymentsummary.mapper

import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.getOnwaniAddress
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.replaceEngDayWithAr
import ae.mitevel.dari.commons.ui.extensions.replaceEngMonthWithAr
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.BookAppointmentDetails
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.PaymentFee
import ae.mitevel.dari.core.local.entity.application.PaymentSummeryField
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.Selectable
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.mappers.toPropertyEntity
import ae.mitevel.dari.core.remote.response.LeaseApplicationReviewResponse
import ae.mitevel.dari.core.remote.response.Party
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.remote.response.PaymentType
import ae.mitevel.dari.core.remote.response.SalePartyType
import ae.mitevel.dari.core.repos.contract.review.CertificateAndPropertyResponse
import ae.mitevel.dari.core.repos.contract.review.LeasePropertyDetailsAndPropertyAndDocumentResponse
import ae.mitevel.dari.core.utils.toPropertyEntity
import ae.mitevel.dari.features.payment.R

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Builds the sale-style summary: a property group, a payment group and, for SellAndPurchase with
 * sales agreement fee entries, an on-site fee group, followed by the pay-with choice. The header
 * keys ('propertyDetails', 'paymentDetails', 'onsite_fees') are reused as map keys, and 'payWith'
 * is added as a map entry. Each payWithOptions element is cast with 'as Option', so an element of
 * another Selectable type throws ClassCastException.
 */
fun PaymentBreakdown.toApplicationFields(
    propertyNameValue: String?,
    propertyNameHint: String?,
    parties: List<Party>?,
    payWithOptions: List<Selectable>,
    details: BookAppointmentDetails?,
    resourcesLoader: ResourcesLoader,
    isArabic: Boolean,
    applicationType: ApplicationType
): Pair<ArrayList<Any>, Map<String, List<Any>>> {

    // allFields receives only group headers, in display order. fieldsData receives the row list of
    // each group under its key. Writing the same key twice would replace the earlier list.
    val allFields = arrayListOf<Any>()
    val fieldsData: MutableMap<String, List<Any>> = mutableMapOf()

    // Property Details View
    allFields.add(
        ApplicationFieldGroup(
            "propertyDetails",
            resourcesLoader.getStringOrDefault(R.string.title_property_details, ""),
            null,
            false
        )
    )
    val propertyDetailsMutableList: MutableList<Any> = mutableListOf()
    // orderIndex numbers rows within the property group. The property name gets 0, seller and
    // buyer get 1 and 2 when parties exist, and the appointment takes whatever value comes next.
    var orderIndex = 0

    // The caller's property name value and hint are passed through unchanged, so a null name gives
    // a row with a null value.
    propertyDetailsMutableList.add(
        TextField(
            "propertyName",
            resourcesLoader.getStringOrDefault(R.string.property, ""),
            propertyNameValue,
            "propertyDetails",
            orderIndex,
            propertyNameHint
        )
    )
    orderIndex++

    if (parties != null) {
        // The value holds the names of every party whose partyType maps to SELLER, joined by
        // newlines. For example, two sellers named A and B give "A\nB".
        propertyDetailsMutableList.add(
            TextField(
                key = "seller",
                title = resourcesLoader.getStringOrDefault(R.string.seller, ""),
                value = parties.filter { SalePartyType.getValue(it.partyType) == SalePartyType.SELLER }
                    .map { it.name }.joinToString("\n"),
                groupKey = "propertyDetails",
                order = orderIndex
            )
        )
        orderIndex++
        propertyDetailsMutableList.add(
            TextField(
                key = "seller",
                title = resourcesLoader.getStringOrDefault(R.string.buyer, ""),
                value = parties.filter { SalePartyType.getValue(it.partyType) == SalePartyType.BUYER }
                    .map { it.name }.joinToString("\n"),
                groupKey = "propertyDetails",
                order = orderIndex
            )
        )
        orderIndex++
    }

    // The appointment row appears only when booking details are supplied. It is the last row of
    // the group, so orderIndex is not advanced after it.
    if (details != null) {
        // Locale.US makes the weekday and month names come out in English first. The pattern gives
        // the full weekday, a two-digit day, the full month name, then a comma directly followed
        // by the four-digit year.
        val formattedDate = SimpleDateFormat(
            "EEEE dd MMMM,yyyy",
            Locale.US
        ).format(details.visitDate)
        // Two different language checks are used: resourcesLoader.isAr() decides whether the
        // English day and month names are replaced with Arabic ones, while the isArabic parameter
        // picks the location name. A missing location becomes "". Date, start time and location
        // are the three arguments of the date_time string.
        propertyDetailsMutableList.add(
            TextField(
                key = "appointment",
                title = resourcesLoader.getStringOrDefault(R.string.appointment, ""),
                value = resourcesLoader.getString(
                    R.string.date_time,
                    if (resourcesLoader.isAr()) formattedDate.replaceEngMonthWithAr()
                        .replaceEngDayWithAr() else formattedDate,
                    details.startTime,
                    getTextByLocal(details.locationNameEn, details.locationNameAr, isArabic)
                        ?: ""
                ),
                groupKey = "propertyDetails",
                order = orderIndex
            )
        )
    }
    // The property rows are stored under the same key as the header added above.
    fieldsData["propertyDetails"] = propertyDetailsMutableList


    allFields.add(
        ApplicationFieldGroup(
            "paymentDetails",
            resourcesLoader.getStringOrDefault(R.string.payment_details, ""),
            null,
            false
        )
    )
    val paymentDetailsMutableList: MutableList<Any> = mutableListOf()
    // The payment group holds a single summary row, so its order stays 0 after this reset.
    orderIndex = 0
    val feeList: MutableList<PaymentFee> = mutableListOf()
    // Collects every fee except SALES_AGREEMENT_FEES entries and drops amounts of zero or less.
    // Each name is tried as a resource key, with the raw name as fallback, and vat is fixed at
    // 0.0. For example, entries of 500 (transfer), 0 (admin) and 300 (sales agreement) leave only
    // the 500 fee.
    paymentGeneralDetailList
        .filter { PaymentType.getType(it.type) != PaymentType.SALES_AGREEMENT_FEES }
        .filter {
            it.amount.toDouble() > 0.0
        }.forEach { item ->
            feeList.add(
                PaymentFee(
                    feeName = resourcesLoader.getStringOrDefault(item.name, item.name),
                    amount = item.amount,
                    vat = 0.0
                )
            )
        }
    // totalPayment is the breakdown's own totalAmount, not a sum of feeList. Removing sales
    // agreement or zero fees above therefore does not change the total shown.
    paymentDetailsMutableList.add(
        PaymentSummeryField(
            fees = feeList,
            totalPayment = totalAmount,
            currency = resourcesLoader.getStringOrDefault(R.string.aed, ""),
            groupKey = "paymentDetails",
            order = orderIndex
        )
    )

    fieldsData["paymentDetails"] = paymentDetailsMutableList

    // The pay-with row is ordered 1 by default and 2 when the on-site group is added.
    var payWithOrderId = 1
    if (applicationType == SellAndPurchase) {
        // takeIf turns an empty filter result into null. In that case the whole apply block is
        // skipped: no header, no map entry and no change to payWithOrderId.
        val onSiteFee = paymentGeneralDetailList.filter {
            PaymentType.getType(it.type) == PaymentType.SALES_AGREEMENT_FEES
        }.takeIf {
            it.isNotEmpty()
        }

        // Inside apply, 'this' is the filtered list, so forEach walks only the sales agreement
        // entries. Unlike the main fee list, no amount filter is applied, so zero amounts are
        // listed too.
        onSiteFee?.apply {
            allFields.add(
                ApplicationFieldGroup(
                    "onsite_fees",
                    resourcesLoader.getStringOrDefault(R.string.on_site_payment_fees, ""),
                    null,
                    false
                )
            )
            val onSiteFeeHeader: MutableList<Any> = mutableListOf()

            val feeItems: MutableList<PaymentFee> = mutableListOf()
            forEach {
                feeItems.add(
                    PaymentFee(
                        feeName = resourcesLoader.getStringOrDefault(it.name, it.name),
                        amount = it.amount,
                        vat = 0.0
                    )
                )
            }
            // This summary row gets no totalPayment. It takes order 0 and the info hint below
            // takes order 1.
            onSiteFeeHeader.add(
                PaymentSummeryField(
                    fees = feeItems,
                    currency = resourcesLoader.getStringOrDefault(R.string.aed, ""),
                    groupKey = "onsite_fees",
                    order = 0
                )
            )

            onSiteFeeHeader.add(
                HintField(
                    title = resourcesLoader.getStringOrDefault(R.string.on_stie_pay_fees_hint, ""),
                    groupKey = "onsite_fees",
                    order = 1,
                    hintType = HintType.INFO
                )
            )

            fieldsData["onsite_fees"] = onSiteFeeHeader
            // Moves the pay-with row behind the two on-site rows.
            payWithOrderId = 2
        }
    }

    //Pay With View
    val payWithMutableList: MutableList<Any> = mutableListOf()
    // The radio group's order comes from payWithOrderId, so its position depends on whether the
    // on-site branch ran.
    payWithMutableList.add(
        RadioGroupField(
            key = "payWith",
            title = resourcesLoader.getStringOrDefault(R.string.pay_with, ""),
            options = payWithOptions.map { it as Option },
            groupKey = "payWith",
            order = payWithOrderId
        )
    )
    fieldsData["payWith"] = payWithMutableList

    return allFields to fieldsData
}

/**
 * Builds the certificate fee view: an optional details group taken from response, then a payment
 * group listing the DMT fee, the Dari fee with VAT and the total, then the pay-with choice. Fee
 * entries are matched by comparing their name with PaymentType keys. The other two functions match
 * on type or paymentType instead. With a null response the details group is skipped and orderIndex
 * stays 0.
 */
fun PaymentBreakdown.toCertificateViewFields(
    response: CertificateAndPropertyResponse?,
    payWithOptions: List<Selectable>,
    resourcesLoader: ResourcesLoader,
    isArabic: Boolean,
    user: User?
): Pair<ArrayList<Any>, Map<String, List<Any>>> {

    val allFields = arrayListOf<Any>()
    val fieldsData: MutableMap<String, List<Any>> = mutableMapOf()
    var orderIndex = 0

    // Inside apply, propertyDetailsResponse and certificateResponse are read from response.
    response?.apply {
        // View 1 fields
        val propertyDetails = propertyDetailsResponse
        // Joins the plot number (or "" when absent), a comma, the localized municipality, a comma
        // and a space, then the localized district. For example, plot "15", municipality M and
        // district D give "15,M, D".
        val propertyLocation = (propertyDetails?.plotNumber ?: "") + "," +
                getTextByLocal(
            propertyDetails?.muncipalityEn,
            propertyDetails?.muncipalityAr,
            isArabic
        ) + ", " + getTextByLocal(
            propertyDetails?.districtEn,
            propertyDetails?.districtAr,
            isArabic
        )

        // The header and the map entry both use 'certificateDetails', even though some rows inside
        // carry the 'propertyDetails' group key.
        allFields.add(
            ApplicationFieldGroup(
                "certificateDetails",
                resourcesLoader.getStringOrDefault(R.string.fee_breakdown_details, ""),
                null,
                false
            )
        )
        val propertyDetailsFieldsList: MutableList<Any> = mutableListOf()


        // The location row is added only when a plot number exists. It is the only row that
        // depends on the property data.
        if(propertyDetails?.plotNumber != null) {
            propertyDetailsFieldsList.add(
                TextField(
                    key = "propertyName",
                    title = resourcesLoader.getStringOrDefault(R.string.property, ""),
                    value = propertyLocation,
                    groupKey = "propertyDetails",
                    order = orderIndex,
                )
            )
            orderIndex++
        }

        // Shows the signed-in user's name and is null when no user is passed.
        propertyDetailsFieldsList.add(
            TextField(
                key = "initName",
                title = resourcesLoader.getStringOrDefault(R.string.initiator_details, ""),
                value = user?.name,
                groupKey = "certificateDetails",
                order = orderIndex
            )
        )
        orderIndex++
        propertyDetailsFieldsList.add(
            TextField(
                key = "applicationID",
                title = resourcesLoader.getStringOrDefault(R.string.application_details, ""),
                value = certificateResponse?.id.toString(),
                groupKey = "propertyDetails",
                order = orderIndex
            )
        )
        // After this, orderIndex is 3 with a plot number and 2 without. That value is reused later
        // as the pay-with order.
        orderIndex++
        fieldsData["certificateDetails"] = propertyDetailsFieldsList.toMutableList()
    }

    allFields.add(
        ApplicationFieldGroup(
            "paymentDetails",
            resourcesLoader.getStringOrDefault(R.string.payment_details, ""),
            null,
            false
        )
    )
    val paymentDetailsFieldsList: MutableList<Any> = mutableListOf()

    // Takes the first entry named after the DMT_FEES key and shows it only when positive, as a
    // bold horizontal row with order 0.
    paymentGeneralDetailList.firstOrNull { PaymentType.DMT_FEES.key == it.name }?.apply {
        if (amount.toDouble() > 0.0) {
            paymentDetailsFieldsList.add(
                TextField(
                    key = "MUNCIPALITY_FEE",
                    title = resourcesLoader.getString(R.string.municipality_fee).orEmpty(),
                    value = resourcesLoader.appendCurrencyAtStart(amount.toDouble().formatCurrency()),
                    groupKey = "paymentDetails",
                    order = 0,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(color = R.color.neutralBlack, textStyle = TextStyle.BOLD),
                    valueStyle = ViewStyle(color = R.color.neutralBlack, textStyle = TextStyle.BOLD),
                )
            )
        }
    }
    // The spacer and dashed divider are added every time, even when no fee row precedes them.
    paymentDetailsFieldsList.add(
        SpaceDividerField(
            groupKey = "paymentDetails"
        )
    )
    paymentDetailsFieldsList.add(
        DividerField(
            backgroundColor = R.drawable.dark_dashed_divider,
            groupKey = "paymentDetails",
            order = 0
        )
    )

    // The Dari block runs only for a positive Dari amount. It adds a combined row first, then the
    // amount before VAT.
    paymentGeneralDetailList.firstOrNull { PaymentType.DARI_FEES.key == it.name }
        ?.apply {
            if (amount.toDouble() > 0.0) {
                val dariAmount = amount.toDouble()
                // Dari fee shown including VAT when VAT is present
                ((paymentGeneralDetailList.firstOrNull { PaymentType.VAT_CHARGES.key == it.name }?.amount
                    ?: 0.0) + dariAmount).takeIf { it > 0.toDouble() }
                    ?.apply {
                        paymentDetailsFieldsList.add(
                            TextField(
                                key = "FIELD_DARI_FEE_TOTAL",
                                title = resourcesLoader.getStringOrDefault(R.string.other_fees, ""),
                                value = resourcesLoader.appendCurrencyAtStart(this.formatCurrency()),
                                groupKey = "paymentDetails",
                                orientation = ViewOrientation.HORIZONTAL,
                                titleStyle = ViewStyle(color = R.color.neutralBlack, textStyle = TextStyle.BOLD),
                                valueStyle = ViewStyle(color = R.color.neutralBlack, textStyle = TextStyle.BOLD),
                            )
                        )
                    }
                paymentDetailsFieldsList.add(
                    TextField(
                        key = "FIELD_DARI_FEE_BEFORE_VAT",
                        title = resourcesLoader.getStringOrDefault(R.string.fee_label_dari, ""),
                        value = resourcesLoader.appendCurrencyAtStart(amount.toDouble().formatCurrency()),
                        groupKey = "paymentDetails",
                        orientation = ViewOrientation.HORIZONTAL,
                        titleStyle = ViewStyle(color = R.color.darkGrey),
                        valueStyle = ViewStyle(color = R.color.darkGrey),
                    )
                )
            }
        }
    // The VAT line is looked up independently of the Dari block. A positive VAT therefore still
    // appears when no Dari entry exists, and in that case no combined row is shown.
    paymentGeneralDetailList.firstOrNull { PaymentType.VAT_CHARGES.key == it.name }
            ?.apply {
                if (amount.toDouble() > 0.0) {
                    paymentDetailsFieldsList.add(
                        TextField(
                            key = "FIELD_DARI_FEE_VAT",
                            title = resourcesLoader.getStringOrDefault(R.string.dari_fee_tax, ""),
                            value = resourcesLoader.appendCurrencyAtStart(amount.formatCurrency()),
                            groupKey = "paymentDetails",
                            orientation = ViewOrientation.HORIZONTAL,
                            titleStyle = ViewStyle(color = R.color.darkGrey),
                            valueStyle = ViewStyle(color = R.color.darkGrey),
                        )
                    )
                }
            }
    // The second spacer and line divider separate the fee rows from the total.
    paymentDetailsFieldsList.add(
        SpaceDividerField(
            groupKey = "paymentDetails"
        )
    )
    paymentDetailsFieldsList.add(
        LineDividerField(
            "paymentDetails",
            R.drawable.dark_dashed_divider
        )
    )

    // The total displays the breakdown's totalAmount rather than a sum of the rows above.
    paymentDetailsFieldsList.add(
        TextField(
            key = "TOTAL_FEE_FIELD",
            title = resourcesLoader.getStringOrDefault(R.string.total_fees, ""),
            value = resourcesLoader.appendCurrencyAtStart(totalAmount.formatCurrency()),
            groupKey = "paymentDetails",
            orientation = ViewOrientation.HORIZONTAL,
            titleStyle = ViewStyle(color = R.color.colorPrimary, textStyle = TextStyle.BOLD),
            valueStyle = ViewStyle(color = R.color.colorPrimary, textStyle = TextStyle.BOLD),
        )
    )
    fieldsData["paymentDetails"] = paymentDetailsFieldsList

    //Pay With View
    val payWithMutableList: MutableList<Any> = mutableListOf()
    // Its order is whatever orderIndex reached in the details block: 0, 2 or 3.
    payWithMutableList.add(
        RadioGroupField(
            key = "payWith",
            title = resourcesLoader.getStringOrDefault(R.string.pay_with, ""),
            options = payWithOptions.map { it as Option },
            groupKey = "payWith",
            order = orderIndex
        )
    )

    fieldsData["payWith"] = payWithMutableList

    return allFields to fieldsData
}

/**
 * Builds the lease review: a units field, the Onwani address, rent details, a payment breakdown,
 * optional on-site fees and the pay-with choice. The !! throws NullPointerException when
 * applicationReviewResponse is null, and any review that is not a LeaseApplicationReviewResponse
 * returns an empty list and an empty map. The first element of the result is typed Any but holds
 * the header list.
 */
fun PaymentBreakdown.toLeaseReview(
    response: LeasePropertyDetailsAndPropertyAndDocumentResponse,
    payWithOptions: List<Selectable>,
    applicationType: ApplicationType,
    resourcesLoader: ResourcesLoader,
    isArabic: Boolean
): Pair<Any, Map<String, List<Any>>> {
    // One day-month-year formatter with Locale.US is shared by the start, end and actual end
    // dates.
    val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)
    val reviewResponse = response.applicationReviewResponse!!
    if (reviewResponse is LeaseApplicationReviewResponse) {
        val leaseResponse = response.applicationReviewResponse
        val propertyDetails = response.propertyDetailsResponse
        val itemsHashMap: MutableMap<String, List<Any>> = mutableMapOf()
        val allFields = mutableListOf<Any>()
        // orderId is shared by every group. It is reset to 0 at the start of the rent, payment and
        // on-site groups, and the pay-with row takes whatever value is left.
        var orderId = 0

        // Selected plots take priority and are each converted to a property entity. Otherwise the
        // single property detail is used. With neither, areaList is null and no units field is
        // added.
        val areaList = when {
            leaseResponse.selectedPlotIds != null -> {
                leaseResponse.selectedPlotIds?.map {
                    it.toPropertyEntity()
                }
            }
            propertyDetails != null -> {
                listOf(propertyDetails.toPropertyEntity())
            }
            else -> null
        }
        if (areaList != null) {
            // The units field is stored under the empty key "", and no header is added for it. For
            // a multi-unit lease, each selected plot id (or -1 when missing) maps to premise
            // number and address rows. associate keeps the last entry when ids repeat, and a null
            // plot list gives an empty map. Otherwise the property id (or -1) maps to the lease's
            // premise id and address.
            itemsHashMap[""] = listOf(
                AddUnitsField(
                    key = "",
                    isMandatory = true,
                    values = areaList,
                    groupKey = "",
                    canAdd = false,
                    canRemove = false,
                    isCollapsible = true,
                    propertiesExtraInfo = if (leaseResponse.isMultiUnit ==
                        true
                    ) leaseResponse.selectedPlotIds?.associate {
                        (it.plotId ?: -1L) to listOf(
                            TextField(
                                title = resourcesLoader.getStringOrDefault(R.string.premise_number_warning),
                                value = it.premiseNumber,
                            ),
                            TextField(
                                title = resourcesLoader.getStringOrDefault(R.string.plot_address),
                                value = it.premiseAddress,
                            )
                        )
                    } ?: emptyMap()
                else mapOf(
                    (propertyDetails?.propertyID ?: -1L) to listOf(
                        TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.premise_number_warning),
                            value = leaseResponse.property?.premiseId?.toString()
                        ),
                        TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.plot_address),
                            value = leaseResponse.property?.premisesAddress,
                        ),
                    )
                ),
                    isMultiUnits = leaseResponse.isMultiUnit == true
                )
            )
        }

        // Only an explicit false adds the address group, so a null isMultiUnit skips it just like
        // true does.
        if (leaseResponse.isMultiUnit == false) {
            allFields.add(
                ApplicationFieldGroup(
                    key = "ONWANI_ADDRESS",
                    title = resourcesLoader.getStringOrDefault(R.string.onwani_address)
                )
            )
            // Prefers the localized Onwani address stored on the lease property. When that is
            // null, it falls back to the address derived from propertyDetails.
            itemsHashMap["ONWANI_ADDRESS"] = listOf(
                TextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.onwani_address),
                    value =
                    getTextByLocal(leaseResponse.property?.onwaniAddressEn, leaseResponse.property?.onwaniAddressAr, isArabic)
                        ?: propertyDetails?.getOnwaniAddress(isAr = isArabic),
                    groupKey = "ONWANI_ADDRESS",
                )
            )
        }
        // The rent group exists only when rentDetails is non-null. Inside apply, names such as
        // contStartDate and deposit are read from rentDetails.
        leaseResponse.rentDetails?.apply {
            orderId = 0
            allFields.add(
                ApplicationFieldGroup(
                    "rent_details",
                    resourcesLoader.getStringOrDefault(R.string.rent_details),
                    null,
                    false
                )
            )
            val fieldItemList: MutableList<Any> = mutableListOf()
            // The contract number is omitted for LeaseRegistration or when contractNo is null. Its
            // .also increments orderId only when the row is actually built.
            if (applicationType != LeaseRegistration &&
                leaseResponse.contractNo != null
            )
                fieldItemList.add(
                    TextField(
                        key = "contractNumber",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_number),
                        value = leaseResponse.contractNo,
                        groupKey = "rent_details",
                        order = orderId
                    ).also { orderId += 1 }
                )


            // Each .also reads orderId into the row before incrementing it, so consecutive rows
            // get 0, 1, 2 and so on in the order they are added.
            fieldItemList.add(
                TextField(
                    key = "totalAmount",
                    title = resourcesLoader.getStringOrDefault(R.string.total_amount),
                    value = resourcesLoader.getString(
                        R.string.currency_amount_x,
                        totalAmount?.formatCurrency(),
                        resourcesLoader.getString(R.string.aed).orEmpty()
                    ),
                    groupKey = "rent_details",
                    order = orderId,
                ).also { orderId += 1 }
            )

            // A null start date leaves the row's value null instead of skipping the row. The end
            // date below behaves the same way.
            fieldItemList.add(
                TextField(
                    key = "contractStartDate",
                    title = resourcesLoader.getStringOrDefault(R.string.contract_start_date),
                    value = contStartDate?.time?.let {
                        format.format(it)
                    },
                    groupKey = "rent_details",
                    order = orderId
                ).also { orderId += 1 }
            )

            fieldItemList.add(
                TextField(
                    key = "contractEndDate",
                    title = resourcesLoader.getStringOrDefault(R.string.contract_end_date),
                    value = contEndDate?.time?.let {
                        format.format(it)
                    },
                    groupKey = "rent_details",
                    order = orderId
                ).also { orderId += 1 }
            )

            // Null or non-positive grace periods skip both the grace-day row and the actual end
            // date row.
            gracePeriod?.takeIf {
                it > 0
            }?.also { graceDays ->
                fieldItemList.add(
                    TextField(
                        key = "gracePeriod",
                        title = resourcesLoader.getStringOrDefault(R.string.grace_period_days),
                        value = "$graceDays",
                        groupKey = "rent_details",
                        order = orderId
                    ).also { orderId += 1 }
                )

                // The actual end date adds graceDays whole days in milliseconds to the end date.
                // For example, 10 days add 10 × 86,400,000 = 864,000,000 ms. The hint wraps the
                // plural days phrase in the grace_period string.
                fieldItemList.add(
                    TextField(
                        key = "contractActualEndDate",
                        title = resourcesLoader.getStringOrDefault(R.string.actual_contract_end_date),
                        value = this.contEndDate?.let { it.time + graceDays * 24 * 60 * 60 * 1000L }
                            ?.let { format.format(it) },
                        groupKey = "rent_details",
                        order = orderId,
                        hint = resourcesLoader.getString(
                            R.string.grace_period,
                            resourcesLoader.getQuantityString(
                                R.plurals.number_of_days,
                                graceDays,
                                graceDays.toString()
                            ).orEmpty()
                        ),
                    ).also { orderId += 1 }
                )
            }

            // Years, months and days are each included only when positive and are joined with ",
            // ". For example, 2 years, 0 months and 3 days give the year and day phrases only. If
            // all three are zero or null, the value is "".
            this.contractDuration?.also {
                fieldItemList.add(
                    TextField(
                        key = "FIELD_CONTRACT_LENGTH",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_duration),
                        value = listOf(
                            it.year?.takeIf { count1 -> count1 > 0 }?.let { count1 ->
                                resourcesLoader.getQuantityString(
                                    R.plurals.number_of_years,
                                    count1,
                                    count1.toString()
                                )
                            },
                            it.months?.takeIf { count1 -> count1 > 0 }?.let { count1 ->
                                resourcesLoader.getQuantityString(
                                    R.plurals.number_of_months,
                                    count1,
                                    count1.toString()
                                )
                            },
                            it.days?.takeIf { count1 -> count1 > 0 }?.let { count1 ->
                                resourcesLoader.getQuantityString(
                                    R.plurals.number_of_days,
                                    count1,
                                    count1.toString()
                                )
                            }
                        ).filterNotNull().joinToString(),
                        groupKey = "rent_details",
                        order = orderId,
                    ).also { orderId += 1 }
                )
            }
            // Annual rent and deposit rows are added only when present, and each amount is placed
            // with the AED string through currency_amount_x.
            this.annualRentAmount?.also {
                fieldItemList.add(
                    TextField(
                        key = "FIELD_ANNUAL_RENT_AMOUNT",
                        title = resourcesLoader.getStringOrDefault(R.string.annual_rent),
                        value = resourcesLoader.getString(
                            R.string.currency_amount_x,
                            it.toDouble().formatCurrency(),
                            resourcesLoader.getString(R.string.aed).orEmpty()
                        ),
                        groupKey = "rent_details",
                        order = orderId,
                    ).also { orderId += 1 }
                )
            }
            this.deposit?.also {
                fieldItemList.add(
                    TextField(
                        key = "Deposit",
                        title = resourcesLoader.getStringOrDefault(R.string.lease_deposite_warning),
                        value = resourcesLoader.getString(
                            R.string.currency_amount_x,
                            it.toDouble().formatCurrency(),
                            resourcesLoader.getString(R.string.aed).orEmpty()
                        ),
                        groupKey = "rent_details",
                        order = orderId,
                    ).also { orderId += 1 }
                )
            }
            fieldItemList.add(
                TextField(
                    key = "paymentMethod",
                    title = resourcesLoader.getStringOrDefault(R.string.payment_method),
                    value = resourcesLoader.getStringOrDefault(this.paymentMethod),
                    groupKey = "rent_details",
                    order = orderId,
                ).also { orderId += 1 }
            )
            fieldItemList.add(
                TextField(
                    key = "numberOfInstallment",
                    title = resourcesLoader.getStringOrDefault(R.string.number_of_installment),
                    value = resourcesLoader.getStringOrDefault(this.noOfInstallments),
                    groupKey = "rent_details",
                    order = orderId,
                ).also { orderId += 1 }
            )
            // The adwea row appears only when adwaTypeId is non-null, and the id is passed to
            // getStringOrDefault for its label.
            this.adwaTypeId?.also {
                fieldItemList.add(
                    TextField(
                        key = "adwea",
                        title = resourcesLoader.getStringOrDefault(R.string.adwea),
                        value = resourcesLoader.getStringOrDefault(it),
                        groupKey = "rent_details",
                        order = orderId
                    ).also { orderId += 1 }
                )
            }
            // Municipality charges come from the lease response itself, not from rentDetails, and
            // carry the fully_paid_square_meter hint.
            leaseResponse.municipalityCharges?.also {
                fieldItemList.add(
                    TextField(
                        key = "municpalityFee",
                        title = resourcesLoader.getStringOrDefault(R.string.municipality_charges),
                        value = resourcesLoader.getString(
                            R.string.currency_amount_x,
                            it.toDouble().formatCurrency(),
                            resourcesLoader.getString(R.string.aed).orEmpty()
                        ),
                        groupKey = "rent_details",
                        order = orderId,
                        hint = resourcesLoader.getStringOrDefault(R.string.fully_paid_square_meter)
                    )
                )
            }
            // Only an explicit true shows yes, so a null or false isPetAllowed shows no. The
            // multi-licence row below follows the same rule.
            fieldItemList.add(
                TextField(
                    key = "petAllowed",
                    title = resourcesLoader.getStringOrDefault(R.string.contract_pet),
                    value = if (this.isPetAllowed == true) resourcesLoader.getStringOrDefault(R.string.yes) else resourcesLoader.getStringOrDefault(
                        R.string.no
                    ),
                    groupKey = "rent_details",
                )
            )

            fieldItemList.add(
                TextField(
                    key = "multipleLicenseAllowed",
                    title = resourcesLoader.getStringOrDefault(R.string.multi_licensing),
                    value = if (this.isMultiLicenseAllowed == true) resourcesLoader.getStringOrDefault(R.string.yes) else resourcesLoader.getStringOrDefault(
                        R.string.no
                    ),
                    groupKey = "rent_details",
                )
            )


            // The map receives a read-only copy of the rent rows.
            itemsHashMap["rent_details"] = fieldItemList.toList()
        }
        // The payment header is added whether or not rent details existed.
        allFields.add(
            ApplicationFieldGroup(
                "paymentDetails",
                resourcesLoader.getStringOrDefault(R.string.payment_details),
                null,
                false
            )
        )
            // The first .also resets orderId to 0 before the payment rows are filled into the new
            // list.
            itemsHashMap["paymentDetails"] =
                mutableListOf<Any>()
                    .also { orderId = 0 }
                    .also { list ->

                        val amountFieldTotal =
                            this@toLeaseReview.paymentGeneralDetailList.filter {
                                // Each of the four lookups below first drops SALES_AGREEMENT_FEES
                                // entries by type, so on-site fees never reach this group.
                                PaymentType.getType(it.type) !=
                                        PaymentType.SALES_AGREEMENT_FEES
                            }.firstOrNull {
                                // Takes the first entry whose paymentType maps to a DMT
                                // registration, renewal, amendment or municipality charge. Only
                                // that first match counts; later matches are not added. A null
                                // paymentType is looked up as "". The value is 0.0 when nothing
                                // matches.
                                PaymentType.getType(it.paymentType ?: "") in arrayOf(
                                    PaymentType.DMT_REGISTRATION,
                                    PaymentType.DMT_RENEWAL,
                                    PaymentType.DMT_AMENDMENT,
                                    PaymentType.MUNICIPALITY_CHARGES
                                )
                            }?.amount ?: 0.0

                        val governmentFeesTotal =
                            this@toLeaseReview.paymentGeneralDetailList.filter {
                                PaymentType.getType(it.type) !=
                                        PaymentType.SALES_AGREEMENT_FEES
                            }.firstOrNull {
                                // The government fee is the first GOVERNMENT_FEE entry, or 0.0
                                // when there is none.
                                PaymentType.getType(it.paymentType ?: "") == PaymentType.GOVERNMENT_FEE
                            }?.amount ?: 0.0

                        // The government row is added only for a positive amount.
                        governmentFeesTotal
                            .takeIf { g -> g.toDouble() > 0 }?.also {
                                // The title puts the service fee label on one line and, on the
                                // next line, the agent fee note formatted with an empty string
                                // argument.
                                list.add(
                                    TextField(
                                        key = "GOVERNMENT_FEE",
                                        title = resourcesLoader.getStringOrDefault(R.string.service_fees_label) + "\n" +
                                                resourcesLoader.getStringOrDefault(R.string.including_agent_fees).format(""),
                                        value = resourcesLoader.appendCurrencyAtStart(
                                            governmentFeesTotal.formatCurrency()
                                        ),
                                        groupKey = "paymentDetails",
                                        order = orderId,
                                        orientation = ViewOrientation.HORIZONTAL,
                                        titleStyle = ViewStyle(
                                            color = R.color.neutralBlack,
                                            textStyle = TextStyle.BOLD,
                                            drawableRes = R.drawable.ic_info,
                                        ),
                                        valueStyle = ViewStyle(
                                            color = R.color.neutralBlack,
                                            textStyle = TextStyle.BOLD,
                                            drawableRes = R.drawable.ic_info,
                                        )
                                    ).also {
                                        orderId++
                                    }
                                )
                            }

                        // The registration row is likewise added only when amountFieldTotal is
                        // positive.
                        amountFieldTotal
                            .takeIf { g -> g.toDouble() > 0 }?.also {
                                list.add(
                                    TextField(
                                        key = "registration_fee",
                                        title = resourcesLoader.getStringOrDefault(R.string.registration_fee),
                                        value = resourcesLoader.appendCurrencyAtStart(
                                            amountFieldTotal.formatCurrency()
                                        ),
                                        groupKey = "paymentDetails",
                                        order = orderId,
                                        orientation = ViewOrientation.HORIZONTAL,
                                        titleStyle = ViewStyle(
                                            color = R.color.neutralBlack,
                                            textStyle = TextStyle.BOLD,
                                            drawableRes = R.drawable.ic_info,
                                        ),
                                        valueStyle = ViewStyle(
                                            color = R.color.neutralBlack,
                                            textStyle = TextStyle.BOLD,
                                            drawableRes = R.drawable.ic_info,
                                        )
                                    ).also {
                                        orderId++
                                    }
                                )
                            }
                        // darFeeBean holds the amount of the first VAT_CHARGES entry, or 0.0 when
                        // there is none.
                        val darFeeBean =
                            this@toLeaseReview.paymentGeneralDetailList.filter {
                                PaymentType.getType(it.type) !=
                                        PaymentType.SALES_AGREEMENT_FEES
                            }.firstOrNull {
                                PaymentType.getType(it.paymentType ?: "") == PaymentType.VAT_CHARGES
                            }?.amount ?: 0.0

                        // municipalityBean holds the amount of the first DARI_SERVICE_FEE entry,
                        // or 0.0 when there is none.
                        val municipalityBean =
                            this@toLeaseReview.paymentGeneralDetailList.filter {
                                PaymentType.getType(it.type) !=
                                        PaymentType.SALES_AGREEMENT_FEES
                            }.firstOrNull {
                                PaymentType.getType(it.paymentType ?: "") == PaymentType.DARI_SERVICE_FEE
                            }?.amount ?: 0.0

                        // The other fees row is always added and shows the sum of the two amounts
                        // above. When both are missing it shows a formatted zero.
                        list.add(
                            TextField(
                                key = "other_fee",
                                title = resourcesLoader.getStringOrDefault(R.string.other_fees),
                                value = resourcesLoader.appendCurrencyAtStart(
                                    (darFeeBean + municipalityBean).formatCurrency()
                                ),
                                groupKey = "paymentDetails",
                                order = orderId,
                                orientation = ViewOrientation.HORIZONTAL,
                                titleStyle = ViewStyle(
                                    color = R.color.neutralBlack,
                                    textStyle = TextStyle.BOLD,
                                    drawableRes = R.drawable.ic_info,
                                ),
                                valueStyle = ViewStyle(
                                    color = R.color.neutralBlack,
                                    textStyle = TextStyle.BOLD,
                                    drawableRes = R.drawable.ic_info,
                                ),
                            ).also {
                                orderId++
                            }
                        )

                        // The Dari fee detail row shows municipalityBean when it is positive,
                        // without a title or value style.
                        municipalityBean
                                .takeIf { g -> g.toDouble() > 0 }?.also {
                                    list.add(
                                        TextField(
                                            key = "dari_fee",
                                            title = resourcesLoader.getStringOrDefault(R.string.fee_label_dari),
                                            value = resourcesLoader.appendCurrencyAtStart(
                                                municipalityBean.formatCurrency()
                                            ),
                                            groupKey = "paymentDetails",
                                            order = orderId,
                                            orientation = ViewOrientation.HORIZONTAL,
                                        ).also {
                                            orderId++
                                        }
                                    )
                                }
                        // The VAT detail row shows darFeeBean when it is positive.
                        darFeeBean
                                .takeIf { g -> g.toDouble() > 0 }?.also {
                                    list.add(
                                        TextField(
                                            key = "vat",
                                            title = resourcesLoader.getStringOrDefault(R.string.dari_fee_tax),
                                            value = resourcesLoader.appendCurrencyAtStart(
                                                darFeeBean.formatCurrency()
                                            ),
                                            groupKey = "paymentDetails",
                                            order = orderId,
                                            orientation = ViewOrientation.HORIZONTAL,
                                        ).also {
                                            orderId++
                                        }
                                    )
                                }

                                list.add(
                            SpaceDividerField(
                                groupKey = "paymentDetails")
                        )

                        // The dashed divider takes the current orderId, and the increment below
                        // keeps the total after it.
                        list.add(
                            DividerField(
                                backgroundColor = R.drawable.dashed_divider,
                                groupKey = "paymentDetails",
                                order = orderId
                            )
                        )
                        // The total is the sum of the four looked-up amounts, not the breakdown's
                        // totalAmount. For example, government 200, registration 1,000, Dari
                        // service 50 and VAT 2.5 give other fees 52.5 and a total of 1,252.5, with
                        // orders 0 to 4, divider 5 and total 6.
                        orderId++

                        list.add(
                            TextField(
                                key = "totalAmount",
                                title = resourcesLoader.getStringOrDefault(R.string.total_amount),
                                value = resourcesLoader.appendCurrencyAtStart(
                                    (darFeeBean + municipalityBean + amountFieldTotal + governmentFeesTotal)
                                        .formatCurrency()
                                ),
                                groupKey = "paymentDetails",
                                order = orderId,
                                orientation = ViewOrientation.HORIZONTAL,
                                titleStyle = ViewStyle(
                                    color = R.color.colorPrimary,
                                    textStyle = TextStyle.BOLD,
                                    drawableRes = R.drawable.ic_info,
                                ),
                                valueStyle = ViewStyle(
                                    color = R.color.colorPrimary,
                                    textStyle = TextStyle.BOLD,
                                    drawableRes = R.drawable.ic_info,
                                ),
                            )
                        )
                        // Leaves orderId one past the total (7 in the example above). The pay-with
                        // row uses this value unless the on-site group resets it.
                        orderId++
                    }

        // The on-site group is added only for SellAndPurchase when at least one
        // SALES_AGREEMENT_FEES entry exists. takeIf turns an empty list into null, which skips it.
        if (applicationType == SellAndPurchase) {
            val onSiteFee = this.paymentGeneralDetailList.filter {
                PaymentType.getType(it.type) == PaymentType.SALES_AGREEMENT_FEES
            }.takeIf {
                it.isNotEmpty()
            }

            onSiteFee?.apply {
                allFields.add(
                    ApplicationFieldGroup(
                        "onsite_fees",
                        resourcesLoader.getStringOrDefault(
                            R.string.on_site_payment_fees
                        ),
                        null,
                        false
                    )
                )
                // orderId restarts at 0. The post-increments below give the summary 0 and the hint
                // 1, leaving 2 for the pay-with row.
                val onSiteFeeList = mutableListOf<Any>().also { orderId = 0 }
                    .also {
                        val feeItems: MutableList<PaymentFee> = mutableListOf()
                        // forEach runs over the filtered list that is the apply receiver, with no
                        // amount filter. Names are passed to getStringOrDefault without a fallback
                        // argument.
                        forEach { g ->
                            feeItems.add(
                                PaymentFee(
                                    feeName = resourcesLoader.getStringOrDefault(g.name),
                                    amount = g.amount,
                                    vat = 0.0
                                )
                            )
                        }
                        it.add(
                            PaymentSummeryField(
                                fees = feeItems,
                                currency = resourcesLoader.getStringOrDefault(R.string.aed, ""),
                                groupKey = "onsite_fees",
                                order = orderId++
                            )
                        )

                        it.add(
                            HintField(
                                title = resourcesLoader.getStringOrDefault(R.string.on_stie_pay_fees_hint),
                                groupKey = "onsite_fees",
                                order = orderId++,
                                hintType = HintType.INFO
                            )
                        )
                    }

                itemsHashMap["onsite_fees"] = onSiteFeeList
            }
        }

        //Pay With View
        val payWithMutableList: MutableList<Any> = mutableListOf()
        // The pay-with order is 2 after the on-site group and otherwise the value left by the
        // payment group.
        payWithMutableList.add(
            RadioGroupField(
                key = "payWith",
                title = resourcesLoader.getStringOrDefault(R.string.pay_with),
                options = payWithOptions.map { it as Option },
                groupKey = "payWith",
                order = orderId,
            )
        )
        itemsHashMap["payWith"] = payWithMutableList
        return allFields to itemsHashMap
    }
    // Reached only when the review response is not a lease review. It returns an empty header list
    // and an empty map.
    return listOf<Any>() to mapOf()
}
