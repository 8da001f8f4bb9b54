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
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationField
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
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.Contract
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

class ReleaseMortgageDetailsController(
    var applicationID: Long,
    val selectedApplicationType: ApplicationType,
    val applicationStep: ApplicationStep,
    val mortgageReleaseRepo: MortgageReleaseRepo,
    val applicationPropertyRepo: ApplicationPropertyRepo,
    val documentsRepo: DocumentsRepo,
    val resourcesLoader: ResourcesLoader,
    val userRepo: UserRepo,
    val isOpenedFromTask: Boolean = false
) : ApplicationDetailsController {
    override var commonApplicationDetails: CommonApplicationDetails? = null
        private set
    var applicationData: MortgageReleaseApplicationDetails? = null
    var documents: List<UploadedDocument>? = null
    var titleDeedFileName: String? = null
    var certificateFileName: String? = null
    override val currentApplicationStep: ApplicationStep = applicationStep
    val isReturnStep: Boolean =
        applicationStep in setOf(
            ApplicationStep.OWNER_RETURN,
            ApplicationStep.DMT_RETURN,
            ApplicationStep.DMT_REJECT,
            ApplicationStep.MAKER_RETURN,
            ApplicationStep.CHECKER_RETURN,
        )
    override var isInitiator: Boolean = false
        private set
    /**
     * The title is resolved once, at construction, and falls back to an empty string.
     */
    override val screenTitle = resourcesLoader.getStringOrDefault(R.string.mortgage_release, "")
    override var isTerminator: Boolean = false
        private set
    /**
     * This stays null because nothing in this controller assigns it.
     */
    override var allowApplicationCancel: Boolean? = null
        private set
    override var allowEdit: Boolean = false
        private set
    var properties: List<*>? = null
    override var approveStatus: Boolean = false
    override var applicationStepStatus: ApplicationStepStatus = ApplicationStepStatus.UNKNOWN
        private set
    override var applicationProgressStatus: ApplicationProgressStatus =
        ApplicationProgressStatus.UNKNOWN
        private set
    override var screenData: Pair<*, *>? = null
        private set
    override var propertyId: Long? = null
        private set
    override var applicationNumber: String? = null
        private set
    /**
     * Only the owner-approval and maker-return steps count as owner steps for this application.
     */
    override val isOwner: Boolean = applicationStep in setOf(
        ApplicationStep.OWNER_APPROVAL,
        ApplicationStep.MAKER_RETURN
    )
    override var showHappinessMeterDialog: Boolean = false
        private set

    /**
     * This controller supplies no success-screen fields for any approval status.
     */
    override fun getSuccessApplicationFields(applicationApproveStatus: ApplicationApproveStatus): SuccessScreenFields? =
        null

    override fun setApplicationID(applicationID: Long) {
        this.applicationID = applicationID
    }
    override fun setTerminator() {
        isTerminator = true
    }

    /**
     * This is always false here, so expiry never applies to a mortgage release.
     */
    override fun isExpiredMoreThan(): Boolean = false

    override fun loadApplicationDetails(
        steps: List<ApplicationStep>?,
        task: TaskUI?,
        canEditTask: Boolean
    ): LiveData<List<ApplicationField>> {
        // When the screen is not opened from a task, this still emits a single null rather than
        // nothing. The combine below waits for a value from every source, so it would never
        // produce fields without that null.
        val statusFlow = flow {
            emit(if (isOpenedFromTask) mortgageReleaseRepo.getApplicationStatus(applicationID) else null)
        }

        // Each source reads applicationID when the flow runs, not when it is declared. An ID set
        // through setApplicationID before collection starts is therefore the one used for the
        // fetch.
        val mortgageApplicationDetailsFlow = flowOF {
            mortgageReleaseRepo.getMortgageApplicationDetails(applicationID, selectedApplicationType)
        }

        val propertyDetailsFlow = flowOF {
            applicationPropertyRepo.getApplicationProperty(applicationID, selectedApplicationType)
        }

        // Application and property details are fetched first, then the documents for them
        val combinedDataFlow = combine(
            mortgageApplicationDetailsFlow,
            propertyDetailsFlow
        ) { applicationDetails, propertyDetails ->
            applicationDetails to propertyDetails
        }.flatMapConcat { (applicationDetails, propertyDetails) ->
            documentsRepo.getDocumentsByTypes(
                applicationID = applicationID.toString(),
                applicationType = selectedApplicationType,
            ).map { docs ->
                MortgagedCombinedData(applicationDetails, propertyDetails, docs)
            }
        }

        // The cached properties, documents and details are set here, before the field lists are
        // built. The building step and the getters on this class read these cached values, so they
        // reflect the latest emission.
        return combine(statusFlow, combinedDataFlow) { status, combinedData ->
            applicationData = combinedData.mortgageApplicationDetails
            commonApplicationDetails = combinedData.mortgageApplicationDetails?.commonApplicationDetails
            documents = combinedData.documents
            properties = combinedData.propertyDetails?.property
            // With no status, the progress and step statuses keep their previous values, which
            // start as UNKNOWN, and isInitiator stays false.
            status?.let {
                applicationProgressStatus = it.applicationProgressStatus
                applicationStepStatus = it.applicationStepStatus
                isInitiator = it.isInitiator == true
            }
            combinedData to status?.allowedSteps
        }
            .asLiveData()
            .map { (combinedData, allowedSteps) ->
                allowEdit = (allowedSteps ?: steps).orEmpty().contains(currentApplicationStep)
                val applicationDetails = combinedData.mortgageApplicationDetails
                val propertyDetails = combinedData.propertyDetails
                buildList<ApplicationField> {
                    addAll(
                        getPropertyDetailsFields(
                            properties,
                            currentApplicationStep == ApplicationStep.CHECKER_RETURN,
                            isTerminator
                        )
                    )
                    // The contract section is added only when the property response carries a
                    // contract.
                    propertyDetails?.contract?.let {
                        addAll(getContractDetails(it, resourcesLoader, "CONTRACT_DETAILS"))
                    }
                    addAll(
                        getMortgageDetailsFields(
                            resourcesLoader,
                            applicationDetails?.mortgageDetails,
                            applicationDetails?.mortgageDetails?.bankDetails
                        )
                    )
                    // Shares and fees come after the mortgage details. The order of these addAll
                    // calls is the order of the panels on screen.
                    addAll(getMortgageSharesFields(propertyDetails, resourcesLoader))
                    addAll(getDariFeesFields(resourcesLoader, applicationDetails?.mortgageDetails?.paymentBreakDown))
                }
            }
    }

    override fun logTaskEvents(
        applicationsAnalytic: ApplicationsAnalytic,
        action: String?,
        applicationId: String?,
        departmentId: Long?,
        originalCreator: String?,
        isPaymentChallenged: Boolean
    ) {
        // The common details stay null until the first load emits, so events logged earlier carry
        // no application details.
        applicationsAnalytic.releaseMortgageApplicationEvents(
            commonApplicationDetails,
            action,
            applicationStep.value,
            applicationId,
            departmentId,
            originalCreator,
            isPaymentChallenged,
        )
    }

    override fun onApplicationFieldClicked(
        field: ApplicationField,
        data: MutableLiveData<*>?
    ): Pair<*, *>? = null

    override fun onEtisalatBannerClick(event: MutableLiveData<*>) {

    }

    override fun onClear() {
        // This clears the repository's cache for the current application when the controller is
        // cleared.
        mortgageReleaseRepo.clearCurrentApplicationCache()
    }

    /**
     * Title deed download is always disabled for this application type.
     */
    override fun getCanDownloadTitleDeed(): Boolean = false

    override fun getDownloadFileName(
        documentType: GeneratedDocumentType,
    ): String {
        // Any type other than TITLE_DEED uses the certificate name. An unset name becomes an empty
        // string.
        return when (documentType) {
            GeneratedDocumentType.TITLE_DEED -> titleDeedFileName
            else -> certificateFileName
        }.orEmpty()
    }

    /**
     * This holds one result from each of the three fetches. Any of them may be null, and every
     * reader checks for that.
     */
    data class MortgagedCombinedData(
        val mortgageApplicationDetails: MortgageReleaseApplicationDetails?,
        val propertyDetails: PropertyDetailsResponse?,
        val documents: List<UploadedDocument>?
    )

    companion object{
        /**
         * The date pattern uses Locale.US, so digits and separators stay the same whatever the app
         * language is.
         */
        @JvmField
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        /**
         * Each contract field is added only when its value is non-null. The order of the checks
         * below is the order in which the fields are shown.
         */
        private fun getContractDetails(
            contract: Contract,
            resourcesLoader: ResourcesLoader,
            groupId: String?
        ) = buildList {
            contract.contractNumber?.let {
                add(
                    TextField(
                        valueId = "FIELD_CONTRACT_NUMBER",
                        valueTitle = resourcesLoader.getStringOrDefault(R.string.contract_number, ""),
                        value = it,
                        groupId = groupId
                    )
                )
            }
            contract.contractStartDate?.let {
                add(
                    TextField(
                        valueId = "FIELD_CONTRACT_START_DATE",
                        valueTitle = resourcesLoader.getStringOrDefault(R.string.taskProperties_contractStartDate_key, ""),
                        value = sdf.format(it),
                        groupId = groupId
                    )
                )
            }
            contract.contractEndDate?.let {
                add(
                    TextField(
                        valueId = "FIELD_CONTRACT_END_DATE",
                        valueTitle = resourcesLoader.getStringOrDefault(R.string.mi_contract_end_date, ""),
                        value = sdf.format(it),
                        groupId = groupId
                    )
                )
            }
            // Amounts are converted to Double and formatted, and then the currency is added
            // through the resource loader.
            contract.contractAmount?.let {
                add(
                    TextField(
                        valueId = "FIELD_CONTRACT_AMOUNT",
                        valueTitle = resourcesLoader.getStringOrDefault(R.string.contract_amount, ""),
                        value = resourcesLoader.appendCurrency(it.toDouble().formatCurrency()),
                        groupId = groupId
                    )
                )
            }
            contract.annualRentAmount?.let {
                add(
                    TextField(
                        valueId = "FIELD_ANNUAL_RENT_AMOUNT",
                        valueTitle = resourcesLoader.getStringOrDefault(R.string.annual_rent_amount, ""),
                        value = resourcesLoader.appendCurrency(it.toDouble().formatCurrency()),
                        groupId = groupId
                    )
                )
            }
        }
        private fun getOwnerDetailsTextField(title: String, value: String?) =
            TextField(valueId = "", valueTitle = title, value = value)
        private fun getMortgageDetailsFields(
            resourcesLoader: ResourcesLoader,
            mortgageDetails: MortgageReleaseDetails?,
            bankDetails: MortgageBankDetails?,
        ) = if (mortgageDetails == null) emptyList() else buildList {
            val isAr = resourcesLoader.isAr()
            bankDetails?.let {
                add(
                    TextField(
                        valueId = "MORTGAGE_BANK_NAME",
                        valueTitle = resourcesLoader.getStringOrDefault(R.string.bank_name, ""),
                        value = bankDetails.nameAr.ifArabic(isAr) then bankDetails.nameEn,
                        groupId = "MORTGAGE_DETAILS"
                    )
                )
            }
            // The amount is shown twice, as formatted digits and as words. The wording follows the
            // current app language.
            mortgageDetails.amount?.let {
                add(
                    TextField(
                        valueId = "MORTGAGE_AMOUNT_NUM",
                        valueTitle = resourcesLoader.getStringOrDefault(R.string.mortgageAmountInNum, ""),
                        value = resourcesLoader.appendCurrency(it.toDouble().formatCurrency()),
                        groupId = "MORTGAGE_DETAILS"
                    )
                )
                add(
                    TextField(
                        valueId = "MORTGAGE_AMOUNT_WORDS",
                        valueTitle = resourcesLoader.getStringOrDefault(R.string.mortgageAmoutInWords, ""),
                        value = resourcesLoader.appendCurrency(it.toDouble().convertToWords(isAr)),
                        groupId = "MORTGAGE_DETAILS"
                    )
                )
            }
            mortgageDetails.startDate?.let {
                add(
                    TextField(
                        valueId = "FIELD_CONTRACT_START_DATE",
                        valueTitle = resourcesLoader.getStringOrDefault(R.string.taskProperties_contractStartDate_key, ""),
                        value = sdf.format(it),
                        groupId = "MORTGAGE_DETAILS"
                    )
                )
            }
            mortgageDetails.endDate?.let {
                add(
                    TextField(
                        valueId = "FIELD_CONTRACT_END_DATE",
                        valueTitle = resourcesLoader.getStringOrDefault(R.string.mi_contract_end_date, ""),
                        value = sdf.format(it),
                        groupId = "MORTGAGE_DETAILS"
                    )
                )
            }
            mortgageDetails.mortgageTypeId?.let {
                add(
                    TextField(
                        valueId = "MORTGAGE_TYPE",
                        valueTitle = resourcesLoader.getStringOrDefault(R.string.mortgage_type, ""),
                        value = mortgageDetails.mortgageTypeNameAr.ifArabic(isAr) then mortgageDetails.mortgageTypeNameEn,
                        groupId = "MORTGAGE_DETAILS"
                    )
                )
            }
            // The mortgage's contract number is shown under the mortgage number label.
            mortgageDetails.contractNumber?.let {
                add(
                    TextField(
                        valueId = "FIELD_CONTRACT_NUMBER",
                        valueTitle = resourcesLoader.getStringOrDefault(R.string.mortgageNumber, ""),
                        value = it,
                        groupId = "MORTGAGE_DETAILS"
                    )
                )
            }
            mortgageDetails.bankSignatory?.let {
                add(
                    TextField(
                        valueId = "BANK_SIGNATORY",
                        valueTitle = resourcesLoader.getStringOrDefault(R.string.bank_signatory, ""),
                        value = it.userNameA.ifArabic(isAr) then it.userNameE,
                        groupId = "MORTGAGE_DETAILS"
                    )
                )
            }
            mortgageDetails.mortgageTypeId?.let {
                add(
                    TextField(
                        valueId = "VALUATION_COMPANY",
                        valueTitle = resourcesLoader.getStringOrDefault(R.string.valuation_company, ""),
                        value = mortgageDetails.valuationCompanyNameAr.ifArabic(isAr) then mortgageDetails.valuationCompanyNameEn,
                        groupId = "MORTGAGE_DETAILS"
                    )
                )
            }
            mortgageDetails.mortgageTypeId?.let {
                add(
                    TextField(
                        valueId = "VALUATOR",
                        valueTitle = resourcesLoader.getStringOrDefault(R.string.valuator, ""),
                        value = mortgageDetails.valuatorNameAr.ifArabic(isAr) then mortgageDetails.valuatorNameEn,
                        groupId = "MORTGAGE_DETAILS"
                    )
                )
            }
        }

        private fun getDariFeesFields(
            resourcesLoader: ResourcesLoader,
            paymentBreakDown: MortgageReleasePaymentBreakDown?
        ): List<ApplicationField> {
            val totalAmount = paymentBreakDown?.totalAmount?.toDouble()
            // The whole fee panel appears only when the breakdown reports a total amount above
            // zero. A missing, zero or negative total gives no fee fields at all.
            return if (paymentBreakDown != null && totalAmount != null && totalAmount > 0.0) {
                var totalFees = 0.0
                var dariFees = 0.0
                var dariFeesBeforeVat = 0.0
                var dariFeesVat = 0.0
                // Each charge entry adds to four running sums. A missing fee, a missing charge
                // part or a missing number counts as 0.0, so one incomplete entry does not stop
                // the others from being totalled.
                paymentBreakDown.chargesList?.forEach { chargesList ->
                    totalFees += chargesList.fee?.charges?.itemTotal ?: 0.0
                    dariFees += chargesList.fee?.dariCharges?.itemTotal ?: 0.0
                    dariFeesBeforeVat += chargesList.fee?.dariCharges?.amount ?: 0.0
                    dariFeesVat += chargesList.fee?.dariCharges?.vatAmount ?: 0.0
                }
                // The title shows the mean of the charge totals, while the value beside it shows
                // their sum. For example, three charges with item totals 100, 200 and 300 give a
                // title built from 200 and a value of 600.
                val averageDariFees = totalFees / paymentBreakDown.chargesList?.size!!
                val totalFeesStr = resourcesLoader.getStringOrDefault(R.string.totalCharges, "")
                    .format(averageDariFees.formatCurrency())
                val totalFeesValue = resourcesLoader.appendCurrencyAtStart(
                    totalFees.formatCurrency()
                )
                listOf(
                    TextField(
                        valueId = "FIELD_TOTAL_CHARGES",
                        valueTitle = totalFeesStr,
                        value = totalFeesValue,
                        orientation = ViewOrientation.HORIZONTAL,
                        valueTitleStyle = ViewStyle(textColorId = R.color.light_gray, fontStyleRes = TextStyle.BOLD),
                        valueStyle = ViewStyle(textColorId = R.color.light_gray, fontStyleRes = TextStyle.BOLD),
                        groupId = "DARI_FEE_PANEL"
                    ),
                    LineDividerField(groupId = "DARI_FEE_PANEL"),
                    TextField(
                        valueId = "FIELD_DARI_FEE_BEFORE_VAT",
                        valueTitle = resourcesLoader.getStringOrDefault(R.string.dari_fee_before_vat, ""),
                        value = resourcesLoader.appendCurrencyAtStart(
                            dariFees.formatCurrency()
                        ),
                        valueTitleStyle = ViewStyle(textColorId = R.color.light_gray, fontStyleRes = TextStyle.BOLD),
                        valueStyle = ViewStyle(textColorId = R.color.light_gray, fontStyleRes = TextStyle.BOLD),
                        orientation = ViewOrientation.HORIZONTAL,
                        groupId = "DARI_FEE_PANEL"
                    ),
                    TextField(
                        valueId = "TOTAL_FEE_FIELD",
                        valueTitle = resourcesLoader.getStringOrDefault(R.string.vatFees, ""),
                        value = resourcesLoader.appendCurrencyAtStart(
                            dariFeesBeforeVat.formatCurrency()
                        ),
                        valueTitleStyle = ViewStyle(textColorId = R.color.gray),
                        valueStyle = ViewStyle(textColorId = R.color.gray),
                        orientation = ViewOrientation.HORIZONTAL,
                        groupId = "DARI_FEE_PANEL"
                    ),
                    TextField(
                        valueId = "FIELD_DARI_FEE_VAT",
                        valueTitle = resourcesLoader.getStringOrDefault(R.string.generalVatTitle, ""),
                        value = resourcesLoader.appendCurrencyAtStart(
                            dariFeesVat.formatCurrency()
                        ),
                        orientation = ViewOrientation.HORIZONTAL,
                        valueTitleStyle = ViewStyle(textColorId = R.color.gray),
                        valueStyle = ViewStyle(textColorId = R.color.gray),
                        groupId = "DARI_FEE_PANEL"
                    ),
                    SpaceDividerField(groupId = "DARI_FEE_PANEL"),
                    LineDividerField(groupId = "DARI_FEE_PANEL", marginHorizontal = 2131165194),
                    TextField(
                        valueId = "TOTAL_FEE_FIELD",
                        valueTitle = resourcesLoader.getStringOrDefault(R.string.totalFees, ""),
                        value = resourcesLoader.appendCurrencyAtStart(
                            totalAmount.formatCurrency()
                        ),
                        valueTitleStyle = ViewStyle(
                            textColorId = R.color.yolk,
                            fontStyleRes = TextStyle.SEMI_BOLD
                        ),
                        valueStyle = ViewStyle(
                            textColorId = R.color.yolk,
                            fontStyleRes = TextStyle.SEMI_BOLD
                        ),
                        orientation = ViewOrientation.HORIZONTAL,
                        groupId = "DARI_FEE_PANEL"
                    )
                )
            } else emptyList()
        }

        private fun getMortgageSharesFields(
            propertyDetails: PropertyDetailsResponse?,
            resourcesLoader: ResourcesLoader,
        ) = buildList {

            val isAr = resourcesLoader.isAr()


            // Only the first mortgage on the property is used. With no mortgage list or an empty
            // one, the list stays null and no share rows are added.
            val mortgage = propertyDetails?.mortgages?.getOrNull(0)
            val mortgageSharesList =
                if (propertyDetails?.mortgages != null && mortgage != null) {
                    // When the mortgage covers all shares, every ownership is listed with its
                    // ownership share. Otherwise only the shares named in the mortgage are listed,
                    // and a missing list gives no rows.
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

            mortgageSharesList?.forEachIndexed { index, share ->
                add(
                    RelatedFields(
                        "",
                        "",
                        groupId = "MORTGAGE_SHARES_PANEL",
                        subFields = listOf(
                            OwnerField(
                                ownerName = share.ownerNameAr.ifArabic(isAr) then share.ownerNameEn,
                                multiplexName = resourcesLoader.getString(R.string.owner_multiplex_template, (index + 1).toString())
                                    ?: "",
                                groupId = "MORTGAGE_SHARES_PANEL",
                            ),
                            TextField(
                                valueId = "PROPERTY_SHARE",
                                valueTitle = resourcesLoader.getStringOrDefault(R.string.property_share, ""),
                                value = share.share?.formatOwnershipPercentage().orEmpty() + " %",
                                groupId = "MORTGAGE_SHARES_PANEL",
                            )
                        ),
                        viewDistribution = listOf(0.6F, 0.4F)
                    )
                )
                // Dividers go between rows only, never after the last one. For example, three
                // owners give dividers after the first and second rows.
                if (index < mortgageSharesList.size - 1) {
                    add(SpaceDividerField(groupId = "MORTGAGE_SHARES_PANEL"))
                    add(LineDividerField(groupId = "MORTGAGE_SHARES_PANEL", marginHorizontal = 2131165750))
                }

            }
        }
        /**
         * A null or empty property list gives no field. Otherwise the whole list goes into one
         * AddUnitsField, together with the checker-return and terminator flags.
         */
        private fun getPropertyDetailsFields(
            property: List<*>?,
            isCheckerReturnStep: Boolean,
            isTerminator: Boolean
        ) = if(property.isNullOrEmpty()) emptyList() else
            listOf(
                AddUnitsField(
                    "PROPERTY_FIELD",
                    true,
                    property,
                    isCheckerReturnStep = isCheckerReturnStep,
                    isTerminator = isTerminator
                )
            )
    }
}
