/*
 * Builds the payment-summary screen for a mortgage release application. It loads the application
 * details and the uploaded documents together and, for multi-property applications, also loads the
 * application's units. It then turns the results into an ordered list of titled panels plus a map
 * of fields keyed by panel. loadApplicationDetails stores the loaded parts in private fields
 * during its flow step, and its LiveData map step reads those fields back to fill screenData, so
 * the flow step has to run first for each emission. The checkout text, application number, total
 * and paymentDone are also set as side effects of loading, and companion helpers build the
 * contract, fee, owner and property rows shared across panels.
 */
package ae.mitevel.dari.features.payment.paymentsummary.releasemortgage

import ae.mitevel.dari.core.local.entity.property.PropertyEntity

import ae.mitevel.dari.core.local.entity.application.Option

import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.paymentsummary.PaymentSummaryEvent
import ae.mitevel.dari.core.local.entity.application.Selectable

import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.convertToWords
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatOwnershipPercentage
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.RelatedFields
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedDocument
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.mappers.toApplicationFields
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.Contract
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.mortgage.CurrentPropertyMortgageShare
import ae.mitevel.dari.core.remote.response.mortgage.MortgageReleaseApplicationDetails
import ae.mitevel.dari.core.remote.response.mortgage.MortgageReleasePaymentBreakDown
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.mortgagerelease.MortgageReleaseRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.toPropertyEntity
import ae.mitevel.dari.features.payment.paymentsummary.PaymentApplicationDetailsController
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

/**
 * Implements the payment-summary contract for one application id, and keeps the last loaded
 * details, documents and units in fields between the load and the screen build.
 */
