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
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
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
 * Builds the read-only detail fields for a mortgage application. The sections are the property,
 * the owners, existing mortgages on the property, the new mortgage with its bank, and the fees. It
 * also exposes the state flags required by ApplicationDetailsController.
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

    override var allowApplicationCancel: Boolean? = null
        private set
    override var allowEdit: Boolean = false
        private set
    private var applicationId = applicationID
    override var applicationNumber: String? = null
        private set
    override var propertyId: Long? = null
        private set
    override var applicationProgressStatus = ApplicationProgressStatus.UNKNOWN
        private set
    override var applicationStepStatus = ApplicationStepStatus.UNKNOWN
        private set

    override var canDownloadTitleDeed: Boolean = false
        private set
    override val currentApplicationStep = applicationStep

    override var showHappinessMeterDialog: Boolean = false
        private set

    override var screenData: Pair<CommonApplicationDetails?, PropertyDetailsResponse?>? = null
        private set

    /**
     * Only replaces the id that later loads will use. Nothing is reloaded here.
     */
    override fun setApplicationID(applicationID: Long) {
        this.applicationId = applicationID
    }

    override var commonApplicationDetails: CommonApplicationDetails? = null
        private set
    var applicationData: MortgageApplicationDetails? = null

    var certificateFileName: String? = null
    var titleDeedFileName: String? = null

    private var approveStatusValue: Boolean = false
    /**
     * Read-only view of the flag written through setApproveStatus. It is false until that is
     * called.
     */
    override val approveStatus get() = approveStatusValue
    override var isInitiator: Boolean = false
        private set
    /**
     * Mortgage applications always report that they are not expired.
     */
    override val isExpiredMoreThan: Boolean
        get() = false
    /**
     * True only for the owner, DMT and maker/checker return steps and for the DMT reject step. The
     * value is fixed at construction from applicationStep.
     */
    val isReturnStep = applicationStep in arrayOf(
        ApplicationStep.OWNER_RETURN, ApplicationStep.DMT_RETURN,
        ApplicationStep.DMT_REJECT,
        ApplicationStep.MAKER_RETURN, ApplicationStep.CHECKER_RETURN,
    )
    override var isTerminator: Boolean = false
        private set
    var currentUser: User? = null
    /**
     * Falls back to an empty title when the string is not available.
     */
    override val screenTitle = resourcesLoader.getStringOrDefault(R.string.payment_task_heading, "")
    var documents: List<UploadedDocument>? = null

    /**
     * Title deeds use the title deed name and every other document type uses the certificate name.
     * A name that was never set comes back as an empty string.
     */
    override fun getDownloadFileName(documentType: GeneratedDocumentType): String {
        return when (documentType) {
            GeneratedDocumentType.TITLE_DEED -> titleDeedFileName
            else -> certificateFileName
        }.orEmpty()
    }

    /**
     * This controller never supplies success-screen fields.
     */
    override fun getSuccessApplicationFields(applicationApproveStatus: ApplicationApproveStatus): SuccessScreenFields? = null

    override fun onEtisalatBannerClick(
        screenData: MutableLiveData<Pair<ApplicationField?, SuccessScreenFields?>?>
    ) {
    }

    /**
     * Field clicks are ignored here and never produce a document id and name pair.
     */
    override fun onApplicationFieldClicked(
        field: ApplicationField,
        screenData: MutableLiveData<Pair<ApplicationField?, SuccessScreenFields?>?>
    ): Pair<Long, String>? {
        return null
    }

    override fun loadApplicationDetails(
        documentIds: List<Long>?,
        activeTask: TaskUI?,
        isViewOnly: Boolean
    ): LiveData<Result<List<ApplicationField>>> {
        // The user is read once for each collection of the returned LiveData.
        val userFlow = flow { emit(userRepo.user) }
        // combine waits for one value from both the application details and the documents before
        // it emits anything. After that, a new value from either source re-emits the pair with the
        // other source's latest value.
        val combinedDataFlow = combine(
            flowOF { mortgageRepo.getApplicationDetails(applicationId) },
            flowOF { documentsRepo.getApplicationDocuments(applicationId) }
        ) { applicationDetails, uploadedDocuments ->
            applicationDetails to uploadedDocuments
        }.flatMapConcat { (applicationDetails, uploadedDocuments) ->
            propertyId = applicationDetails?.propertyId
            // A null property id skips the property request and yields null details. The property
            // section then comes out empty, while the other sections still render.
            flowOF { propertyId?.let { propertyRepo.getPropertyDetails(it) } }
                .map { propertyDetails ->
                    MortgagedCombinedData(
                        applicationDetails,
                        propertyDetails, uploadedDocuments.orEmpty()
                    )
                }
        }
        // Each time either the user or the combined data emits, the latest pair is merged. Before
        // mapping, this step stores the user, the application data, the documents and screenData
        // on the controller, so those fields stay null until the first combined emission.
        return combine(userFlow, combinedDataFlow) { user, combinedData ->
            currentUser = user
            applicationData = combinedData.mortgageApplicationDetails
            documents = combinedData.documents
            // Pairs whatever commonApplicationDetails holds at this moment with the freshly loaded
            // property details.
            screenData = commonApplicationDetails to combinedData.propertyDetails
            combinedData
        }.asLiveData()
            .map { combinedData ->
                val applicationDetails = combinedData.mortgageApplicationDetails
                // Sections are concatenated in a fixed order: property, owners, current mortgages,
                // new mortgage details, fees. Each builder returns an empty list when its input is
                // missing, so a missing section is simply absent and leaves no gap.
                Result.success(
                    getPropertyDetailsFields(resourcesLoader, combinedData.propertyDetails) +
                        getOwnersFields(resourcesLoader, applicationDetails?.owners) +
                        getCurrentMortgagesFields(resourcesLoader, applicationDetails?.currentMortgages) +
                        getMortgageDetailsReviewFields(
                            resourcesLoader,
                            applicationDetails?.mortgageDetails,
                            applicationDetails?.bankDetails
                        ) +
                        getDariFeesFields(resourcesLoader, applicationDetails?.paymentBreakDown)
                )
            }
    }

    /**
     * Holds what one load produces. Documents are never null here because a null list from the
     * repository is replaced with an empty one.
     */
    data class MortgagedCombinedData(
        val mortgageApplicationDetails: MortgageApplicationDetails?,
        val propertyDetails: PropertyDetailsResponse?,
        val documents: List<UploadedDocument>
    )

    override fun logTaskEvents(
        analytic: ApplicationsAnalytic,
        taskName: String?,
        status: String?,
        taskId: Long?,
        requestName: String?,
        isViewOnly: Boolean
    ) {
        /**
         * applicationData is null until loadApplicationDetails has emitted at least once, so
         * events logged before that carry no application data.
         */
        analytic.mortgageApplicationEvents(
            commonApplicationDetails,
            taskName,
            this.applicationStep.value,
            status,
            taskId,
            requestName,
            applicationData,
            isViewOnly
        )
    }

    /**
     * Clears the repository's cached copy of the current application.
     */
    override fun onClear() {
        mortgageRepo.clearCurrentApplicationCache()
    }

    override fun setApproveStatus(status: Boolean) {
        approveStatusValue = status
    }

    /**
     * Ownership here is derived only from the step the controller was created with, not from the
     * current user. It is true for owner approval and maker return.
     */
    override val isOwner: Boolean
        get() = applicationStep in arrayOf(
            ApplicationStep.OWNER_APPROVAL,
            ApplicationStep.MAKER_RETURN
        )

    /**
     * One-way switch: once set, isTerminator stays true for the life of this controller.
     */
    override fun setTerminator() {
        isTerminator = true
    }


    companion object {

        /**
         * One shared formatter serves every date field: a two-digit day and month plus a
         * four-digit year, separated by slashes. Locale.US keeps the digits and the output fixed
         * whatever the app language is.
         */
        private val sdf = SimpleDateFormat(
            "dd/MM/yyyy",
            Locale.US
        )

        fun getCurrentMortgagesFields(
            resourcesLoader: ResourcesLoader,
            mortgages: List<CurrentPropertyMortgage>?
        ): List<ApplicationField> {
            val isArabic = resourcesLoader.isAr()
            // Each mortgage becomes one panel, and a space divider plus a line divider follow
            // every entry except the last. For example, 3 mortgages give 3 panels and 2 × 2
            // dividers, which is 7 fields once flattened. A null or empty list gives no fields.
            return mortgages?.mapIndexed { index, mortgage ->
                val list = mutableListOf<ApplicationField>(
                    OwnerShipField(
                        title = then(ifArabic(mortgage.bankAr, isArabic), mortgage.bankEn),
                        subtitle = resourcesLoader.getStringOrDefault(R.string.text_mortgage, ""),
                        fields = listOf(
                            TextField(
                                searchPattern = "MORTGAGE_AMOUNT_NUM",
                                label = resourcesLoader.getStringOrDefault(R.string.amount, ""),
                                searchData = resourcesLoader.appendCurrency(
                                    (mortgage.amount ?: 0.0).formatCurrency()
                                ).orEmpty(),
                                containerSearchPattern = "CURRENT_MORTGAGES"
                            ),
                            TextField(
                                searchPattern = "MORTGAGE_TYPE",
                                label = resourcesLoader.getStringOrDefault(R.string.mortgage_type, ""),
                                searchData = then(ifArabic(mortgage.typeAr, isArabic), mortgage.typeEn),
                                containerSearchPattern = "CURRENT_MORTGAGES"
                            ),
                            TextField(
                                searchPattern = "MORTGAGE_START_DATE",
                                label = resourcesLoader.getStringOrDefault(
                                    R.string.start_date,
                                    ""
                                ),
                                searchData = mortgage.issueDate?.let(sdf::format),
                                containerSearchPattern = "CURRENT_MORTGAGES"
                            ),
                            TextField(
                                searchPattern = "MORTGAGE_END_DATE",
                                label = resourcesLoader.getStringOrDefault(R.string.end_date, ""),
                                searchData = mortgage.expiryDate?.let(sdf::format),
                                containerSearchPattern = "CURRENT_MORTGAGES"
                            ),
                            TextField(
                                searchPattern = "CONTRACT_NUM",
                                label = resourcesLoader.getStringOrDefault(R.string.contract_number, ""),
                                searchData = mortgage.contractNumber,
                                containerSearchPattern = "CURRENT_MORTGAGES"
                            ),
                            TextField(
                                searchPattern = "MORTGAGE_SHARES",
                                label = resourcesLoader.getStringOrDefault(R.string.sr_share_percentage, ""),
                                searchData = if (mortgage.isAllShares == true) {
                                    // When the mortgage covers all shares, this label replaces any
                                    // per-share sum, even if individual shares are present.
                                    resourcesLoader.getStringOrDefault(R.string.all_shares, "")
                                } else {
                                    // Sums every share in this mortgage, counting a null share as
                                    // 0. For example, shares of 25.0, null and 30.0 give 55.0,
                                    // which is then formatted and suffixed with " %". A null share
                                    // list gives 0.0.
                                    val sum = mortgage.shares?.sumOf { it.share ?: 0.0 } ?: 0.0
                                    "${sum.formatOwnershipPercentage()} %"
                                },
                                containerSearchPattern = "CURRENT_MORTGAGES"
                            )
                        ),
                        searchPattern = "CURRENT_MORTGAGES",
                        isCompanyRepresentative = true
                    )
                )

                // Dividers only separate entries. The last entry gets none, so the section ends
                // without a trailing divider.
                if (index < mortgages.lastIndex) {
                    list.add(
                        SpaceDividerField(
                            containerSearchPattern = "CURRENT_MORTGAGES",
                            height = 2131165216
                        )
                    )
                    list.add(
                        LineDividerField(
                            containerSearchPattern = "CURRENT_MORTGAGES",
                            margin = 2131165750
                        )
                    )
                }

                list
            }?.flatten().orEmpty()
        }

        fun getDariFeesFields(
            resourcesLoader: ResourcesLoader,
            paymentBreakDown: MortgageApplicationPaymentBreakDown?
        ): List<ApplicationField> {
            // The whole fee panel depends on a positive total. A null breakdown, a null total, or
            // a total of zero or less returns no fields at all, including the fee and VAT lines.
            val totalDariFeeWithVat =
                paymentBreakDown?.totalDariFeeWithVat?.takeIf { it.toDouble() > 0 }
                    ?: return emptyList()

            // Shows the fee before VAT, then the VAT, then a divider, then the total. The total is
            // displayed as received and is never recomputed from the two lines above it, and a
            // null fee or VAT part is shown as 0.
            return listOf(
                TextField(
                    searchPattern = "FIELD_DARI_FEE_BEFORE_VAT",
                    label = resourcesLoader.getStringOrDefault(R.string.text_dari_fee, ""),
                    searchData = resourcesLoader.appendCurrencyAtStart(
                        (paymentBreakDown.dariFee ?: 0.0).formatCurrency()
                    ),
                    isClickable = false,
                    viewOrientation = ViewOrientation.HORIZONTAL,
                    labelTextStyle = ViewStyle(
                        textColorRes = R.color.primary,
                        textStyle = TextStyle.BOLD
                    ),
                    lableVisibility = ViewStyle(
                        textColorRes = R.color.primary,
                        textStyle = TextStyle.BOLD
                    ),
                    containerSearchPattern = "DARI_FEE_PANEL",
                ),
                TextField(
                    searchPattern = "FIELD_DARI_FEE_VAT",
                    label = resourcesLoader.getStringOrDefault(R.string.text_vat_amount, ""),
                    searchData = resourcesLoader.appendCurrencyAtStart(
                        (paymentBreakDown.dariFeeVat ?: 0.0).formatCurrency()
                    ),
                    isClickable = false,
                    viewOrientation = ViewOrientation.HORIZONTAL,
                    labelTextStyle = ViewStyle(
                        textColorRes = R.color.primary,
                        textStyle = TextStyle.BOLD
                    ),
                    lableVisibility = ViewStyle(
                        textColorRes = R.color.primary,
                        textStyle = TextStyle.BOLD
                    ),
                    containerSearchPattern = "DARI_FEE_PANEL",
                ),
                SpaceDividerField(
                    containerSearchPattern = "DARI_FEE_PANEL"
                ),
                LineDividerField(
                    containerSearchPattern = "DARI_FEE_PANEL"
                ),
                TextField(
                    searchPattern = "TOTAL_FEE_FIELD",
                    label = resourcesLoader.getStringOrDefault(R.string.total, ""),
                    searchData = resourcesLoader.appendCurrencyAtStart(
                        totalDariFeeWithVat.formatCurrency()
                    ),
                    isClickable = false,
                    viewOrientation = ViewOrientation.HORIZONTAL,
                    labelTextStyle = ViewStyle(
                        textColorRes = R.color.text_color,
                        textStyle = TextStyle.SEMI_BOLD
                    ),
                    lableVisibility = ViewStyle(
                        textColorRes = R.color.text_color,
                        textStyle = TextStyle.SEMI_BOLD
                    ),
                    containerSearchPattern = "DARI_FEE_PANEL",
                )
            )
        }

        fun getMortgageDetailsReviewFields(
            resourcesLoader: ResourcesLoader,
            mortgageDetails: MortgageDetails?,
            mortgageBankDetails: MortgageBankDetails?,
        ): List<ApplicationField> {
            // The details section is dropped entirely when mortgageDetails is null or has no
            // mortgage amount. Bank details are not checked, so the bank name field can still be
            // built from null bank details.
            val mortgageDetailsValue = mortgageDetails?.takeIf { mortgage ->
                val amount = mortgage.mortgageAmount?.toDouble()
                amount != null
            } ?: return emptyList()
            val isArabic = resourcesLoader.isAr()

            return listOf(
                TextField(
                    searchPattern = "MORTGAGE_BANK_NAME",
                    label = resourcesLoader.getStringOrDefault(R.string.bank_name, ""),
                    searchData = then(ifArabic(mortgageBankDetails?.nameAr, isArabic), mortgageBankDetails?.nameEn),
                    containerSearchPattern = "MORTGAGE_DETAILS"
                ),
                TextField(
                    searchPattern = "MORTGAGE_AMOUNT_NUM",
                    label = resourcesLoader.getStringOrDefault(R.string.amount, ""),
                    searchData = resourcesLoader.appendCurrency(mortgageDetailsValue.mortgageAmount?.toDouble()?.formatCurrency().orEmpty()).orEmpty(),
                    containerSearchPattern = "MORTGAGE_DETAILS"
                ),
                TextField(
                    searchPattern = "MORTGAGE_AMOUNT_WORDS",
                    label = resourcesLoader.getStringOrDefault(R.string.amount_in_words, ""),
                    searchData = resourcesLoader.appendCurrency(mortgageDetailsValue.mortgageAmount?.toDouble()?.convertToWords(isArabic).orEmpty()),
                    containerSearchPattern = "MORTGAGE_DETAILS"
                ),
                TextField(
                    searchPattern = "MORTGAGE_START_DATE",
                    label = resourcesLoader.getStringOrDefault(R.string.mortgage_start_date, ""),
                    searchData = mortgageDetailsValue.startDate?.let(sdf::format),
                    containerSearchPattern = "MORTGAGE_DETAILS"
                ),
                TextField(
                    searchPattern = "MORTGAGE_END_DATE",
                    label = resourcesLoader.getStringOrDefault(R.string.mortgage_end_date, ""),
                    searchData = mortgageDetailsValue.endDate?.let(sdf::format),
                    containerSearchPattern = "MORTGAGE_DETAILS"
                ),
                TextField(
                    searchPattern = "MORTGAGE_TYPE",
                    label = resourcesLoader.getStringOrDefault(R.string.mortgage_type, ""),
                    searchData = then(ifArabic(mortgageDetailsValue.mortgageTypeNameAr, isArabic), mortgageDetailsValue.mortgageTypeNameEn),
                    containerSearchPattern = "MORTGAGE_DETAILS"
                ),
                TextField(
                    searchPattern = "CONTRACT_NUM",
                    label = resourcesLoader.getStringOrDefault(R.string.contract_number, ""),
                    searchData = mortgageDetailsValue.contractNumber,
                    containerSearchPattern = "MORTGAGE_DETAILS"
                ),
                TextField(
                    searchPattern = "BANK_SIGNATORY",
                    label = resourcesLoader.getStringOrDefault(R.string.mortgage_edit_signatory_bank_hint, ""),
                    searchData = then(ifArabic(mortgageDetailsValue.bankSignatoryNameAr, isArabic), mortgageDetailsValue.bankSignatoryNameEn),
                    containerSearchPattern = "MORTGAGE_DETAILS"
                ),
                TextField(
                    searchPattern = "VALUATION_COMPANY",
                    label = resourcesLoader.getStringOrDefault(R.string.text_valuation_company, ""),
                    searchData = then(ifArabic(mortgageDetailsValue.valuationCompanyNameAr, isArabic), mortgageDetailsValue.valuationCompanyNameEn),
                    containerSearchPattern = "MORTGAGE_DETAILS"
                ),
                TextField(
                    searchPattern = "VALUATOR",
                    label = resourcesLoader.getStringOrDefault(R.string.text_valuator, ""),
                    searchData = then(ifArabic(mortgageDetailsValue.valuatorNameAr, isArabic), mortgageDetailsValue.valuatorNameEn),
                    containerSearchPattern = "MORTGAGE_DETAILS"
                )
            )
        }

        fun getOwnersFields(
            resourcesLoader: ResourcesLoader,
            ownersList: List<MortgageOwners>?
        ): List<ApplicationField> {
            val isArabic = resourcesLoader.isAr()
            // Same layout as current mortgages. There is one ownership panel per owner, and each
            // pair of neighbouring owners is separated by a space divider and a line divider. A
            // null list gives no fields.
            return ownersList?.mapIndexed { index, mortgageOwners ->
                val list = mutableListOf<ApplicationField>(
                    OwnerShipField(
                        title = then(ifArabic(mortgageOwners.ownerNameAr, isArabic), mortgageOwners.ownerNameEn),
                        subtitle = resourcesLoader.getString(R.string.sr_owner_number, (index + 1).toString()).orEmpty(),
                        searchPattern = "OWNERS_PANEL",
                        isCompanyRepresentative = mortgageOwners.isCompany,
                        fields = listOf(
                            TextField(
                                searchPattern = "EMIRATES_ID",
                                label = resourcesLoader.getStringOrDefault(if (mortgageOwners.isCompany) R.string.mortgage_edit_trade_license_hint else R.string.text_emirates_id, ""),
                                searchData = if (mortgageOwners.isCompany) mortgageOwners.licenseNumber else mortgageOwners.eidNumber,
                                containerSearchPattern = "OWNERS_PANEL"
                            ),
                            TextField(
                                searchPattern = "NATIONALITY",
                                label = resourcesLoader.getStringOrDefault(R.string.nationality, ""),
                                searchData = then(ifArabic(mortgageOwners.nationalityAr, isArabic), mortgageOwners.nationalityEn),
                                containerSearchPattern = "OWNERS_PANEL"
                            ),
                            TextField(
                                searchPattern = "EMAIL",
                                label = resourcesLoader.getStringOrDefault(R.string.text_email, ""),
                                searchData = mortgageOwners.email,
                                containerSearchPattern = "OWNERS_PANEL"
                            ),
                            TextField(
                                searchPattern = "PHONE",
                                label = resourcesLoader.getStringOrDefault(R.string.phone_number, ""),
                                searchData = mortgageOwners.phone,
                                containerSearchPattern = "OWNERS_PANEL"
                            ),
                            TextField(
                                searchPattern = "PROPERTY_SHARE",
                                label = resourcesLoader.getStringOrDefault(R.string.text_share, ""),
                                searchData = "${mortgageOwners.ownerShare?.toDouble()?.formatOwnershipPercentage()} %",
                                containerSearchPattern = "OWNERS_PANEL"
                            ),
                            TextField(
                                searchPattern = "RIGHT_HOLD_TYPE",
                                label = resourcesLoader.getStringOrDefault(R.string.right_hold_type, ""),
                                searchData = then(ifArabic(mortgageOwners.rightHoldTypeAr, isArabic), mortgageOwners.rightHoldTypeEn),
                                containerSearchPattern = "OWNERS_PANEL"
                            )
                        )
                    )
                )

                // Only non-last owners get the trailing dividers.
                if (index < ownersList.lastIndex) {
                    list.add(
                        SpaceDividerField(
                            containerSearchPattern = "OWNERS_PANEL",
                            height = 2131165216
                        )
                    )
                    list.add(
                        LineDividerField(
                            containerSearchPattern = "OWNERS_PANEL",
                            margin = 2131165750
                        )
                    )
                }

                list
            }?.flatten().orEmpty()
        }

        /**
         * A null property response gives no property fields, so the owners section becomes the
         * first section shown.
         */
        fun getPropertyDetailsFields(
            resourcesLoader: ResourcesLoader,
            response: PropertyDetailsResponse?
        ): List<ApplicationField> {
            // Guard so that every field below can read the response without null checks.
            if (response == null) return emptyList()
            val isArabic = resourcesLoader.isAr()
            return listOf(
                TextField(
                    searchPattern = "MUNICIPALITY",
                    label = resourcesLoader.getStringOrDefault(R.string.municipality, ""),
                    searchData = then(ifArabic(response.muncipalityAr, isArabic), response.muncipalityEn),
                    containerSearchPattern = "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    searchPattern = "DISTRICT",
                    label = resourcesLoader.getStringOrDefault(R.string.district, ""),
                    searchData = then(ifArabic(response.districtAr, isArabic), response.districtEn),
                    containerSearchPattern = "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    searchPattern = "COMMUNITY",
                    label = resourcesLoader.getStringOrDefault(R.string.searchable_place_community, ""),
                    searchData = then(ifArabic(response.communityAr, isArabic), response.communityEn),
                    containerSearchPattern = "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    searchPattern = "ALLOCATION_TYPE",
                    label = resourcesLoader.getStringOrDefault(R.string.allocation_type, ""),
                    searchData = then(ifArabic(response.allocationTypeAr, isArabic), response.allocationTypeEn),
                    containerSearchPattern = "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    searchPattern = "LAND_USE",
                    label = resourcesLoader.getStringOrDefault(R.string.land_usage, ""),
                    searchData = getLandUse(response, isArabic, resourcesLoader),
                    containerSearchPattern = "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    searchPattern = "LAND_AREA",
                    label = resourcesLoader.getStringOrDefault(R.string.land_area, ""),
                    searchData = resourcesLoader.getString(R.string.sr_square_feet, response.landSize?.toDouble()?.formatAreaSize().orEmpty()),
                    containerSearchPattern = "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    searchPattern = "LAND_USE",
                    label = resourcesLoader.getStringOrDefault(R.string.construction_status, ""),
                    searchData = then(ifArabic(response.constructionStatusAr, isArabic), response.constructionStatusEn),
                    containerSearchPattern = "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    searchPattern = "PLOT_ADDRESS",
                    label = resourcesLoader.getStringOrDefault(R.string.text_plot_address, ""),
                    searchData = response.plotAddress,
                    containerSearchPattern = "PROPERTY_DETAILS_PANEL"
                )
            )
        }
    }
}
