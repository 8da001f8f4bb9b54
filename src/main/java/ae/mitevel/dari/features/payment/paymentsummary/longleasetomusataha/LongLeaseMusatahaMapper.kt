/*
 * Turns a LongLeaseMusatahaApplicationAndPropertyDetailsAndDocuments into the rows of a payment
 * summary screen: an ordered list of section headers, plus a map from each section key to that
 * section's fields. toReview walks the receiver's parts in a fixed order: confirmation hints,
 * initiator, property, contract and insurance, fee breakdown, and finally the pay-with choice. It
 * adds each section only when the object that section is built from is non-null. One rowIndex
 * counter is shared by every section, so field orders keep rising across the whole screen instead
 * of restarting in each section. Each field's groupKey matches the map key it is stored under and,
 * where one exists, its header's key; that shared string is how headers are paired with their
 * fields.
 */
package ae.mitevel.dari.features.payment.paymentsummary.longleasetomusataha

import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatPercentage
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.features.payment.R as LocalR

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Builds both halves of the result in one pass. The ArrayList inside apply collects
 * ApplicationFieldGroup headers through the outer add calls, while each section writes its own
 * field list into paymentReview, which becomes the Pair's second element. isEn steers the Arabic
 * or English choice made by the locale helpers, and payWithOptions is passed through unchanged
 * into the closing radio group. When all three parts of the receiver are null, the result is an
 * empty header list and a map holding only PAYMENT_CONFIRM and PARAM_PAY_WITH.
 */
