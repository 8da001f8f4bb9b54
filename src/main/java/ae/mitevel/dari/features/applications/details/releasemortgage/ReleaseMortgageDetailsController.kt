/*
 * Builds the details screen for a mortgage release application. ReleaseMortgageDetailsController
 * keeps the loaded application, its documents, properties and status flags as mutable state.
 * loadApplicationDetails merges the fetched application, its uploaded documents and the local user
 * into one LiveData of screen content. The companion object holds builders that turn contract,
 * mortgage, bank, fee, share and property data into ApplicationField rows, each tagged with a
 * group key that places it in a screen panel. isReturnStep and isOwner come only from the
 * ApplicationStep given at construction, so they stay fixed for the controller's life.
 */
package ae.mitevel.dari.features.applications.details.releasemortgage

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.convertToWords
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatOwnershipPercentage
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.RelatedFields
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedDocument
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.Contract
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.mortgage.CurrentPropertyMortgageShare
import ae.mitevel.dari.core.remote.response.mortgage.MortgageBankDetails
import ae.mitevel.dari.core.remote.response.mortgage.MortgageReleaseApplicationDetails
import ae.mitevel.dari.core.remote.response.mortgage.MortgageReleasePaymentBreakDown
import ae.mitevel.dari.core.remote.response.mortgage.release.MortgageReleaseDetails
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.mortgagerelease.MortgageReleaseRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.applications.R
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

/**
 * One controller serves one application at one workflow step. The repos and the ResourcesLoader
 * are only read from here. The step passed in decides the fixed role flags for this instance.
 */
