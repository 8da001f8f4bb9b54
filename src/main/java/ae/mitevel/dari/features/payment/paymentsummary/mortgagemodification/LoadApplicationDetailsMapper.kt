/*
 * Turns a successful load of a mortgage modification application into the screen model held by
 * MortgageModificationPaymentController. That model is an ordered list of titled panel groups plus
 * a map from group key to the fields shown in each. LoadApplicationDetailsMapper.apply reads its
 * source data from the controller's applicationData, properties and documents, so those must be
 * set before it runs. It also uses the controller's formatting helpers: resourcesLoader, the
 * shared date format, getPropertyDetailsFields, getPaymentBreakDownFields and getContractDetails.
 * Each field it builds carries the key of the panel it belongs to, and the finished pair is
 * written back to controller.screenData while the input result is returned as is.
 */
package ae.mitevel.dari.features.payment.paymentsummary.mortgagemodification

import ae.mitevel.dari.core.local.entity.application.Option

import ae.mitevel.dari.features.payment.paymentsummary.pmacontroller.getPartyDetailsTextField
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.convertToWords
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatOwnershipPercentage
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.RelatedFields
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.mappers.toApplicationFields
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.mortgage.CurrentPropertyMortgageShare
import ae.mitevel.dari.core.utils.toPropertyEntity
import ae.mitevel.dari.features.payment.R
import androidx.arch.core.util.Function

/**
 * Mapper for loading mortgage modification application details.
 */
