/*
 * Builds the payment summary screen for one PMA application. loadApplicationDetails combines the
 * application details LiveData with the contract classification lookup through zip. On a
 * successful details result it fills two things: an ordered list of section headers, and a map
 * from each section key to the fields shown under it. The pair is stored in screenData, and
 * applicationNumber, paymentDone and investmentContract are updated from the same result. The
 * details branch reads the classification list that the lookup branch writes.
 * onApplicationFieldClicked uses the stored investmentContract to post party-list events, so it
 * does nothing until a load has succeeded with an investment contract.
 */
package ae.mitevel.dari.features.payment.paymentsummary.pmacontroller

import ae.mitevel.dari.core.local.entity.application.Option

import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.core.local.entity.application.Selectable
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.application.fragment.toUIParties
import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.ContractClassification
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.application.AddedBuildingsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.PMAExpandableFirstPartyField
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.local.entity.pma.PMALevel
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.remote.response.PaymentType
import ae.mitevel.dari.core.remote.response.pma.InvestmentContractDetails
import ae.mitevel.dari.core.remote.response.PartySide
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.utils.zip
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.paymentsummary.PaymentApplicationDetailsController
import ae.mitevel.dari.features.payment.paymentsummary.PaymentSummaryEvent
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Implements PaymentApplicationDetailsController for the application given by applicationId. All
 * mutable state below is written by the mapping lambdas in loadApplicationDetails and read back
 * through the interface and by onApplicationFieldClicked.
 */