class ReleaseMortgageDetailsController(
    applicationID: Long,
    val selectedApplicationType: ApplicationType,
    val applicationStep: ApplicationStep,
    val mortgageReleaseRepo: MortgageReleaseRepo,
    val applicationPropertyRepo: ApplicationPropertyRepo,
    val documentsRepo: DocumentsRepo,
    val resourcesLoader: ResourcesLoader,
    val userRepo: UserRepo,
    val isOpenedFromTask: Boolean = false
) : ApplicationDetailsController {
    /**
     * The constructor value is copied into a mutable property so that setApplicationID can point
     * the controller at another application later. Otherwise the id given at construction would
     * stay fixed.
     */
    internal var applicationID = applicationID
    override var commonApplicationDetails: CommonApplicationDetails? = null
    var applicationData: MortgageReleaseApplicationDetails? = null
    var documents: List<DocumentUploadResponse>? = null
    /**
     * titleDeedFileName and certificateFileName are read by getDownloadFileName; while either is
     * null, that method returns an empty string for it.
     */
    var titleDeedFileName: String? = null
    var certificateFileName: String? = null
    override val currentApplicationStep: ApplicationStep = applicationStep
    /**
     * True for the five return or reject steps listed here, checked once at construction. For
     * example, DMT_REJECT gives true, while OWNER_APPROVAL gives false.
     */
    val isReturnStep: Boolean =
        applicationStep in setOf(
            ApplicationStep.OWNER_RETURN,
            ApplicationStep.DMT_RETURN,
            ApplicationStep.DMT_REJECT,
            ApplicationStep.MAKER_RETURN,
            ApplicationStep.CHECKER_RETURN,
        )
    /**
     * Nothing in this class assigns initiator, so isInitiator reports false unless other code sets
     * it.
     */
    var initiator: Boolean = false
    override fun isInitiator() = initiator
    /**
     * Resolved once, when the controller is built, so a later change of language does not update
     * this title. If the resource lookup fails, the title falls back to an empty string.
     */
    override val screenTitle = resourcesLoader.getStringOrDefault(R.string.mortgage_release, "")
    /**
     * Within this class only setTerminator writes this flag, and it only ever sets it to true.
     * Nothing here turns it back to false.
     */
    var terminator: Boolean = false
    override fun isTerminator() = terminator
    /**
     * Set from the application's cancelApplication flag on each successful load.
     */
    override var allowApplicationCancel: Boolean? = null
    override var allowEdit: Boolean = false
    var properties: List<ApplicationProperty>? = null
    override var approveStatus: Boolean = false
    override var applicationStepStatus: ApplicationStepStatus = ApplicationStepStatus.UNKNOWN
    /**
     * Both status fields start as UNKNOWN and keep that value until other code assigns them.
     */
    override var applicationProgressStatus: ApplicationProgressStatus =
        ApplicationProgressStatus.UNKNOWN
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? = null
    override var propertyId: Long? = null
    override var applicationNumber: String? = null
    /**
     * True only for OWNER_APPROVAL and MAKER_RETURN. MAKER_RETURN therefore counts both as an
     * owner step and as a return step (see isReturnStep).
     */
    override fun isOwner() = applicationStep in setOf(
        ApplicationStep.OWNER_APPROVAL,
        ApplicationStep.MAKER_RETURN
    )
    override var showHappinessMeterDialog: Boolean = false

    /**
     * No success screen fields are offered for this application type, whatever approval status is
     * passed in.
     */
    override fun getSuccessApplicationFields(applicationApproveStatus: ApplicationApproveStatus): SuccessScreenFields? =
        null

    /**
     * Replaces the id given at construction; later loads use whatever value is set here.
     */
    override fun setApplicationID(applicationID: Long) {
        this.applicationID = applicationID
    }
    override fun setTerminator() {
        terminator = true
    }

    /**
     * Fixed at false, so no expiry case applies to this controller.
     */
    override fun isExpiredMoreThan(): Boolean = false

    /**
     * The application and its uploaded documents load together (combineDetails);
     * loadApplicationDetailsResult keeps them on the controller and loads what a multi-property
     * release needs next. The local user is joined (loadApplicationDetailsCombiner) and
     * ApplicationDetailsMapping builds the screen from the controller's state.
     */
    override fun loadApplicationDetails(
        applicationWorkflow: List<ApplicationHistoryStep>?,
        taskUI: TaskUI?,
        hasPaymentReceipt: Boolean
    ): LiveData<*> {
        // combine emits only after both sources have emitted, and then again on each new value
        // from either one. flatMapConcat handles one combined pair at a time, so a new pair waits
        // until the flow from the previous result has finished.
        val details = combine(
            flowOF { fetchApplicationDetails(this) },
            flowOF { fetchUploadedDocuments(this) }
        ) { release, docs -> combineDetails(release, docs) }
            .flatMapConcat { loadApplicationDetailsResult(it) }
        // The user flow is joined with the details in the same way, so nothing reaches the screen
        // until both have produced a value. asLiveData collects only while the LiveData has an
        // active observer. The map step runs on the main thread.
        return combine(flow { emitLocalUser(this@ReleaseMortgageDetailsController) }, details) { user, result ->
            loadApplicationDetailsCombiner(user, result)
        }.asLiveData()
            .map { ApplicationDetailsMapping(this, applicationWorkflow, taskUI).apply(it) }
    }

    /**
     * Forwards every analytics event with the controller's loaded details and its step value.
     * Before a load completes, commonApplicationDetails is still null.
     */
    override fun logTaskEvents(
        analytics: ApplicationsAnalytic,
        name: String?,
        clickType: String?,
        errorCode: Long?,
        errorMessage: String?,
        isSuccess: Boolean
    ) {
        analytics.releaseMortgageApplicationEvents(
            commonApplicationDetails,
            name,
            applicationStep.value,
            clickType,
            errorCode,
            errorMessage,
            isSuccess,
        )
    }

    /**
     * Field clicks produce no action here: the method returns null for every field.
     */
    override fun onApplicationFieldClicked(
        field: ApplicationField,
        value: MutableLiveData<*>
    ): Pair<*, *>? = null

    override fun onEtisalatBannerClick(event: MutableLiveData<ApplicationDetailsEvent>) {

    }

    /**
     * Clears the release repo's cache for the current application, so the next controller starts
     * from a fresh load.
     */
    override fun onClear() {
        mortgageReleaseRepo.clearCurrentApplicationCache()
    }

    /**
     * Fixed at false for this application type.
     */
    override val canDownloadTitleDeed: Boolean = false

    /**
     * TITLE_DEED maps to titleDeedFileName; every other document type shares certificateFileName.
     * A null name comes back as an empty string.
     */
    override fun getDownloadFileName(
        documentType: GeneratedDocumentType,
    ): String {
        return when (documentType) {
            GeneratedDocumentType.TITLE_DEED -> titleDeedFileName
            else -> certificateFileName
        }.orEmpty()
    }

    /**
     * Groups the three nullable results (release details, property details and uploaded documents)
     * into one value; any of them may be null.
     */
    data class MortgagedCombinedData(
        val mortgageApplicationDetails: MortgageReleaseApplicationDetails?,
        val propertyDetails: PropertyDetailsResponse?,
        val documents: List<UploadedDocument>?
    )

    companion object{
        /**
         * A single formatter is shared by every builder in this object. It formats as
         * day/month/four-digit year. Locale.US keeps the digits Western whatever the device
         * language.
         */
        @JvmField
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        /**
         * Adds up to five rows in a fixed order: number, start date, end date, contract amount,
         * annual rent. A null value skips only its own row, so a contract with all five null gives
         * an empty list. Every row gets the caller's groupKey.
         */
        internal fun getContractDetails(
            contract: Contract,
            resourcesLoader: ResourcesLoader,
            groupKey: String
        ) = buildList {
            contract.contractNumber?.let {
                add(
                    TextField(
                        key = "FIELD_CONTRACT_NUMBER",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_number, ""),
                        value = it,
                        groupKey = groupKey
                    )
                )
            }
            contract.contractStartDate?.let {
                add(
                    TextField(
                        key = "FIELD_CONTRACT_START_DATE",
                        title = resourcesLoader.getStringOrDefault(R.string.taskProperties_contractStartDate_key, ""),
                        value = sdf.format(it),
                        groupKey = groupKey
                    )
                )
            }
            contract.contractEndDate?.let {
                add(
                    TextField(
                        key = "FIELD_CONTRACT_END_DATE",
                        title = resourcesLoader.getStringOrDefault(R.string.mi_contract_end_date, ""),
                        value = sdf.format(it),
                        groupKey = groupKey
                    )
                )
            }
            // Amounts are converted to Double before formatting. The currency is then added to the
            // formatted text with appendCurrency, unlike the fee panel, which uses
            // appendCurrencyAtStart.
            contract.contractAmount?.let {
                add(
                    TextField(
                        key = "FIELD_CONTRACT_AMOUNT",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_amount, ""),
                        value = resourcesLoader.appendCurrency(it.toDouble().formatCurrency()),
                        groupKey = groupKey
                    )
                )
            }
            contract.annualRentAmount?.let {
                add(
                    TextField(
                        key = "FIELD_ANNUAL_RENT_AMOUNT",
                        title = resourcesLoader.getStringOrDefault(R.string.annual_rent_amount, ""),
                        value = resourcesLoader.appendCurrency(it.toDouble().formatCurrency()),
                        groupKey = groupKey
                    )
                )
            }
        }
        /**
         * The row gets an empty key and no group key; value may be null.
         */
        internal fun getOwnerDetailsTextField(title: String, value: String?) =
            TextField(key = "", title = title, value = value)
        /**
         * When mortgageDetails is null, the result is empty even if bank details are present.
         * Otherwise the rows follow the order of the checks below, and a null value skips only its
         * own row.
         */
        internal fun getMortgageDetailsFields(
            resourcesLoader: ResourcesLoader,
            mortgageDetails: MortgageReleaseDetails?,
            bankDetails: MortgageBankDetails?,
        ) = if (mortgageDetails == null) emptyList() else buildList {
            // isAr is read once and passed to every ifArabic/then pair and to convertToWords, so
            // all rows in one call use the same language choice.
            val isAr = resourcesLoader.isAr()
            bankDetails?.let {
                add(
                    TextField(
                        key = "MORTGAGE_BANK_NAME",
                        title = resourcesLoader.getStringOrDefault(R.string.bank_name, ""),
                        value = bankDetails.nameAr.ifArabic(isAr) then bankDetails.nameEn,
                        groupKey = "MORTGAGE_DETAILS"
                    )
                )
            }
            // A non-null amount gives two rows: the amount as figures and the same amount in
            // words, each with the currency appended.
            mortgageDetails.amount?.let {
                add(
                    TextField(
                        key = "MORTGAGE_AMOUNT_NUM",
                        title = resourcesLoader.getStringOrDefault(R.string.mortgageAmountInNum, ""),
                        value = resourcesLoader.appendCurrency(it.toDouble().formatCurrency()),
                        groupKey = "MORTGAGE_DETAILS"
                    )
                )
                add(
                    TextField(
                        key = "MORTGAGE_AMOUNT_WORDS",
                        title = resourcesLoader.getStringOrDefault(R.string.mortgageAmoutInWords, ""),
                        value = resourcesLoader.appendCurrency(it.toDouble().convertToWords(isAr)),
                        groupKey = "MORTGAGE_DETAILS"
                    )
                )
            }
            mortgageDetails.startDate?.let {
                add(
                    TextField(
                        key = "FIELD_CONTRACT_START_DATE",
                        title = resourcesLoader.getStringOrDefault(R.string.taskProperties_contractStartDate_key, ""),
                        value = sdf.format(it),
                        groupKey = "MORTGAGE_DETAILS"
                    )
                )
            }
            mortgageDetails.endDate?.let {
                add(
                    TextField(
                        key = "FIELD_CONTRACT_END_DATE",
                        title = resourcesLoader.getStringOrDefault(R.string.mi_contract_end_date, ""),
                        value = sdf.format(it),
                        groupKey = "MORTGAGE_DETAILS"
                    )
                )
            }
            mortgageDetails.mortgageTypeId?.let {
                add(
                    TextField(
                        key = "MORTGAGE_TYPE",
                        title = resourcesLoader.getStringOrDefault(R.string.mortgage_type, ""),
                        value = mortgageDetails.mortgageTypeNameAr.ifArabic(isAr) then mortgageDetails.mortgageTypeNameEn,
                        groupKey = "MORTGAGE_DETAILS"
                    )
                )
            }
            // The mortgage contract number keeps the contract number key but uses the mortgage
            // number title, and it is grouped under MORTGAGE_DETAILS.
            mortgageDetails.contractNumber?.let {
                add(
                    TextField(
                        key = "FIELD_CONTRACT_NUMBER",
                        title = resourcesLoader.getStringOrDefault(R.string.mortgageNumber, ""),
                        value = it,
                        groupKey = "MORTGAGE_DETAILS"
                    )
                )
            }
            // The signatory row takes its name from the signatory object's own name pair, not from
            // the details' name fields.
            mortgageDetails.bankSignatory?.let {
                add(
                    TextField(
                        key = "BANK_SIGNATORY",
                        title = resourcesLoader.getStringOrDefault(R.string.bank_signatory, ""),
                        value = it.userNameA.ifArabic(isAr) then it.userNameE,
                        groupKey = "MORTGAGE_DETAILS"
                    )
                )
            }
            mortgageDetails.mortgageTypeId?.let {
                add(
                    TextField(
                        key = "VALUATION_COMPANY",
                        title = resourcesLoader.getStringOrDefault(R.string.valuation_company, ""),
                        value = mortgageDetails.valuationCompanyNameAr.ifArabic(isAr) then mortgageDetails.valuationCompanyNameEn,
                        groupKey = "MORTGAGE_DETAILS"
                    )
                )
            }
            mortgageDetails.mortgageTypeId?.let {
                add(
                    TextField(
                        key = "VALUATOR",
                        title = resourcesLoader.getStringOrDefault(R.string.valuator, ""),
                        value = mortgageDetails.valuatorNameAr.ifArabic(isAr) then mortgageDetails.valuatorNameEn,
                        groupKey = "MORTGAGE_DETAILS"
                    )
                )
            }
        }

        /**
         * The panel appears only when a breakdown exists and its totalAmount is above zero. A
         * null, zero or negative total gives an empty list, whatever the charges hold.
         */
        internal fun getDariFeesFields(
            resourcesLoader: ResourcesLoader,
            paymentBreakDown: MortgageReleasePaymentBreakDown?
        ): List<ApplicationField> {
            val totalAmount = paymentBreakDown?.totalAmount?.toDouble()
            return if (paymentBreakDown != null && totalAmount != null && totalAmount > 0.0) {
                var totalFees = 0.0
                var dariFees = 0.0
                var dariFeesBeforeVat = 0.0
                var dariFeesVat = 0.0
                // Each charge adds four running sums: overall item totals, item totals from the
                // portal charges, the amount before VAT, and the VAT. A missing fee or charge adds
                // 0.0. A null chargesList leaves all four sums at zero.
                paymentBreakDown.chargesList?.forEach { chargesList ->
                    totalFees += chargesList.fee?.charges?.itemTotal ?: 0.0
                    dariFees += chargesList.fee?.dariCharges?.itemTotal ?: 0.0
                    dariFeesBeforeVat += chargesList.fee?.dariCharges?.amount ?: 0.0
                    dariFeesVat += chargesList.fee?.dariCharges?.vatAmount ?: 0.0
                }
                // The title shows the mean of the charge totals, while the value beside it shows
                // their sum. For example, three charges with item totals 100, 200 and 300 give a
                // title built from 200 and a value of 600; no charges give 0 for both.
                val averageDariFees = totalFees / (paymentBreakDown.chargesList?.size ?: 0).coerceAtLeast(1)
                // The template's format placeholder is filled with the formatted mean.
                val totalFeesStr = resourcesLoader.getStringOrDefault(R.string.totalCharges, "")
                    .format(averageDariFees.formatCurrency())
                val totalFeesValue = resourcesLoader.appendCurrencyAtStart(
                    totalFees.formatCurrency()
                )
                // The panel order is fixed: total charges, a line, the portal fee, two VAT rows, a
                // spacer, an inset line, and finally the grand total. The grand total comes from
                // totalAmount, not from the sums above.
                listOf(
                    TextField(
                        key = "FIELD_TOTAL_CHARGES",
                        title = totalFeesStr,
                        value = totalFeesValue,
                        orientation = ViewOrientation.HORIZONTAL,
                        titleStyle = ViewStyle(color = R.color.light_gray, textStyle = TextStyle.BOLD),
                        valueStyle = ViewStyle(color = R.color.light_gray, textStyle = TextStyle.BOLD),
                        groupKey = "DARI_FEE_PANEL"
                    ),
                    LineDividerField(groupKey = "DARI_FEE_PANEL"),
                    TextField(
                        key = "FIELD_DARI_FEE_BEFORE_VAT",
                        title = resourcesLoader.getStringOrDefault(R.string.dari_fees, ""),
                        value = resourcesLoader.appendCurrencyAtStart(
                            dariFees.formatCurrency()
                        ),
                        titleStyle = ViewStyle(color = R.color.light_gray, textStyle = TextStyle.BOLD),
                        valueStyle = ViewStyle(color = R.color.light_gray, textStyle = TextStyle.BOLD),
                        orientation = ViewOrientation.HORIZONTAL,
                        groupKey = "DARI_FEE_PANEL"
                    ),
                    TextField(
                        key = "TOTAL_FEE_FIELD",
                        title = resourcesLoader.getStringOrDefault(R.string.vatFees, ""),
                        value = resourcesLoader.appendCurrencyAtStart(
                            dariFeesBeforeVat.formatCurrency()
                        ),
                        titleStyle = ViewStyle(color = R.color.gray),
                        valueStyle = ViewStyle(color = R.color.gray),
                        orientation = ViewOrientation.HORIZONTAL,
                        groupKey = "DARI_FEE_PANEL"
                    ),
                    TextField(
                        key = "FIELD_DARI_FEE_VAT",
                        title = resourcesLoader.getStringOrDefault(R.string.generalVatTitle, ""),
                        value = resourcesLoader.appendCurrencyAtStart(
                            dariFeesVat.formatCurrency()
                        ),
                        orientation = ViewOrientation.HORIZONTAL,
                        titleStyle = ViewStyle(color = R.color.gray),
                        valueStyle = ViewStyle(color = R.color.gray),
                        groupKey = "DARI_FEE_PANEL"
                    ),
                    SpaceDividerField(groupKey = "DARI_FEE_PANEL"),
                    LineDividerField(groupKey = "DARI_FEE_PANEL", marginStartEnd = R.dimen.spacing_small),
                    TextField(
                        key = "TOTAL_FEE_FIELD",
                        title = resourcesLoader.getStringOrDefault(R.string.totalFees, ""),
                        value = resourcesLoader.appendCurrencyAtStart(
                            totalAmount.formatCurrency()
                        ),
                        titleStyle = ViewStyle(
                            color = R.color.yolk,
                            textStyle = TextStyle.SEMI_BOLD
                        ),
                        valueStyle = ViewStyle(
                            color = R.color.yolk,
                            textStyle = TextStyle.SEMI_BOLD
                        ),
                        orientation = ViewOrientation.HORIZONTAL,
                        groupKey = "DARI_FEE_PANEL"
                    )
                )
            } else emptyList()
        }

        /**
         * Only the first mortgage on the property is read. If the property has no mortgages, the
         * list is empty, or propertyDetails is null, no rows are produced.
         */
        internal fun getMortgageSharesFields(
            propertyDetails: PropertyDetailsResponse?,
            resourcesLoader: ResourcesLoader,
        ) = buildList<ApplicationField> {

            val isAr = resourcesLoader.isAr()


            val mortgage = propertyDetails?.mortgages?.getOrNull(0)
            val mortgageSharesList =
                if (propertyDetails?.mortgages != null && mortgage != null) {
                    // When the mortgage covers all shares, each ownership becomes one share entry
                    // carrying its id, both names and its ownership share. A null ownerships list
                    // gives no rows. Otherwise the mortgage's own share list is used, and null is
                    // treated as empty.
                    if (mortgage.isAllShares == true) {
                        propertyDetails.ownerships?.map {
                            CurrentPropertyMortgageShare(
                                it.ownerID,
                                it.ownerNameEn,
                                it.ownerNameAr,
                                it.ownerShare
                            )
                        }
                    } else {
                        mortgage.mortgageShares.orEmpty()
                    }
                } else {
                    null
                }

            // Each share becomes one row, split 0.6 to 0.4 between the owner and the share. The
            // owner label is built from the 1-based position, with an empty string if the lookup
            // returns null. A null share shows just " %".
            mortgageSharesList?.forEachIndexed { index, share ->
                add(
                    RelatedFields(
                        "",
                        "",
                        groupKey = "MORTGAGE_SHARES_PANEL",
                        fields = listOf(
                            OwnerField(
                                ownerName = share.ownerNameAr.ifArabic(isAr) then share.ownerNameEn,
                                ownerOrder = resourcesLoader.getString(R.string.owner_multiplex_template, (index + 1).toString())
                                    ?: "",
                                groupKey = "MORTGAGE_SHARES_PANEL",
                            ),
                            TextField(
                                key = "PROPERTY_SHARE",
                                title = resourcesLoader.getStringOrDefault(R.string.property_share, ""),
                                value = share.share?.formatOwnershipPercentage().orEmpty() + " %",
                                groupKey = "MORTGAGE_SHARES_PANEL",
                            )
                        ),
                        weights = listOf(0.6F, 0.4F)
                    )
                )
                // Separators go only between rows, never after the last one. For example, three
                // shares give three rows plus two spacer and line pairs, for seven fields in all.
                if (index < mortgageSharesList.size - 1) {
                    add(SpaceDividerField(groupKey = "MORTGAGE_SHARES_PANEL"))
                    add(LineDividerField(groupKey = "MORTGAGE_SHARES_PANEL", marginStartEnd = R.dimen.margin_start_end))
                }

            }
        }
        /**
         * A null or empty property list gives no field. Otherwise the whole list goes into one
         * AddUnitsField, read-only; isSingle carries the multi-property flag and isOpenedFromTask
         * lets the units be downloaded.
         */
        internal fun getPropertyDetailsFields(
            propertiesList: List<PropertyEntity>?,
            isSingle: Boolean,
            isOpenedFromTask: Boolean
        ) = if(propertiesList.isNullOrEmpty()) emptyList() else
            listOf(
                AddUnitsField(
                    "PROPERTY_FIELD",
                    true,
                    propertiesList,
                    canAdd = false,
                    canRemove = false,
                    isMultiUnits = isSingle,
                    isDownloadable = isOpenedFromTask
                )
            )
    }
}
