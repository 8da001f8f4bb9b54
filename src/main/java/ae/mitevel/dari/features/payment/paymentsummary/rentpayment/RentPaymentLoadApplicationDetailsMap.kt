/*
 * Turns a loaded rent-payment result into the panels and fields of a payment summary screen and
 * stores them on the controller. A successful result carries optional property details, the
 * application details response and uploaded documents. These are combined with the controller's
 * existing application data, the payment options and the payment breakdown given at construction.
 * From them it builds a list of panel groups and a map from panel key to field list, then assigns
 * both to controller.screenData. Results that are not Success pass through without touching the
 * controller, and the input object is always returned as the output.
 */
package ae.mitevel.dari.features.payment.paymentsummary.rentpayment

import ae.mitevel.dari.features.payment.paymentsummary.rentpayment.RentPaymentPaymentSummaryController.Companion.getRentDetailsFields

import ae.mitevel.dari.core.local.entity.application.Selectable

import ae.mitevel.dari.core.local.entity.application.Option

import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatPercentage
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.profession.OwnerShipRightHoldType
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.rentpayment.RentPaymentApplicationDetailsResponse
import ae.mitevel.dari.features.payment.R
import androidx.arch.core.util.Function

/**
 * Works as a mapping function whose real output is side effects on controller: it sets
 * propertyDetails, paymentDone and screenData. Every element of options must be an Option, because
 * the pay-with field casts each one and any other Selectable throws ClassCastException.
 * paymentBreakdown may be null and is passed on unchanged to the rent details builder.
 */