class ReleaseMortgagePaymentController(
    private val applicationId: Long,
    private val mortgageReleaseRepo: MortgageReleaseRepo,
    private val applicationPropertyRepo: ApplicationPropertyRepo,
    private val documentsRepo: DocumentsRepo,
    private val resourcesLoader: ResourcesLoader
) : PaymentApplicationDetailsController {
    /**
     * Starts true. Loading sets it to false only when the details mark cancelApplication as true;
     * a null or false flag leaves it true.
     */
    override var paymentDone: Boolean = true
    /**
     * Holds the breakdown total after a successful load. It stays null before loading, or when the
     * details carry no payment breakdown.
     */
    override var totalAmount: Double? = null

    override var applicationNumber: String? = null
    /**
     * First is the ordered panel list and second maps each panel key to its fields. It is rebuilt
     * on every successful emission and left unchanged on loading or error.
     */
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? = null

    /**
     * Units of a multi-property application, set only when the units request succeeds. The
     * property panel is built from them on that path.
     */
    private var properties: List<ApplicationProperty>? = null
    /**
     * Set from the combined result before the screen is built. The map step reads this field
     * rather than the emitted value, because by then the emitted value may be the units result or
     * a plain true.
     */
    private var applicationData: MortgageReleaseApplicationDetails? = null
    /**
     * Raw uploaded documents from the same combined load. They are converted to local form each
     * time the screen is built.
     */
    private var documents: List<DocumentUploadResponse>? = null

    /**
     * Filled during loading with the initiate-payment label, the pay label and the formatted
     * total, joined by spaces. It stays null when the details lack mortgage details or a payment
     * breakdown.
     */
    override var checkoutButtonTxt: String? = null

    /**
     * Always null; this controller supplies no fields for the success screen.
     */
    override val successApplicationFields: SuccessScreenFields?
        get() = null

    /**
     * Returns a LiveData that passes on Loading, Error or Success, and on every Success also
     * rebuilds screenData. Every element of paymentApplicationList must be an Option, since each
     * is cast when the payment chooser is built. The paymentBreakdown and user arguments are not
     * read here.
     */
    override fun loadApplicationDetails(
        paymentApplicationList: ArrayList<Selectable>,
        paymentBreakdown: PaymentBreakdown?,
        user: User?
    ): LiveData<Result<*>> {
        // Details and documents are requested as two flows and joined with and. The success data
        // is read as a pair: first the details, second the documents. flatMapConcat maps each
        // joined result to one follow-up flow and runs these one after another.
        val combinedFlow =
            flowOF { mortgageReleaseRepo.getApplicationDetails(applicationId) }.combine(
                flowOF { documentsRepo.getUploadedDocuments(applicationId) }
            ) { details, documents -> details and documents }.flatMapConcat {
                // On success, every part is stored into fields before the follow-up flow emits
                // anything, so the map step below always finds them set.
                when (it) {
                    is Result.Success -> {
                        // Stored even when null. The screen build then leaves most panels empty or
                        // absent instead of failing.
                        applicationData = it.data.first
                        // Example: with mortgage details present and a breakdown total of 1500.0,
                        // the text is the two labels followed by 1500.0 passed through
                        // formatCurrency. A breakdown with a null total is shown as 0.0.
                        checkoutButtonTxt = it.data.first?.run {
                            if (mortgageDetails != null && paymentBreakDown != null) {
                                "${
                                    resourcesLoader.getStringOrDefault(
                                        R.string.initiate_payment,
                                        ""
                                    )
                                } ${
                                    resourcesLoader.getStringOrDefault(
                                        R.string.pay,
                                        ""
                                    )
                                } ${(paymentBreakDown?.totalAmount ?: 0.0).formatCurrency()}"
                            } else null
                        }
                        // May be null when the documents part carries no list. In that case the
                        // documents panel gets no entry later.
                        documents = it.data.second
                        // Taken from the nested application details, so it is null when those
                        // details are missing.
                        applicationNumber = it.data.first?.applicationDetails?.applicationNumber
                        // cancelApplication null or false gives true; only an explicit true gives
                        // false.
                        paymentDone = it.data.first?.cancelApplication != true
                        // Read straight from the breakdown, with no fallback, so a missing
                        // breakdown or total leaves it null.
                        totalAmount = it.data.first?.paymentBreakDown?.totalAmount

                        // Multi-property applications need a third request. Its success stores the
                        // units in properties, and its result, success or error, is what the map
                        // step receives. An error therefore skips the screen build.
                        if (applicationData?.multiProperties == true) {
                            // onEach stores the units before the value moves downstream, so
                            // properties is already set when the map step checks for success.
                            flowOF { applicationPropertyRepo.getApplicationUnits(applicationId) }.onEach { unitsResult ->
                                if (unitsResult is Result.Success) properties = unitsResult.data
                            }
                        } else {
                            // Single-property applications emit a plain success carrying true, so
                            // the map step still builds the screen from the stored fields.
                            flowOF { Result.Success(true) }
                        }
                    }

                    is Result.Error -> flowOf(it.copy())
                    else -> {
                        // Any state other than success or error is passed on as Loading, which the
                        // map step returns without building anything.
                        flowOf(Result.Loading)
                    }
                }
            }.asLiveData()
        // The transform runs once per emission, and only a success builds the screen. The emitted
        // value is returned unchanged in every case, so observers still see loading and error
        // states.
        return combinedFlow.map {
            if (it is Result.Success<*>) {
                // Wraps the stored details, their nested property and the documents converted with
                // toLocal. The destructuring below takes only the first and third parts.
                val applicationData = MortgagedCombinedData(
                    this.applicationData,
                    this.applicationData?.property,
                    documents = documents?.map { doc -> doc.toLocal() },
                )
                val (mortgageApplication, _, documents) = applicationData
                // Owners come from the property nested in the details. Their count is passed as
                // text into the owners panel title.
                val ownerships = mortgageApplication?.property?.ownerships
                // Bank details feed both the bank-name row in the mortgage details panel and the
                // separate bank panel below.
                val bankDetails =
                    mortgageApplication?.bankDetails
                val mortgageDet = mortgageApplication?.mortgageDetails
                // Panels are listed in this fixed order. The fields map fills them by the same
                // keys, and each panel's title comes from a string resource with an empty
                // fallback.
                val groups = mutableListOf(
                    ApplicationFieldGroup(
                        key = "INITIATED_BY_PANEL",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.initiated_by_field,
                            ""
                        )
                    ),

                    ApplicationFieldGroup(
                        key = "REGISTRATION_FEE_PANEL",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.registration_fees,
                            ""
                        )
                    ),
                    ApplicationFieldGroup(
                        key = "DARI_FEE_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.dari_fees, "")
                    ),
                    ApplicationFieldGroup(
                        key = "MORTGAGE_SHARES_PANEL",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.mortgage_shares,
                            ""
                        )
                    ),
                    ApplicationFieldGroup(
                        key = "MUSATAHA_CONTRACT_PANEL",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.musataha_contract_details,
                            ""
                        )
                    ),
                    ApplicationFieldGroup(
                        key = "MORTGAGOR_BANK",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.bank_details,
                            ""
                        )
                    ),
                    ApplicationFieldGroup(
                        key = "MORTGAGE_DETAILS",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.mortgage_details,
                            ""
                        )
                    ),
                    ApplicationFieldGroup(
                        key = "OWNERS_PANEL",
                        title = resourcesLoader.getString(
                            R.string.all_registered_owners,
                            "${ownerships?.size}"
                        ) ?: ""
                    ),

                    ApplicationFieldGroup(
                        key = "CURRENT_MORTGAGES",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.current_mortgages,
                            ""
                        )
                    ),
                    ApplicationFieldGroup(
                        key = "APPLICATION_DOCUMENTS",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.documents,
                            ""
                        )
                    ),
                )
                // Keys in this map match the panel keys above, with a few extra entries: the
                // property panel, the usufruct contract panel and the empty key for the payment
                // chooser.
                val fieldsMap = mutableMapOf<String, List<ApplicationField>>()
                val applicationDetails = mortgageApplication?.applicationDetails
                // When application details are present, the initiated-by panel gets one owner
                // card; otherwise it gets an empty list rather than no entry.
                if (applicationDetails != null) {
                    // The initiator name is chosen between its Arabic and English forms with
                    // ifArabic and then, driven by resourcesLoader.isAr(). The same pattern
                    // chooses every bilingual value below.
                    fieldsMap.put(
                        "INITIATED_BY_PANEL",
                        listOf(
                            OwnerField(
                                ownerName = (applicationDetails.initiatorNameAr.ifArabic(resourcesLoader.isAr())).then(applicationDetails.initiatorName), resourcesLoader.getStringOrDefault(R.string.requested_by, ""),
                                "INITIATED_BY_PANEL"
                            ))
                    )

                } else {
                    fieldsMap.put("INITIATED_BY_PANEL", listOf())
                }
                // A null multiProperties flag counts as a single-property application.
                val multiProperties = this.applicationData?.multiProperties ?: false
                if (!multiProperties) {
                    // Single-property path: the property, owner, share and contract panels all
                    // come from the property nested in the details, inside this run. None of them
                    // gets an entry when that property is null.
                    applicationData.propertyDetails?.run {
                        //Property details
                        fieldsMap.put(
                            "PROPERTY_DETAILS_PANEL",
                            toReviewFieldsGetPropertyDetailsFields(
                                listOf(
                                    this.toPropertyEntity()
                                ), multiProperties
                            )
                        )

                        //Owner details
                        fieldsMap.put(

                            "OWNERS_PANEL",

                            ownerships?.mapIndexed { index, item ->
                                PMAFirstPartyField(
                                    partyName = if (item.isCompany) item.ownerNameEn
                                        ?: "" else (item.ownerNameAr.ifArabic(resourcesLoader.isAr())).then(item.ownerNameEn),
                                    headerTitle = resourcesLoader.getString(
                                        R.string.owner_number,
                                        "${index.plus(1)}"
                                    ),
                                    partyDetails = if (item.isCompany) listOf(
                                        toReviewFieldsGetOwnerDetailsTextField(
                                            resourcesLoader.getStringOrDefault(
                                                R.string.company_name,
                                                ""
                                            ),
                                            item.ownerNameAr
                                        ),
                                        toReviewFieldsGetOwnerDetailsTextField(
                                            resourcesLoader.getStringOrDefault(
                                                R.string.trade_license_number,
                                                ""
                                            ),
                                            item.licenseNumber
                                        ),
                                        toReviewFieldsGetOwnerDetailsTextField(
                                            resourcesLoader.getStringOrDefault(
                                                R.string.relationship,
                                                ""
                                            ),
                                            (item.rightHoldTypeAr.ifArabic(resourcesLoader.isAr())).then(item.rightHoldTypeEn)
                                        ),
                                        toReviewFieldsGetOwnerDetailsTextField(
                                            resourcesLoader.getStringOrDefault(
                                                R.string.email,
                                                ""
                                            ),
                                            item.email ?: ""
                                        ),
                                        toReviewFieldsGetOwnerDetailsTextField(
                                            resourcesLoader.getStringOrDefault(
                                                R.string.phone,
                                                ""
                                            ),
                                            item.phone ?: ""
                                        )
                                    ) else listOf(
                                        toReviewFieldsGetOwnerDetailsTextField(
                                            resourcesLoader.getStringOrDefault(
                                                R.string.emirates_id,
                                                ""
                                            ),
                                            item.eidNumber
                                        ),
                                        toReviewFieldsGetOwnerDetailsTextField(
                                            resourcesLoader.getStringOrDefault(
                                                R.string.nationality,
                                                ""
                                            ),
                                            (item.nationalityAr.ifArabic(resourcesLoader.isAr())).then(item.nationalityEn)
                                        ),
                                        toReviewFieldsGetOwnerDetailsTextField(
                                            resourcesLoader.getStringOrDefault(
                                                R.string.relationship,
                                                ""
                                            ),
                                            (item.rightHoldTypeAr.ifArabic(resourcesLoader.isAr())).then(item.rightHoldTypeEn)
                                        ),
                                        toReviewFieldsGetOwnerDetailsTextField(
                                            resourcesLoader.getStringOrDefault(
                                                R.string.email,
                                                ""
                                            ),
                                            item.email ?: ""
                                        ),
                                        toReviewFieldsGetOwnerDetailsTextField(
                                            resourcesLoader.getStringOrDefault(
                                                R.string.phone,
                                                ""
                                            ),
                                            item.phone ?: ""
                                        )
                                    ), isCompany = item.isCompany,
                                    key = "OWNERS_PANEL"

                                )
                            } ?: listOf()
                        )
                        //mortgage release share
                        val currentMortgageShare =
                            (if (mortgages?.firstOrNull()?.isAllShares == true) {
                                // When the first mortgage covers all shares, every owner is listed
                                // with their own ownership share. A null ownership list leaves
                                // currentMortgageShare null, so the shares panel ends up empty.
                                this.ownerships?.map {
                                    CurrentPropertyMortgageShare(
                                        ownerId = it.ownerID,
                                        ownerNameEn = it.ownerNameEn,
                                        ownerNameAr = it.ownerNameAr,
                                        share = it.ownerShare
                                    )
                                }
                            } else {
                                // Otherwise the first mortgage's own share list is used. No
                                // mortgage, or a null share list, gives an empty list.
                                mortgages?.firstOrNull()?.mortgageShares
                                    ?: mutableListOf()
                            })
                        // Collects, for each share, one owner-and-percentage pair numbered from 1,
                        // plus dividers between pairs.
                        val mortgageShares = mutableListOf<ApplicationField>()
                        // Iterates in list order, so owner numbers follow the order the shares
                        // arrive in.
                        currentMortgageShare?.forEachIndexed { index, mortgageShare ->
                            mortgageShares.run {
                                // Each pair is passed with the fractions .6f and .4f, one for each
                                // of its two child fields. The percentage text is the share
                                // formatted by formatOwnershipPercentage followed by " %".
                                add(
                                    RelatedFields(
                                        "",
                                        "",
                                        "MORTGAGE_SHARES_PANEL",
                                        listOf(

                                            OwnerField(
                                                ownerName = (mortgageShare.ownerNameAr.ifArabic(resourcesLoader.isAr())).then(mortgageShare.ownerNameEn), ownerOrder = resourcesLoader.getString(
                                                    R.string.owner_number,
                                                    "${index.plus(1)}"
                                                )
                                                    ?: "", groupKey = "MORTGAGE_SHARES_PANEL"),
                                            TextField(
                                                key = "PROPERTY_SHARE",
                                                title = resourcesLoader.getStringOrDefault(
                                                    R.string.percentage,
                                                    ""
                                                ),
                                                value = "${mortgageShare.share?.formatOwnershipPercentage()} %",
                                                groupKey = "MORTGAGE_SHARES_PANEL"
                                            ),
                                        ),
                                        listOf(.6f, .4f)
                                    ),
                                )
                                // Dividers go only between entries. For three shares, indexes 0
                                // and 1 each add a space divider and a line divider and index 2
                                // adds none, giving seven fields; one share gives a single field.
                                if (currentMortgageShare.size > 1 && index != currentMortgageShare.size.minus(
                                        1
                                    )
                                ) {
                                    add(
                                        SpaceDividerField(groupKey = "MORTGAGE_SHARES_PANEL")
                                    )
                                    add(
                                        LineDividerField(
                                            groupKey = "MORTGAGE_SHARES_PANEL")
                                    )
                                }
                            }
                        }
                        // On this path the shares panel is always given an entry, which may be an
                        // empty list.
                        fieldsMap.put(
                            "MORTGAGE_SHARES_PANEL",
                            mortgageShares
                        )
                        // A contract with isMusataha true fills the musataha panel through the
                        // shared contract builder. Any other contract leaves this panel empty.
                        fieldsMap.put(
                            "MUSATAHA_CONTRACT_PANEL",
                            mortgageLinkedContract?.takeIf { it.isMusataha == true }?.run {
                                toReviewFieldsGetContractDetails(
                                    this,
                                    resourcesLoader,
                                    "MUSATAHA_CONTRACT_PANEL"
                                )
                            } ?: listOf(
                            )
                        )
                        // isMusataha false fills the usufruct panel with the same builder under
                        // its own key. A null contract or a null flag leaves both contract panels
                        // empty.
                        fieldsMap.put(
                            "USUFRUCT_CONTRACT_PANEL",
                            mortgageLinkedContract?.takeIf { it.isMusataha == false }
                                ?.run {
                                    toReviewFieldsGetContractDetails(
                                        this,
                                        resourcesLoader,
                                        "USUFRUCT_CONTRACT_PANEL"
                                    )
                                } ?: listOf()
                        )


                    }
                } else {
                    // Multi-property path: only the property panel is set, from the loaded units.
                    // The owners, shares and contract panels get no entries, and nothing is set
                    // when properties is null.
                    this.properties?.run {
                        // Every unit goes into one units field with isMultiUnits set to true.
                        val data = toReviewFieldsGetPropertyDetailsFields(
                            this.map { it.toPropertyEntity() },
                            multiProperties
                        )
                        fieldsMap.put(
                            "PROPERTY_DETAILS_PANEL",
                            data
                        )
                    }
                }
                // Mortgage details get rows only when present. Each row is added only when its
                // source value is non-null, so the list can be empty even when details exist.
                fieldsMap.put(
                    "MORTGAGE_DETAILS",
                    if (mortgageDet != null) {
                        // Rows are added in display order: bank, amount in figures and in words,
                        // start and end dates, type, contract number, signatory, valuation company
                        // and valuator.
                        mutableListOf<ApplicationField>().apply {
                            // The bank-name row comes from the bank details, not the mortgage
                            // details, and is skipped when they are null.
                            bankDetails?.run {
                                add(
                                    TextField(
                                        key = "MORTGAGE_BANK_NAME",
                                        title = resourcesLoader.getStringOrDefault(R.string.bank, ""),
                                        groupKey = "MORTGAGE_DETAILS",
                                        value = (nameAr.ifArabic(resourcesLoader.isAr())).then(nameEn),
                                    )
                                )
                            }
                            // The amount is converted to Double and shown twice, once as formatted
                            // currency and once in words in the active language. Each form gets
                            // the currency through resourcesLoader.
                            mortgageDet.amount?.let {
                                add(
                                    TextField(
                                        key = "MORTGAGE_AMOUNT_NUM",
                                        title = resourcesLoader.getStringOrDefault(R.string.amount, ""),
                                        groupKey = "MORTGAGE_DETAILS",
                                        value = resourcesLoader.appendCurrency(it.toDouble().formatCurrency()),
                                    )
                                )
                                // Words follow the active language, because isAr() is passed to
                                // convertToWords.
                                add(
                                    TextField(
                                        key = "MORTGAGE_AMOUNT_WORDS",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.amount_in_words,
                                            ""
                                        ),
                                        groupKey = "MORTGAGE_DETAILS",
                                        value = resourcesLoader.appendCurrency(
                                            it.toDouble().convertToWords(
                                                resourcesLoader.isAr()
                                            )
                                        ),
                                    )
                                )
                            }

                            // Both date rows go through the shared companion formatter, so they
                            // print as two-digit day and month followed by the year.
                            mortgageDet.startDate?.let {
                                add(
                                    TextField(
                                        key = "FIELD_CONTRACT_START_DATE",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.clause_start_date,
                                            ""
                                        ),
                                        groupKey = "MORTGAGE_DETAILS",
                                        value = sdf.format(it),
                                    )
                                )
                            }
                            // The end-date row is independent of the start-date row, so either can
                            // appear alone.
                            mortgageDet.endDate?.let {
                                add(
                                    TextField(
                                        key = "FIELD_CONTRACT_END_DATE",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.end_date,
                                            ""
                                        ),
                                        groupKey = "MORTGAGE_DETAILS",
                                        value = sdf.format(it),
                                    )
                                )
                            }
                            // The type row is gated on the type id, but it shows the type name,
                            // chosen between Arabic and English.
                            mortgageDet.mortgageTypeId?.toLong()?.let {
                                add(
                                    TextField(
                                        key = "MORTGAGE_TYPE",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.mortgage_type,
                                            ""
                                        ),
                                        groupKey = "MORTGAGE_DETAILS",
                                        value = (mortgageDet.mortgageTypeNameAr.ifArabic(resourcesLoader.isAr())).then(mortgageDet.mortgageTypeNameEn),
                                    )
                                )
                            }
                            // The contract number is shown as sent, with no formatting.
                            mortgageDet.contractNumber?.run {
                                add(
                                    TextField(
                                        key = "FIELD_CONTRACT_NUMBER",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.mortgage_contract_number,
                                            ""
                                        ),
                                        groupKey = "MORTGAGE_DETAILS",
                                        value = this,
                                    )
                                )
                            }
                            // The signatory name is chosen between its Arabic and English user
                            // names. The row is skipped when there is no signatory.
                            mortgageDet.bankSignatory?.run {
                                add(
                                    TextField(
                                        key = "BANK_SIGNATORY",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.bank_signatory,
                                            ""
                                        ),
                                        groupKey = "MORTGAGE_DETAILS",
                                        value = (userNameA.ifArabic(resourcesLoader.isAr())).then(userNameE),
                                    )
                                )
                            }
                            // The valuation company and valuator rows use the same check as the
                            // type row, a non-null type id. So these three rows appear together or
                            // not at all.
                            mortgageDet.takeIf { it.mortgageTypeId?.toLong() != null }?.run {
                                add(
                                    TextField(
                                        key = "VALUATION_COMPANY",
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.valuation_company,
                                            ""
                                        ),
                                        groupKey = "MORTGAGE_DETAILS",
                                        value = (valuationCompanyNameAr.ifArabic(resourcesLoader.isAr())).then(valuationCompanyNameEn),
                                    )
                                )
                            }
                            // Same check as above; this valuator row is added only when the type
                            // id is present.
                            mortgageDet.takeIf { it.mortgageTypeId?.toLong() != null }?.run {
                                add(
                                    TextField(
                                        key = "VALUATOR",
                                        title = resourcesLoader.getStringOrDefault(R.string.valuator, ""),
                                        groupKey = "MORTGAGE_DETAILS",
                                        value = (valuatorNameAr.ifArabic(resourcesLoader.isAr())).then(valuatorNameEn),
                                    )
                                )
                            }


                        }
                    } else {
                        // Without mortgage details the panel still gets an entry, holding an empty
                        // list.
                        listOf()
                    }
                )

                // The bank panel holds one company-style party card with phone and email rows,
                // titled as the bank representative. It gets an empty list when there are no bank
                // details.
                if (bankDetails != null) {
                    fieldsMap.put(
                        "MORTGAGOR_BANK",
                        listOf<ApplicationField>(
                            PMAFirstPartyField(
                                partyDetails = listOf(
                                    TextField(
                                        value = bankDetails.phoneNumber,
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.contact_number,
                                            ""
                                        ),
                                        groupKey = "MORTGAGOR_BANK",
                                        key = "MORTGAGE_BANK_NUMBER",
                                    ),
                                    TextField(
                                        value = bankDetails.email,
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.contact_email,
                                            ""
                                        ),
                                        groupKey = "MORTGAGOR_BANK",
                                        key = "MORTGAGE_BANK_EMAIL",
                                    )
                                ),
                                isCompany = true,
                                key = "MORTGAGOR_BANK",
                                partyName = (bankDetails.nameAr.ifArabic(resourcesLoader.isAr())).then(bankDetails.nameEn),
                                headerTitle = resourcesLoader.getStringOrDefault(
                                    R.string.bank_representative,
                                    ""
                                )
                            )
                        )
                    )
                } else
                    fieldsMap.put(
                        "MORTGAGOR_BANK",
                        listOf()
                    )

                // Fee rows come from the breakdown. The helper returns an empty list when there is
                // no positive total.
                fieldsMap.put(
                    "DARI_FEE_PANEL",
                    toReviewFieldsGetDariFeesFields(
                        resourcesLoader,
                        mortgageApplication?.paymentBreakDown
                    )
                )
                // Documents are added only when the converted list exists. A null list leaves no
                // entry at all, while an empty list still adds the key.
                documents?.run {
                    fieldsMap.put(
                        "APPLICATION_DOCUMENTS",
                        this.toApplicationFields(null, "APPLICATION_DOCUMENTS")
                    )

                }
                // The payment-method chooser is stored under the empty-string key, outside the
                // listed panels. Each option comes from paymentApplicationList, in the same order.
                fieldsMap.put(
                    "",
                    listOf(
                        RadioGroupField(
                            "PAY_WITH_FIELD",
                            resourcesLoader.getStringOrDefault(R.string.payment_method, ""),
                            paymentApplicationList.map { it as Option },
                            "",
                        )
                    )
                )
                // Assigned last, after every panel is filled, so readers never see a partly built
                // map through screenData.
                screenData = Pair(
                    groups,
                    fieldsMap
                )
            }
            it
        }
    }

    /**
     * Adds nothing to the interface's default click handling.
     */
    override fun onApplicationFieldClicked(field: ApplicationField, data: MutableLiveData<PaymentSummaryEvent>) {
        super.onApplicationFieldClicked(field, data)
    }

    /**
     * Bundles the three inputs of the screen build. Only its first and third components are read
     * after destructuring.
     */
    data class MortgagedCombinedData(
        val mortgageApplicationDetails: MortgageReleaseApplicationDetails?,
        val propertyDetails: PropertyDetailsResponse?,
        val documents: List<UploadedDocument>?,

        )

    companion object {
        /**
         * One formatter serves every date row in this class. The US locale keeps the digits
         * Western in any app language. SimpleDateFormat keeps state between calls.
         */
        private val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        /**
         * Builds contract rows under whichever group key is passed, so the musataha and usufruct
         * panels share it. Each field adds a row only when non-null, so an all-null contract gives
         * an empty list.
         */
        fun toReviewFieldsGetContractDetails(
            musataha: Contract,
            resourceManager: ResourcesLoader,
            key: String
        ) = ArrayList<ApplicationField>().apply {
            // The contract number is used as given, as the row value.
            musataha.contractNumber?.run {
                add(
                    TextField(
                        key = "FIELD_CONTRACT_NUMBER",
                        value = this,
                        title = resourceManager.getStringOrDefault(R.string.contract_number, ""),
                        groupKey = key,
                    )
                )
            }
            // The start date is formatted with the shared day/month/year formatter.
            musataha.contractStartDate?.run {
                add(
                    TextField(
                        key = "FIELD_CONTRACT_START_DATE",
                        value = sdf.format(this),
                        title = resourceManager.getStringOrDefault(R.string.clause_start_date, ""),
                        groupKey = key,
                    )
                )
            }
            // The end date is formatted the same way and is independent of the start date.
            musataha.contractEndDate?.run {
                add(
                    TextField(
                        key = "FIELD_CONTRACT_END_DATE",
                        value = sdf.format(this),
                        title = resourceManager.getStringOrDefault(R.string.end_date, ""),
                        groupKey = key,
                    )
                )
            }
            // The contract amount is converted to Double and formatted, then given the currency
            // through resourceManager.
            musataha.contractAmount?.let {
                add(
                    TextField(
                        key = "FIELD_CONTRACT_AMOUNT",
                        value = resourceManager.appendCurrency(it.toDouble().formatCurrency()),
                        title = resourceManager.getStringOrDefault(R.string.contract_amount, ""),
                        groupKey = key,
                    )
                )
            }
            // The annual rent is formatted the same way as the contract amount and added after it.
            musataha.annualRentAmount?.let {
                add(
                    TextField(
                        key = "FIELD_ANNUAL_RENT_AMOUNT",
                        value = resourceManager.appendCurrency(it.toDouble().formatCurrency()),
                        title = resourceManager.getStringOrDefault(R.string.annual_rent_amount, ""),
                        groupKey = key,
                    )
                )
            }

        }

        /**
         * Returns an empty list when there is no breakdown, or its total is null, zero or
         * negative. Otherwise it sums the charge entries and returns seven rows with dividers:
         * total charges, Dari fees with VAT, fees before VAT, VAT, then the sent total.
         */
        internal fun toReviewFieldsGetDariFeesFields(
            resourceManager: ResourcesLoader,
            data: MortgageReleasePaymentBreakDown?,
        ): List<ApplicationField> {
            // Running sums over the charge entries. dariTax holds the Dari fee including VAT.
            var totalCharges = 0.0
            var dariTax = 0.0
            var dariBeforeVat = 0.0
            var dariVatTax = 0.0
            // The total is converted to Double before the check, so only a value above zero
            // passes.
            if (data == null || !((data.totalAmount?.toDouble() ?: 0.0) > 0.0))
                return listOf()
            // Example: two entries with item totals 100 and 50, fee amounts 20 and 10, and VAT 1
            // and 0.5 give totalCharges 150, dariBeforeVat 30, dariVatTax 1.5 and dariTax 31.5.
            // Any missing part counts as 0.
            data.chargesList?.forEach { chargesWrapper ->
                totalCharges += chargesWrapper.fee?.charges?.itemTotal ?: 0.0
                dariBeforeVat += chargesWrapper.fee?.dariCharges?.amount ?: 0.0
                dariVatTax += chargesWrapper.fee?.dariCharges?.vatAmount ?: 0.0
                // Recomputed on every pass, so after the loop it equals the full before-VAT sum
                // plus the full VAT sum. A null or empty list leaves it at 0.
                dariTax = dariBeforeVat + dariVatTax

            }
            // The charges title is formatted with the average per entry, totalCharges divided by
            // the number of entries (150 / 2 = 75 in the example above); a null or empty
            // chargesList gives 0. The last row
            // shows totalAmount as sent, not the sums built here, so the two can differ when the
            // entries don't add up to it.
            return listOf<ApplicationField>(
                TextField(
                    key = "FIELD_TOTAL_CHARGES",
                    title = resourceManager.getStringOrDefault(
                        R.string.total_charges_with_fees,
                        ""
                    ).format(totalCharges.div((data.chargesList?.size ?: 0).coerceAtLeast(1)).formatCurrency()),
                    value = resourceManager.appendCurrencyAtStart(totalCharges.formatCurrency()),
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.black_31,
                        textStyle = TextStyle.BOLD
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.black_31,
                        textStyle = TextStyle.BOLD
                    ),
                    groupKey = "DARI_FEE_PANEL"
                ),
                LineDividerField(groupKey = "DARI_FEE_PANEL"),
                TextField(
                    key = "FIELD_DARI_FEE_BEFORE_VAT",
                    title = resourceManager.getStringOrDefault(R.string.dari_fees, ""),
                    value = resourceManager.appendCurrencyAtStart(dariTax.formatCurrency()),
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.black_31,
                        textStyle = TextStyle.BOLD
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.black_31,
                        textStyle = TextStyle.BOLD
                    ),
                    groupKey = "DARI_FEE_PANEL"
                ),
                TextField(
                    key = "TOTAL_FEE_FIELD",
                    title = resourceManager.getStringOrDefault(R.string.dari_fee_before_vat, ""),
                    value = resourceManager.appendCurrencyAtStart(dariBeforeVat.formatCurrency()),
                    titleStyle = ViewStyle(
                        color = R.color.black
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.black
                    ),
                    groupKey = "DARI_FEE_PANEL",
                    orientation = ViewOrientation.HORIZONTAL,
                ),
                TextField(
                    key = "FIELD_DARI_FEE_VAT",
                    title = resourceManager.getStringOrDefault(R.string.vat_total, ""),
                    value = resourceManager.appendCurrencyAtStart(dariVatTax.formatCurrency()),
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.black
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.black
                    ),
                    groupKey = "DARI_FEE_PANEL",
                ),
                SpaceDividerField(groupKey = "DARI_FEE_PANEL"),
                LineDividerField(
                    groupKey = "DARI_FEE_PANEL"),
                TextField(
                    key = "TOTAL_FEE_FIELD",
                    title = resourceManager.getStringOrDefault(R.string.total, ""),
                    value = resourceManager.appendCurrencyAtStart(
                        (data.totalAmount?.toDouble() ?: 0.0).formatCurrency()
                    ),
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.colorTextView,
                        textStyle = TextStyle.SEMI_BOLD
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.colorTextView,
                        textStyle = TextStyle.SEMI_BOLD
                    ),
                    groupKey = "DARI_FEE_PANEL"
                ),
            )
        }

        /**
         * Owner detail rows get an empty key and no group key; the value may be null.
         */
        private fun toReviewFieldsGetOwnerDetailsTextField(title: String, data: String?) =
            TextField(key = "", title = title, value = data)

        /**
         * Wraps the properties in a single units field that cannot add or remove units.
         * isMultiUnits is taken from the caller.
         */
        fun toReviewFieldsGetPropertyDetailsFields(
            propertyInfo: List<PropertyEntity>,
            multiProperties: Boolean,
        ): List<ApplicationField> {
            // An empty list gives no fields, so the property panel entry is empty rather than
            // holding a units field with no units.
            return if (propertyInfo.isNotEmpty()) {
                listOf(
                    AddUnitsField(
                        key = "PROPERTY_FIELD",
                        values = propertyInfo,
                        canAdd = false,
                        canRemove = false,
                        isMultiUnits = multiProperties
                    )
                )
            } else listOf<ApplicationField>()
        }
    }
}
