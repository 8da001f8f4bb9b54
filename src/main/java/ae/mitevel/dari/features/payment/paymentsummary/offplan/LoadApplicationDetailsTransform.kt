/*
 * Turns a successful load result into the off-plan payment summary screen. It reads the
 * application data, documents and properties held on OffPlanPaymentController and builds a list of
 * panel groups plus a map from group key to display fields. That pair is stored on the
 * controller's screenData, and the input result is returned unchanged. When a positive ADDC/AADC
 * liability amount is due, it also disables the wallet entry among the payment options.
 */
package ae.mitevel.dari.features.payment.paymentsummary.offplan

import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.convertToWords
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatOwnershipPercentage
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.core.local.entity.LiabilityFeePaymentSubType
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.PMAExpandableFirstPartyField
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.RelatedFields
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.mappers.toApplicationFields
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PartyType
import ae.mitevel.dari.core.repos.payment.enums.PaymentMethod
import ae.mitevel.dari.core.utils.toPropertyEntity
import ae.mitevel.dari.features.payment.R

import androidx.arch.core.util.Function

/**
 * Implements androidx Function so it can be applied to a load result; its output is always the
 * same object it received, and its real effect is on outerController.screenData and on the Option
 * objects in options.
 */
class LoadApplicationDetailsTransform(
    private val outerController: OffPlanPaymentController,
    private val options: List<Option>
) : Function<Any?, Any?> {

    /**
     * Any input that is not a Result throws ClassCastException at the cast. Only Result.Success
     * triggers the build; every other Result is passed through without touching screenData.
     */
    override fun apply(input: Any?): Any? {
        val result = input as Result<*>
        return when (result) {
            is Result.Success<*> -> {
                // Inside this block, applicationData, documents, properties, resourcesLoader and
                // screenData all resolve on outerController. The controller must already hold the
                // loaded data before apply runs, because the Success payload itself is never read.
                with(outerController) {
                    // Documents are converted with toLocal before wrapping; a null documents list
                    // stays null, so no documents panel is added later.
                    val combinedData = OffPlanPaymentController.MortgagedCombinedData(applicationData,documents?.map { document ->
                        document.toLocal()
                    })
                    // data may be null, and every panel below guards on it, so a null value yields
                    // empty or missing panels rather than a failure.
                    val data = combinedData.offplanApplicationDetails
                    // The fee-charges subtype and amount drive the wallet rule below; either may
                    // be null when applicationData or feeCharges is absent.
                    val liabilitySubType = LiabilityFeePaymentSubType.get(
                        applicationData?.feeCharges?.liabilityFeePaymentSubType
                    )
                    // Example: subtype ADDC_AADC with liabilityAmount 150.0 disables the wallet
                    // option. The same subtype with 0.0 or null leaves every option unchanged.
                    val liabilityAmount = applicationData?.feeCharges?.liabilityAmount
                    // toMutableList copies only the list, so the Option objects are shared with
                    // options. The disabled flag and warning set below stay on them after this
                    // call returns.
                    val finalOptions = options.toMutableList()
                    // Disable the wallet option when an ADDC/AADC liability amount is due
                    if (liabilitySubType == LiabilityFeePaymentSubType.ADDC_AADC && liabilityAmount != null && liabilityAmount > 0.0) {
                        // indexOfFirst matches the option whose key equals the WALLET enum name.
                        // It returns -1 when no such option exists, and the guard below then skips
                        // the change.
                        val walletIndex =
                            finalOptions.indexOfFirst { it.key == PaymentMethod.WALLET.name }
                        if (walletIndex != -1) {
                            // The option stays in the list but is disabled, and its warning text
                            // is loaded from resources.
                            finalOptions[walletIndex].isEnabled = false
                            finalOptions[walletIndex].warningText =
                                resourcesLoader.getString(R.string.text_wallet_not_allowed_with_liability_top_up)
                        }
                    }
                    // groups sets the panel order and titles, and map holds the fields for each
                    // panel under the same key string. The two are published together as a pair at
                    // the end of the block.
                    val groups = mutableListOf<ApplicationFieldGroup>()
                    val map = mutableMapOf<String, List<ApplicationField>>()
                    // Titles use an empty-string default when the resource lookup yields nothing.
                    groups.addAll(
                        listOf(
                            ApplicationFieldGroup(
                                key = "FIRST_PARTY_PANEL",
                                title = resourcesLoader.getStringOrDefault(R.string.text_first_party, ""),
                            ),
                            ApplicationFieldGroup(
                                key = "SECOND_PARTY_PANEL",
                                title = resourcesLoader.getStringOrDefault(R.string.text_second_party, ""),
                            ),
                            ApplicationFieldGroup(
                                key = "OFFPLAN_CONTRACT_DETAILS_PANEL",
                                title = resourcesLoader.getStringOrDefault(R.string.text_contract_details, ""),
                            ),
                            ApplicationFieldGroup(
                                key = "DARI_FEE_PANEL",
                                title = resourcesLoader.getStringOrDefault(R.string.text_fees_and_charges, ""),
                            ),
                            ApplicationFieldGroup(
                                key = "MORTGAGE_SHARES_PANEL",
                                title = resourcesLoader.getStringOrDefault(R.string.label_mortgage_shares, ""),
                            ),
                            ApplicationFieldGroup(
                                key = "MUSATAHA_CONTRACT_PANEL",
                                title = resourcesLoader.getStringOrDefault(R.string.label_musataha_contract_details, ""),
                            ),
                            ApplicationFieldGroup(
                                key = "MORTGAGOR_BANK",
                                title = resourcesLoader.getStringOrDefault(R.string.label_mortgagor_bank, ""),
                            ),
                            ApplicationFieldGroup(
                                key = "MORTGAGE_DETAILS",
                                title = resourcesLoader.getStringOrDefault(R.string.label_mortgage_details, ""),
                            ),
                            ApplicationFieldGroup(
                                key = "CURRENT_MORTGAGES",
                                title = resourcesLoader.getStringOrDefault(R.string.text_other_available_mortgages, ""),
                            ),
                            ApplicationFieldGroup(
                                key = "APPLICATION_DOCUMENTS",
                                title = resourcesLoader.getStringOrDefault(R.string.header_documents, ""),
                            )
                        )
                    )
                    // isAr is read once and passed to every ifArabic call and to convertToWords
                    // below.
                    val isAr = resourcesLoader.isAr()
                    val developer = data?.developer
                    // Without a developer, the first-party panel gets no map entry at all.
                    if (developer != null) {
                        // getPartyDetails is called with the loader and the developer party; the
                        // same call is made per buyer below.
                        val partyDetails = getPartyDetails(resourcesLoader, developer)

                        // A null partyType becomes an empty string before lookup, and isCompany is
                        // true only when the lookup gives COMPANY.
                        val partyType = PartyType.getValue(developer.partyType.orEmpty())
                        // The single developer is wrapped in a one-element list and is not
                        // collapsible.
                        map["FIRST_PARTY_PANEL"] = listOf(
                            PMAFirstPartyField(
                                partyName = developer.ownerNameAr.ifArabic(isAr) then developer.ownerNameEn,
                                headerTitle = resourcesLoader.getStringOrDefault(R.string.label_party_name, ""),
                                partyDetails = partyDetails,
                                isCompany = partyType == PartyType.COMPANY,
                                key = "FIRST_PARTY_PANEL",
                                canCollapse = false
                            )
                        )
                    }
                    // ifEmpty turns an empty buyer list into null, so both a null and an empty
                    // list skip the second-party panel.
                    val buyers = data?.buyers?.ifEmpty { null }
                    if (buyers != null) {
                        // All buyers share one expandable wrapper field under the second-party
                        // key.
                        map["SECOND_PARTY_PANEL"] = listOf(
                            PMAExpandableFirstPartyField(
                                partyList = buyers.map {
                                    // Each buyer becomes a party field. Collapsing depends on the
                                    // total count: one buyer gives canCollapse false, three buyers
                                    // give true for each entry.
                                    PMAFirstPartyField(
                                        partyName = it.ownerNameAr.ifArabic(isAr) then it.ownerNameEn,
                                        headerTitle = resourcesLoader.getStringOrDefault(R.string.label_party_name, ""),
                                        partyDetails = getPartyDetails(resourcesLoader, it),
                                        isCompany = PartyType.getValue(it.partyType.orEmpty()) == PartyType.COMPANY,
                                        canCollapse = buyers.size > 1,
                                        key = "SECOND_PARTY_PANEL"
                                    )

                                },
                                groupKey = "SECOND_PARTY_PANEL"
                            )
                        )
                    }
                    // The property panel is written only when the controller's properties list is
                    // non-null. A non-null but empty list writes an empty field list under the
                    // key.
                    properties?.let { propertiesList ->
                        val property = propertiesList.map { it.toPropertyEntity() }
                        // The size check reads properties again rather than propertiesList; both
                        // are the same list here. Two or more properties make the units field
                        // collapsible.
                        val isExpandable = properties?.size?.let { it > 1 } == true
                        // All properties go into a single AddUnitsField with adding and removing
                        // turned off, so the list is display-only.
                        map["PROPERTY_DETAILS_PANEL"] = if (property.isNotEmpty()) {
                            listOf(
                                AddUnitsField(
                                    key = "PROPERTY_FIELD",
                                    values = property,
                                    canAdd = false,
                                    canRemove = false,
                                    isCollapsible = isExpandable
                                )
                            )
                        } else {
                            // An empty property list still creates the key, but with no fields.
                            emptyList()
                        }
                    }
                    // Each contract expands to three fields in a fixed order (number, date, total
                    // payments). Two contracts therefore give six fields. A null or empty contract
                    // list gives an empty list.
                    map["OFFPLAN_CONTRACT_DETAILS_PANEL"] = data?.offPlanContracts?.ifEmpty { null }
                        ?.let { contracts ->
                            contracts.flatMap { contract ->
                                listOf(
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.text_contract_number_without_star, ""),
                                        value = contract.contractNumber,
                                        groupKey = "OFFPLAN_CONTRACT_DETAILS_PANEL",
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.text_contract_date_without_star, ""),
                                        value = contract.contractDate?.let {
                                            // The date goes through the shared formatter on
                                            // OffPlanPaymentController, and a null date shows "-".
                                            OffPlanPaymentController.sdf.format(it)
                                        } ?: "-",
                                        groupKey = "OFFPLAN_CONTRACT_DETAILS_PANEL",
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.text_total_payments, ""),
                                        value = resourcesLoader.appendCurrencyAtStart(
                                            contract.totalPayments?.formatCurrency().orEmpty()
                                        ),
                                        groupKey = "OFFPLAN_CONTRACT_DETAILS_PANEL"
                                    ),
                                )
                            }
                        } ?: emptyList()
                    // Each mortgage detail is added only when its source value is non-null, and
                    // the add order is the display order. A null mortgage gives an empty list.
                    map["MORTGAGE_DETAILS"] = data?.mortgage?.let { mortgage ->
                        buildList<ApplicationField> {
                            // The bank row depends only on bankDetails being present.
                            mortgage.bankDetails?.let { bankDetails ->
                                add(
                                    TextField(
                                        key = "MORTGAGE_BANK_NAME",
                                        title = resourcesLoader.getStringOrDefault(R.string.text_bank, ""),
                                        value = bankDetails.nameAr.ifArabic(isAr) then bankDetails.nameEn,
                                        groupKey = "MORTGAGE_DETAILS"
                                    )
                                )
                            }
                            // The amount is added twice, once as formatted currency here and once
                            // in words below. Both rows appear only when mortgageAmount is
                            // present, and both convert it to Double first.
                            mortgage.details?.mortgageAmount?.let { amount ->
                                add(
                                    TextField(
                                        key = "MORTGAGE_AMOUNT_NUM",
                                        title = resourcesLoader.getStringOrDefault(R.string.label_mortgage_amount, ""),
                                        groupKey = "MORTGAGE_DETAILS",
                                        value = resourcesLoader.appendCurrency(amount.toDouble().formatCurrency())
                                    )
                                )
                            }

                            // convertToWords receives isAr, and the result is passed through
                            // appendCurrency just like the numeric row.
                            mortgage.details?.mortgageAmount?.let { amount ->
                                add(
                                    TextField(
                                        key = "MORTGAGE_AMOUNT_WORDS",
                                        title = resourcesLoader.getStringOrDefault(R.string.text_mortgage_amount_words, ""),
                                        groupKey = "MORTGAGE_DETAILS",
                                        value = resourcesLoader.appendCurrency(
                                            amount.toDouble().convertToWords(isAr)
                                        )
                                    )
                                )
                            }
                            // Start and end dates use the same shared formatter as the contract
                            // date above. Each is skipped on its own when null.
                            mortgage.details?.startDate?.let { startDate ->
                                add(
                                    TextField(
                                        key = "FIELD_CONTRACT_START_DATE",
                                        title = resourcesLoader.getStringOrDefault(R.string.label_contract_start_date, ""),
                                        groupKey = "MORTGAGE_DETAILS",
                                        value = OffPlanPaymentController.sdf.format(startDate)
                                    )
                                )
                            }
                            // The end date row is independent of the start date, so either can
                            // appear without the other.
                            mortgage.details?.endDate?.let { endDate ->
                                add(
                                    TextField(
                                        key = "FIELD_CONTRACT_END_DATE",
                                        title = resourcesLoader.getStringOrDefault(R.string.text_contract_end_date, ""),
                                        groupKey = "MORTGAGE_DETAILS",
                                        value = OffPlanPaymentController.sdf.format(endDate)
                                    )
                                )
                            }

                            // mortgageTypeId only gates the row and is never displayed; the value
                            // comes from the Arabic and English type names, which may themselves
                            // be null.
                            mortgage.details?.mortgageTypeId?.toInt()?.let {
                                // The row's value is chosen with ifArabic/then from
                                // mortgageTypeNameA and mortgageTypeNameE.
                                add(
                                    TextField(
                                        key = "MORTGAGE_TYPE",
                                        title = resourcesLoader.getStringOrDefault(R.string.label_mortgage_type, ""),
                                        groupKey = "MORTGAGE_DETAILS",
                                        value = mortgage.details?.mortgageTypeNameA.ifArabic(isAr) then mortgage.details?.mortgageTypeNameE
                                    )
                                )
                            }
                            // The contract number is shown as given, with no formatting.
                            mortgage.details?.contractNumber?.let {
                                // The row uses the text_contract_number_label title and the
                                // FIELD_CONTRACT_NUMBER key.
                                add(
                                    TextField(
                                        key = "FIELD_CONTRACT_NUMBER",
                                        title = resourcesLoader.getStringOrDefault(R.string.text_contract_number_label, ""),
                                        groupKey = "MORTGAGE_DETAILS",
                                        value = it
                                    )
                                )
                            }
                            // The lambda parameter holds bankSignatoryNameE and serves as the
                            // English value. The row's title uses the
                            // text_contract_number_without_star resource.
                            mortgage.details?.bankSignatoryNameE?.let { contractNumber ->
                                add(
                                    TextField(
                                        key = "BANK_SIGNATORY",
                                        title = resourcesLoader.getStringOrDefault(R.string.text_contract_number_without_star, ""),
                                        groupKey = "MORTGAGE_DETAILS",
                                        value = mortgage.details?.bankSignatoryNameA.ifArabic(isAr) then contractNumber
                                    )
                                )
                            }
                            // As with the signatory, the English name gates the row, so an Arabic
                            // name alone adds nothing.
                            mortgage.details?.valuationCompanyNameE?.let { contractNumber ->
                                add(
                                    TextField(
                                        key = "VALUATION_COMPANY",
                                        title = resourcesLoader.getStringOrDefault(R.string.label_valuation_company, ""),
                                        groupKey = "MORTGAGE_DETAILS",
                                        value = mortgage.details?.valuationCompanyNameA.ifArabic(isAr) then contractNumber
                                    )
                                )
                            }
                            // The valuator row follows the same rule, keyed on valuatorNameE.
                            mortgage.details?.valuatorNameE?.let { contractNumber ->
                                add(
                                    TextField(
                                        key = "VALUATOR",
                                        title = resourcesLoader.getStringOrDefault(R.string.label_valuator, ""),
                                        groupKey = "MORTGAGE_DETAILS",
                                        value = mortgage.details?.valuatorNameA.ifArabic(isAr) then contractNumber
                                    )
                                )
                            }
                        }
                    } ?: emptyList()
                    // Each existing mortgage becomes one RelatedFields block. A null list leaves
                    // the current-mortgages panel with an empty list.
                    val mortgages = data?.mortgages
                    // buildList gathers the blocks and the dividers between them into one flat
                    // list under the current-mortgages key.
                    map["CURRENT_MORTGAGES"] = buildList<ApplicationField> {
                        // The index drives both the displayed number and the divider rule below.
                        mortgages?.forEachIndexed { index, mortgage ->
                            add(RelatedFields(
                                "",
                                "",
                                "CURRENT_MORTGAGES",
                                listOf(
                                    OwnerField(
                                        ownerOrder = resourcesLoader.getString(R.string.text_mortgage_number, "${index + 1}").orEmpty(),
                                        ownerName = mortgage.bankAr.ifArabic(isAr) then mortgage.bankEn,
                                        groupKey = "CURRENT_MORTGAGES"
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.text_amount, ""),
                                        groupKey = "CURRENT_MORTGAGES",
                                        value = resourcesLoader.appendCurrencyAtStart(mortgage.amount?.formatCurrency().orEmpty())
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.label_contract_number, ""),
                                        groupKey = "CURRENT_MORTGAGES",
                                        value = mortgage.contractNumber.toString()
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.label_mortgage_type, ""),
                                        groupKey = "CURRENT_MORTGAGES",
                                        value = mortgage.mortgageTypeAr.ifArabic(isAr) then mortgage.mortgageTypeEn
                                    ),
                                    TextField(
                                        key = "",
                                        title = resourcesLoader.getStringOrDefault(R.string.label_mortgage_shares, ""),
                                        groupKey = "CURRENT_MORTGAGES",
                                        value = if (mortgage.allShares == true) resourcesLoader.getStringOrDefault(
                                            R.string.text_all, ""
                                        ) else {
                                            "${
                                                (mortgage.mortgageShares?.sumOf { it.share ?: 0.0 } ?: 0.0)
                                                    .formatOwnershipPercentage()
                                            } %"
                                        }
                                    ),
                                ),
                                listOf(0.6F, 0.4F)
                            )
                            )
                            // Dividers go only between blocks, never after the last one. Three
                            // mortgages add a space divider and a line divider after index 0 and
                            // after index 1.
                            if (index < (mortgages.size - 1)) {
                                // The space divider comes before the line divider for each gap.
                                add(SpaceDividerField(groupKey = "CURRENT_MORTGAGES"))
                                // The line divider's height is taken from the divider_height
                                // dimension resource.
                                add(LineDividerField(groupKey = "CURRENT_MORTGAGES", dividerHeight = R.dimen.divider_height))
                            }
                        }
                    }
                    // A null documents list leaves the documents panel without a map entry.
                    combinedData.documents?.let { document ->
                        val documentsList = document.toApplicationFields(null, "APPLICATION_DOCUMENTS")
                        // The converted document fields go under the documents key, matching the
                        // documents group added earlier.
                        map["APPLICATION_DOCUMENTS"] = documentsList
                    }
                    // Building the fee and charges fields
                    map["DARI_FEE_PANEL"] = getPaymentBreakDownFields(resourcesLoader, outerController, data?.feeCharges)


                    // Building the payment method field
                    if (data != null && data.feeCharges != null) {
                        // The pay-with radio group uses an empty key and group key, and only
                        // appears when both data and its feeCharges are non-null. It carries
                        // finalOptions, including any wallet change made above.
                        map[""] = listOf(
                            RadioGroupField(
                                key = "PAY_WITH_FIELD",
                                title = resourcesLoader.getStringOrDefault(R.string.label_pay_with, ""),
                                groupKey = "",
                                options = finalOptions
                            )
                        )
                    }
                    // Publishing the groups and the map as one pair is the only place screenData
                    // is set, so it changes only on Success.
                    screenData = groups to map
                }
                // The Success result is returned unchanged, so downstream observers see the
                // original value.
                result
            }

            else -> {
                // Non-success results are passed through untouched, and the previous screenData
                // stays in place.
                result
            }
        }
    }
}