class RentPaymentLoadApplicationDetailsMap(val controller: RentPaymentPaymentSummaryController,
                                           private val options: List<Selectable>,
                                           private val paymentBreakdown: PaymentBreakdown?) :
    Function<Result<*>, Result<*>> {
    /**
     * Returns the same Result instance it received, so callers see the loaded data unchanged
     * whether or not screen data was built; a null input also falls through and returns null.
     */
    override fun apply(input: Result<*>?): Result<*>? {
        // Unchecked cast: the payload is expected to be Pair(property details or null,
        // Pair(application details response, uploaded documents)); a Success with a different
        // shape fails only when its parts are read below.
        val response = input as Result<Pair<PropertyDetailsResponse?, Pair<RentPaymentApplicationDetailsResponse, List<DocumentUploadResponse>>>>?
        val result = response
        // Only a Success builds screen data; any other Result leaves the controller's
        // propertyDetails, paymentDone and screenData as they were.
        if (result is Result.Success) {
            val pair = result.data

            // Stored before any field is built, so the controller already holds the property
            // details for this load.
            controller.propertyDetails = pair.first
            // Falls back to true when applicationDetails or its paymentDone flag is null, so a
            // missing flag counts as already paid.
            controller.paymentDone = pair.second.first.applicationDetails?.paymentDone ?: true

            // Bundles the application response, the property details and the documents converted
            // with toLocal; only its propertyDetails is read further down in this method.
            val data = RentPaymentPaymentSummaryController.RentPaymentCombinedData(
                    pair.second.first,
                    pair.first,
                    pair.second.second.map { it.toLocal() })


            // Built from controller.applicationData, which this method reads but never assigns, so
            // it must be set before apply runs; if it is null, rentDetails is null and that null
            // goes to getRentDetailsFields.
            val rentDetails = controller.applicationData?.let { rpipd ->
                val annualRent: Double? =
                        rpipd.annualRentAmount
                // Number of years paid in advance; kept nullable and passed through without
                // defaulting.
                val paidYears : Int? = rpipd.payInAdvanceYears
                // VAT on the advance rent, passed as the vat of LocalRentDetails; the annual rent
                // itself carries no VAT here.
                val payInAdvanceRentVat : Double? =  rpipd.payInAdvanceRentVat
                // A late-fee bucket exists only when its amount is above zero; for example
                // lateFeesBefore2019 = 150.0 with a null VAT gives RentAndVat(rent = 150.0, vat =
                // 0.0), while 0.0 or null gives null.
                val lateFees2019 = if ((rpipd.lateFeesBefore2019 ?: 0.0) > 0) {
                    RentPaymentPaymentSummaryController.RentAndVat(rent = (rpipd.lateFeesBefore2019
                            ?: 0.0), vat = rpipd.lateFeesBefore2019Vat ?: 0.0)
                } else null
                // Same rule for fees after 2019: a positive amount makes a RentAndVat with VAT
                // defaulting to 0.0, otherwise null.
                val lateFees20192024 = if ((rpipd.lateFeesAfter2019 ?: 0.0) > 0) {
                    RentPaymentPaymentSummaryController.RentAndVat(rent = (rpipd.lateFeesAfter2019
                            ?: 0.0), vat = rpipd.lateFeesAfter2019Vat ?: 0.0)
                } else null
                // The with scope is what resolves maxPayInAdvanceYears from rpipd; the other
                // arguments come from the locals above.
                with (rpipd){
                    RentPaymentPaymentSummaryController.LocalRentDetails(
                            annualRentAmount=annualRent,
                            vat = payInAdvanceRentVat,
                            payInAdvance=paidYears,
                            delayedRentBefore2019=lateFees2019,
                            delayedRentAfter2019=lateFees20192024,
                            maxYearsPayInAdvance = maxPayInAdvanceYears
                    )
                }
            }

            // Locale flag reused by the owner and contract sections; the property and tenant
            // sections read it again on their own.
            val isAr = controller.resourcesLoader.isAr()
            // Payment options from the constructor, turned into the pay-with radio group near the
            // end.
            val paymentGroups = options
            // Order of this list is the order of the panels. Each key here is also the key used
            // for that panel's entry in detailsFields, and titles fall back to an empty string
            // when a resource is missing.
            val panelGroups = mutableListOf(
                    ApplicationFieldGroup(
                            key = "INITIATED_BY_PANEL",
                            title = controller.resourcesLoader.getStringOrDefault(R.string.INITIATED_BY_PANEL, ""),
                    ),
                    ApplicationFieldGroup(
                            key = "CONTRACT_DETAILS_PANEL",
                            title = controller.resourcesLoader.getStringOrDefault(R.string.CONTRACT_DETAILS_PANEL, "")),
                    ApplicationFieldGroup(
                            key = "RENT_DETAILS_PANEL",
                            title = controller.resourcesLoader.getStringOrDefault(R.string.TOTAL_RENT_DETAILS_PANEL, "")
                    ),
                    ApplicationFieldGroup(
                            key = "PROPERTY_DETAILS_PANEL",
                            title = controller.resourcesLoader.getStringOrDefault(R.string.PROPERTY_DETAILS, "")),
                    ApplicationFieldGroup(
                            key = "OWNER_DETAILS_PANEL",
                            title = controller.resourcesLoader.getStringOrDefault(R.string.OWNER_DETAILS_PANEL, ""),
                    ),
                    ApplicationFieldGroup(
                            key = "TENANT_DETAILS_PANEL",
                            title = controller.resourcesLoader.getStringOrDefault(R.string.TENANT_DETAILS_PANEL, ""),
                    ),
                    ApplicationFieldGroup(
                            key = "APPLICATION_DOCUMENT_PANEL",
                            title = controller.resourcesLoader.getStringOrDefault(R.string.APPLICATION_DOCUMENT_PANEL, ""),

                            )
            )


            // Panel key to ordered field list, filled one section at a time below and handed to
            // the controller together with panelGroups.
            val detailsFields  = mutableMapOf<String,List<ApplicationField>>()
            //propertyDetails
            run {
                // Property fields come from the response's property details, not from
                // controller.applicationData.
                val propertyDetails = data.propertyDetails
                // Each localized value below is built from the Arabic and English variants of the
                // same property attribute, combined through ifArabic with this flag and then.
                val isArabic = controller.resourcesLoader.isAr()
                // With no property details the panel gets an empty list instead of fields holding
                // null values.
                detailsFields["PROPERTY_DETAILS_PANEL"]=(propertyDetails?.let {
                    // Eight text fields, all clickable and grouped under the property panel; the
                    // land area value is the FIELD_AREA_SIZE_SQFT format string filled with the
                    // formatted land size, or with an empty string when the size is null.
                    listOf(
                            TextField(
                                    "MUNICIPALITY",
                                    controller.resourcesLoader.getStringOrDefault(R.string.FIELD_MUNICIPALITY, ""),
                                    it.muncipalityAr.ifArabic(isArabic).then(it.muncipalityEn),
                                    groupKey = "PROPERTY_DETAILS_PANEL",
                                    isClickable = true), TextField(
                            "DISTRICT",
                            controller.resourcesLoader.getStringOrDefault(R.string.FIELD_DISTRICT, ""),
                            it.districtAr.ifArabic(isArabic).then(it.districtEn),
                            groupKey = "PROPERTY_DETAILS_PANEL",
                            isClickable = true), TextField(
                            "COMMUNITY",
                            controller.resourcesLoader.getStringOrDefault(R.string.FIELD_COMMUNITY, ""),
                            it.communityAr.ifArabic(isArabic).then(it.communityEn),
                            groupKey = "PROPERTY_DETAILS_PANEL",
                            isClickable = true), TextField(
                            "ALLOCATION_TYPE",
                            controller.resourcesLoader.getStringOrDefault(R.string.FIELD_ALLOCATION_TYPE, ""),
                            it.landUseAr.ifArabic(isArabic).then(it.landUseEn),
                            groupKey = "PROPERTY_DETAILS_PANEL",
                            isClickable = true), TextField(
                            "LAND_AREA",
                            controller.resourcesLoader.getStringOrDefault(R.string.FIELD_AREA, ""),
                            controller.resourcesLoader.getString(R.string.FIELD_AREA_SIZE_SQFT, it.landSize?.formatAreaSize() ?: ""),
                            groupKey = "PROPERTY_DETAILS_PANEL",
                            isClickable = true), TextField(
                            "LAND_USE",
                            controller.resourcesLoader.getStringOrDefault(R.string.LAND_USAGE, ""),
                            it.landUseAr.ifArabic(isArabic).then(it.landUseEn),
                            groupKey = "PROPERTY_DETAILS_PANEL",
                            isClickable = true), TextField(
                            "CONSTRUCTION_STATUS",
                            controller.resourcesLoader.getStringOrDefault(R.string.CONSTRUCTION_STATUS, ""),
                            it.constructionStatusAr.ifArabic(isArabic).then(it.constructionStatusEn),
                            groupKey = "PROPERTY_DETAILS_PANEL",
                            isClickable = true), TextField(
                            "PLOT_ADDRESS",
                            controller.resourcesLoader.getStringOrDefault(R.string.PLOT_ADDRESS, ""),
                            it.plotAddress,
                            groupKey = "PROPERTY_DETAILS_PANEL",
                            isClickable = true)

                    )
                } ?: listOf())
            }

            //ownerDetails
            run {
                // Owner panel rows in display order: one entry per ownership holder, two dividers,
                // a represented-by label, then the municipality line.
                val ownerData = mutableListOf<ApplicationField>()
                // Index of the last owner entry; it stays 0 when there are no owners, so the
                // trailing rows then take orders 0 to 3.
                var lastIndex = 0
                // Only holders whose English right-hold type matches the Ownership key, ignoring
                // case, become owner entries; a null type does not match.
                run {
                    data.propertyDetails?.ownerships?.filter {
                        it.rightHoldTypeEn.contentEquals(
                                OwnerShipRightHoldType.Ownership.key,
                                true
                        )
                    }?.forEachIndexed { index, item ->
                        ownerData.add(
                                OwnerField(
                                        ownerName = item.ownerNameAr.ifArabic(isAr).then(item.ownerNameEn),
                                        ownerOrder = item.ownerNameAr.ifArabic(isAr).then(item.ownerNameEn),
                                        groupKey = "OWNER_DETAILS_PANEL",
                                        order = index,
                                        isCompany = !(true)
                                )
                        )
                        lastIndex = index
                    }
                }


                // Transparent divider, so it gives spacing only; its order equals that of the last
                // owner entry.
                ownerData.add(
                        DividerField(
                                backgroundColor = android.R.color.transparent,
                                groupKey = "OWNER_DETAILS_PANEL",
                                order = lastIndex
                        )
                )

                // Visible grey divider placed one order after lastIndex.
                ownerData.add(
                        DividerField(
                                backgroundColor = R.color.grey,
                                groupKey = "OWNER_DETAILS_PANEL",
                                order = (lastIndex + 1)
                        )
                )
                // One styled text holding the REPRESENTED_BY label; the row has no values from the
                // response.
                val line2 = listOf(StyledTextField(text = controller.resourcesLoader.getStringOrDefault(R.string.REPRESENTED_BY, "")))
                // Wrapped as a multi-text field so it can sit in the owner panel at order
                // lastIndex + 2.
                ownerData.add(MultipleStyledTextField(
                        texts = line2,
                        key = "FIELD_REPRESENTED_BY",
                        groupKey = "OWNER_DETAILS_PANEL",
                        order = (lastIndex + 2)
                )

                )

                // Builds the municipality line shown after the represented-by label, in each
                // language's word order.
                run {
                    // English form is "<municipality> <MUNCIPALITY label>"; it is null when the
                    // property details or their English municipality are null.
                    val line3En: String? = data.propertyDetails?.muncipalityEn?.let {
                        "$it ${controller.resourcesLoader.getStringOrDefault(R.string.MUNCIPALITY, "")}"
                    }

                    // Arabic form puts the AUTHORITY label before the Arabic municipality name; it
                    // is null under the same conditions as the English form.
                    val line3Ar: String? = data.propertyDetails?.muncipalityAr?.let {
                        "${controller.resourcesLoader.getStringOrDefault(R.string.AUTHORITY, "")} $it"
                    }

                    // Displayed name, built from both language forms and the locale flag.
                    val line3 = line3Ar.ifArabic(isAr).then(line3En)
                    // Built without the locale flag, from the Arabic form and then the English
                    // form, and used as ownerOrder.
                    val line3Ar1 = line3Ar.then(line3En)
                    // Added last, at order lastIndex + 3, after the dividers and the label.
                    ownerData.add(
                            OwnerField(
                                    ownerName = line3,
                                    ownerOrder = line3Ar1,
                                    groupKey = "OWNER_DETAILS_PANEL",
                                    order = (lastIndex + 3),
                                    isCompany = !(true)
                            )
                    )
                }

                // The owner panel always gets this list, which holds at least the two dividers,
                // the label and the municipality line even with no property details.
                detailsFields["OWNER_DETAILS_PANEL"] = ownerData
            }
            //tenantDetails
            run {
                // Tenants are the ownership entries whose right-hold type is Usufruct; each one
                // becomes a single expandable field.
                val usufruct = data.propertyDetails
                // Locale flag read locally for this section, as in the property section.
                val isArabic = controller.resourcesLoader.isAr()
                // Empty list when property details or ownerships are null; ownerships of any other
                // type are dropped by the case-insensitive filter.
                detailsFields["TENANT_DETAILS_PANEL"] = usufruct?.ownerships?.filter {
                    it.rightHoldTypeEn.contentEquals(
                            OwnerShipRightHoldType.Usufruct.key,
                            true
                    )
                }?.map {
                    // Every tenant gets order 1, so their relative position rests on the list
                    // order. ownerOrder combines the English and Arabic names in the reverse order
                    // used for ownerName.
                    OwnerShipField(
                            ownerName = it.ownerNameAr.ifArabic(isArabic).then(it.ownerNameEn),
                            ownerOrder = it.ownerNameEn.ifArabic(isArabic).then(it.ownerNameAr),
                            groupKey = "TENANT_DETAILS_PANEL",
                            order = 1,
                            ownerDetails = listOf(
                                    TextField(
                                            "EMIRATES_ID_FIELD",
                                            controller.resourcesLoader.getStringOrDefault(R.string.property_emirates_id, ""),
                                            it.eidNumber,
                                            groupKey = "TENANT_DETAILS_PANEL"
                                    ), TextField(
                                    "NATIONALITY",
                                    controller.resourcesLoader.getStringOrDefault(
                                            R.string.property_nationality,
                                            ""
                                    ),
                                    it.nationalityAr.ifArabic(isArabic).then(it.nationalityEn),
                                    groupKey = "TENANT_DETAILS_PANEL"
                            ), TextField(
                                    "EMAIL",
                                    controller.resourcesLoader.getStringOrDefault(R.string.EMAIL_ADDRESS, ""),
                                    it.email,
                                    groupKey = "TENANT_DETAILS_PANEL"
                            ), TextField(
                                    "PHONE",
                                    controller.resourcesLoader.getStringOrDefault(
                                            R.string.MOBILE_NUMBER,
                                            ""
                                    ), it.phone,
                                    groupKey = "TENANT_DETAILS_PANEL"
                            ), TextField(
                                    "FIELD_TENANT_SHARE",
                                    controller.resourcesLoader.getStringOrDefault(
                                            R.string.VALIDATION_TENANT_PROPERTY_SHARE,
                                            ""
                                    ),
                                    it.ownerShare?.let { share -> "${share.formatPercentage()}%" },
                                    groupKey = "TENANT_DETAILS_PANEL"
                            )
                    ))
                } ?: listOf()
            }

            // Contract panel, built only when controller.applicationData has contract details;
            // otherwise the panel gets an empty list.
            run {
                // Most values come from the application's contract details (cd), while the status
                // comes from the property details' contract details, so each source can be null on
                // its own.
                val fields = controller.applicationData?.contractDetails?.let { cd ->
                    val contractDetails = data.propertyDetails?.contractDetails

                    // When the property details or their contract details are null, the status
                    // field is created with a null value.
                    val status = if (contractDetails != null) contractDetails.contractStatusAr.ifArabic(isAr).then(contractDetails.contractStatus)
                    else null
                    // Nine clickable fields. Dates go through the controller companion's shared
                    // sdf formatter only when non-null, and the two amounts pass through
                    // appendCurrencyAtStart even when null, receiving an empty string then.
                    listOf(
                            TextField(

                                    "RENT_CONTRACT_TYPE_FIELD",
                                    controller.resourcesLoader.getStringOrDefault(R.string.CONTRACT_TYPE, ""),
                                    cd.contractType,
                                    groupKey = "CONTRACT_DETAILS_PANEL",
                                    isClickable = true
                            ),

                            TextField(

                                    "CONTRACT_REGISTRATION_DATE_FIELD",
                                    controller.resourcesLoader.getStringOrDefault(
                                            R.string.CONTRACT_REGISTERED,
                                            ""
                                    ),
                                    cd.contractRegistrationDate?.let { date ->
                                        RentPaymentPaymentSummaryController.sdf.format(date) },
                                    groupKey = "CONTRACT_DETAILS_PANEL",
                                    isClickable = true
                            ),

                            TextField(

                                    "CONTRACT_NUMBER_FIELD",
                                    controller.resourcesLoader.getStringOrDefault(
                                            R.string.CONTRACT_NUMBER,
                                            ""
                                    ),
                                    cd.contractNumber,
                                    groupKey = "CONTRACT_DETAILS_PANEL",
                                    isClickable = true
                            ),

                            TextField(

                                    "CONTRACT_START_DATE_FIELD",
                                    controller.resourcesLoader.getStringOrDefault(R.string.START_DATE, ""),
                                    cd.contractStartDate?.let { date -> RentPaymentPaymentSummaryController.sdf.format(date) },
                                    groupKey = "CONTRACT_DETAILS_PANEL",
                                    isClickable = true
                            ),

                            TextField(

                                    "CONTRACT_END_DATE_FIELD",
                                    controller.resourcesLoader.getStringOrDefault(R.string.END_DATE, ""),
                                    cd.contractEndDate?.let { date -> RentPaymentPaymentSummaryController.sdf.format(date) },
                                    groupKey = "CONTRACT_DETAILS_PANEL",
                                    isClickable = true
                            ),

                            TextField(

                                    "CONTRACT_ANNUAL_AMOUNT_FIELD",
                                    controller.resourcesLoader.getStringOrDefault(
                                            R.string.ANNUAL_RENT,
                                            ""
                                    ),
                                    controller.resourcesLoader.appendCurrencyAtStart(cd.annualRentAmount?.formatCurrency()
                                            ?: ""),
                                    groupKey = "CONTRACT_DETAILS_PANEL",
                                    isClickable = true
                            ),

                            TextField(

                                    "CONTRACT_TOTAL_AMOUNT_FIELD",
                                    controller.resourcesLoader.getStringOrDefault(
                                            R.string.TOTAL_RENT_AMOUNT,
                                            ""
                                    ),
                                    controller.resourcesLoader.appendCurrencyAtStart(cd.totalContractAmount?.formatCurrency()
                                            ?: ""),
                                    groupKey = "CONTRACT_DETAILS_PANEL",
                                    isClickable = true
                            ),

                            TextField(

                                    "CONTRACT_PAID_UNTIL_FIELD",
                                    controller.resourcesLoader.getStringOrDefault(
                                            R.string.CONTRACT_PAID_UNTIL,
                                            ""
                                    ),
                                    cd.paidUntil?.let { date -> RentPaymentPaymentSummaryController.sdf.format(date) },
                                    groupKey = "CONTRACT_DETAILS_PANEL",
                                    isClickable = true
                            ),

                            TextField(

                                    "CONTRACT_STATUS_FIELD",
                                    controller.resourcesLoader.getStringOrDefault(R.string.CONTRACT_STATUS, ""),
                                    status,
                                    groupKey = "CONTRACT_DETAILS_PANEL",
                                    isClickable = true
                            )
                    )

                } ?: listOf()
                // Always assigned, so the contract panel key is present even when its list is
                // empty.
                detailsFields["CONTRACT_DETAILS_PANEL"] = fields
            }



            // Rent rows are delegated to the controller companion: rentDetails (possibly null) and
            // the constructor's paymentBreakdown both go in as given.
            detailsFields["RENT_DETAILS_PANEL"] =
                    getRentDetailsFields(
                            controller,
                            rentDetails,
                            controller.resourcesLoader,
                            paymentBreakdown)

            // Pay-with section as its own field list under the key PARAM_PAY_WITH.
            val paymentData = mutableListOf<ApplicationField>()
            // Single radio group listing every option in the given order, not mandatory and with
            // no preselected value; the cast fails for any option that is not an Option.
            paymentData.add(
                    RadioGroupField(
                            key = "PARAM_PAY_WITH",
                            title = controller.resourcesLoader.getStringOrDefault(R.string.PARAM_PAY_WITH, ""),
                            options = paymentGroups.map { it as Option },
                            groupKey = "PARAM_PAY_WITH",
                            isMandatory = false,
                            value = null
                    )
            )
            // Stored under the same key used as the radio group's groupKey.
            detailsFields["PARAM_PAY_WITH"] = paymentData
            // Set last, after every section is in the map, so screenData only ever receives a
            // fully built pair of panel list and field map.
            controller.screenData = Pair(panelGroups, detailsFields)
        }
        // Same object as the input, whether or not screen data was built above.
        return result
    }
}
