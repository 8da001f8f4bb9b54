/*
 * Loads a property management agreement application for the payment status screen and keeps what
 * it learns on the controller. loadApplicationDetails maps the repository stream for
 * applicationID, and on each successful result stores the response and its application number. It
 * then builds party and agreement field groups and picks the download buttons for the current
 * step. Finally it joins the stream with the user profile to store the user. The LiveData still
 * emits the repository Result, and the controller properties are filled as side effects, so
 * callers should read them only after an emission. populateFirstPartyCompany builds the company
 * card shown in the second party group.
 */
package ae.mitevel.dari.features.payment.status.pmacontroller

import ae.mitevel.dari.features.payment.status.ContractApprovalEvent
import ae.mitevel.dari.features.payment.R

import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DownloadButtonData
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.StyledTextTextBG
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.local.entity.pma.PMALevel
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.features.payment.status.ApplicationController
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The applicationStep string is resolved once at construction, so an instance stays bound to that
 * step for its role flags and its download buttons. applicationID is the only key passed to the
 * repository fetch.
 */
class PMAApplicationController(
    private val applicationReviewRepo: ApplicationReviewRepo,
    private val resourcesLoader: ResourcesLoader,
    private val applicationID: Long,
    selectedApplicationType: ApplicationType,
    applicationStep: String,
    private val userRepo: UserRepo
) : ApplicationController {
    /**
     * Overwritten on every successful load. It keeps its previous value when a load fails.
     */
    override var applicationNumber: String?=null
    /**
     * Recomputed from the response's applicationStatus each time the mapping runs, whether or not
     * that response succeeded.
     */
    override var nextApplicationStep: ApplicationStep?=null
    /**
     * Written only inside loadApplicationDetails and kept from the last successful response. It is
     * also the source that later steps in the same mapping read from.
     */
    var pmaApplication: AddPMAApplicationDetailsResponse?=null
        private set
    /**
     * Set from the joined user profile stream, and only when that stream returns Result.Success.
     */
    var user: User? = null
        private set

    /**
     * Starts false, and the shown code only ever assigns false to it again.
     */
    override var isShowTimeoutScreen: Boolean?=false

    private val currentApplicationStep = ApplicationStep.getValue(applicationStep)
    /**
     * True for OWNER_APPROVAL and OWNER_FINAL_APPROVAL.
     */
    override val isOwner: Boolean = currentApplicationStep in arrayOf(ApplicationStep.OWNER_APPROVAL, ApplicationStep.OWNER_FINAL_APPROVAL)
    /**
     * True for PMA_RETURN and OWNER_FINAL_APPROVAL, so the final owner approval step sets both
     * this flag and isOwner.
     */
    override val isTerminator: Boolean = currentApplicationStep in arrayOf(ApplicationStep.PMA_RETURN, ApplicationStep.OWNER_FINAL_APPROVAL)

    /**
     * This controller never exposes a contract ID; it always returns null.
     */
    override val contractID: Long? get() {
        return null
    }

    /**
     * The banner is never shown for this application type, and the event is left untouched.
     */
    override fun showEtisalatBanner(event: MutableLiveData<ContractApprovalEvent>): Boolean {
        return false
    }

    override fun onCleared() {
        // Nothing to clear.
    }

    /**
     * Does nothing here; party data comes from loadApplicationDetails instead.
     */
    override fun getParties() = Unit

    /**
     * Starts empty and is replaced only by a successful load. The public getter reads whatever
     * list is current.
     */
    private var _generatedDocuments: List<DownloadButtonData> = listOf()
    override val generatedDocuments get() = _generatedDocuments

    /**
     * The transformation runs only while the returned LiveData is observed, so none of the
     * properties below change until something observes it.
     */
    override fun loadApplicationDetails(): LiveData<*> {
        return applicationReviewRepo.getPmaApplicationDetails(applicationID).map { pmaResponse ->
            if (pmaResponse is Result.Success) {
                // This response is kept in pmaApplication so the document block below, and later
                // callers, can read it.
                val contract = pmaResponse.data
                pmaApplication = contract
                applicationNumber = contract?.applicationDetails?.applicationNumber
                val listValues = mutableMapOf<String, List<Any>>()

                // Defines the three groups in display order. Their keys must match the keys used
                // in listValues below. Missing strings fall back to an empty title.
                val applicationFieldGroups = with(pmaResponse.data) {
                    listOf(
                        ApplicationFieldGroup(
                            "FIRST_PARTY_DETAILS",
                            resourcesLoader.getStringOrDefault(R.string.first_party_details, "")
                        ),
                        ApplicationFieldGroup(
                            "SECOND_PARTY_DETAILS",
                            resourcesLoader.getStringOrDefault(R.string.second_party_details, "")
                        ),
                        ApplicationFieldGroup(
                            "AGREEMENT_DETAILS", resourcesLoader.getStringOrDefault(
                                if (PMALevel.getPMALevel(pmaLevel) == PMALevel.MAIN) {
                                    // A MAIN level agreement is titled as property details, and
                                    // every other level is titled as PMA details.
                                    R.string.under_review_property_details
                                } else {
                                    R.string.under_review_pma_details
                                }, ""
                            )
                        )
                    )
                }
                // The involved party type decides who is shown as the first party: property owners
                // in one branch, the bank in the other.
                val involvedType = PMAInvolvedParties.getInvolvedType(
                    pmaResponse.data.involvedParties
                )

                // Owner branch. Each owner becomes its own numbered first party card.
                if (involvedType == PMAInvolvedParties.BankAndPropertyOwner) {
                    val firstPartyFields = pmaResponse.data.owners?.mapIndexed { index, owner ->
                        val isCompany = owner.isCompany()
                        // Numbering starts at 1, so the owner at index 1 gets a header built from
                        // first_party_number with "2".
                        val sectionNumber = index.inc()
                        // A company owner gets name, trade licence, email and phone rows. Missing
                        // values show as empty strings through orEmpty.
                        val fields = if (isCompany) {
                            listOf(
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.company_name,
                                        ""
                                    ),
                                    value = owner.ownerNameAr.orEmpty()
                                ),
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.trade_license_number,
                                        ""
                                    ),
                                    value = owner.tradeLicenseNumber.orEmpty()
                                ),
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.email, ""),
                                    value = owner.email.orEmpty()
                                ),
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.phone_number,
                                        ""
                                    ),
                                    value = owner.phoneNumber.orEmpty()
                                )
                            )
                        } else {
                            // An individual owner gets Emirates ID, unified number, nationality,
                            // email and phone rows. The nationality goes through ifArabic/then,
                            // keyed on resourcesLoader.isAr.
                            listOf(
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.emirates_id, ""),
                                    value = owner.eidOrUnified.orEmpty()
                                ),
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.unified_number,
                                        ""
                                    ),
                                    value = owner.unifiedNumber.orEmpty()
                                ),
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.nationality, ""),
                                    value = owner.nationalityAr.ifArabic(resourcesLoader.isAr)
                                        .then(owner.nationalityEn)
                                ),
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.email, ""),
                                    value = owner.email.orEmpty()
                                ),
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.phone_number,
                                        ""
                                    ),
                                    value = owner.phoneNumber.orEmpty()
                                )
                            )
                        }
                        // The card's party name goes through ifArabic/then with isAr, using the
                        // Arabic and English owner names.
                        PMAFirstPartyField(
                            partyName = owner.ownerNameAr.ifArabic(resourcesLoader.isAr)
                                .then(owner.ownerNameEn),
                            headerTitle = resourcesLoader.getString(
                                R.string.first_party_number,
                                sectionNumber.toString()
                            ),
                            partyDetails = fields,
                            // An owner without an Emirates ID but with a trade licence is shown as a company
                            isCompany = owner.eidOrUnified.isNullOrBlank() && owner.tradeLicenseNumber != null,
                            groupKey = "FIRST_PARTY_DETAILS"
                        )

                    }.orEmpty()
                    // When owners is null, the key is still stored with an empty list.
                    listValues["FIRST_PARTY_DETAILS"] = firstPartyFields

                    // The second party group is filled only when the response has a companyParty.
                    // Otherwise that key is absent.
                    populateFirstPartyCompany(pmaResponse.data, resourcesLoader)?.apply {
                        listValues[
                            "SECOND_PARTY_DETAILS"] = listOf(this)
                    }

                } else {

                    // Bank branch. When bank is null, nothing is stored under FIRST_PARTY_DETAILS
                    // at all.
                    pmaResponse.data.bank?.apply{
                        listOf(TextField(
                            title = resourcesLoader.getStringOrDefault(R.string.company_name, ""),
                            value = ownerNameAr
                        ),
                            TextField(
                                title = resourcesLoader.getStringOrDefault(R.string.email, ""),
                                value = email
                            ),
                            TextField(
                                title = resourcesLoader.getStringOrDefault(R.string.phone_number, ""),
                                value = phoneNumber
                            ),
                            TextField(
                                title = resourcesLoader.getStringOrDefault(R.string.trade_license_number, ""),
                                value = tradeLicenseNumber
                            )
                        ).run {
                            // The bank is shown as a single company card that cannot be collapsed,
                            // with its rows in name, email, phone, licence order.
                            PMAFirstPartyField(
                                partyName = ownerNameEn.orEmpty(),
                                headerTitle = resourcesLoader.getStringOrDefault(
                                    R.string.first_party_company,
                                    ""
                                ),
                                partyDetails = this,
                                isCompany = true,
                                groupKey = "FIRST_PARTY_DETAILS",
                                canCollapse = false
                            ).apply {
                                // Storing the card inside apply means the assignment happens only
                                // when a bank exists.
                                listValues[
                                    "FIRST_PARTY_DETAILS"] = listOf(this)
                            }
                        }
                    }

                    // The second party is built the same way as in the owner branch.
                    populateFirstPartyCompany(pmaResponse.data, resourcesLoader)?.apply {
                        listValues[
                            "SECOND_PARTY_DETAILS"] = listOf(this)
                    }
                }

                // A null agreement gives an empty list. Otherwise rows are added in this order:
                // PMA type, start date, end date, fees, then the terms-and-disclaimer block.
                listValues["AGREEMENT_DETAILS"] = pmaResponse.data.agreement?.run {
                    val fields = mutableListOf<Any>()
                    // When the response has no pmaType, or getPMAType gives null, no type row is
                    // added.
                    val pmaTypeLabel = pmaResponse.data.pmaType?.let {
                        when (PMAType.getPMAType(it)) {
                            PMAType.PROPERTY_MANAGEMENT_COMPANY -> resourcesLoader.getStringOrDefault(
                                R.string.proprerty_management_company,
                                ""
                            )
                            PMAType.BANK -> resourcesLoader.getStringOrDefault(R.string.bank, "")
                            PMAType.INVESTMENT -> resourcesLoader.getStringOrDefault(
                                R.string.investment_associated,
                                ""
                            )
                            PMAType.FREEHOLD_PROPERTY_MANAGEMENT_AGREEMENT -> resourcesLoader.getStringOrDefault(
                                R.string.property_freehold_management_agreement,
                                ""
                            )
                            null -> null
                        }
                    }
                    pmaTypeLabel?.let {
                        fields.add(
                            TextField(
                                title = resourcesLoader.getStringOrDefault(
                                    R.string.pma_type,
                                    ""
                                ),
                                value = it
                            )
                        )
                    }

                    // Formats with a day-month-year pattern under Locale.US, so the dates use
                    // Western digits whatever the app language.
                    val dateFormatter = SimpleDateFormat("dd-MM-yyyy", Locale.US)
                    contStartDate?.let {
                        fields.add(
                            TextField(
                                title = resourcesLoader.getStringOrDefault(
                                    R.string.start_date,
                                    ""
                                ),
                                value = dateFormatter.format(it)
                            )
                        )
                    }
                    // Each date row is independent, so an agreement with only a start date shows
                    // one date row.
                    contEndDate?.let {
                        fields.add(
                            TextField(
                                title = resourcesLoader.getStringOrDefault(R.string.end_date, ""),
                                value = dateFormatter.format(it)
                            )
                        )
                    }

                    // The amount is converted to Double before formatting.
                    totalAmount?.let {
                        val amount = it.toDouble()
                        fields.add(
                            TextField(
                                title = resourcesLoader.getStringOrDefault(
                                    R.string.fees_managing_the_property,
                                    ""
                                ),
                                value = if (amountType == "AED") {
                                    resourcesLoader.getString(
                                        R.string.property_management_fees,
                                        amount.formatCurrency(),
                                        resourcesLoader.getString(R.string.aed) ?: ""
                                    )
                                } else {
                                    "$amount%"
                                }
                            )
                        )
                    }

                    // Each enabled flag adds its text, looked up by resource name with the name
                    // itself as fallback, plus a newline. A null or false flag adds nothing.
                    val termsAndCondition = StringBuilder().apply {
                        if (allowFirstPartyAccess == true) {
                            append(
                                resourcesLoader.getStringOrDefault(
                                    "allowFirstPartyAccess", "allowFirstPartyAccess"
                                )
                            )
                            // The newline acts as the separator that the split below uses to make
                            // one styled line per enabled term.
                            append("\n")
                        }
                        if (rentCollectionBehalfOwner == true) {
                            append(
                                resourcesLoader.getStringOrDefault(
                                    "rentCollectionBehalfOwner", "rentCollectionBehalfOwner"
                                )
                            )
                            append("\n")
                        }
                        if (allowAgreementTermination == true) {
                            append(
                                resourcesLoader.getStringOrDefault(
                                    "cancelPmaWithoutBothConsent", "cancelPmaWithoutBothConsent"
                                )
                            )
                            append("\n")
                        }
                    }.toString().split("\n").filter { it.isNotEmpty() }.map {
                        StyledTextField(
                            text = "$it\n",
                            color = R.color.text_color_black,
                            textSize = R.dimen._14sp,
                            textStyle = TextStyle.SEMI_BOLD,
                            bgStyle = StyledTextTextBG(
                                R.color.white,
                                2131165516,
                                2131165783,
                                2131165516,
                                2131165216
                            )
                        )
                    }
                    // The disclaimer is always the last text in the block, even when no term flag
                    // is set.
                    val disclaimer =
                        resourcesLoader.getStringOrDefault(R.string.disclaimer, "") + "\n"
                    // The terms and the disclaimer go into a single multi-text field in the
                    // agreement group.
                    fields.add(
                        MultipleStyledTextField(
                            texts = termsAndCondition + listOf(
                                StyledTextField(
                                    text = disclaimer,
                                    color = R.color.text_color_black,
                                    textSize = R.dimen.t_text_size,
                                    textStyle = TextStyle.REGULAR
                                )
                            ),
                            "",
                            groupKey = "AGREEMENT_DETAILS",
                        )
                    )
                    fields
                } ?: emptyList()

                applicationFieldGroups to listValues
            }

            // The let block runs for failed responses too, so it updates nextApplicationStep and
            // isShowTimeoutScreen from the last stored pmaApplication. Only the list it returns is
            // thrown away on failure.
            _generatedDocuments = pmaApplication.let { application ->
                val number = application?.contractNo ?: application?.applicationDetails?.applicationNumber
                val documentName = "PMA Contract_${number}.pdf"
                nextApplicationStep = ApplicationStep.getValue(application?.applicationDetails?.applicationStatus)
                application?.applicationDetails?.let { applicationDetails ->
                    val happinessMeter = applicationDetails.happinessMeter
                    if (happinessMeter == null || !happinessMeter) {
                        applicationDetails.initiator?.let { initiator ->
                            if (initiator) {
                                val status: ApplicationProgressStatus =
                                    ApplicationProgressStatus.getTaskState(
                                        applicationDetails.applicationStatus
                                    )
                                val isTaskCompleted =
                                    status == ApplicationProgressStatus.COMPLETED
                            }
                        }
                    }
                }
                // DOWNLOAD_CONTRACT always offers the contract PDF, and DARI_PENDING_PAYMENT
                // offers it unless the next step is GENERATE_CERTIFICATE. Every other step gets no
                // buttons.
                when(currentApplicationStep) {
                    ApplicationStep.DOWNLOAD_CONTRACT ->{
                        listOf(
                            DownloadButtonData(
                                type = GeneratedDocumentType.CONTRACT,
                                downloadDocumentName = documentName,
                            )
                        )
                    }
                    ApplicationStep.DARI_PENDING_PAYMENT ->{
                        if (nextApplicationStep != ApplicationStep.GENERATE_CERTIFICATE)
                            listOf(
                                DownloadButtonData(
                                    type = GeneratedDocumentType.CONTRACT,
                                    downloadDocumentName = documentName,
                                )
                            )
                        else{
                            isShowTimeoutScreen = false
                            emptyList()
                        }
                    }
                    else -> {
                        isShowTimeoutScreen = false
                        emptyList()
                    }
                }
            }.takeIf { pmaResponse is Result.Success } ?: _generatedDocuments
            // The mapped stream passes the repository Result on unchanged, so observers see
            // success or failure exactly as the repository reported it.
            pmaResponse
        }.join(userRepo.getUserProfile()) { applicationDetailsResponse, userResponse ->
            if (userResponse is Result.Success) user = userResponse.data
            applicationDetailsResponse
        }
    }

    companion object{
        /**
         * Returns null when the response has no companyParty, and callers then skip the second
         * party group. Otherwise it builds four rows tagged SECOND_PARTY_DETAILS.
         */
        private fun populateFirstPartyCompany(
            response: AddPMAApplicationDetailsResponse,
            resourcesLoader: ResourcesLoader
        ): PMAFirstPartyField? {
            val companyParty = response.companyParty ?: return null
            val companyData = with(companyParty) {
                // The company name row uses companyNameAr, while the card's partyName below uses
                // companyName.
                TextField(
                    title = resourcesLoader.getStringOrDefault(R.string.company_name, ""),
                    value = companyNameAr,
                    groupKey = "SECOND_PARTY_DETAILS"
                )
            }
            val emailData = with(companyParty) {
                TextField(
                    title = resourcesLoader.getStringOrDefault(R.string.email, ""),
                    value = email,
                    groupKey = "SECOND_PARTY_DETAILS"
                )
            }
            val numberData = with(companyParty) {
                TextField(
                    title = resourcesLoader.getStringOrDefault(R.string.phone_number, ""),
                    value = phone,
                    groupKey = "SECOND_PARTY_DETAILS"
                )
            }
            val licenceData = with(companyParty) {
                TextField(
                    title = resourcesLoader.getStringOrDefault(R.string.trade_license_number, ""),
                    value = tradeLicenseNo,
                    groupKey = "SECOND_PARTY_DETAILS"
                )
            }
            // Row order here is the display order: name, email, phone, trade licence.
            val listFirstPartyField = listOf(companyData, emailData, numberData, licenceData)
            // The card uses the first_party_company header and canCollapse false, and its groupKey
            // places it in the second party group.
            return PMAFirstPartyField(
                partyName = companyParty.companyName.orEmpty(),
                headerTitle = resourcesLoader.getStringOrDefault(R.string.first_party_company, ""),
                partyDetails = listFirstPartyField,
                isCompany = true,
                groupKey = "SECOND_PARTY_DETAILS",
                canCollapse = false
            )
        }
    }
}