fun LongLeaseMusatahaApplicationAndPropertyDetailsAndDocuments.toReview(
    resourcesLoader: ResourcesLoader,
    isEn: Boolean,
    payWithOptions: List<Option>
): Pair<List<ApplicationFieldGroup>, MutableMap<String, List<ApplicationField>>> {

    // Keyed by section key. A key can be present here without any matching header, as
    // PAYMENT_CONFIRM and PARAM_PAY_WITH are, and the caller receives this same mutable map rather
    // than a copy made here.
    val paymentReview = mutableMapOf<String, List<ApplicationField>>()


    // Shared by every date row. Locale.US keeps the digits Western whatever the device language
    // is, and the pattern gives a zero-padded day and month followed by a four-digit year.
    // SimpleDateFormat keeps internal state, so this instance is created fresh for each call
    // instead of being held elsewhere.
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    // The whole apply block runs before the Pair is constructed, so paymentReview is fully filled
    // by the time it is returned. Inside this block a bare add(...) appends a header to the group
    // list, while inside each nested ArrayList<ApplicationField>().apply the same call appends a
    // field to that section instead.
    return Pair(ArrayList<ApplicationFieldGroup>().apply {


        // Fixed orders 0 and 1 put the success hint above the warning. No header group is added
        // for PAYMENT_CONFIRM, so a consumer reaches these two hints only through the map.
        paymentReview["PAYMENT_CONFIRM"] = listOf(
            HintField(
                title = resourcesLoader.getStringOrDefault(LocalR.string.long_lease_payment_summary_confirmation),
                groupKey = "PAYMENT_CONFIRM",
                order = 0,
                hintType = HintType.SUCCESS
            ),
            HintField(
                title = resourcesLoader.getStringOrDefault(LocalR.string.long_lease_payment_summary_into_account_message),
                groupKey = "PAYMENT_CONFIRM",
                order = 1,
                hintType = HintType.WARNING
            )
        )

        // Starts at 2 because orders 0 and 1 belong to the confirmation hints. Every added field
        // reads the counter and then bumps it. With all sections present, the initiator row takes
        // 2, the eight property rows take 3 to 10, and the next row after them takes 11. Without
        // application details, the municipality row takes 2 instead.
        var rowIndex = 2

        // Qualified with the label because inside apply the implicit this is the header list. This
        // section appears only when the nested applicationDetails object is present, regardless of
        // whether contract or payment data exists.
        this@toReview.applicationDetailsResponse?.applicationDetails?.let {
            add(
                ApplicationFieldGroup(
                    key = "INITIATED_BY",
                    title = resourcesLoader.getStringOrDefault(LocalR.string.rent_payment_summary_initiated_by_title))
            )

            // A single owner row. The initiator's name, chosen through the isEn chain, is passed
            // as ownerOrder, and the localised label string is passed as ownerName.
            paymentReview["INITIATED_BY"] = ArrayList<ApplicationField>().apply {
                add(
                    OwnerField(
                        ownerOrder = it.initiatorNameAr.ifArabic(isEn.not()).then(it.initiatorName),
                        ownerName = resourcesLoader.getStringOrDefault(LocalR.string.rent_payment_summary_family_name),
                        groupKey = "INITIATED_BY",
                        order = rowIndex,
                    )
                )
            }

            // Advanced only inside this let, so a missing initiator leaves order 2 free for the
            // first property row.
            rowIndex++
        }

        // Unqualified access reaches the extension receiver, because ArrayList has no member with
        // this name. Once the response exists, all eight property rows are added unconditionally,
        // even when an individual value is null, and rowIndex advances after each one.
        propertyDetailsResponse?.let {

            add(
                ApplicationFieldGroup(
                    key = "PROPERTY_INFORMATION",
                    title = resourcesLoader.getStringOrDefault(LocalR.string.rent_payment_summary_property_info_title))
            )

            paymentReview["PROPERTY_INFORMATION"] = ArrayList<ApplicationField>().apply {

                // Municipality and district go through getTextByLocal, with the English value as
                // receiver and the Arabic value as argument. The later rows use the ifArabic/then
                // chain instead; isEn drives both.
                add(
                    TextField(
                        title = resourcesLoader.getStringOrDefault(LocalR.string.search_details_municipality),
                        value = it.muncipalityEn.getTextByLocal(it.muncipalityAr, isEn),
                        key = "FIELD_MUNICIPALITY_NAME",
                        groupKey = "PROPERTY_INFORMATION",
                        order = rowIndex,
                    )
                )

                rowIndex++
                add(
                    TextField(
                        title = resourcesLoader.getStringOrDefault(LocalR.string.search_details_district),
                        value = it.districtEn.getTextByLocal(it.districtAr, isEn),
                        key = "FIELD_DISTRICT_NAME",
                        groupKey = "PROPERTY_INFORMATION",
                        order = rowIndex,
                    )
                )

                rowIndex++
                add(
                    TextField(
                        title = resourcesLoader.getStringOrDefault(LocalR.string.search_details_community),
                        value = it.communityAr.ifArabic(isEn.not()).then(it.communityEn),
                        key = "FIELD_COMMUNITY",
                        groupKey = "PROPERTY_INFORMATION",
                        order = rowIndex,
                    )
                )


                // Built from the same landUseAr/landUseEn pair as the land-use row further down,
                // so these two rows always show the same text.
                rowIndex++
                add(
                    TextField(
                        title = resourcesLoader.getStringOrDefault(LocalR.string.request_for_sale_allocation_type),
                        value = it.landUseAr.ifArabic(isEn.not()).then(it.landUseEn),
                        key = "FIELD_ALLOCATION_TYPE",
                        groupKey = "PROPERTY_INFORMATION",
                        order = rowIndex,
                    )
                )

                // landSize is shown through toString, with no unit and no number formatting. A
                // null size leaves the row's value null rather than substituting a placeholder.
                rowIndex++
                add(
                    TextField(
                        title = resourcesLoader.getStringOrDefault(LocalR.string.table_registration_rent_information_land_area),
                        value = it.landSize?.toString(),
                        key = "FIELD_LAND_AREA",
                        groupKey = "PROPERTY_INFORMATION",
                        order = rowIndex,
                    )
                )

                rowIndex++
                add(
                    TextField(
                        title = resourcesLoader.getStringOrDefault(LocalR.string.table_registration_rent_information_land_use),
                        value = it.landUseAr.ifArabic(isEn.not()).then(it.landUseEn),
                        key = "FIELD_LAND_USE",
                        groupKey = "PROPERTY_INFORMATION",
                        order = rowIndex,
                    )
                )

                rowIndex++
                add(
                    TextField(
                        title = resourcesLoader.getStringOrDefault(LocalR.string.table_registration_long_lease_information_construction_status),
                        value = it.constructionStatusAr.ifArabic(isEn.not())
                            .then(it.constructionStatusEn),
                        key = "FIELD_CONSTRUCTION_STATUS",
                        groupKey = "PROPERTY_INFORMATION",
                        order = rowIndex,
                    )
                )

                // plotAddress is used as it stands, with no language choice applied.
                rowIndex++
                add(
                    TextField(
                        title = resourcesLoader.getStringOrDefault(LocalR.string.table_registration_plot_address_node),
                        value = it.plotAddress,
                        key = "FIELD_PLOT_ADDRESS",
                        groupKey = "PROPERTY_INFORMATION",
                        order = rowIndex,
                    )
                )

                // Leaves rowIndex one past the plot-address row, which is 11 when the initiator
                // row was present, ready for the contract section.
                rowIndex++


            }
        }


        // Contract and insurance both hang off contractDetails. Both headers are therefore added
        // together when it exists, and neither appears when it is null. Inside, each row is added
        // only when its own value is non-null, and rowIndex advances only for rows actually added,
        // so orders stay contiguous. If every value is null, the section still shows its header
        // but gets an empty field list.
        applicationDetailsResponse?.contractDetails?.let {
            add(
                ApplicationFieldGroup(
                    key = "MUSATAHA_CONTRACT_DETAILS",
                    title = resourcesLoader.getStringOrDefault(LocalR.string.legal_longlease_contract_details))
            )

            paymentReview["MUSATAHA_CONTRACT_DETAILS"] = ArrayList<ApplicationField>().apply {

                // Dates go through the shared dd/MM/yyyy formatter. The end-date row is placed
                // after the contract length, so the rows appear as start, length, end.
                it.contStartDate?.let { startDate ->
                    add(
                        TextField(
                            title = resourcesLoader.getStringOrDefault(LocalR.string.create_request_for_sale_contract_start_date),
                            value = dateFormat.format(startDate),
                            key = "FIELD_CONTRACT_START_DATE",
                            groupKey = "MUSATAHA_CONTRACT_DETAILS",
                            order = rowIndex,
                        )
                    )

                    rowIndex++

                }

                // Passed through toInt before toString, so the row shows a whole number. The
                // paid-in-advance row below is treated the same way.
                it.contractPeriodYears?.toInt()?.let { contractPeriodYears ->
                    add(
                        TextField(
                            title = resourcesLoader.getStringOrDefault(LocalR.string.legal_contract_length),
                            value = contractPeriodYears.toString(),
                            key = "FIELD_CONTRACT_LENGTH",
                            groupKey = "MUSATAHA_CONTRACT_DETAILS",
                            order = rowIndex,
                        )
                    )

                    rowIndex++

                }

                it.contEndDate?.let { endDate ->
                    add(
                        TextField(
                            title = resourcesLoader.getStringOrDefault(LocalR.string.create_request_for_sale_contract_end_date),
                            value = dateFormat.format(endDate),
                            key = "FIELD_CONTRACT_END_DATE",
                            groupKey = "MUSATAHA_CONTRACT_DETAILS",
                            order = rowIndex,
                        )
                    )

                    rowIndex++
                }

                it.paidInAdvanceYears?.toInt()?.let { paidAdvancedYears ->
                    add(
                        TextField(
                            title = resourcesLoader.getStringOrDefault(LocalR.string.long_lease_payment_summary_paid_in_advanced_years),
                            value = paidAdvancedYears.toString(),
                            key = "FIELD_CONTRACT_PAID_IN_ADVANCED_YEARS",
                            groupKey = "MUSATAHA_CONTRACT_DETAILS",
                            order = rowIndex,
                        )
                    )

                    rowIndex++
                }

                // Amount rows share one pattern: convert to Double, format with formatCurrency,
                // then pass the text to appendCurrencyAtStart. In this section a null amount skips
                // the row, whereas the fee section further down substitutes 0.0 and always shows
                // the row.
                it.annualAmount?.toDouble()?.let { annualRentAmount ->
                    add(
                        TextField(
                            title = resourcesLoader.getStringOrDefault(LocalR.string.cp_annual_rent_amount),
                            value = annualRentAmount.formatCurrency()
                                .let { resourcesLoader.appendCurrencyAtStart(it) },
                            key = "FIELD_ANNUAL_RENT_AMOUNT",
                            groupKey = "MUSATAHA_CONTRACT_DETAILS",
                            order = rowIndex,
                        )
                    )

                    rowIndex++
                }

                it.totalAmount?.toDouble()?.let { totalAmount ->
                    add(
                        TextField(
                            title = resourcesLoader.getStringOrDefault(LocalR.string.total_Amount),
                            value = totalAmount.formatCurrency()
                                .let { resourcesLoader.appendCurrencyAtStart(it) },
                            key = "FIELD_TOTAL_AMOUNT",
                            groupKey = "MUSATAHA_CONTRACT_DETAILS",
                            order = rowIndex,
                        )
                    )

                    rowIndex++
                }

            }

            // Added straight after the contract header, so the headers run contract first, then
            // insurance. The key INUSRANCE_COMPANY must be spelled identically in the header, the
            // map key and every field's groupKey, or the header and its fields stop pairing up.
            add(
                ApplicationFieldGroup(
                    key = "INUSRANCE_COMPANY",
                    title = resourcesLoader.getStringOrDefault(LocalR.string.legal_registration_insurance_information))
            )

            paymentReview["INUSRANCE_COMPANY"] = ArrayList<ApplicationField>().apply {
                // The English and Arabic company names come from separate fields and form separate
                // rows, with no isEn choice between them, so both are shown when both are present.
                it.insuranceCompanyNameE?.let { insuranceCompanyNameEN ->
                    add(
                        TextField(
                            title = resourcesLoader.getStringOrDefault(LocalR.string.long_lease_payment_summary_insurance_company_name_en),
                            value = insuranceCompanyNameEN,
                            key = "FIELD_INSURANCE_COMPANY_NAME_EN",
                            groupKey = "INUSRANCE_COMPANY",
                            order = rowIndex,
                        )
                    )

                    rowIndex++

                }
                it.insuranceCompanyNameA?.let { insuranceCompanyNameAR ->
                    add(
                        TextField(
                            title = resourcesLoader.getStringOrDefault(LocalR.string.long_lease_payment_summary_insurance_company_name_ar),
                            value = insuranceCompanyNameAR,
                            key = "FIELD_INSURANCE_COMPANY_NAME_AR",
                            groupKey = "INUSRANCE_COMPANY",
                            order = rowIndex,
                        )
                    )

                    rowIndex++

                }
                it.insuranceCompanyLicNumber?.let { licenseNumber ->
                    add(
                        TextField(
                            title = resourcesLoader.getStringOrDefault(LocalR.string.legal_registration_insurance_license_number),
                            value = licenseNumber,
                            key = "FIELD_INSURANCE_LICENCE_NUMBER",
                            groupKey = "INUSRANCE_COMPANY",
                            order = rowIndex,
                        )
                    )

                    rowIndex++

                }
                it.insuranceBusinessEmirateName?.let { emirateName ->
                    add(
                        TextField(
                            title = resourcesLoader.getStringOrDefault(LocalR.string.tenant_docs_source_emirate),
                            value = emirateName,
                            key = "FIELD_INSURANCE_SOURCE_EMIRATE",
                            groupKey = "INUSRANCE_COMPANY",
                            order = rowIndex,
                        )
                    )

                    rowIndex++

                }
                it.insuranceCompanyAddress?.let { address ->
                    add(
                        TextField(
                            title = resourcesLoader.getStringOrDefault(LocalR.string.address),
                            value = address,
                            key = "FIELD_INSURANCE_ADDRESS",
                            groupKey = "INUSRANCE_COMPANY",
                            order = rowIndex
                        )
                    )

                    rowIndex++

                }
                // Last insurance row. Like the others it is skipped on null, and its order simply
                // continues from wherever the contract rows left the counter.
                it.insuranceAmount?.toDouble()?.let { insuranceAmount ->
                    add(
                        TextField(
                            title = resourcesLoader.getStringOrDefault(LocalR.string.insurance_amount),
                            value = insuranceAmount.formatCurrency()
                                .let { resourcesLoader.appendCurrencyAtStart(it) },
                            key = "FIELD_INSURANCE_AMOUNT",
                            groupKey = "INUSRANCE_COMPANY",
                            order = rowIndex
                        )
                    )

                    rowIndex++

                }
            }

        }

        // Once the breakdown exists, this section always contains eight fixed rows: the
        // rent-details title, a spacer, the Dari fee, the Dari registration amount, VAT on
        // registration, two dividers and the total to be paid. The registration block before the
        // title, and the due, before and after blocks after it, appear only when their own total
        // is above zero.
        applicationDetailsResponse?.paymentBreakDown?.let { payment ->

            add(
                ApplicationFieldGroup(
                    key = "REGISTRATION_FEE_INFO",
                    title = resourcesLoader.getStringOrDefault(LocalR.string.legal_payment_summary_registration_fee_info))
            )

            paymentReview["REGISTRATION_FEE_INFO"] = ArrayList<ApplicationField>().apply {

                // Shown only when registrationTotalAmount is positive; a null, zero or negative
                // value skips both this row and its divider. The title appends the percentage in
                // parentheses followed by a literal % sign. A null percentage falls back to 0.0,
                // so the suffix is still shown.
                payment.registrationTotalAmount?.takeIf { it.toDouble() > 0 }?.let {
                    val fullRegistrationPercent = resourcesLoader.getStringOrDefault(LocalR.string.long_to_musataha_full_full_payment).let {
                        it + " (${(payment.registrationPercentage?.toDouble() ?: 0.0).formatPercentage()}%)"
                    }
                    // Bold, in the disabled colour, and passes no text size, unlike the due,
                    // before and after totals, which pass text_size_medium.
                    add(
                        TextField(
                            title = fullRegistrationPercent,
                            value = (payment.registrationTotalAmount?.toDouble() ?: 0.0).formatCurrency()
                                .let { resourcesLoader.appendCurrencyAtStart(it) },
                            key = "registration_fee_percentage",
                            groupKey = "REGISTRATION_FEE_INFO",
                            order = rowIndex,
                            orientation = ViewOrientation.HORIZONTAL,
                            titleStyle = ViewStyle(LocalR.color.colorDisabled, null, TextStyle.BOLD),
                            valueStyle = ViewStyle(LocalR.color.colorDisabled, null, TextStyle.BOLD)
                        )
                    )
                    // The grey divider added next separates the registration figure from the rent
                    // details that follow.
                    rowIndex++


                    add(
                        DividerField(
                            marginStartEnd = LocalR.dimen.feature_margin_extra_padding,
                            backgroundColor = LocalR.color.colorGrey,
                            groupKey = "REGISTRATION_FEE_INFO",
                            order = rowIndex,
                        )
                    )

                    rowIndex++

                }


                // Always added once the breakdown exists, even if every amount block after it is
                // skipped. The transparent divider that follows only adds space.
                add(
                    MultipleStyledTextField(
                        texts = listOf(
                            StyledTextField(
                                text = resourcesLoader.getStringOrDefault(LocalR.string.rent_payment_summary_rent_details_title),
                                color = LocalR.color.colorDisabled,
                                textSize = LocalR.dimen.text_size_large,
                                textStyle = TextStyle.BOLD
                            ),
                        ),
                        groupKey = "REGISTRATION_FEE_INFO",
                        order = rowIndex,
                        key = "FIELD_RENT_DETAILS_TITLE"

                    )
                )

                rowIndex++

                add(
                    DividerField(
                        marginStartEnd = LocalR.dimen.feature_margin_extra_padding,
                        backgroundColor = android.R.color.transparent,
                        groupKey = "REGISTRATION_FEE_INFO",
                        order = rowIndex,
                    )
                )

                rowIndex++

                payment.due?.takeIf { (it.totalAmount?.toDouble() ?: 0.0) > 0.0 }?.let { due ->
                    val totalDueRentWithRangeDate =
                        resourcesLoader.getStringOrDefault(LocalR.string.cp_total_due_rent_desc) + "\n" +
                                "(${dateFormat.format(due.startDate)} - ${
                                    dateFormat.format(due.endDate)
                                })"

                    // This block runs only when due.totalAmount is above zero, with null treated
                    // as 0.0. It uses six orders: total, description, amount, VAT, a transparent
                    // spacer and a grey divider. The description built above is a label, a line
                    // break, then the start and end dates in parentheses. Inside a shown block, a
                    // null amount or VAT prints as a formatted 0.0 rather than hiding the row.
                    add(
                        TextField(
                            title = resourcesLoader.getStringOrDefault(LocalR.string.cp_total_due_rent),
                            value = (due.totalAmount?.toDouble() ?: 0.0).formatCurrency()
                                .let { resourcesLoader.appendCurrencyAtStart(it) },
                            key = "FIELD_TOTAL_DUE_RENT",
                            groupKey = "REGISTRATION_FEE_INFO",
                            order = rowIndex,
                            orientation = ViewOrientation.HORIZONTAL,
                            titleStyle = ViewStyle(LocalR.color.colorDisabled, LocalR.dimen.text_size_medium, TextStyle.BOLD),
                            valueStyle = ViewStyle(LocalR.color.colorDisabled, LocalR.dimen.text_size_medium, TextStyle.BOLD)
                        )
                    )
                    rowIndex++

                    add(
                        MultipleStyledTextField(
                            texts = listOf(
                                StyledTextField(
                                    text = totalDueRentWithRangeDate,
                                    color = LocalR.color.colorDisabled
                                ),
                            ),
                            groupKey = "REGISTRATION_FEE_INFO",
                            order = rowIndex,
                            key = "FIELD_TOTAL_DUE_RENT_DESC"
                        )
                    )

                    rowIndex++

                    add(
                        TextField(
                            title = resourcesLoader.getStringOrDefault(LocalR.string.cp_due_amount),
                            value = (due.amount?.toDouble() ?: 0.0).formatCurrency()
                                .let { resourcesLoader.appendCurrencyAtStart(it) },
                            key = "FIELD_DUE_RENT_SUB",
                            groupKey = "REGISTRATION_FEE_INFO",
                            order = rowIndex,
                            orientation = ViewOrientation.HORIZONTAL,
                            titleStyle = ViewStyle(LocalR.color.colorBlackNew),
                            valueStyle = ViewStyle(LocalR.color.colorBlackNew)
                        )
                    )

                    rowIndex++

                    add(
                        TextField(
                            title = resourcesLoader.getStringOrDefault(LocalR.string.rent_payment_summary_vat_due_label),
                            value = (due.vatCharges?.toDouble() ?: 0.0).formatCurrency()
                                .let { resourcesLoader.appendCurrencyAtStart(it) },
                            key = "VAT_FOR_DUE_RENT",
                            groupKey = "REGISTRATION_FEE_INFO",
                            order = rowIndex,
                            orientation = ViewOrientation.HORIZONTAL,
                            titleStyle = ViewStyle(LocalR.color.colorBlackNew),
                            valueStyle = ViewStyle(LocalR.color.colorBlackNew)
                        )
                    )

                    rowIndex++

                    add(
                        DividerField(
                            marginStartEnd = LocalR.dimen.feature_margin_extra_padding,
                            backgroundColor = android.R.color.transparent,
                            groupKey = "REGISTRATION_FEE_INFO",
                            order = rowIndex,
                        )
                    )

                    rowIndex++

                    add(
                        DividerField(
                            marginStartEnd = LocalR.dimen.feature_margin_extra_padding,
                            backgroundColor = LocalR.color.colorGrey,
                            groupKey = "REGISTRATION_FEE_INFO",
                            order = rowIndex,
                        )
                    )

                    rowIndex++

                }

                // Runs only when before.totalAmount is positive, and uses four orders: total,
                // description and two dividers. The title resource receives "2019" through
                // String.format. The description resource receives the end date in dd/MM/yyyy, or
                // null when endDate is missing.
                payment.before?.takeIf { (it.totalAmount?.toDouble() ?: 0.0) > 0.0 }?.let { before ->
                    add(
                        TextField(
                            title = resourcesLoader.getStringOrDefault(LocalR.string.rent_rpcess_quotation_rent_amount_before_before_per_month)
                                .format("2019"),
                            value = (before.totalAmount?.toDouble() ?: 0.0).formatCurrency()
                                .let { resourcesLoader.appendCurrencyAtStart(it) },
                            key = "FIELD_RENT_BEFORE_2019",
                            groupKey = "REGISTRATION_FEE_INFO",
                            order = rowIndex,
                            orientation = ViewOrientation.HORIZONTAL,
                            titleStyle = ViewStyle(LocalR.color.colorDisabled, LocalR.dimen.text_size_medium, TextStyle.BOLD),
                            valueStyle = ViewStyle(LocalR.color.colorDisabled, LocalR.dimen.text_size_medium, TextStyle.BOLD)
                        )
                    )
                    rowIndex++

                    add(
                        MultipleStyledTextField(
                            texts = listOf(
                                StyledTextField(
                                    text = resourcesLoader.getStringOrDefault(
                                        LocalR.string.cp_rent_due_details_desc
                                    ).format(before.endDate?.let { dateFormat.format(it) }),
                                    color = LocalR.color.colorDisabled
                                ),
                            ),
                            key = "FIELD_RENT_BEFORE_2019_DESC",
                            groupKey = "REGISTRATION_FEE_INFO",
                            order = rowIndex,
                        )
                    )
                    rowIndex++

                    add(
                        DividerField(
                            marginStartEnd = LocalR.dimen.feature_margin_extra_padding,
                            backgroundColor = android.R.color.transparent,
                            groupKey = "REGISTRATION_FEE_INFO",
                            order = rowIndex,
                        )
                    )
                    rowIndex++

                    add(
                        DividerField(
                            marginStartEnd = LocalR.dimen.feature_margin_extra_padding,
                            backgroundColor = LocalR.color.colorGrey,
                            groupKey = "REGISTRATION_FEE_INFO",
                            order = rowIndex,
                        )
                    )

                    rowIndex++

                }

                // Follows the same shape as the due block and uses six orders: total, date-range
                // description, accumulated amount, VAT and two dividers. Its range text ends with
                // an extra line break that the due description lacks.
                payment.after?.takeIf { (it.totalAmount?.toDouble() ?: 0.0) > 0.0 }?.let { after ->
                    add(
                        TextField(
                            title = resourcesLoader.getStringOrDefault(LocalR.string.cp_rent_due_after_2019_title)
                                .format("2019"),
                            value = (after.totalAmount?.toDouble() ?: 0.0).formatCurrency()
                                .let { resourcesLoader.appendCurrencyAtStart(it) },
                            key = "FIELD_RENT_AFTER_2019",
                            groupKey = "REGISTRATION_FEE_INFO",
                            order = rowIndex,
                            orientation = ViewOrientation.HORIZONTAL,
                            titleStyle = ViewStyle(LocalR.color.colorDisabled, LocalR.dimen.text_size_medium, TextStyle.BOLD),
                            valueStyle = ViewStyle(LocalR.color.colorDisabled, LocalR.dimen.text_size_medium, TextStyle.BOLD)
                        )
                    )
                    rowIndex++

                    val totalDueRentWithRangeDate =
                        resourcesLoader.getStringOrDefault(LocalR.string.cp_rent_due_after_2019_desc) + "\n" +
                                "(${dateFormat.format(after.startDate)} - ${
                                    dateFormat.format(after.endDate)
                                })" + "\n"

                    add(
                        MultipleStyledTextField(
                            texts = listOf(
                                StyledTextField(
                                    text = totalDueRentWithRangeDate,
                                    color = LocalR.color.colorDisabled
                                ),
                            ),
                            groupKey = "REGISTRATION_FEE_INFO",
                            order = rowIndex,
                            key = "FIELD_TOTAL_DUE_RENT_DESC"
                        )
                    )

                    rowIndex++

                    add(
                        TextField(
                            title = resourcesLoader.getStringOrDefault(LocalR.string.cp_total_rent_accumulated_amount),
                            value = (after.amount?.toDouble() ?: 0.0).formatCurrency()
                                .let { resourcesLoader.appendCurrencyAtStart(it) },
                            key = "accumulated_amount",
                            groupKey = "REGISTRATION_FEE_INFO",
                            order = rowIndex,
                            orientation = ViewOrientation.HORIZONTAL,
                            titleStyle = ViewStyle(LocalR.color.colorBlackNew),
                            valueStyle = ViewStyle(LocalR.color.colorBlackNew)
                        )
                    )

                    rowIndex++

                    add(
                        TextField(
                            title = resourcesLoader.getStringOrDefault(LocalR.string.rent_payment_summary_vat_due_label),
                            value = (after.vatCharges?.toDouble() ?: 0.0).formatCurrency()
                                .let { resourcesLoader.appendCurrencyAtStart(it) },
                            key = "vat_after",
                            groupKey = "REGISTRATION_FEE_INFO",
                            order = rowIndex,
                            orientation = ViewOrientation.HORIZONTAL,
                            titleStyle = ViewStyle(LocalR.color.colorBlackNew),
                            valueStyle = ViewStyle(LocalR.color.colorBlackNew)
                        )
                    )

                    rowIndex++

                    add(
                        DividerField(
                            marginStartEnd = LocalR.dimen.feature_margin_extra_padding,
                            backgroundColor = android.R.color.transparent,
                            groupKey = "REGISTRATION_FEE_INFO",
                            order = rowIndex,
                        )
                    )

                    rowIndex++

                    add(
                        DividerField(
                            marginStartEnd = LocalR.dimen.feature_margin_extra_padding,
                            backgroundColor = LocalR.color.colorGrey,
                            groupKey = "REGISTRATION_FEE_INFO",
                            order = rowIndex,
                        )
                    )

                    rowIndex++

                }

                // The closing rows are added whenever the breakdown exists. Every amount here
                // falls back to 0.0 when null, so these rows always appear. The Dari fee total is
                // bold in the disabled colour, and its two sub-rows are plain black.
                add(
                    TextField(
                        title = resourcesLoader.getStringOrDefault(LocalR.string.request_for_sale_dari),
                        value = (payment.totalDariAmount?.toDouble() ?: 0.0).formatCurrency()
                            .let { resourcesLoader.appendCurrencyAtStart(it) },
                        key = "FIELD_DARI_FEE",
                        groupKey = "REGISTRATION_FEE_INFO",
                        order = rowIndex,
                        orientation = ViewOrientation.HORIZONTAL,
                        titleStyle = ViewStyle(LocalR.color.colorDisabled, LocalR.dimen.text_size_medium, TextStyle.BOLD),
                        valueStyle = ViewStyle(LocalR.color.colorDisabled, LocalR.dimen.text_size_medium, TextStyle.BOLD)
                    )
                )

                rowIndex++

                add(
                    TextField(
                        title = resourcesLoader.getStringOrDefault(LocalR.string.rent_payment_summary_spare_before_2019),
                        value = (payment.dariRegAmount?.toDouble() ?: 0.0).formatCurrency()
                            .let { resourcesLoader.appendCurrencyAtStart(it) },
                        key = "FIELD_DARI_FEE_SUB",
                        groupKey = "REGISTRATION_FEE_INFO",
                        order = rowIndex,
                        orientation = ViewOrientation.HORIZONTAL,
                        titleStyle = ViewStyle(LocalR.color.colorBlackNew),
                        valueStyle = ViewStyle(LocalR.color.colorBlackNew)
                    )
                )

                rowIndex++

                add(
                    TextField(
                        title = resourcesLoader.getStringOrDefault(LocalR.string.rent_payment_summary_vat_due_label),
                        value = (payment.vatOnRegistration?.toDouble() ?: 0.0).formatCurrency()
                            .let { resourcesLoader.appendCurrencyAtStart(it) },
                        key = "FIELD_DARI_FEE_SUB",
                        groupKey = "REGISTRATION_FEE_INFO",
                        order = rowIndex,
                        orientation = ViewOrientation.HORIZONTAL,
                        titleStyle = ViewStyle(LocalR.color.colorBlackNew),
                        valueStyle = ViewStyle(LocalR.color.colorBlackNew)
                    )
                )

                rowIndex++

                add(
                    DividerField(
                        marginStartEnd = LocalR.dimen.feature_margin_extra_padding,
                        backgroundColor = android.R.color.transparent,
                        groupKey = "REGISTRATION_FEE_INFO",
                        order = rowIndex,
                    )
                )

                rowIndex++

                add(
                    DividerField(
                        marginStartEnd = LocalR.dimen.feature_margin_extra_padding,
                        backgroundColor = LocalR.color.colorGrey,
                        groupKey = "REGISTRATION_FEE_INFO",
                        order = rowIndex,
                    )
                )

                // After this step rowIndex points at the total row below, which clamps its amount.
                // A value above zero is shown as it is, while null, zero or a negative total all
                // print as 0.0; for example, 1250.5 shows as formatted 1250.5 and -40 shows as
                // 0.0. The non-null assertion there cannot fire, because the check before it
                // already requires a positive value.
                rowIndex++

                add(
                    TextField(
                        title = resourcesLoader.getStringOrDefault(LocalR.string.request_for_sale_total_amount_to_be_paid),
                        value = (if ((payment.totalToBePaidWithRegistrationAmountAndDariFee
                                ?.toDouble()
                                ?: 0.0) > 0.0
                        ) payment.totalToBePaidWithRegistrationAmountAndDariFee!!.toDouble() else 0.0)
                            .formatCurrency()
                            .let { resourcesLoader.appendCurrencyAtStart(it) },
                        key = "FIELD_TOTAL_DUE_RENT",
                        groupKey = "REGISTRATION_FEE_INFO",
                        order = rowIndex,
                        orientation = ViewOrientation.HORIZONTAL,
                        titleStyle = ViewStyle(LocalR.color.colorPrimary, LocalR.dimen.text_size_medium, TextStyle.BOLD),
                        valueStyle = ViewStyle(LocalR.color.colorPrimary, LocalR.dimen.text_size_medium, TextStyle.BOLD)
                    )
                )

                // Leaves rowIndex one past the total row. The pay-with group then takes that value
                // as the last order on the screen.
                rowIndex++

            }
        }


        // Always stored, even when every other section is skipped. Like PAYMENT_CONFIRM, it has no
        // header in the returned list. Its order is the counter's final value, and the counter is
        // not advanced afterwards.
        paymentReview["PARAM_PAY_WITH"] = ArrayList<ApplicationField>().apply {
            add(
                RadioGroupField(
                    key = "PARAM_PAY_WITH",
                    title = resourcesLoader.getStringOrDefault(LocalR.string.rent_payment_summary_pay_with_title),
                    options = payWithOptions,
                    groupKey = "PARAM_PAY_WITH",
                    order = rowIndex
                )
            )
        }

    }, paymentReview)
}

/**
 * Declares no members. The mapping above is a top-level extension function, so it needs no
 * instance of this class.
 */
class LongLeaseMusatahaMapper
