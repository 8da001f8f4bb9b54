/*
 * Turns a PropertyDetailsResponse into an ordered list of PropertyDetails sections, with labels
 * from the ResourcesLoader and each value picked in English or Arabic. toUIModel chooses a layout
 * first by system type and then by property type. Each layout calls getPropertyDetailsSection for
 * the shared details block, and that block uses the label from getPropertyTypeName in its titles.
 * Sections and rows are appended in code order, so moving an add call moves that entry in the
 * returned list. Most rows appear only when their source value is non-null, but a few are always
 * added with an empty or dash placeholder.
 */
package ae.mitevel.dari.features.properties.details.propertydetails.mapper

import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatOwnershipPercentage
import ae.mitevel.dari.commons.ui.extensions.getLandUse
import ae.mitevel.dari.commons.ui.extensions.getOnwaniAddress
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.ui.spannable.SpannableBuilder
import ae.mitevel.dari.commons.ui.spannable.toSpannable
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.utils.toUIDateFormat
import ae.mitevel.dari.features.properties.R
import ae.mitevel.dari.features.properties.details.models.PropertyDetails
import ae.mitevel.dari.features.properties.details.models.PropertyInfo
import ae.mitevel.dari.features.properties.details.models.PropertyOwner

import android.content.Context
import android.text.SpannableString

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Pattern used only for blocking dates. It formats with Locale.US, so digits stay Western in both
 * languages, for example 2023-04-09.
 */
private const val DATE_FORMAT = "yyyy-MM-dd"
/**
 * Day-first pattern for project, mortgage issue and mortgage finish dates, also formatted with
 * Locale.US. A new SimpleDateFormat is built on every use, so no formatter state is shared between
 * calls.
 */
private const val DATE_FORMAT_DD = "dd-MM-yyyy"

/**
 * Result is the value of the when below. Every branch yields an ArrayList<PropertyDetails>, so
 * callers get one list whatever the system or property type. isEnglish decides the language of
 * every value read through getTextByLocal. hasContract, canEditContact and isActive are only
 * passed into the tenant container of the UNIT layout. context is only used to build the styled
 * mortgage header.
 */
