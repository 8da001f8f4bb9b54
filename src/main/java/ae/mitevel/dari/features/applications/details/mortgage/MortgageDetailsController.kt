/*
 * Backs the mortgage application details screen. loadApplicationDetails joins the application, its
 * uploaded documents, the property lookup and the signed-in user into one LiveData stream, and
 * MortgageDetailsControllerLoadApplicationDetailsMap turns each emission into screen data. The
 * mutable fields hold state that the loading path and the screen fill in over time, such as flags,
 * file names, the loaded application and the current user. The companion object's builders turn
 * response objects into flat lists of ApplicationField, one panel each, tagged by groupKey.
 * StepMappings gives each return or reject step a small number, read by the step's ordinal.
 */
package ae.mitevel.dari.features.applications.details.mortgage

import ae.mitevel.dari.features.applications.R
import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.convertToWords
import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatOwnershipPercentage
import ae.mitevel.dari.commons.ui.extensions.getLandUse
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedDocument
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.mortgage.CurrentPropertyMortgage
import ae.mitevel.dari.core.remote.response.mortgage.MortgageApplicationDetails
import ae.mitevel.dari.core.remote.response.mortgage.MortgageApplicationPaymentBreakDown
import ae.mitevel.dari.core.remote.response.mortgage.MortgageBankDetails
import ae.mitevel.dari.core.remote.response.mortgage.MortgageDetails
import ae.mitevel.dari.core.remote.response.mortgage.MortgageOwners
import ae.mitevel.dari.core.remote.response.mortgage.isCompany
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.mortgage.MortgageRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.applications.details.ApplicationDetailsController
import ae.mitevel.dari.features.applications.details.ApplicationDetailsEvent
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The constructor's applicationID only seeds the mutable applicationID property, which
 * setApplicationID can later replace. The other constructor values stay fixed for the controller's
 * lifetime.
 */