class PMAPaymentController(
    private val applicationReviewRepo: ApplicationReviewRepo,
    private val lookUpsRepo: LookUpsRepo,
    private val resourcesLoader: ResourcesLoader,
    private val applicationId: Long
) : PaymentApplicationDetailsController {

    /**
     * Stays null until a details result succeeds. After that it holds the application number from
     * applicationDetails, which may itself be null.
     */
    override var applicationNumber: String? = null
    /**
     * Kept from the last successful details result so onApplicationFieldClicked can list its first
     * and second parties. While it is null, clicks are ignored.
     */
    private var investmentContract: InvestmentContractDetails? = null

    /**
     * Always null, so this controller supplies no fields for the success screen.
     */
    override val successApplicationFields: SuccessScreenFields?
        get() = null

    /**
     * Always null. The amount shown to the user is instead built into the totalAmount row of the
     * payment details section.
     */
    override val totalAmount: Double?
        get() = null

    /**
     * Holds Pair(ordered section headers, map from section key to that section's fields) once a
     * details result succeeds. It is null before that and replaced as a whole on each success.
     */
    override var screenData: Pair<*, *>? = null

    /**
     * Resolved once at construction from pay_partially, falling back to an empty string.
     */
    override val checkoutButtonTxt: String = resourcesLoader.getStringOrDefault(R.string.pay_partially, "")

    /**
     * Starts true and is recomputed on each successful details result, so before any load the
     * payment reads as done.
     */
    override var paymentDone: Boolean = true


    /**
     * Written by the lookup branch of loadApplicationDetails and read by the details branch to set
     * the PMA type names. While it is empty, no names are set.
     */
    var contractClassification: List<ContractClassification> = listOf()


    /**
     * Returns the zipped LiveData of both repository calls, combined with and. Each source's map
     * has side effects on this controller and then passes its Result on unchanged. Only a Success
     * details result builds screen content; any other result leaves earlier state as it was. Every
     * element of list must be an Option, because each is cast for the payment radio group. A null
     * breakdown makes every fee zero.
     */
    @Suppress("MaxLineLength")
    override fun loadApplicationDetails(
        list: ArrayList<Selectable>,
        breakdown: PaymentBreakdown?,
        user: User?
    ): LiveData<*> {
        // The details map reads contractClassification, which only the second source's map fills.
        // Type names are therefore set only if a lookup result has already been mapped when a
        // details result arrives.
        return zip(
            applicationReviewRepo.getPmaApplicationDetailsDocumentsProperties(applicationId)
            .map {
                // Non-success results skip all of the building below and are passed through as
                // they are.
                if (it is Result.Success) {
                    val pmaApplicationDetails = it.data.pmaApplicationDetails

                    // Takes the first classification whose classificationConst has the same
                    // content as pmaType and copies its English and Arabic names onto the details.
                    // Without a match the names stay as received.
                    contractClassification.firstOrNull { contractClassification ->
                        pmaApplicationDetails?.pmaType.contentEquals(contractClassification.classificationConst)
                    }?.let { nPmaType ->
                        pmaApplicationDetails?.pmaTypeEn = nPmaType.nameEn
                        pmaApplicationDetails?.pmaTypeAr = nPmaType.nameAr
                    }
                    // Stored for onApplicationFieldClicked. A later successful result replaces it,
                    // including with null.
                    investmentContract = pmaApplicationDetails?.investmentContract

                    // If applicationDetails is null, initiator compares as null against false and
                    // the check fails, so paymentDone becomes false. For example, paymentDone null
                    // with initiator false gives true, while paymentDone false gives false
                    // whatever the initiator.
                    val applicationDetails = pmaApplicationDetails?.applicationDetails
                    // Only a party other than the initiator, with no pending payment, counts as paid
                    paymentDone = (applicationDetails?.paymentDone ?: true) &&
                            applicationDetails?.initiator == false

                    // Keyed by the same strings used as ApplicationFieldGroup keys in data, so a
                    // header and its fields share one key string.
                    val screenData = mutableMapOf<String, List<Any>>()
                    // Ordered section headers. Some headers, such as the two party sections and
                    // payment details, are appended unconditionally, even when no map entry is
                    // stored for them.
                    val data = arrayListOf<Any>()

                    @Suppress("SpellCheckingInspection")
                    val editSimpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)

                    // The initiator section is always added, even when both initiator names are
                    // null.
                    val initiatedBy = resourcesLoader.getStringOrDefault(R.string.initiated_by, "")

                    data.add(
                        ApplicationFieldGroup(
                            key = "INITIATED_BY",
                            title = initiatedBy
                        )
                    )
                    val initiatedByFields = arrayListOf<Any>()
                    val initiatorNameAr =
                        applicationDetails?.initiatorNameAr
                    val initiatorName =
                        applicationDetails?.initiatorName
                    // ownerName and ownerOrder take the two initiator names with their roles
                    // swapped, each chosen through ifArabic on resourcesLoader.isAr().
                    initiatedByFields.add(
                        OwnerField(
                            ownerName = initiatorNameAr.ifArabic(resourcesLoader.isAr()) then initiatorName,
                            ownerOrder = initiatorName.ifArabic(resourcesLoader.isAr()) then initiatorNameAr,
                            groupKey = "INITIATED_BY"
                        )
                    )

                    screenData["INITIATED_BY"] = initiatedByFields

                    // The affiliate section appears only when the details carry a parentPma.
                    pmaApplicationDetails?.let { details ->
                        details.parentPma?.let { parent ->

                            val parentPma = resourcesLoader.getStringOrDefault(R.string.affiliate_pma, "")

                            data.add(
                                ApplicationFieldGroup(
                                    title = parentPma,
                                    key = "PARENT_PMA"
                                )
                            )
                            // The whole response supplies toReviewAgreementDetails here. The
                            // parent is passed as the agreement to describe, and the group key as
                            // the third argument.
                            screenData["PARENT_PMA"] =
                                it.data.toReviewAgreementDetails(resourcesLoader, parent, "PARENT_PMA")

                        }
                    }
                    // The property section is always added. It holds one AddedBuildingsField
                    // carrying the response's units and total building count.
                    run {
                        val propertyDetails = resourcesLoader.getStringOrDefault(
                            R.string.property_details_, ""
                        )
                        data.add(
                            ApplicationFieldGroup(
                                key = "PROPERTY_INFORMATION",
                                title = propertyDetails,
                            )
                        )
                        val propertyFields = arrayListOf<Any>()
                        propertyFields.add(
                            AddedBuildingsField(
                                groupKey = "PROPERTY_INFORMATION",
                                title = "",
                                key = "PROPERTY_INFORMATION",
                                order = 1,
                                values = it.data.units,
                                totalCount = it.data.buildingsTotalCount
                            )
                        )
                        screenData.put("PROPERTY_INFORMATION", propertyFields)
                    }

                    // Running order shared by the payment rows and the payment radio group. Each
                    // ordered payment row takes the current value and increments it, so the
                    // numbers depend on which fee rows are added. With both DMT and service fees
                    // the orders are: registration 0, other 1, dari 2, vat 3, divider 4, total 5,
                    // and the radio group 6. With no fees the divider is 0, the total 1 and the
                    // radio group 2.
                    var index = 0

                    // Inside this block, unqualified getStringOrDefault calls and the receiver
                    // this refer to resourcesLoader.
                    with(resourcesLoader) {
                        val firstPartyDetails = getStringOrDefault(R.string.first_party_details, "")

                        // Both party headers are added before the branch below decides their
                        // fields, so they are present whichever branch runs.
                        data.add(
                            ApplicationFieldGroup(
                                key = "FIRST_PARTY_DETAILS",
                                title = firstPartyDetails
                            )
                        )
                        val secondPartyDetails = getStringOrDefault(R.string.second_party_details, "")

                        data.add(
                            ApplicationFieldGroup(
                                key = "SECOND_PARTY_DETAILS",
                                title = secondPartyDetails
                            )
                        )

                        // The party sections depend on three checks made in order: first any level
                        // other than MAIN, then an INVESTMENT type, then bank-and-property-owner
                        // involvement. If none match, the bank info fallback is used.
                        val involvedParties =
                            PMAInvolvedParties.getInvolvedType(pmaApplicationDetails?.involvedParties)
                        val pmaType = PMAType.getPMAType(pmaApplicationDetails?.pmaType)
                        // For any level other than MAIN, first-party fields are built from the raw
                        // parties whose partyType equals the first party key. A null parties list
                        // gives an empty first-party list.
                        if (PMALevel.getPMALevel(pmaApplicationDetails?.pmaLevel)
                                != PMALevel.MAIN
                        ) {
                            screenData.put(
                                "FIRST_PARTY_DETAILS",
                                pmaApplicationDetails?.parties?.asSequence()
                                    ?.filter { partyType ->
                                        partyType.partyType == PartySide.FIRST_PARTY.key
                                    }
                                    ?.map {
                                        // A party with a non-blank license number is treated as a
                                        // company; any other party is treated as an individual.
                                        when {
                                            it.licenseNumber.isNullOrBlank().not() -> {
                                                CompanyInfo(
                                                    tradeLicenseNumber = it.licenseNumber,
                                                    companyNameEn = it.nameEn,
                                                    companyNameAr = it.nameAr,
                                                    companyEmail = it.email,
                                                    companyPhone = it.mobileNo
                                                )
                                            }
                                            else -> {
                                                Party(
                                                    userId = it.userId,
                                                    eid = it.emiratesID,
                                                    phoneNumber = it.mobileNo,
                                                    email = it.email,
                                                    nameEn = it.nameEn,
                                                    nameAr = it.nameAr,
                                                    nationalityEn = it.nationalityEn,
                                                    nationalityAr = it.nationalityAr,
                                                )
                                            }
                                        }
                                    }
                                    ?.map {
                                        // A company becomes one collapsible PMAFirstPartyField
                                        // holding four rows. An individual becomes five loose
                                        // TextFields, the last with addLineDivider set. The
                                        // flatMap then merges the per-party lists into one list in
                                        // party order.
                                        when (it) {
                                            is CompanyInfo -> {
                                                // partyName is picked between the Arabic and English
                                                // company names through ifArabic on isAr().
                                                listOf(
                                                    PMAFirstPartyField(
                                                        partyName = it.companyNameAr
                                                            .ifArabic(resourcesLoader.isAr()) then
                                                                it.companyNameEn,
                                                        headerTitle = resourcesLoader.getStringOrDefault(
                                                            R.string.first,
                                                            ""
                                                        ),
                                                        partyDetails = listOf(
                                                            TextField(
                                                                "FIELD_COMPANY_NAME",
                                                                resourcesLoader.getStringOrDefault(
                                                                    R.string.company_name,
                                                                    ""
                                                                ),
                                                                it.companyNameAr,
                                                            ),
                                                            TextField(
                                                                "FIELD_TRADE_LICENCE_NO",
                                                                resourcesLoader.getStringOrDefault(
                                                                    R.string.trade_license_number,
                                                                    ""
                                                                ),
                                                                it.tradeLicenseNumber,
                                                            ),
                                                            TextField(
                                                                "FIELD_COMPANY_EMAIL",
                                                                resourcesLoader.getStringOrDefault(
                                                                    R.string.email_,
                                                                    ""
                                                                ),
                                                                it.companyEmail,
                                                            ),
                                                            TextField(
                                                                "FIELD_COMPANY_PHONE",
                                                                resourcesLoader.getStringOrDefault(
                                                                    R.string.mobile_number,
                                                                    ""
                                                                ),
                                                                it.companyPhone,
                                                            )
                                                        ).toList(),
                                                        groupKey = "FIRST_PARTY_DETAILS",
                                                        canCollapse = true
                                                    ),
                                                )

                                            }
                                            is Party -> {
                                                // Each individual's rows carry FIRST_PARTY_DETAILS
                                                // as their group key, the same key the company cards
                                                // use.
                                                listOf(
                                                    TextField(
                                                        "FIELD_TENANT_ID",
                                                        resourcesLoader.getStringOrDefault(
                                                            R.string.eid_,
                                                            ""
                                                        ),
                                                        it.eid,
                                                        "FIRST_PARTY_DETAILS",
                                                    ),
                                                    TextField(
                                                        "FIELD_TENANT_NAME",
                                                        resourcesLoader.getStringOrDefault(
                                                            R.string.name_en,
                                                            ""
                                                        ),
                                                        it.nameEn,
                                                        "FIRST_PARTY_DETAILS",
                                                    ),
                                                    TextField(
                                                        "FIELD_TENANT_NAME_AR",
                                                        resourcesLoader.getStringOrDefault(
                                                            R.string.name_ar,
                                                            ""
                                                        ),
                                                        it.nameAr,
                                                        "FIRST_PARTY_DETAILS",
                                                    ),
                                                    TextField(
                                                        "FIELD_TENANT_MOBILE",
                                                        resourcesLoader.getStringOrDefault(
                                                            R.string.mobile_number,
                                                            ""
                                                        ),
                                                        it.phoneNumber,
                                                        "FIRST_PARTY_DETAILS",
                                                    ),
                                                    TextField(
                                                        "FIELD_TENANT_Email",
                                                        resourcesLoader.getStringOrDefault(
                                                            R.string.email_,
                                                            ""
                                                        ),
                                                        it.email,
                                                        "FIRST_PARTY_DETAILS",
                                                        addLineDivider = true
                                                    ),

                                                    ).toList()
                                            }
                                            else -> listOf<Any>()
                                        }
                                    }
                                    ?.flatMap { it.toList() }
                                    ?.toList()
                                    ?: listOf()
                            )

                            // For non-MAIN levels the second party comes from
                            // toReviewCompanyParty. When that returns null, no
                            // SECOND_PARTY_DETAILS entry is stored.
                            val companyParty = it.data.toReviewCompanyParty(this)
                            companyParty?.let { party ->
                                screenData.put("SECOND_PARTY_DETAILS", listOf(party))
                            }

                        } else if (pmaType == PMAType.INVESTMENT) {
                            // For an INVESTMENT PMA the owner fields are wrapped in a single
                            // expandable first-party field.
                            it.data.toReviewOwnerFields(this).let { ownerFields ->
                                screenData.put(
                                    "FIRST_PARTY_DETAILS",
                                    listOf(
                                        PMAExpandableFirstPartyField(
                                            ownerFields,
                                            "FIRST_PARTY_DETAILS"
                                        )
                                    ),
                                )
                            }

                            val companyParty = it.data.toReviewCompanyParty(this)
                            companyParty?.let { party ->
                                screenData.put("SECOND_PARTY_DETAILS", listOf(party))
                            }
                            // Both company and individual second parties are tried in turn.
                            // Because put replaces the stored value, a non-null individual party
                            // overwrites a company party.
                            val individualParty = it.data.toReviewIndividualParty(this)
                            individualParty?.let { party ->
                                screenData.put("SECOND_PARTY_DETAILS", listOf(party))
                            }
                        } else if (involvedParties == PMAInvolvedParties.BankAndPropertyOwner) {
                            // Uses the same owner and company builders as the investment case,
                            // without the individual party.
                            it.data.toReviewOwnerFields(resourcesLoader).let { ownerFields ->
                                screenData.put(
                                    "FIRST_PARTY_DETAILS",
                                    listOf(
                                        PMAExpandableFirstPartyField(
                                            ownerFields,
                                            "FIRST_PARTY_DETAILS"
                                        )
                                    )
                                )
                            }
                            val companyParty = it.data.toReviewCompanyParty(resourcesLoader)
                            companyParty?.let { party ->
                                screenData.put("SECOND_PARTY_DETAILS", listOf(party))
                            }

                        } else {
                            // In the fallback case the first party is the bank info, stored only
                            // when toReviewBankInfo returns one.
                            it.data.toReviewBankInfo(resourcesLoader)?.let { part ->
                                screenData.put("FIRST_PARTY_DETAILS", listOf(part))
                            }
                            val companyParty = it.data.toReviewCompanyParty(resourcesLoader)
                            companyParty?.let { party ->
                                screenData.put("SECOND_PARTY_DETAILS", listOf(party))
                            }

                        }
                        // Investment details are requested for every PMA, and the section is added
                        // only when the builder returns non-null.
                        val investmentDetails = it.data.toReviewInvestmentDetails(resourcesLoader)

                        // Inside this let, it is the investment details, not the outer Result.
                        investmentDetails?.let {
                            val investmentDetailsString =
                                resourcesLoader.getStringOrDefault(R.string.investment_details, "")
                            data.add(
                                ApplicationFieldGroup(
                                    key = "INVESTMENT_DETAILS",
                                    title = investmentDetailsString,
                                )
                            )
                            screenData.put("INVESTMENT_DETAILS", investmentDetails)

                        }
                        // The mortgage section appears only with a possessiveMortgage and gets a
                        // single field built from it. The with-receiver is passed explicitly as
                        // this@with, and the header and map share the MORGATGE_DETAILS key string.
                        pmaApplicationDetails?.let { details ->
                            details.possessiveMortgage?.let {
                                val mortgage = resourcesLoader.getStringOrDefault(R.string.mortgage, "")

                                data.add(
                                    ApplicationFieldGroup(
                                        key = "MORGATGE_DETAILS",
                                        title = mortgage,
                                    )
                                )
                                screenData.put(
                                    "MORGATGE_DETAILS",
                                    listOf(toReviewPossessiveMortgageDetailsFields(this@with, it))
                                )
                            }
                        }
                        // The agreement section appears only with an agreement. Its title is the
                        // main agreement text for MAIN level and the affiliate agreement text
                        // otherwise, and the group key is passed as showContractNumber.
                        pmaApplicationDetails?.let { details ->
                            details.agreement?.let { agreement ->

                                val agreementDetails = if (PMALevel.getPMALevel(details.pmaLevel) == PMALevel.MAIN) {
                                    getStringOrDefault(R.string.agreement_details, "")

                                } else  {
                                    getStringOrDefault(R.string.affiliate_pma_agreement, "")

                                }
                                data.add(
                                    ApplicationFieldGroup(
                                        key = "AGREEMENT_DETAILS",
                                        title = agreementDetails
                                    )
                                )
                                screenData.put(
                                    "AGREEMENT_DETAILS", it.data.toReviewAgreementDetails(
                                        resources = resourcesLoader,
                                        pmaAgreementDetails = agreement,
                                        showContractNumber = "AGREEMENT_DETAILS"
                                    )
                                )
                            }
                        }

                        // The payment details header is always added, keyed paymentDetails like
                        // its map entry.
                        val paymentDetails = getStringOrDefault(R.string.payment_details, "")

                        data.add(
                            ApplicationFieldGroup(
                                key = "paymentDetails",
                                title = paymentDetails)
                        )
                        val paymentFields = arrayListOf<Any>()

                        // Each fee is the amount of the first breakdown entry whose type maps to
                        // the given PaymentType. A null type is looked up as an empty string. A
                        // missing entry, list or breakdown gives 0.0.
                        val dariFees =
                            breakdown?.paymentGeneralDetailList?.find { paymentfees ->
                                PaymentType.getType(paymentfees.paymentType ?: "") == PaymentType.DMT_FEES
                            }?.amount ?: 0.0

                        val vatFees =
                            breakdown?.paymentGeneralDetailList?.find { paymentfees ->
                                PaymentType.getType(paymentfees.paymentType ?: "") == PaymentType.VAT_CHARGES
                            }?.amount ?: 0.0

                        val serviceFee =
                            breakdown?.paymentGeneralDetailList?.find { paymentfees ->
                                PaymentType.getType(paymentfees.paymentType ?: "") == PaymentType.DARI_SERVICE_FEE
                            }?.amount ?: 0.0
                        // The agreement total, used only inside the MAIN-level registration title.
                        // It is 0.0 without an agreement or total.
                        val application =
                            pmaApplicationDetails?.agreement?.totalAmount?: 0.0

                        val paymentDetailsOrientation = ViewOrientation.HORIZONTAL
                        val paymentDetailTextStyle = TextStyle.BOLD

                        // The registration row appears only for a positive DMT fee. For MAIN level
                        // its title fills price_warn with the agreement total in parentheses,
                        // currency first; for other levels the title is the affiliate registration
                        // text.
                        if (dariFees > 0.0) {
                            val amount = if (PMALevel.getPMALevel(pmaApplicationDetails?.pmaLevel)
                                == PMALevel.MAIN) {
                                val priceWarn = getStringOrDefault(R.string.price_warn, "")

                                priceWarn.format(
                                    "(${
                                        resourcesLoader.appendCurrencyAtStart(application.formatCurrency())
                                    })"
                                )
                            } else {
                                getStringOrDefault(R.string.affiliate_pma_registration, "")
                            }

                            paymentFields.add(
                                TextField(
                                    "registration_fee",
                                    amount,
                                    resourcesLoader.appendCurrencyAtStart(dariFees.formatCurrency()),
                                    groupKey = "paymentDetails",
                                    order = index++,
                                    orientation = paymentDetailsOrientation,
                                    titleStyle = ViewStyle(
                                        color = R.color.black,
                                        textSize = R.dimen.text_size_medium,
                                        textStyle = paymentDetailTextStyle
                                    ),
                                    valueStyle = ViewStyle(
                                        color = R.color.black,
                                        textSize = R.dimen.text_size_medium,
                                        textStyle = paymentDetailTextStyle
                                    )

                                )
                            )

                        }

                        // The three service rows appear only for a positive service fee: other_fee
                        // shows VAT plus service fee, then dari_fee and vat show each part. A VAT
                        // amount with a zero service fee gets no row of its own but still counts
                        // in the total below.
                        if (serviceFee > 0.0) {

                            val darix = getStringOrDefault(R.string.freezone_name, "")

                            paymentFields.add(
                                TextField(
                                    "other_fee",
                                    darix,
                                    resourcesLoader.appendCurrencyAtStart((vatFees + serviceFee).formatCurrency()),
                                    groupKey = "paymentDetails",
                                    order = index++,
                                    titleStyle = ViewStyle(
                                        color = R.color.black,
                                        textSize = R.dimen.text_size_medium,
                                        textStyle = paymentDetailTextStyle
                                    ),
                                    valueStyle = ViewStyle(
                                        color = R.color.black,
                                        textSize = R.dimen.text_size_medium,
                                        textStyle = paymentDetailTextStyle
                                    ),
                                    orientation = paymentDetailsOrientation
                                )
                            )

                            val fees = getStringOrDefault(R.string.fees, "")

                            paymentFields.add(
                                TextField(
                                    "dari_fee",
                                    fees,
                                    resourcesLoader.appendCurrencyAtStart(serviceFee.formatCurrency()),
                                    groupKey = "paymentDetails",
                                    order = index++,
                                    orientation = paymentDetailsOrientation
                                )
                            )


                            val vmt = getStringOrDefault(R.string.vmt, "")

                            paymentFields.add(
                                TextField(
                                    "vat",
                                    vmt,
                                    resourcesLoader.appendCurrencyAtStart(vatFees.formatCurrency()),
                                    groupKey = "paymentDetails",
                                    order = index++,
                                    orientation = paymentDetailsOrientation
                                )
                            )


                        }

                        // This spacer takes no order, so it does not advance index.
                        paymentFields.add(
                            SpaceDividerField(
                                groupKey = "paymentDetails",
                                dividerHeight = R.dimen.spacing_xxxhuge
                            )
                        )

                        // The divider takes the next order value after the fee rows, ahead of the
                        // total.
                        paymentFields.add(
                            DividerField(
                                groupKey = "paymentDetails",
                                order = index++,
                                dividerHeight = R.dimen.spacing_mid,
                                backgroundColor = R.color.input_field_underline_color
                            )
                        )



                        // Sum of all three fees, whether or not their rows were shown. For
                        // example, DMT 100, service 20 and VAT 6 give a total of 126, with
                        // other_fee showing 26.
                        val total = vatFees + serviceFee + dariFees

                        // MAIN level labels the sum as the total amount; other levels label it as
                        // the registration fee.
                        val totalKey = getStringOrDefault(
                            if (PMALevel.getPMALevel(pmaApplicationDetails?.pmaLevel)
                                == PMALevel.MAIN) {
                                R.string.total_amount
                            } else {
                                R.string.registration_fee_
                            }, "")

                        paymentFields.add(
                            TextField(
                                "totalAmount",
                                totalKey,
                                resourcesLoader.appendCurrencyAtStart(total.formatCurrency()),
                                groupKey = "paymentDetails",
                                order = index++,
                                orientation = paymentDetailsOrientation,
                                titleStyle = ViewStyle(
                                    color = R.color.pma_blue,
                                    textSize = R.dimen.text_size_medium,
                                    textStyle = paymentDetailTextStyle
                                ),
                                valueStyle = ViewStyle(
                                    color = R.color.pma_blue,
                                    textSize = R.dimen.text_size_medium,
                                    textStyle = paymentDetailTextStyle
                                )
                            )
                        )


                        // The payment list always holds at least the spacer, divider and total
                        // rows, even when every fee is zero.
                        screenData.put("paymentDetails", paymentFields)
                    }

                    @Suppress("SimpleRedundantLet")
                    val paymentMethods = arrayListOf<Any>()

                    @Suppress("SpellCheckingInspection")
                    run {
                        val payWith = resourcesLoader.getStringOrDefault(R.string.payment, "")

                        // Every element of list is cast to Option, so any other Selectable throws
                        // ClassCastException here. The group's order is the current index without
                        // incrementing, which places it after the payment rows.
                        paymentMethods.add(
                            RadioGroupField(
                                key = "PARAM_PAY_WITH",
                                title = payWith,
                                options = list.map { it as Option },
                                groupKey = "PARAM_PAY_WITH",
                                order = index
                            )
                        )



                        // Stored under PARAM_PAY_WITH, although no PARAM_PAY_WITH header is
                        // appended to data.
                        screenData.put("PARAM_PAY_WITH", paymentMethods)
                    }

                    // Qualified with the class name because the local screenData map shadows the
                    // property.
                    this@PMAPaymentController.screenData = Pair(data, screenData)
                    applicationNumber = pmaApplicationDetails?.applicationDetails?.applicationNumber
                }

                // The Result itself is returned so zip receives it whether or not it succeeded.
                it
            },
            lookUpsRepo.getContractClassificationLookup().map {
                if (it is Result.Success) {
                    // Only a Success replaces the stored list; failures leave the previous
                    // classifications in place.
                    contractClassification = it.data
                }
                it

            }
        ) { pmaApplicationDetails, contractClassifications ->
            pmaApplicationDetails.and(contractClassifications)
        }

    }

    /**
     * Responds only to FIRST_PARTIES and SECOND_PARTIES clicks, posting a ShowListOfParties event
     * with the localized title and the matching parties of the stored investment contract. Other
     * keys post nothing.
     */
    override fun onApplicationFieldClicked(field: ApplicationField, event: MutableLiveData<PaymentSummaryEvent>) {
        // Returns before looking at the key when no investment contract was loaded, so no event is
        // posted.
        val contract = investmentContract?:return

        @Suppress("SpellCheckingInspection")
        when (field.key) {
            "FIRST_PARTIES" -> {
                val title = resourcesLoader.getStringOrDefault(R.string.first_party_s, "")
                // A null party list is sent as an empty list rather than skipped.
                val listOfParties =
                    contract.firstParties?.map { party -> party.toUIParties() } ?: listOf()

                // Assigning value calls setValue on MutableLiveData, which must run on the main
                // thread.
                event.value = PaymentSummaryEvent.ShowListOfParties(title,listOfParties)
            }
            "SECOND_PARTIES" -> {
                val title = resourcesLoader.getStringOrDefault(R.string.second_party_s, "")
                val listOfParties =
                    contract.secondParties?.map { party -> party.toUIParties() } ?: listOf()

                event.value = PaymentSummaryEvent.ShowListOfParties(title,listOfParties)
            }
        }
    }

}