internal fun PropertyDetailsResponse.toUIModel(
    propertySystemType: PropertySystemType,
    units: List<Property>?,
    isEnglish: Boolean,
    resourcesLoader: ResourcesLoader,
    hasContract: Boolean,
    canEditContact: Boolean,
    isActive: Boolean,
    context: Context
) = run {
    // Alias for the units argument. The unit containers below read it, and their lambdas rename it
    // back to units.
    val properties = units
    // Inverted once here. Each getTextByLocal call then passes !(isAr), which is the original
    // isEnglish value.
    val isAr = !isEnglish
    // OFP and COOPERATIVE responses get the full layout whatever their property type. All other
    // system types branch on the mapped property type instead.
    when (propertySystemType) {
    // Resulting order: one section per blocking, then the details block, the optional transaction
    // section, one section per project, the units container, the owners container and one section
    // per active mortgage.
    PropertySystemType.OFP, PropertySystemType.COOPERATIVE -> {
        arrayListOf<PropertyDetails>().apply {
            // The mapped type is used only for the type label and for the type-specific rows
            // inside getPropertyDetailsSection.
            val mappedPropertyType = PropertyType.getType(propertyType)
            // Computed once and reused as the name substituted into the details block titles.
            val propertyTypeName = getPropertyTypeName(resourcesLoader, mappedPropertyType)
            // Each blocking entry becomes its own section, all sharing the same header. A null
            // blockings list adds nothing. A blocking whose fields are all missing still adds a
            // section with an empty row list.
            blockings?.forEach { blocking ->
                add(
                    PropertyDetails.PropertyBlockedSection(
                        resourcesLoader.getStringOrDefault(R.string.property_details_blocking_details, "").toSpannable(),
                        arrayListOf<PropertyInfo>().apply {
                            // Blocking dates use the year-first pattern, unlike the day-first
                            // pattern used for projects and mortgages further down.
                            blocking.blockingDate?.let {
                                add(
                                    PropertyInfo(
                                        title = resourcesLoader.getStringOrDefault(R.string.property_details_blocked_text, ""),
                                        desc = SimpleDateFormat(DATE_FORMAT, Locale.US).format(it)
                                    )
                                )
                            }
                            // Rows built from getTextByLocal are skipped when it returns null for
                            // the chosen language.
                            getTextByLocal(
                                en = blocking.blockingSourceEn,
                                ar = blocking.blockingSourceAr,
                                isEnLocale = !(isAr)
                            )?.let {
                                add(
                                    PropertyInfo(
                                        title = resourcesLoader.getStringOrDefault(R.string.property_details_blocking_source, ""),
                                        desc = it
                                    )
                                )
                            }
                            getTextByLocal(
                                en = blocking.departmentEn,
                                ar = blocking.departmentAr,
                                isEnLocale = !(isAr)
                            )?.let {
                                add(
                                    PropertyInfo(
                                        title = resourcesLoader.getStringOrDefault(R.string.commons_entity, ""),
                                        desc = it
                                    )
                                )
                            }
                        }
                    )
                )
            }
            // The details block is added for every OFP or COOPERATIVE response, after any blocking
            // sections and before everything else.
            add(
                getPropertyDetailsSection(
                    response = this@toUIModel,
                    loader = resourcesLoader,
                    name = propertyTypeName,
                    isAr = isAr,
                    propertyType = mappedPropertyType
                )
            )
            // The section is built when at least one of the three values exists, and then it
            // always has all three rows. For example, with only lastTransactionDate set, the price
            // and loan rows show "-".
            if (mortgageAmount != null || lastTransactionAmount != null || lastTransactionDate != null) {
                // Row order is fixed: date, then price, then loan amount.
                add(
                    PropertyDetails.PropertyDetailsSection(
                        title = resourcesLoader.getStringOrDefault(R.string.property_details_transaction_details, "").toSpannable(),
                        propertyDetails = arrayListOf(

                            PropertyInfo(
                                title = resourcesLoader.getStringOrDefault(R.string.property_details_last_transaction_date, ""),
                                desc = lastTransactionDate?.toUIDateFormat() ?: "-"
                            ), PropertyInfo(
                                title = resourcesLoader.getStringOrDefault(R.string.property_details_last_transaction_price, ""),
                                desc = lastTransactionAmount?.let {
                                    // The amount is converted to Double, formatted, and inserted
                                    // with the AED label into the price template. If the template
                                    // lookup returns null, the row falls back to "-", the same as
                                    // a missing amount.
                                    resourcesLoader.getString(
                                        R.string.property_details_currency_price_AED,
                                        resourcesLoader.getString(R.string.lbl_aed) ?: "",
                                        it.toDouble().formatCurrency()
                                    ) ?: "-"
                                } ?: "-"
                            ), PropertyInfo(
                                title = resourcesLoader.getStringOrDefault(R.string.property_details_loan_amount, ""),
                                desc = mortgageAmount?.let {
                                    // Same currency formatting as the last transaction price,
                                    // applied to mortgageAmount.
                                    resourcesLoader.getString(
                                        R.string.property_details_currency_price_AED,
                                        resourcesLoader.getString(R.string.lbl_aed) ?: "",
                                        it.toDouble().formatCurrency()
                                    ) ?: "-"
                                } ?: "-"
                            )
                        )
                    )
                )
            }
            // One project section per entry, each with the same header. A row is added only for
            // the fields that entry has.
            projectDetails?.forEach { projectNo ->
                add(
                    PropertyDetails.PropertyDetailsSection(
                        title = resourcesLoader.getStringOrDefault(R.string.project_details, "")
                            .toSpannable(),
                        propertyDetails = arrayListOf<PropertyInfo>().apply {
                            // Project number is shown exactly as received, with no formatting.
                            projectNo.projectNumber?.let {
                                add(
                                    PropertyInfo(
                                        title = resourcesLoader.getStringOrDefault(R.string.project_number, ""),
                                        desc = it
                                    )
                                )
                            }
                            // Project name is picked in the display language and skipped when
                            // getTextByLocal yields null.
                            getTextByLocal(
                                en = projectNo.projectNameEn,
                                ar = projectNo.projectNameAr,
                                isEnLocale = !(isAr)
                            )?.let {
                                add(
                                    PropertyInfo(
                                        title = resourcesLoader.getStringOrDefault(R.string.commons_project_name, ""),
                                        desc = it
                                    )
                                )
                            }
                            // The value's .time is formatted with the day-first pattern.
                            projectNo.projectDate?.let {
                                add(
                                    PropertyInfo(
                                        title = resourcesLoader.getStringOrDefault(R.string.project_date, ""),
                                        desc =
                                            SimpleDateFormat(
                                                DATE_FORMAT_DD,
                                                Locale.US
                                            ).format(it.time)
                                    )
                                )
                            }
                        }
                    )
                )
            }
            // Runs whenever units is non-null. An empty list still adds a units container, with no
            // entries.
            properties?.let { units ->
                add(
                    PropertyDetails.PropertyOwnerContainer(
                        title = resourcesLoader.getStringOrDefault(R.string.commons_units, "")
                            .toSpannable(),
                        owners = units.map { unit ->
                            PropertyOwner(
                                ownerName = unit.unitNumber ?: "",
                                ownerImg = "",
                                title = SpannableString(""),
                                propertyDetails = arrayListOf<PropertyInfo>().apply {
                                    // The unit number row depends on buildingNumber. Its text is
                                    // the building number followed directly by the unit number, or
                                    // by nothing when unitNumber is null.
                                    unit.buildingNumber?.let {
                                        add(
                                            PropertyInfo(
                                                title = resourcesLoader.getStringOrDefault(R.string.commons_unit_number, ""),
                                                desc = it + (unit.unitNumber ?: "")
                                            )
                                        )
                                    }
                                    // unitUse is shown as received and is not localized through
                                    // getTextByLocal.
                                    unit.unitUse?.let {
                                        add(
                                            PropertyInfo(
                                                title = resourcesLoader.getStringOrDefault(R.string.commons_usage, ""),
                                                desc = it
                                            )
                                        )
                                    }
                                    // The area is converted to Double, passed through
                                    // formatAreaSize, and inserted into the square-metre template.
                                    unit.area?.let {
                                        add(
                                            PropertyInfo(
                                                title = resourcesLoader.getStringOrDefault(R.string.commons_area, ""),
                                                desc = resourcesLoader.getStringOrDefault(R.string.property_details_area_size_sqm, "")
                                                    .format(it.toDouble().formatAreaSize())
                                            )
                                        )
                                    }
                                },
                                status = "",
                                imgRes = R.drawable.ic_house_3
                            )
                        }
                    )
                )
            }
            // Builds the owners container whenever ownerships is non-null. The header appends the
            // list size in parentheses, for example a label followed by (3) for three owners.
            ownerships?.let { owner ->
                add(
                    PropertyDetails.PropertyOwnerContainer(
                        title = "${resourcesLoader.getStringOrDefault(R.string.property_details_owners, "")} (${owner.size})".toSpannable(),
                        owners = owner.map { item ->
                            PropertyOwner(
                                ownerName = getTextByLocal(
                                    en = item.ownerNameEn,
                                    ar = item.ownerNameAr,
                                    isEnLocale = !(isAr)
                                ) ?: "",
                                ownerImg = "",
                                title = SpannableString(""),
                                propertyDetails = arrayListOf<PropertyInfo>().apply {
                                    // Owner rows appear in this order: EID, MOI unified number,
                                    // nationality, share, right-hold type, ownership method,
                                    // licence number. Each row is added only when its value is
                                    // present.
                                    item.eidNumber?.let {
                                        add(
                                            PropertyInfo(
                                                title = resourcesLoader.getStringOrDefault(
                                                    R.string.eida_number, ""
                                                ),
                                                desc = it
                                            )
                                        )
                                    }
                                    // The MOI unified number is shown exactly as received.
                                    item.moiUnifiedNumber?.let {
                                        add(
                                            PropertyInfo(
                                                title = resourcesLoader.getStringOrDefault(R.string.commons_moi_unified_number, ""),
                                                desc = it
                                            )
                                        )
                                    }

                                    // Nationality comes from the Ar/En pair through getTextByLocal
                                    // and is skipped when null.
                                    getTextByLocal(
                                        en = item.nationalityEn,
                                        ar = item.nationalityAr,
                                        isEnLocale = !(isAr)
                                    )?.let {
                                        add(
                                            PropertyInfo(
                                                title = resourcesLoader.getStringOrDefault(R.string.commons_nationality, ""),
                                                desc = it
                                            )
                                        )
                                    }
                                    // The share is converted to Double, formatted with
                                    // formatOwnershipPercentage, and followed by " %".
                                    item.ownerShare?.let {
                                        add(
                                            PropertyInfo(
                                                title = resourcesLoader.getStringOrDefault(R.string.property_details_shared, ""),
                                                desc = "${it.toDouble().formatOwnershipPercentage()} %"
                                            )
                                        )
                                    }
                                    // Right-hold type is localized and is skipped when neither
                                    // language gives a value.
                                    getTextByLocal(
                                        en = item.rightHoldTypeEn,
                                        ar = item.rightHoldTypeAr,
                                        isEnLocale = !(isAr)
                                    )?.let {
                                        add(
                                            PropertyInfo(
                                                title = resourcesLoader.getStringOrDefault(R.string.property_details_right_hold_type, ""),
                                                desc = it
                                            )
                                        )
                                    }
                                    // Ownership method is localized the same way as right-hold
                                    // type.
                                    getTextByLocal(
                                        en = item.ownershipMethodEn,
                                        ar = item.ownershipMethodAr,
                                        isEnLocale = !(isAr)
                                    )?.let {
                                        add(
                                            PropertyInfo(
                                                title = resourcesLoader.getStringOrDefault(R.string.commons_ownership_method, ""),
                                                desc = it
                                            )
                                        )
                                    }
                                    // The licence number row appears only when licenseNumber is
                                    // non-null.
                                    item.licenseNumber?.let {
                                        add(
                                            PropertyInfo(
                                                title = resourcesLoader.getStringOrDefault(R.string.property_details_license_number, ""),
                                                desc = it
                                            )
                                        )
                                    }

                                },
                                imgRes = R.drawable.person
                            )
                        }
                    )
                )
            }

            // Only mortgages whose isActive is exactly true get a section. Mortgages with false or
            // null isActive are left out. A null mortgages list adds nothing.
            mortgages?.filter { it.isActive == true }
                ?.filter { it.isActive == true }?.forEach { mortgage ->
                    add(
                        PropertyDetails.PropertyDetailsSection(
                            // Header: "mortgaged" label followed by the formatted amount, if any
                            title = SpannableBuilder(context).apply {
                                // The label is styled semi-bold in carbon_52, while the amount
                                // after it is styled regular in carbon_1. Both use the regular
                                // text size.
                                appendText(
                                    R.string.property_details_mortgage_header
                                ) {
                                    // Semi-bold sets the label apart from the regular-weight
                                    // amount.
                                    semiBold()
                                    textColor(R.color.carbon_52)
                                    textSize(R.dimen.regular)
                                }
                                // Adds the separator between the label and the amount. It is
                                // appended even when no amount follows.
                                space()
                                // When amount is null, or the template lookup returns null, the
                                // header holds only the label and the space.
                                mortgage.amount?.let {
                                    resourcesLoader.getString(
                                        R.string.property_details_currency_price_AED,
                                        resourcesLoader.getString(
                                            R.string.lbl_aed
                                        ) ?: "",
                                        it.formatCurrency()
                                    )?.let { amountText ->
                                        appendText(amountText) {
                                            // The amount uses regular weight and carbon_1, so it
                                            // reads as the value after the label.
                                            regular()
                                            textColor(R.color.carbon_1)
                                            textSize(R.dimen.regular)
                                        }
                                    }
                                }
                            }.builder,
                            propertyDetails = arrayListOf<PropertyInfo>().apply {
                                // Mortgage type is picked in the display language and skipped when
                                // null.
                                getTextByLocal(
                                    en = mortgage.typeEn,
                                    ar = mortgage.typeAr,
                                    isEnLocale = !(isAr)
                                )?.let {
                                    add(
                                        PropertyInfo(
                                            title = resourcesLoader.getStringOrDefault(R.string.commons_type, ""),
                                            desc = it
                                        )
                                    )
                                }
                                // The bank name is localized and skipped when null.
                                getTextByLocal(
                                    en = mortgage.bankEn,
                                    ar = mortgage.bankAr,
                                    isEnLocale = !(isAr)
                                )?.let {
                                    add(
                                        PropertyInfo(
                                            title = resourcesLoader.getStringOrDefault(R.string.property_details_bank, ""),
                                            desc = it
                                        )
                                    )
                                }
                                // The issue date's .time is formatted with the day-first pattern.
                                mortgage.issueDate?.let {
                                    add(
                                        PropertyInfo(
                                            title = resourcesLoader.getStringOrDefault(R.string.property_details_issue_date, ""),
                                            desc = SimpleDateFormat(
                                                DATE_FORMAT_DD,
                                                Locale.US
                                            ).format(it.time) ?: ""
                                        )
                                    )
                                }
                                (mortgage.expiryDate ?: mortgage.endDate)?.let {
                                    // The finish date uses expiryDate, and falls back to endDate
                                    // only when expiryDate is null. The row is skipped when both
                                    // are null.
                                    add(
                                        PropertyInfo(
                                            title = resourcesLoader.getStringOrDefault(R.string.property_details_finish_date, ""),
                                            desc = SimpleDateFormat(
                                                DATE_FORMAT_DD,
                                                Locale.US
                                            ).format(it.time) ?: ""
                                        )
                                    )
                                }
                                // The reference number row is always added, with an empty value
                                // when contractNumber is null.
                                add(
                                    PropertyInfo(
                                        title = resourcesLoader.getStringOrDefault(R.string.commons_reference_number, ""),
                                        desc = mortgage.contractNumber ?: ""
                                    )
                                )

                                // The share row is always added. Its value is the full label when
                                // isAllShares is true. Otherwise it is the summed share
                                // percentage, or empty when mortgageShares is null or empty.
                                add(
                                    PropertyInfo(
                                        title = resourcesLoader.getStringOrDefault((R.string.property_details_share_mortgage), ""),
                                        desc = when (mortgage.isAllShares) {
                                            // Only true selects the full label. False and null
                                            // both fall through to summing the shares.
                                            true -> resourcesLoader.getStringOrDefault(R.string.property_details_full, "")
                                            else -> mortgage.mortgageShares?.takeIf { it.isNotEmpty() }?.let { share ->
                                                var total = 0.0
                                                // Null entries and null shares count as 0.0. For
                                                // example, shares 25, null and 30.5 sum to 55.5,
                                                // which is formatted and followed by " %".
                                                share.forEach {
                                                    total += (it?.share?.toDouble() ?: 0.0)
                                                }
                                                "${total.formatOwnershipPercentage()} %"
                                            } ?: ""
                                        }
                                    )
                                )
                            }
                        )
                    )
                }
        }
    }

    else -> {
        // For the other system types, the mapped property type alone decides the layout: UNIT gets
        // its own list, and every other type shares the last one.
        val mappedPropertyType = PropertyType.getType(propertyType)
        when (mappedPropertyType) {
            // The UNIT layout is the details block, an optional tenant container and an owners
            // container.
            PropertyType.UNIT -> {
                // No blocking, transaction, project or mortgage sections are built in this layout.
                arrayListOf<PropertyDetails>().apply {
                    // The details block comes first. Its type label is computed inline here
                    // instead of being cached as in the OFP branch.
                    add(
                        getPropertyDetailsSection(
                            response = this@toUIModel,
                            loader = resourcesLoader,
                            name = getPropertyTypeName(resourcesLoader, mappedPropertyType),
                            isAr = isAr,
                            propertyType = mappedPropertyType
                        )
                    )
                    // The tenant container is added only when contract details exist and
                    // allowFirstPartyAccess is exactly true. False or null hides it.
                    if (contractDetails != null) {
                        // The safe call re-reads contractDetails, so this line does not depend on
                        // the outer null check.
                        if (contractDetails?.allowFirstPartyAccess == true) {
                            // The three contract flags are passed through unchanged from
                            // toUIModel's parameters.
                            add(
                                PropertyDetails.PropertyTenantContainer(
                                    title = resourcesLoader.getStringOrDefault(R.string.property_details_tenant_details, ""),
                                    contractDetails = contractDetails,
                                    hasContract = hasContract,
                                    canEditContract = canEditContact,
                                    contractIsActive = isActive
                                )
                            )
                        }
                    }
                    // The header shows the owner count in parentheses. Each owner gets only the
                    // EID, MOI unified number and licence rows, with no nationality, share or
                    // method rows.
                    ownerships?.let { owner ->
                        add(
                            PropertyDetails.PropertyOwnerContainer(
                                title = "${resourcesLoader.getStringOrDefault(R.string.commons_owners, "")} (${owner.size})".toSpannable(),
                                owners = owner.map { item ->
                                    PropertyOwner(
                                        ownerName = getTextByLocal(
                                            en = item.ownerNameEn,
                                            ar = item.ownerNameAr,
                                            isEnLocale = !(isAr)
                                        ) ?: "",
                                        ownerImg = "",
                                        title = SpannableString(""),
                                        propertyDetails = arrayListOf<PropertyInfo>().apply {
                                            // The EID row is added only when eidNumber is present.
                                            item.eidNumber?.let {
                                                add(
                                                    PropertyInfo(
                                                        title = resourcesLoader.getStringOrDefault(
                                                            R.string.eida_number, ""
                                                        ),
                                                        desc = it
                                                    )
                                                )
                                            }
                                            // The MOI row is added only when moiUnifiedNumber is
                                            // present.
                                            item.moiUnifiedNumber?.let {
                                                add(
                                                    PropertyInfo(
                                                        title = resourcesLoader.getStringOrDefault(R.string.commons_moi_unified_number, ""),
                                                        desc = it
                                                    )
                                                )
                                            }
                                            // The licence number row comes last among owner rows.
                                            item.licenseNumber?.let {
                                                add(
                                                    PropertyInfo(
                                                        title = resourcesLoader.getStringOrDefault(R.string.property_details_license_number, ""),
                                                        desc = it
                                                    )
                                                )
                                            }
                                        },
                                        imgRes = R.drawable.person
                                    )
                                }
                            )
                        )
                    }
                }
            }

            else -> {
                // Every non-UNIT type here gets the details block, a units container and an owners
                // container.
                arrayListOf<PropertyDetails>().apply {
                    // The details block comes first, with a type label from getPropertyTypeName.
                    add(
                        getPropertyDetailsSection(
                            response = this@toUIModel,
                            loader = resourcesLoader,
                            name = getPropertyTypeName(resourcesLoader, mappedPropertyType),
                            isAr = isAr,
                            propertyType = mappedPropertyType
                        )
                    )
                    // Entry names use unitNumber, then buildingNumber, then an empty string. Every
                    // entry carries the unit-number label as its title.
                    properties?.let { units ->
                        add(
                            PropertyDetails.PropertyOwnerContainer(
                                title = resourcesLoader.getStringOrDefault(R.string.commons_units, "")
                                    .toSpannable(),
                                owners = units.map { unit ->
                                    PropertyOwner(
                                        ownerName = unit.unitNumber
                                            ?: unit.buildingNumber.orEmpty(),
                                        ownerImg = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.commons_unit_number, "")
                                            .toSpannable(),
                                        propertyDetails = arrayListOf<PropertyInfo>().apply {
                                            // Here the unit number row shows unitNumber alone,
                                            // unlike the OFP layout, which prefixes the building
                                            // number.
                                            unit.unitNumber?.let {
                                                add(
                                                    PropertyInfo(
                                                        title = resourcesLoader.getStringOrDefault(R.string.commons_unit_number, ""),
                                                        desc = it
                                                    )
                                                )
                                            }
                                            // Usage comes from parentLandUseName and is shown as
                                            // received.
                                            unit.parentLandUseName?.let {
                                                add(
                                                    PropertyInfo(
                                                        title = resourcesLoader.getStringOrDefault(R.string.commons_usage, ""),
                                                        desc = it
                                                    )
                                                )
                                            }
                                            // Area formatting is the same as in the OFP units
                                            // container.
                                            unit.area?.let {
                                                add(
                                                    PropertyInfo(
                                                        title = resourcesLoader.getStringOrDefault(R.string.commons_area, ""),
                                                        desc = resourcesLoader.getStringOrDefault(R.string.property_details_area_size_sqm, "")
                                                            .format(it.toDouble().formatAreaSize())
                                                    )
                                                )
                                            }

                                        },
                                        status = resourcesLoader.getStringOrDefault(
                                            when {
                                                // Status is read from the response's contractDetails
                                                // rather than from the unit, so every unit gets the
                                                // same status. It is active only when contractStatus
                                                // equals "active" exactly. Null contractDetails
                                                // gives not active.
                                                contractDetails?.contractStatus == "active" -> {
                                                    // The active label is used for every unit in the
                                                    // list.
                                                    R.string.active
                                                }

                                                else -> {
                                                    // Any other status string, or no contract, shows the
                                                    // not active label.
                                                    R.string.not_active
                                                }
                                            }, ""
                                        ),
                                        imgRes = R.drawable.ic_house_3
                                    )
                                }
                            )
                        )
                    }
                    // Unlike the UNIT layout, this owners header does not append the owner count.
                    ownerships?.let { owner ->
                        add(
                            PropertyDetails.PropertyOwnerContainer(
                                title = resourcesLoader.getStringOrDefault(R.string.commons_owners, "")
                                    .toSpannable(),
                                owners = owner.map { item ->
                                    PropertyOwner(
                                        ownerName = getTextByLocal(
                                            en = item.ownerNameEn,
                                            ar = item.ownerNameAr,
                                            isEnLocale = !(isAr)
                                        ) ?: "",
                                        ownerImg = "",
                                        title = SpannableString(""),
                                        propertyDetails = arrayListOf<PropertyInfo>().apply {
                                            // Owner rows here are the same three as in the UNIT
                                            // layout: EID, MOI unified number and licence number.
                                            item.eidNumber?.let {
                                                add(
                                                    PropertyInfo(
                                                        title = resourcesLoader.getStringOrDefault(
                                                            R.string.eida_number, ""
                                                        ),
                                                        desc = it
                                                    )
                                                )
                                            }
                                            // The MOI row is added only when moiUnifiedNumber is
                                            // present.
                                            item.moiUnifiedNumber?.let {
                                                add(
                                                    PropertyInfo(
                                                        title = resourcesLoader.getStringOrDefault(R.string.commons_moi_unified_number, ""),
                                                        desc = it
                                                    )
                                                )
                                            }
                                            // The licence row is skipped when licenseNumber is
                                            // null.
                                            item.licenseNumber?.let {
                                                add(
                                                    PropertyInfo(
                                                        title = resourcesLoader.getStringOrDefault(R.string.property_details_license_number, ""),
                                                        desc = it
                                                    )
                                                )
                                            }
                                        },
                                        imgRes = R.drawable.person
                                    )
                                }
                            )
                        )
                    }
                }
            }
        }
    }
}
}