class MortgageDetailsController(
    applicationID: Long,
    val selectedApplicationType: ApplicationType,
    val applicationStep: ApplicationStep,
    val mortgageRepo: MortgageRepo,
    val propertyRepo: PropertyRepo,
    val documentsRepo: DocumentsRepo,
    val resourcesLoader: ResourcesLoader,
    val userRepo: UserRepo,
    val isOpenedFromTask: Boolean = false
) : ApplicationDetailsController {

    /**
     * Null means no decision has been made yet; it stays null until some caller assigns it.
     */
    override var allowApplicationCancel: Boolean? = null
    override var allowEdit: Boolean = false
    /**
     * Starts as the constructor argument and is overwritten by setApplicationID, so code that
     * reads it must read the property each time rather than keep its own copy.
     */
    internal var applicationID = applicationID
    override var applicationNumber: String? = null
    override var propertyId: Long? = null
    /**
     * Both statuses start as UNKNOWN and keep that value until the loading path sets them.
     */
    override var applicationProgressStatus = ApplicationProgressStatus.UNKNOWN
    override var applicationStepStatus = ApplicationStepStatus.UNKNOWN

    /**
     * Stays false unless set elsewhere, so the title deed download is off by default.
     */
    override var canDownloadTitleDeed: Boolean = false
    /**
     * Fixed to the step the controller was built with, even if the application moves on while the
     * screen is open.
     */
    override val currentApplicationStep = applicationStep

    /**
     * Off by default; the happiness meter dialog shows only once something sets this to true.
     */
    override var showHappinessMeterDialog: Boolean = false

    /**
     * Null until built. It pairs the ordered panel groups with the fields for each group, keyed by
     * string.
     */
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? = null

    override fun setApplicationID(applicationID: Long) {
        this.applicationID = applicationID
    }

    /**
     * Both stay null until the loaded application is applied, so anything that reads them earlier,
     * logTaskEvents included, gets null.
     */
    override var commonApplicationDetails: CommonApplicationDetails? = null
    var applicationData: MortgageApplicationDetails? = null

    /**
     * getDownloadFileName reads these two names. A null name becomes an empty string there.
     */
    var certificateFileName: String? = null
    var titleDeedFileName: String? = null

    /**
     * False until the screen sets it.
     */
    override var approveStatus: Boolean = false
    /**
     * Backs isInitiator; false until something outside this class sets it.
     */
    var initiator: Boolean = false
    override fun isInitiator() = initiator
    /**
     * This controller never reports the application as expired.
     */
    override fun isExpiredMoreThan() = false
    /**
     * True for five steps: the owner, DMT, maker and checker returns and DMT's rejection. It is
     * computed once at construction, because applicationStep never changes. These are the same
     * five steps that StepMappings numbers.
     */
    val isReturnStep = applicationStep in arrayOf(
        ApplicationStep.OWNER_RETURN, ApplicationStep.DMT_RETURN,
        ApplicationStep.DMT_REJECT,
        ApplicationStep.MAKER_RETURN, ApplicationStep.CHECKER_RETURN,
    )
    /**
     * Backs isTerminator. setTerminator can only turn it on, and nothing shown here turns it back
     * off.
     */
    var terminator: Boolean = false
    override fun isTerminator() = terminator
    /**
     * Null until the user is loaded.
     */
    var currentUser: User? = null
    /**
     * Read once at construction in the current resource language, falling back to an empty string
     * if the resource can't be read.
     */
    override val screenTitle = resourcesLoader.getStringOrDefault(R.string.payment_task_heading, "")
    /**
     * Null until the uploaded documents have been applied.
     */
    var documents: List<DocumentUploadResponse>? = null

    /**
     * TITLE_DEED picks titleDeedFileName, and every other document type falls back to
     * certificateFileName. orEmpty turns a null name into an empty string, so a caller always gets
     * a non-null name.
     */
    override fun getDownloadFileName(documentType: GeneratedDocumentType): String {
        return when (documentType) {
            GeneratedDocumentType.TITLE_DEED -> titleDeedFileName
            else -> certificateFileName
        }.orEmpty()
    }

    /**
     * Returns null for every approve status, so this application type has no success-screen
     * fields.
     */
    override fun getSuccessApplicationFields(applicationApproveStatus: ApplicationApproveStatus): SuccessScreenFields? = null

    /**
     * Does nothing; the event LiveData is never posted to.
     */
    override fun onEtisalatBannerClick(event: MutableLiveData<ApplicationDetailsEvent>) {
    }

    /**
     * Returns null for every field and leaves the passed LiveData untouched, so taps on fields
     * have no effect here.
     */
    override fun onApplicationFieldClicked(
        field: ApplicationField,
        value: MutableLiveData<*>
    ): Pair<*, *>? {
        return null
    }

    /**
     * The application and its uploaded documents load together; applyApplicationDetails keeps them
     * on the controller and looks up the property (mapApplicationAndDocs). The local user is joined
     * (UserApplicationDetailsCombiner) and MortgageDetailsControllerLoadApplicationDetailsMap builds
     * the screen from that.
     */
    @Suppress("UNCHECKED_CAST")
    override fun loadApplicationDetails(
        applicationWorkflow: List<ApplicationHistoryStep>?,
        taskUI: TaskUI?,
        hasPaymentReceipt: Boolean
    ): LiveData<*> {
        // One combiner serves the whole stream; it is called again for each combined emission.
        val combiner = UserApplicationDetailsCombiner(this)
        // combine waits until both the details flow and the documents flow have emitted once, then
        // emits again whenever either of them does. flatMapConcat collects each flow returned by
        // mapApplicationAndDocs to the end before starting the next one, so results arrive in the
        // order of their inputs.
        val details = combine(
            flowOF { fetchApplicationDetails() },
            flowOF { fetchUploadedDocuments() }
        ) { application, documents -> combineApplicationAndDocs(application, documents) }
            .flatMapConcat { mapApplicationAndDocs(it) }
        // The user flow is joined the same way, so nothing reaches the screen until a user value
        // has been emitted. The result must be cast to the nested Result shape that the combiner
        // expects, and that cast is the reason for the suppressed warning. asLiveData starts
        // collecting only while the LiveData has an active observer, and map builds a new
        // MortgageDetailsControllerLoadApplicationDetailsMap for each value.
        return combine(flow { emitLocalUser(this) }, details) { user, result ->
            combiner(user, result as Result<Pair<PropertyDetailsResponse?, Pair<MortgageApplicationDetails, List<DocumentUploadResponse>>>>)
        }.asLiveData()
            .map { MortgageDetailsControllerLoadApplicationDetailsMap(this, applicationWorkflow, taskUI).apply(it) }
    }

    /**
     * Groups the application, its property and its documents in one value. Only the document list
     * must be non-null; it can be empty.
     */
    data class MortgagedCombinedData(
        val mortgageApplicationDetails: MortgageApplicationDetails?,
        val propertyDetails: PropertyDetailsResponse?,
        val documents: List<UploadedDocument>
    )

    /**
     * Sends the values stored at the moment of the call together with the numeric value of the
     * current step. An event logged before loading finishes therefore carries null application
     * data.
     */
    override fun logTaskEvents(
        analytics: ApplicationsAnalytic,
        name: String?,
        clickType: String?,
        errorCode: Long?,
        errorMessage: String?,
        isSuccess: Boolean
    ) {
        analytics.mortgageApplicationEvents(
            commonApplicationDetails,
            name,
            this.applicationStep.value,
            clickType,
            errorCode,
            errorMessage,
            applicationData,
            isSuccess
        )
    }

    /**
     * Clears the repository's cached current application when the controller is cleared, so the
     * next details screen loads fresh data.
     */
    override fun onClear() {
        mortgageRepo.clearCurrentApplicationCache()
    }

    /**
     * Only the OWNER_APPROVAL and MAKER_RETURN steps count as the owner's turn; every other step
     * returns false.
     */
    override fun isOwner() = applicationStep in arrayOf(
        ApplicationStep.OWNER_APPROVAL,
        ApplicationStep.MAKER_RETURN
    )

    /**
     * Turns the flag on with no way back, so isTerminator stays true for the rest of this
     * controller's life.
     */
    override fun setTerminator() {
        terminator = true
    }

    /**
     * The return and reject steps, numbered as the rejection panel reads them (0 for any other
     * step): 1, 2 the owner and checker returns, 3 DMT's rejection, 4 DMT's return, 5 the maker's
     * return, which reads the owners' reasons.
     */
    object StepMappings {
        @JvmField
        val enumSwitchMapping1 = IntArray(ApplicationStep.values().size).also {
            it[ApplicationStep.OWNER_RETURN.ordinal] = 1
            it[ApplicationStep.CHECKER_RETURN.ordinal] = 2
            it[ApplicationStep.DMT_REJECT.ordinal] = 3
            it[ApplicationStep.DMT_RETURN.ordinal] = 4
            it[ApplicationStep.MAKER_RETURN.ordinal] = 5
        }
    }
    /**
     * The builders here need only a ResourcesLoader and response objects, so they can be called
     * without a controller instance.
     */
    companion object {

        /**
         * One formatter is shared by every builder. It writes dates as two-digit day and month
         * with a four-digit year. Locale.US keeps the digits Western whatever the device language
         * is.
         */
        private val sdf = SimpleDateFormat(
            "dd/MM/yyyy",
            Locale.US
        )

        /**
         * Builds one OwnerShipField per existing mortgage, each holding six TextFields, with
         * dividers between entries, all tagged CURRENT_MORTGAGES. A null list gives an empty
         * result. For example, three mortgages give three ownership fields plus two space and two
         * line dividers, seven fields in all. The result is flattened into one list so that it
         * fits the flat field list of the panel.
         */
        fun getCurrentMortgagesFields(
            resourcesLoader: ResourcesLoader,
            mortgages: List<CurrentPropertyMortgage>?
        ): List<ApplicationField> {
            // The language is read once per call, so every field in the list uses the same
            // language choice.
            val isArabic = resourcesLoader.isAr()
            return mortgages?.mapIndexed { index, mortgage ->
                val list = mutableListOf<ApplicationField>(
                    OwnerShipField(
                        ownerName = mortgage.bankAr.ifArabic(isArabic).then(mortgage.bankEn),
                        ownerOrder = resourcesLoader.getStringOrDefault(R.string.text_mortgage, ""),
                        ownerDetails = listOf(
                            TextField(
                                key = "MORTGAGE_AMOUNT_NUM",
                                title = resourcesLoader.getStringOrDefault(R.string.amount, ""),
                                value = resourcesLoader.appendCurrency(
                                    (mortgage.amount ?: 0.0).formatCurrency()
                                ).orEmpty(),
                                groupKey = "CURRENT_MORTGAGES"
                            ),
                            TextField(
                                key = "MORTGAGE_TYPE",
                                title = resourcesLoader.getStringOrDefault(R.string.mortgage_type, ""),
                                value = mortgage.typeAr.ifArabic(isArabic).then(mortgage.typeEn),
                                groupKey = "CURRENT_MORTGAGES"
                            ),
                            TextField(
                                key = "MORTGAGE_START_DATE",
                                title = resourcesLoader.getStringOrDefault(
                                    R.string.start_date,
                                    ""
                                ),
                                value = mortgage.issueDate?.let(sdf::format),
                                groupKey = "CURRENT_MORTGAGES"
                            ),
                            TextField(
                                key = "MORTGAGE_END_DATE",
                                title = resourcesLoader.getStringOrDefault(R.string.end_date, ""),
                                value = mortgage.expiryDate?.let(sdf::format),
                                groupKey = "CURRENT_MORTGAGES"
                            ),
                            TextField(
                                key = "CONTRACT_NUM",
                                title = resourcesLoader.getStringOrDefault(R.string.contract_number, ""),
                                value = mortgage.contractNumber,
                                groupKey = "CURRENT_MORTGAGES"
                            ),
                            TextField(
                                key = "MORTGAGE_SHARES",
                                title = resourcesLoader.getStringOrDefault(R.string.sr_share_percentage, ""),
                                value = if (mortgage.isAllShares == true) {
                                    // isAllShares must be exactly true to show the all-shares
                                    // text. False and null both fall through to the summed
                                    // percentage.
                                    resourcesLoader.getStringOrDefault(R.string.all_shares, "")
                                } else {
                                    // A null share counts as 0.0, and so does a null shares list.
                                    // For example, shares of 25.0 and 15.0 sum to 40.0, which is
                                    // formatted and followed by " %".
                                    val sum = mortgage.shares?.sumOf { it.share ?: 0.0 } ?: 0.0
                                    "${sum.formatOwnershipPercentage()} %"
                                },
                                groupKey = "CURRENT_MORTGAGES"
                            )
                        ),
                        groupKey = "CURRENT_MORTGAGES",
                        isCompany = true
                    )
                )

                // lastIndex is size minus one, so the dividers go after every entry except the
                // last. With one mortgage, no divider is added.
                if (index < mortgages.lastIndex) {
                    list.add(
                        SpaceDividerField(
                            groupKey = "CURRENT_MORTGAGES",
                            dividerHeight = 2131165216
                        )
                    )
                    list.add(
                        LineDividerField(
                            groupKey = "CURRENT_MORTGAGES",
                            marginStartEnd = 2131165750
                        )
                    )
                }

                // Each mortgage yields its own small list. flatten joins them in order, and
                // orEmpty covers the null-list case.
                list
            }?.flatten().orEmpty()
        }

        /**
         * Builds the fee panel: fee before VAT, VAT, a space and a line divider, then the total,
         * five fields in DARI_FEE_PANEL. The total shows totalDariFeeWithVat as received and is
         * not computed from the two lines above it. A null fee or VAT amount is shown as 0.
         */
        fun getDariFeesFields(
            resourcesLoader: ResourcesLoader,
            paymentBreakDown: MortgageApplicationPaymentBreakDown?
        ): List<ApplicationField> {
            // Leaves the panel out entirely if there is no breakdown, no total, or a total of zero
            // or less. For example, a total of 0 gives an empty list, while a total of 105 gives
            // all five fields.
            val totalDariFeeWithVat =
                paymentBreakDown?.totalDariFeeWithVat?.takeIf { it.toDouble() > 0 }
                    ?: return emptyList()

            return listOf(
                TextField(
                    key = "FIELD_DARI_FEE_BEFORE_VAT",
                    title = resourcesLoader.getStringOrDefault(R.string.text_dari_fee, ""),
                    value = resourcesLoader.appendCurrencyAtStart(
                        (paymentBreakDown.dariFee ?: 0.0).formatCurrency()
                    ),
                    isClickable = false,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.primary,
                        textStyle = TextStyle.BOLD
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.primary,
                        textStyle = TextStyle.BOLD
                    ),
                    groupKey = "DARI_FEE_PANEL",
                ),
                TextField(
                    key = "FIELD_DARI_FEE_VAT",
                    title = resourcesLoader.getStringOrDefault(R.string.text_vat_amount, ""),
                    value = resourcesLoader.appendCurrencyAtStart(
                        (paymentBreakDown.dariFeeVat ?: 0.0).formatCurrency()
                    ),
                    isClickable = false,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.primary,
                        textStyle = TextStyle.BOLD
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.primary,
                        textStyle = TextStyle.BOLD
                    ),
                    groupKey = "DARI_FEE_PANEL",
                ),
                SpaceDividerField(
                    groupKey = "DARI_FEE_PANEL"
                ),
                LineDividerField(
                    groupKey = "DARI_FEE_PANEL"
                ),
                TextField(
                    key = "TOTAL_FEE_FIELD",
                    title = resourcesLoader.getStringOrDefault(R.string.total, ""),
                    value = resourcesLoader.appendCurrencyAtStart(
                        totalDariFeeWithVat.formatCurrency()
                    ),
                    isClickable = false,
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(
                        color = R.color.text_color,
                        textStyle = TextStyle.SEMI_BOLD
                    ),
                    valueStyle = ViewStyle(
                        color = R.color.text_color,
                        textStyle = TextStyle.SEMI_BOLD
                    ),
                    groupKey = "DARI_FEE_PANEL",
                )
            )
        }

        /**
         * Builds ten fields for the MORTGAGE_DETAILS panel. The bank details may be null, in which
         * case a null bank name pair is passed on to ifArabic.
         */
        fun getMortgageDetailsReviewFields(
            resourcesLoader: ResourcesLoader,
            mortgageDetails: MortgageDetails?,
            mortgageBankDetails: MortgageBankDetails?,
        ): List<ApplicationField> {
            // The panel is shown only when there are mortgage details with a non-null amount.
            // Otherwise it returns an empty list before any resources are read.
            val mortgageDetailsValue = mortgageDetails?.takeIf { mortgage ->
                val amount = mortgage.mortgageAmount?.toDouble()
                amount != null
            } ?: return emptyList()
            // The same language flag selects the localized names and also the language of the
            // amount written out in words.
            val isArabic = resourcesLoader.isAr()

            return listOf(
                TextField(
                    key = "MORTGAGE_BANK_NAME",
                    title = resourcesLoader.getStringOrDefault(R.string.bank_name, ""),
                    value = mortgageBankDetails?.nameAr.ifArabic(isArabic).then(mortgageBankDetails?.nameEn),
                    groupKey = "MORTGAGE_DETAILS"
                ),
                TextField(
                    key = "MORTGAGE_AMOUNT_NUM",
                    title = resourcesLoader.getStringOrDefault(R.string.amount, ""),
                    value = resourcesLoader.appendCurrency(mortgageDetailsValue.mortgageAmount?.toDouble()?.formatCurrency().orEmpty()).orEmpty(),
                    groupKey = "MORTGAGE_DETAILS"
                ),
                TextField(
                    key = "MORTGAGE_AMOUNT_WORDS",
                    title = resourcesLoader.getStringOrDefault(R.string.amount_in_words, ""),
                    value = resourcesLoader.appendCurrency(mortgageDetailsValue.mortgageAmount?.toDouble()?.convertToWords(isArabic).orEmpty()),
                    groupKey = "MORTGAGE_DETAILS"
                ),
                TextField(
                    key = "MORTGAGE_START_DATE",
                    title = resourcesLoader.getStringOrDefault(R.string.mortgage_start_date, ""),
                    value = mortgageDetailsValue.startDate?.let(sdf::format),
                    groupKey = "MORTGAGE_DETAILS"
                ),
                TextField(
                    key = "MORTGAGE_END_DATE",
                    title = resourcesLoader.getStringOrDefault(R.string.mortgage_end_date, ""),
                    value = mortgageDetailsValue.endDate?.let(sdf::format),
                    groupKey = "MORTGAGE_DETAILS"
                ),
                TextField(
                    key = "MORTGAGE_TYPE",
                    title = resourcesLoader.getStringOrDefault(R.string.mortgage_type, ""),
                    value = mortgageDetailsValue.mortgageTypeNameAr.ifArabic(isArabic).then(mortgageDetailsValue.mortgageTypeNameEn),
                    groupKey = "MORTGAGE_DETAILS"
                ),
                TextField(
                    key = "CONTRACT_NUM",
                    title = resourcesLoader.getStringOrDefault(R.string.contract_number, ""),
                    value = mortgageDetailsValue.contractNumber,
                    groupKey = "MORTGAGE_DETAILS"
                ),
                TextField(
                    key = "BANK_SIGNATORY",
                    title = resourcesLoader.getStringOrDefault(R.string.mortgage_edit_signatory_bank_hint, ""),
                    value = mortgageDetailsValue.bankSignatoryNameAr.ifArabic(isArabic).then(mortgageDetailsValue.bankSignatoryNameEn),
                    groupKey = "MORTGAGE_DETAILS"
                ),
                TextField(
                    key = "VALUATION_COMPANY",
                    title = resourcesLoader.getStringOrDefault(R.string.text_valuation_company, ""),
                    value = mortgageDetailsValue.valuationCompanyNameAr.ifArabic(isArabic).then(mortgageDetailsValue.valuationCompanyNameEn),
                    groupKey = "MORTGAGE_DETAILS"
                ),
                TextField(
                    key = "VALUATOR",
                    title = resourcesLoader.getStringOrDefault(R.string.text_valuator, ""),
                    value = mortgageDetailsValue.valuatorNameAr.ifArabic(isArabic).then(mortgageDetailsValue.valuatorNameEn),
                    groupKey = "MORTGAGE_DETAILS"
                )
            )
        }

        /**
         * Builds one OwnerShipField per owner, with six detail fields, all tagged OWNERS_PANEL,
         * and dividers between owners as in getCurrentMortgagesFields. A null list gives an empty
         * result.
         */
        fun getOwnersFields(
            resourcesLoader: ResourcesLoader,
            ownersList: List<MortgageOwners>?
        ): List<ApplicationField> {
            val isArabic = resourcesLoader.isAr()
            // The owner number is the index plus one, so the first owner is labelled 1. For a
            // company owner, the first detail shows the licence number under the trade licence
            // title, while its key stays EMIRATES_ID.
            return ownersList?.mapIndexed { index, mortgageOwners ->
                val list = mutableListOf<ApplicationField>(
                    OwnerShipField(
                        ownerName = mortgageOwners.ownerNameAr.ifArabic(isArabic).then(mortgageOwners.ownerNameEn),
                        ownerOrder = resourcesLoader.getString(R.string.sr_owner_number, (index + 1).toString()).orEmpty(),
                        groupKey = "OWNERS_PANEL",
                        isCompany = mortgageOwners.isCompany(),
                        ownerDetails = listOf(
                            TextField(
                                key = "EMIRATES_ID",
                                title = resourcesLoader.getStringOrDefault(if (mortgageOwners.isCompany()) R.string.mortgage_edit_trade_license_hint else R.string.text_emirates_id, ""),
                                value = if (mortgageOwners.isCompany()) mortgageOwners.licenseNumber else mortgageOwners.eidNumber,
                                groupKey = "OWNERS_PANEL"
                            ),
                            TextField(
                                key = "NATIONALITY",
                                title = resourcesLoader.getStringOrDefault(R.string.nationality, ""),
                                value = mortgageOwners.nationalityAr.ifArabic(isArabic).then(mortgageOwners.nationalityEn),
                                groupKey = "OWNERS_PANEL"
                            ),
                            TextField(
                                key = "EMAIL",
                                title = resourcesLoader.getStringOrDefault(R.string.text_email, ""),
                                value = mortgageOwners.email,
                                groupKey = "OWNERS_PANEL"
                            ),
                            TextField(
                                key = "PHONE",
                                title = resourcesLoader.getStringOrDefault(R.string.phone_number, ""),
                                value = mortgageOwners.phone,
                                groupKey = "OWNERS_PANEL"
                            ),
                            TextField(
                                key = "PROPERTY_SHARE",
                                title = resourcesLoader.getStringOrDefault(R.string.text_share, ""),
                                value = "${mortgageOwners.ownerShare?.toDouble()?.formatOwnershipPercentage()} %",
                                groupKey = "OWNERS_PANEL"
                            ),
                            TextField(
                                key = "RIGHT_HOLD_TYPE",
                                title = resourcesLoader.getStringOrDefault(R.string.right_hold_type, ""),
                                value = mortgageOwners.rightHoldTypeAr.ifArabic(isArabic).then(mortgageOwners.rightHoldTypeEn),
                                groupKey = "OWNERS_PANEL"
                            )
                        )
                    )
                )

                // The dividers follow the same rule as for mortgages: they go between owners and
                // never after the last one.
                if (index < ownersList.lastIndex) {
                    list.add(
                        SpaceDividerField(
                            groupKey = "OWNERS_PANEL",
                            dividerHeight = 2131165216
                        )
                    )
                    list.add(
                        LineDividerField(
                            groupKey = "OWNERS_PANEL",
                            marginStartEnd = 2131165750
                        )
                    )
                }

                // The per-owner lists are joined in order into one flat list.
                list
            }?.flatten().orEmpty()
        }

        /**
         * Returns an empty list for a null response. Otherwise it always returns eight fields in
         * PROPERTY_DETAILS_PANEL, each carrying whatever value the response has, null included.
         */
        fun getPropertyDetailsFields(
            resourcesLoader: ResourcesLoader,
            response: PropertyDetailsResponse?
        ): List<ApplicationField> {
            if (response == null) return emptyList()
            // The language flag is passed to getLandUse as well as to the paired Arabic and
            // English names.
            val isArabic = resourcesLoader.isAr()
            return listOf(
                TextField(
                    key = "MUNICIPALITY",
                    title = resourcesLoader.getStringOrDefault(R.string.municipality, ""),
                    value = response.muncipalityAr.ifArabic(isArabic).then(response.muncipalityEn),
                    groupKey = "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    key = "DISTRICT",
                    title = resourcesLoader.getStringOrDefault(R.string.district, ""),
                    value = response.districtAr.ifArabic(isArabic).then(response.districtEn),
                    groupKey = "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    key = "COMMUNITY",
                    title = resourcesLoader.getStringOrDefault(R.string.searchable_place_community, ""),
                    value = response.communityAr.ifArabic(isArabic).then(response.communityEn),
                    groupKey = "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    key = "ALLOCATION_TYPE",
                    title = resourcesLoader.getStringOrDefault(R.string.allocation_type, ""),
                    value = response.allocationTypeAr.ifArabic(isArabic).then(response.allocationTypeEn),
                    groupKey = "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    key = "LAND_USE",
                    title = resourcesLoader.getStringOrDefault(R.string.land_usage, ""),
                    value = response.getLandUse(isArabic, resourcesLoader),
                    groupKey = "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    key = "LAND_AREA",
                    title = resourcesLoader.getStringOrDefault(R.string.land_area, ""),
                    value = resourcesLoader.getString(R.string.sr_square_feet, response.landSize?.toDouble()?.formatAreaSize().orEmpty()),
                    groupKey = "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    key = "LAND_USE",
                    title = resourcesLoader.getStringOrDefault(R.string.construction_status, ""),
                    value = response.constructionStatusAr.ifArabic(isArabic).then(response.constructionStatusEn),
                    groupKey = "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    key = "PLOT_ADDRESS",
                    title = resourcesLoader.getStringOrDefault(R.string.text_plot_address, ""),
                    value = response.plotAddress,
                    groupKey = "PROPERTY_DETAILS_PANEL"
                )
            )
        }
    }
}