class LoadApplicationDetailsMapper(
    private val controller: MortgageModificationPaymentController,
    user: User?,
    private val options: List<Any>
) : Function<Any?, Any?> {

    /**
     * Builds screenData only for a Result.Success; for any other result the controller is left
     * untouched. Either way the same result object is returned, so whatever consumes the return
     * value sees the original load result.
     */
    override fun apply(input: Any?): Any? {
        // Unchecked cast: an input that is not a Result throws ClassCastException here, while the
        // generic payload type is never verified and the payload itself is not read below.
        val result = input as Result<MortgageModificationPaymentController.MortgagedCombinedData?>
        if (result is Result.Success) {
            val dateFormat = MortgageModificationPaymentController.sdf
            val resourcesLoader = controller.resourcesLoader
            // The combined data is rebuilt from controller state instead of being taken from the
            // success payload. Documents are converted with toLocal so toApplicationFields can
            // turn them into fields later; a null controller.documents leaves data.documents null.
            val data = MortgageModificationPaymentController.MortgagedCombinedData(
                controller.applicationData,
                controller.applicationData?.property,
                controller.documents?.map {
                    it.toLocal()
                }
            )

            // Each of these becomes null as soon as any link in the chain is null; later sections
            // test them and contribute an empty list or skip their map entry instead of failing.
            val mortgageModificationDetails = data.mortgageApplicationDetails
            val propertyEntityData = mortgageModificationDetails?.property
            val ownersData = propertyEntityData?.ownerships
            val mortgageData = mortgageModificationDetails?.mortgageDetails
            val mortgageBankDetails = mortgageModificationDetails?.bankDetails

            // The order of additions is the order of panel headers; each key here must match the
            // groupKey strings given to the fields placed in groupFieldsMap below.
            val groups = mutableListOf<ApplicationFieldGroup>()
            groups.add(
                ApplicationFieldGroup(
                    "INITIATED_BY_PANEL",
                    controller.resourcesLoader.getStringOrDefault(R.string.initiated_by, "")
                )
            )
            // Inside with(controller), resourcesLoader resolves to the controller's property,
            // which is the same loader held in the local val above.
            with(controller) {
                groups.add(
                    ApplicationFieldGroup(
                        key = "REGISTRATION_FEE_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.registration_fees, "")
                    )
                )
                groups.add(
                    ApplicationFieldGroup(
                        key = "DARI_FEE_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.dari_fees, "")
                    )
                )
                groups.add(
                    ApplicationFieldGroup(
                        key = "MORTGAGE_SHARES_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.shares_in_mortgaged_property, "")
                    )
                )
                groups.add(
                    ApplicationFieldGroup(
                        key = "MUSATAHA_CONTRACT_PANEL",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.title_musataha_contract, ""
                        )
                    )
                )
                groups.add(
                    ApplicationFieldGroup(
                        key = "MORTGAGOR_BANK",
                        title = resourcesLoader.getStringOrDefault(R.string.title_mortgagor_bank, "")
                    )
                )
                groups.add(
                    ApplicationFieldGroup(
                        "MORTGAGE_DETAILS",
                        resourcesLoader.getStringOrDefault(
                            R.string.vehicle_bought_details, ""
                        )
                    )
                )
                // The owners title is formatted with the ownership count as its argument, e.g.
                // three ownerships pass "3".
                groups.add(
                    ApplicationFieldGroup(
                        key = "OWNERS_PANEL",
                        title = resourcesLoader.getString(R.string.owners_details, ownersData?.size.toString()) ?: ""
                    )
                )
                groups.add(
                    ApplicationFieldGroup(
                        key = "CURRENT_MORTGAGES",
                        title = resourcesLoader.getStringOrDefault(R.string.current_mortgages, "")
                    )
                )
                groups.add(
                    ApplicationFieldGroup(
                        key = "APPLICATION_DOCUMENTS",
                        title = resourcesLoader.getStringOrDefault(R.string.title_documents, "")
                    )
                )
            }
            // Copies groups into a new mutable list through the spread operator, so the list
            // stored in screenData is a separate list object from groups.
            val groupsList = mutableListOf(*groups.toTypedArray())

            val groupFieldsMap = mutableMapOf<String, List<ApplicationField>>()
            // Yields one OwnerField when applicationDetails exists and an empty list otherwise, so
            // this key is always present; the initiator name is chosen between the Arabic and
            // English values through ifArabic/then, driven by resourcesLoader.isAr().
            groupFieldsMap["INITIATED_BY_PANEL"] =
                mortgageModificationDetails?.applicationDetails?.let { applicationDetails ->
                    listOf(
                        OwnerField(
                            ownerName = applicationDetails.initiatorNameAr.ifArabic(
                                resourcesLoader.isAr()
                            ) then applicationDetails.initiatorName,
                            ownerOrder = resourcesLoader.getStringOrDefault(R.string.owner, ""),
                            groupKey = "INITIATED_BY_PANEL")
                    )
                }.orEmpty()

            // Only an explicit true takes the multi-property path; false, or a null
            // applicationData, falls to the single-property branch. On the multi-property path
            // only property details are filled, and owners, mortgage shares and contract panels
            // get no map entries.
            if (controller.applicationData?.multiProperties == true) {
                controller.properties?.let {
                    groupFieldsMap["PROPERTY_DETAILS_PANEL"] =
                        with(controller) {
                            // Every ApplicationProperty is converted to a property entity before
                            // the controller's getPropertyDetailsFields builds the rows; a null
                            // controller.properties leaves PROPERTY_DETAILS_PANEL without an
                            // entry.
                            it.map(ApplicationProperty::toPropertyEntity)
                                .getPropertyDetailsFields(multiProperty = true)
                        }
                }
            } else {
                // When applicationData or its property is null, this whole block is skipped, so
                // the property, owners, mortgage shares and contract panels all stay without
                // entries.
                controller.applicationData?.property?.let { property ->
                    groupFieldsMap["PROPERTY_DETAILS_PANEL"] =
                        with(controller) {
                            listOf(property.toPropertyEntity())
                                .getPropertyDetailsFields(multiProperty = false)
                        }
                    // One PMAFirstPartyField per ownership, labelled with a 1-based owner number:
                    // index 0 gives "1", index 1 gives "2". For a company the party name is always
                    // the English name, or "" when that is null, and the Arabic name is shown
                    // under the trade name label; for an individual the name follows the display
                    // language.
                    groupFieldsMap["OWNERS_PANEL"] = ownersData?.mapIndexed { index, ownership ->
                        PMAFirstPartyField(
                            partyName = if (ownership.isCompany) ownership.ownerNameEn
                                ?: "" else ownership.ownerNameAr.ifArabic(
                                isAr = resourcesLoader.isAr()
                            ) then ownership.ownerNameEn,
                            partyType = resourcesLoader.getString(
                                R.string.owner_number,
                                (index + 1).toString()
                            ),
                            partyDetails = if (ownership.isCompany) {
                                // Company rows, in order: trade name, trade license number, owner
                                // right, email and mobile number, with a missing email or phone
                                // passed as "".
                                listOf(
                                    getPartyDetailsTextField(
                                        controller.resourcesLoader.getStringOrDefault(
                                            R.string.trade_name,
                                            ""
                                        ), ownership.ownerNameAr
                                    ),
                                    getPartyDetailsTextField(
                                        controller.resourcesLoader.getStringOrDefault(
                                            R.string.trade_license_number,
                                            ""
                                        ), ownership.licenseNumber
                                    ),
                                    getPartyDetailsTextField(
                                        controller.resourcesLoader.getStringOrDefault(
                                            R.string.owner_right,
                                            ""
                                        ),
                                        ownership.rightHoldTypeAr.ifArabic(resourcesLoader.isAr()) then ownership.rightHoldTypeEn
                                    ),
                                    getPartyDetailsTextField(
                                        controller.resourcesLoader.getStringOrDefault(
                                            R.string.email,
                                            ""
                                        ), ownership.email ?: ""
                                    ),
                                    getPartyDetailsTextField(
                                        controller.resourcesLoader.getStringOrDefault(
                                            R.string.mobile_number,
                                            ""
                                        ),
                                        ownership.phone ?: ""
                                    )
                                )
                            } else {
                                // Individual rows swap trade name and license for identity number
                                // and nationality; the last three rows are built the same way as
                                // in the company branch.
                                listOf(
                                    getPartyDetailsTextField(
                                        controller.resourcesLoader.getStringOrDefault(
                                            R.string.identity_number,
                                            ""
                                        ), ownership.eidNumber
                                    ),
                                    getPartyDetailsTextField(
                                        controller.resourcesLoader.getStringOrDefault(
                                            R.string.field_name_nationality,
                                            ""
                                        ),
                                        ownership.nationalityAr.ifArabic(resourcesLoader.isAr()) then ownership.nationalityEn
                                    ),
                                    getPartyDetailsTextField(
                                        controller.resourcesLoader.getStringOrDefault(
                                            R.string.owner_right,
                                            ""
                                        ),
                                        ownership.rightHoldTypeAr.ifArabic(resourcesLoader.isAr()) then ownership.rightHoldTypeEn
                                    ),
                                    getPartyDetailsTextField(
                                        controller.resourcesLoader.getStringOrDefault(
                                            R.string.email,
                                            ""
                                        ), ownership.email ?: ""
                                    ),
                                    getPartyDetailsTextField(
                                        controller.resourcesLoader.getStringOrDefault(
                                            R.string.mobile_number,
                                            ""
                                        ),
                                        ownership.phone ?: ""
                                    )
                                )
                            },
                            key = "OWNERS_PANEL"
                        )
                    }.orEmpty()

                    with(controller) {
                        // When the first mortgage covers all shares, every owner's share is mortgaged
                        val currentPropertyData = controller.applicationData?.property
                        // Shares come only from the first mortgage on the property, so a property
                        // without mortgages yields null and an empty shares panel. An isAllShares
                        // of false or null both use the mortgage's own share list, or an empty
                        // list when that is null.
                        val currentMortgageShares: List<CurrentPropertyMortgageShare>? =
                            currentPropertyData?.mortgages?.firstOrNull()?.let { mortgage ->
                                if (mortgage.isAllShares != true) {
                                    mortgage.mortgageShares.orEmpty()
                                } else {
                                    // Each share is built from an ownership's ownerShare; a null
                                    // ownerships list makes the whole result null, leaving the
                                    // shares panel empty.
                                    currentPropertyData.ownerships?.map { ownership ->
                                        CurrentPropertyMortgageShare(
                                            ownership.ownerID,
                                            ownership.ownerNameEn,
                                            ownership.ownerNameAr,
                                            ownership.ownerShare
                                        )
                                    }
                                }
                            }

                        // A mutable list is used so divider fields can be interleaved between the
                        // share rows.
                        val mortgageSharesFields = mutableListOf<ApplicationField>()
                        if (currentMortgageShares != null) {
                            // Each share becomes one RelatedFields row that pairs an owner field
                            // with its percentage field at width weights 0.6 and 0.4; the owner
                            // number is 1-based, the same as in the owners panel.
                            currentMortgageShares.forEachIndexed { index, currentMortgage ->
                                val ownerName = (currentMortgage.ownerNameAr.ifArabic(
                                    isAr = resourcesLoader.isAr()
                                ) then currentMortgage.ownerNameEn)

                                mortgageSharesFields.add(
                                    RelatedFields(
                                        "",
                                        "",
                                        "MORTGAGE_SHARES_PANEL",
                                        listOf(
                                            OwnerField(
                                                ownerName = ownerName,
                                                ownerOrder = resourcesLoader.getString(
                                                    R.string.owner_number,
                                                    "${index + 1}"
                                                ) ?: "", groupKey = "MORTGAGE_SHARES_PANEL"),
                                            TextField(
                                                title = resourcesLoader.getStringOrDefault(
                                                    R.string.shares_with_percentage, ""
                                                ),
                                                value = currentMortgage.share?.formatOwnershipPercentage() + " %",
                                                key = "PROPERTY_SHARE",
                                                groupKey = "MORTGAGE_SHARES_PANEL"
                                            )
                                        ),
                                        listOf(0.6f, 0.4f)
                                    )
                                )
                                // Dividers go only between entries: with three shares, a space
                                // divider and a line divider follow indexes 0 and 1 but not 2,
                                // giving three rows and two divider pairs; a single share gets
                                // none.
                                if (index < currentMortgageShares.size - 1) {
                                    mortgageSharesFields.add(
                                        SpaceDividerField("MORTGAGE_SHARES_PANEL")
                                    )
                                    mortgageSharesFields.add(
                                        LineDividerField(
                                            "MORTGAGE_SHARES_PANEL")
                                    )
                                }
                            }
                        }
                        // Assigned even when the list is empty, so on the single-property path the
                        // shares panel key is always present.
                        groupFieldsMap["MORTGAGE_SHARES_PANEL"] = mortgageSharesFields

                        // The linked contract is read from the application property held by the
                        // controller, not from mortgageModificationDetails.
                        val mortgageLinkedContract = property.mortgageLinkedContract
                        // isMusataha selects exactly one panel: true fills the musataha panel and
                        // empties the usufruct one, false does the reverse, and a null flag or
                        // missing contract leaves both empty. Passing the panel key lets
                        // getContractDetails tag its fields with the matching group key.
                        groupFieldsMap["MUSATAHA_CONTRACT_PANEL"] =
                            if (mortgageLinkedContract?.isMusataha == true) {
                                mortgageLinkedContract.getContractDetails(resourcesLoader, "MUSATAHA_CONTRACT_PANEL")
                            } else {
                                emptyList()
                            }
                        groupFieldsMap["USUFRUCT_CONTRACT_PANEL"] =
                            if (mortgageLinkedContract?.isMusataha == false) {
                                mortgageLinkedContract.getContractDetails(resourcesLoader, "USUFRUCT_CONTRACT_PANEL")
                            } else {
                                emptyList()
                            }
                    }
                }
            }

            // Built only when mortgage details exist, otherwise the panel gets an empty list. Rows
            // are appended in a fixed order: bank, amount in figures and words, start date, end
            // date, type, contract number, signatory, valuation company, valuator; each row is
            // omitted when its source value is null.
            groupFieldsMap["MORTGAGE_DETAILS"] = mortgageData?.let {
                val list = mutableListOf<ApplicationField>()
                val isArabic = resourcesLoader.isAr()
                // The bank name comes from the same bankDetails object that also fills the
                // MORTGAGOR_BANK panel below.
                if (mortgageBankDetails != null) {
                    list += TextField(
                        key = "MORTGAGE_BANK_NAME",
                        title = resourcesLoader.getStringOrDefault(R.string.mortgage_bank, ""),
                        value = mortgageBankDetails.nameAr.ifArabic(isArabic) then mortgageBankDetails.nameEn,
                        groupKey = "MORTGAGE_DETAILS"
                    )
                }
                // One amount yields two rows from the same value: its formatCurrency text and its
                // convertToWords text in the current language, each passed through appendCurrency.
                it.amount?.let{ amount ->
                    list += TextField(
                        key = "MORTGAGE_AMOUNT_NUM",
                        title = resourcesLoader.getStringOrDefault(R.string.mortgage_amount, ""),
                        value = resourcesLoader.appendCurrency(amount.toDouble().formatCurrency()),
                        groupKey = "MORTGAGE_DETAILS"
                    )
                    // The words row uses isArabic, read once above, so both rows follow the same
                    // language as the other fields in this panel.
                    list += TextField(
                        key = "MORTGAGE_AMOUNT_WORDS",
                        title = resourcesLoader.getStringOrDefault(R.string.mortgage_amount_in_words, ""),
                        value = resourcesLoader.appendCurrency(amount.toDouble().convertToWords(isArabic)),
                        groupKey = "MORTGAGE_DETAILS"
                    )

                }
                // Both dates are formatted with the controller's shared sdf; a missing date drops
                // only its own row.
                it.startDate?.let { date ->
                    list += TextField(
                        key = "FIELD_CONTRACT_START_DATE",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_start_date, ""),
                        value = dateFormat.format(date),
                        groupKey = "MORTGAGE_DETAILS"
                    )
                }

                it.endDate?.let { date ->
                    list += TextField(
                        key = "FIELD_CONTRACT_END_DATE",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_end_date, ""),
                        value = dateFormat.format(date),
                        groupKey = "MORTGAGE_DETAILS"
                    )
                }
                // The row depends only on mortgageTypeId being present, while the text shown is
                // the Arabic or English type name; because the inner it names the converted id,
                // the names are read through mortgageData.
                it.mortgageTypeId?.toLong()?.let {
                    list += TextField(
                        key = "MORTGAGE_TYPE",
                        title = resourcesLoader.getStringOrDefault(R.string.mortgage_type, ""),
                        value = mortgageData.mortgageTypeNameAr.ifArabic(
                            isArabic
                        ) then mortgageData.mortgageTypeNameEn,
                        groupKey = "MORTGAGE_DETAILS"
                    )
                }
                // The contract number is shown exactly as received, with no formatting.
                it.contractNumber?.let {
                    list += TextField(
                        key = "FIELD_CONTRACT_NUMBER",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.contract_number, ""
                        ),
                        value = it,
                        groupKey = "MORTGAGE_DETAILS"
                    )
                }
                // The signatory name is chosen between userNameA and userNameE by the display
                // language.
                it.bankSignatory?.let {
                    list += TextField(
                        key = "BANK_SIGNATORY",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.bank_signatory,
                            ""
                        ),
                        value = it.userNameA.ifArabic(isArabic) then it.userNameE,
                        groupKey = "MORTGAGE_DETAILS"
                    )
                }
                // Valuation company here and valuator below use the same mortgageTypeId check
                // rather than a check on their own names, so they appear exactly when the mortgage
                // type row does.
                it.mortgageTypeId?.toLong()?.let {
                    list += TextField(
                        key = "VALUATION_COMPANY",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.valuation_company,
                            ""
                        ),
                        value = mortgageData.valuationCompanyNameAr.ifArabic(
                            isArabic
                        ) then mortgageData.valuationCompanyNameEn,
                        groupKey = "MORTGAGE_DETAILS"
                    )
                }
                it.mortgageTypeId?.toLong()?.let {
                    list += TextField(
                        key = "VALUATOR",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.valuator,
                            ""
                        ),
                        value = mortgageData.valuatorNameAr.ifArabic(
                            isArabic
                        ) then mortgageData.valuatorNameEn,
                        groupKey = "MORTGAGE_DETAILS"
                    )
                }
                list
            }.orEmpty()

            // run makes nameAr, nameEn, phoneNumber and email resolve to the bank details; the
            // result is a single party field that always lists phone and email, or an empty list
            // when bankDetails is null.
            groupFieldsMap["MORTGAGOR_BANK"] = mortgageBankDetails?.run {
                val isArabic = resourcesLoader.isAr()
                listOf(
                    PMAFirstPartyField(
                        partyName = nameAr.ifArabic(
                            isArabic
                        ) then nameEn,
                        partyType = resourcesLoader.getStringOrDefault(
                            R.string.bank,
                            ""
                        ),
                        key = "MORTGAGOR_BANK",
                        partyDetails = listOf(
                            TextField(
                                key = "MORTGAGE_BANK_NUMBER",
                                title = resourcesLoader.getStringOrDefault(
                                    R.string.phone_number,
                                    ""
                                ),
                                value = phoneNumber,
                                groupKey = "MORTGAGOR_BANK"
                            ),
                            TextField(
                                key = "MORTGAGE_BANK_EMAIL",
                                title = resourcesLoader.getStringOrDefault(
                                    R.string.email,
                                    ""
                                ),
                                value = email,
                                groupKey = "MORTGAGOR_BANK"
                            )
                        ))
                )
            }.orEmpty()

            // This key is always assigned; when the application details are missing, the breakdown
            // reaches the controller's getPaymentBreakDownFields as null.
            groupFieldsMap["DARI_FEE_PANEL"] =
                with(controller) {
                    getPaymentBreakDownFields(resourcesLoader, mortgageModificationDetails?.paymentBreakDown)
                }

            // The documents entry is added only when documents exist, with null as the first
            // argument to toApplicationFields and the panel key as the group key.
            data.documents?.let {
                groupFieldsMap["APPLICATION_DOCUMENTS"] =
                    it.toApplicationFields(null, "APPLICATION_DOCUMENTS")
            }

            // The payment method choice is a single radio group under the "" key; each element of
            // options is cast to Option, so an element of any other type throws ClassCastException
            // while mapping.
            groupFieldsMap[""] = listOf(
                RadioGroupField(
                    "PAY_WITH_FIELD",
                    controller.resourcesLoader.getStringOrDefault(R.string.pay_with, ""),
                    options.map { it as Option },
                    ""
                )
            )

            // Publishes the groups and the field map together as one Pair, replacing any earlier
            // screenData; this line is reached only on success.
            controller.screenData = Pair(groupsList, groupFieldsMap)
        }
        // The result goes back unchanged, even on success; the built screen model reaches callers
        // only through controller.screenData.
        return result
    }
}