/**
 * Builds the details block that every layout in toUIModel includes. name is substituted into the
 * section title, the area title and the land type title. propertyType turns rows specific to UNIT
 * and BUILDING on or off, and selects which size field is used for the area.
 */
fun getPropertyDetailsSection(
    response: PropertyDetailsResponse,
    loader: ResourcesLoader,
    name: String,
    isAr: Boolean,
    propertyType: PropertyType
) = PropertyDetails.PropertyDetailsSection(
    title = loader.getStringOrDefault(R.string.property_details_details_sectionName, "")
        .format(name).toSpannable(),
    propertyDetails = arrayListOf<PropertyInfo>().apply {
        // Municipality, district and community rows are always added. orEmpty turns a null
        // getTextByLocal result into an empty value.
        add(
            PropertyInfo(
                title = loader.getStringOrDefault(R.string.commons_municipality, ""),
                desc = getTextByLocal(
                    en = response.muncipalityEn,
                    ar = response.muncipalityAr,
                    isEnLocale = !(isAr)
                ).orEmpty()
            )
        )
        // The district row is always present, even when no district is known.
        add(
            PropertyInfo(
                title = loader.getStringOrDefault(R.string.commons_district, ""),
                desc = getTextByLocal(
                    en = response.districtEn,
                    ar = response.districtAr,
                    isEnLocale = !(isAr)
                ).orEmpty()
            )
        )
        // The community row is always present as well.
        add(
            PropertyInfo(
                title = loader.getStringOrDefault(R.string.commons_community, ""),
                desc = getTextByLocal(
                    en = response.communityEn,
                    ar = response.communityAr,
                    isEnLocale = !(isAr)
                ).orEmpty()
            )
        )
        // The street row is added only when a road name exists in the chosen language.
        getTextByLocal(
            en = response.roadEn,
            ar = response.roadAr,
            isEnLocale = !(isAr)
        )?.let {
            // The street value is shown as returned by getTextByLocal.
            add(
                PropertyInfo(
                    title = loader.getStringOrDefault(R.string.commons_street, ""),
                    desc = it
                )
            )
        }
        // The plot number and plot address are shown exactly as received.
        response.plotNumber?.let {
            add(
                PropertyInfo(
                    title = loader.getStringOrDefault(R.string.property_details_plot_number, ""),
                    desc = it
                )
            )
        }
        // The plot address row is added only when the response has one.
        response.plotAddress?.let {
            add(
                PropertyInfo(
                    title = loader.getStringOrDefault(R.string.property_details_plot_address, ""),
                    desc = it
                )
            )
        }

        // Unit classification is localized and added for any property type that supplies it.
        getTextByLocal(
            en = response.unitClassificationEn,
            ar = response.unitClassificationAr,
            isEnLocale = !(isAr)
        )?.let {
            // Its title is a fixed label, with no type name substituted.
            add(
                PropertyInfo(
                    title = loader.getStringOrDefault(R.string.property_details_unit_classification, ""),
                    desc = it
                )
            )
        }
        // The registration number row is not limited to UNIT and appears whenever the field is
        // set.
        response.unitRegistrationNumber?.let {
            // The value is shown exactly as received.
            add(
                PropertyInfo(
                    title = loader.getStringOrDefault(R.string.property_details_unit_registration_number, ""),
                    desc = it
                )
            )
        }
        // LAND reads landSize, and every other type reads unitArea. A missing value becomes 0.0,
        // so the area row is never skipped. For example, a land with no landSize shows the area of
        // 0.0.
        val area =
            if (propertyType == PropertyType.LAND) response.landSize ?: 0.0 else response.unitArea
                ?: 0.0
        // name is substituted into the area title, and the formatted area into the square-metre
        // template.
        add(
            PropertyInfo(
                title = loader.getStringOrDefault(R.string.property_details_area, "").format(name),
                desc = loader.getStringOrDefault(R.string.property_details_area_size_sqm, "")
                    .format(area.formatAreaSize())
            )
        )
        // Passes the English flag. The row is added only when the result is not empty.
        val landUse = response.getLandUse(!isAr, loader)
        if (landUse.isNotEmpty()) {
            // The land use value is shown as returned by getLandUse.
            add(
                PropertyInfo(
                    title = loader.getStringOrDefault(R.string.land_use, ""),
                    desc = landUse
                )
            )
        }
        // Unit usage type and unit number rows are built only for UNIT. Other types skip these
        // fields even when they are set.
        if (propertyType == PropertyType.UNIT) {
            getTextByLocal(
                en = response.unitUsageTypeEn,
                ar = response.unitUsageTypeAr,
                isEnLocale = !(isAr)
            )?.let {
                // The usage type row is added only when a localized value exists.
                add(
                    PropertyInfo(
                        title = loader.getStringOrDefault(R.string.property_details_unit_use_type, ""),
                        desc = it
                    )
                )
            }
            // The unit number row is also only for UNIT.
            response.unitNumber?.let {
                add(
                    PropertyInfo(
                        title = loader.getStringOrDefault(R.string.commons_unit_number, ""),
                        desc = it
                    )
                )
            }
        }
        // Building usage is shown only for BUILDING, under the generic usage label.
        if (propertyType == PropertyType.BUILDING) {
            getTextByLocal(
                en = response.buildingUsageEn,
                ar = response.buildingUsageAr,
                isEnLocale = !(isAr)
            )
                ?.let {
                    // The building usage value is shown as returned by getTextByLocal.
                    add(
                        PropertyInfo(
                            title = loader.getStringOrDefault(R.string.commons_usage, ""),
                            desc = it
                        )
                    )
                }
        }
        // The building registration and premise numbers are added for any type that has them.
        response.buildingRegNumber?.let {
            add(
                PropertyInfo(
                    title = loader.getStringOrDefault(R.string.property_details_building_reg_number, ""),
                    desc = it
                )
            )
        }
        // The premise number is shown exactly as received.
        response.premiseNumber?.let {
            add(
                PropertyInfo(
                    title = loader.getStringOrDefault(R.string.property_details_premise_number, ""),
                    desc = it
                )
            )
        }
        // A Boolean shown as the yes or no label. Null skips the row.
        response.isSharedPremiseNumber?.let {
            add(
                PropertyInfo(
                    title = loader.getStringOrDefault(R.string.property_details_shared_premise_number, ""),
                    desc = if (it) {
                        // The yes label is used when the premise number is shared.
                        loader.getStringOrDefault(R.string.commons_yes, "")
                    } else {
                        // The no label is used when it is not.
                        loader.getStringOrDefault(R.string.commons_no, "")
                    }
                )
            )
        }
        // The address row is always added, with whatever getOnwaniAddress returns for the English
        // flag.
        add(
            PropertyInfo(
                title = loader.getStringOrDefault(R.string.commons_address, ""),
                desc = (response.getOnwaniAddress(!isAr))
            )
        )
        // The building number row is not restricted by property type.
        response.buildingNumber?.let {
            // The value is shown exactly as received.
            add(
                PropertyInfo(
                    title = loader.getStringOrDefault(R.string.commons_building_number, ""), desc = it
                )
            )
        }
        // The if has no braces and governs only the let that follows, so the floor row appears
        // only for UNIT with a non-null floorNumber.
        if (propertyType == PropertyType.UNIT)
            // The floor number is shown exactly as received.
            response.floorNumber?.let {
                add(
                    PropertyInfo(
                        title = loader.getStringOrDefault(R.string.commons_floor_number, ""),
                        desc = it
                    )
                )
            }
        // The type check is inside the let, so the bedroom row is added only for UNIT. The count
        // is converted with toInt before being turned into text.
        response.numOfBedroom?.let {
            if (propertyType == PropertyType.UNIT)
                // The bedroom count is added as its integer text.
                add(
                    PropertyInfo(title = loader.getStringOrDefault(R.string.commons_bedrooms, ""), desc = it.toInt().toString())
                )
        }
        // name is substituted into the land type title. The row is skipped when no allocation type
        // exists in the chosen language.
        getTextByLocal(
            en = response.allocationTypeEn,
            ar = response.allocationTypeAr,
            isEnLocale = !(isAr)
        )?.let {
            // The allocation type value is shown as returned by getTextByLocal.
            add(
                PropertyInfo(
                    title = loader.getStringOrDefault(R.string.landType, "").format(name),
                    desc = it
                )
            )
        }
        (response.serviceStatusAr.ifArabic(loader.isAr()).then(response.serviceStatusEn))
            .takeIf { it.isNotEmpty() }?.run {
                // The status text is built twice from the same expression, once for the emptiness
                // check and again for the value. The language here comes from loader.isAr(), not
                // from the isAr parameter.
                add(
                    PropertyInfo(
                        title = loader.getStringOrDefault(R.string.commons_status, ""),
                        desc = (response.serviceStatusAr.ifArabic(loader.isAr()).then(response.serviceStatusEn))
                    )
                )
            }
    }
)

/**
 * Gives the label substituted into the details block titles. Any type other than LAND, UNIT,
 * BUILDING or VILLA gets the generic property label.
 */
fun getPropertyTypeName(rl: ResourcesLoader, propertyType: PropertyType): String {
    return when (propertyType) {
        // LAND maps to the land label.
        PropertyType.LAND -> {
            rl.getStringOrDefault(R.string.commons_land, "")
        }

        // UNIT maps to the unit label.
        PropertyType.UNIT -> {
            rl.getStringOrDefault(R.string.commons_unit, "")
        }

        // BUILDING maps to the building label.
        PropertyType.BUILDING -> {
            rl.getStringOrDefault(R.string.commons_building, "")
        }

        // VILLA maps to the villa label.
        PropertyType.VILLA -> {
            rl.getStringOrDefault(R.string.commons_villa, "")
        }


        else -> {
            // This fallback covers every remaining PropertyType value, so the function always
            // returns a label. That label is empty when the resource lookup falls back to its
            // default.
            rl.getStringOrDefault(R.string.commons_property, "")
        }
    }
}
