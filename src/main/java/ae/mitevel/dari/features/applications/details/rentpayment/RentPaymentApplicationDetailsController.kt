/*
 * Supplies the details screen for a rent payment application, implementing
 * ApplicationDetailsController with mostly fixed answers for role and permission checks.
 * loadApplicationDetails merges the application, its uploaded documents, the property documents
 * and the payment breakdown into one LiveData, which a mapper turns into screen content. Along the
 * way the controller's own nullable fields are filled, and logTaskEvents later reads them. The
 * companion builders turn a RentPaymentCombinedData into ordered owner, tenant, property and rent
 * field lists, using ResourcesLoader for labels and language. A new ID from setApplicationID only
 * affects loads started afterwards, since loadApplicationDetails reads the ID when it builds its
 * breakdown request.
 */
package ae.mitevel.dari.features.applications.details.rentpayment

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatPercentage
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.local.entity.profession.OwnerShipRightHoldType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.document.PropertyDocumentResponse
import ae.mitevel.dari.core.remote.response.rentpayment.RentPaymentApplicationDetailsResponse
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.payment.PaymentRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.rentPayment.RentPaymentRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.join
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
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * Role answers here are fixed: the user is always treated as owner and never as initiator, edits
 * and title-deed downloads are never allowed, and only isTerminator can change.
 */
class RentPaymentApplicationDetailsController(
    val rentPaymentRepo: RentPaymentRepo,
    val documentsRepo: DocumentsRepo,
    val propertyRepo: PropertyRepo,
    private val paymentRepo: PaymentRepo,
    val resourcesLoader: ResourcesLoader,
    applicationID: Long,
    val applicationStep: ApplicationStep,
    val selectedApplicationType: ApplicationType,
) : ApplicationDetailsController {

    /**
     * Exposed to the interface as the step given at construction; it is a val, so it stays the
     * same even when applicationID is replaced.
     */
    override val currentApplicationStep: ApplicationStep = applicationStep
    /**
     * Starts as the constructor value and is replaced only by setApplicationID;
     * loadApplicationDetails reads it when it requests the breakdown.
     */
    internal var applicationID: Long = applicationID


    override var screenTitle: String? = null
    /**
     * Pairs the ordered field groups with a map of field lists by string key; it stays null until
     * something holding the controller assigns it.
     */
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? = null
    override fun isOwner() = true
    /**
     * Starts false and only setTerminator sets it; nothing here resets it, so once set the
     * controller reports itself as terminator for the rest of its life.
     */
    private var terminator: Boolean = false
    override fun isTerminator() = terminator
    override fun isInitiator() = false
    override fun isExpiredMoreThan() = false
    override var approveStatus: Boolean = false
    override var applicationNumber: String? = null
    override var propertyId: Long? = null
    override var commonApplicationDetails: CommonApplicationDetails? = null
    override var allowApplicationCancel: Boolean? = null
    /**
     * Both status fields start as UNKNOWN and keep that value unless code holding the controller
     * overwrites them.
     */
    override var applicationProgressStatus: ApplicationProgressStatus = ApplicationProgressStatus.UNKNOWN
    override var applicationStepStatus: ApplicationStepStatus = ApplicationStepStatus.UNKNOWN

    /**
     * These four stay null until a load fills them. logTaskEvents passes applicationData and
     * propertyDetails on as they stand, so events logged before loading finishes carry nulls.
     */
    var applicationData: RentPaymentApplicationDetailsResponse? = null
    var propertyDetails: PropertyDetailsResponse? = null
    var documents: List<DocumentUploadResponse>? = null
    var paymentBreakDown: PaymentBreakdown? = null

    override val allowEdit: Boolean
        get() = false

    override val canDownloadTitleDeed: Boolean
        get() = false

    override var showHappinessMeterDialog = false

    /**
     * The application and its uploaded documents load together; applyApplicationDetails keeps them
     * on the controller and looks up the property, whose documents are then paired with them.
     * LoadApplicationDetailsMapper builds the screen from that, and the fee breakdown is joined so
     * paymentBreakDown is set (PaymentBreakdownMapper) for the Dari fee panel.
     */
    override fun loadApplicationDetails(
        applicationWorkflow: List<ApplicationHistoryStep>?,
        taskUI: TaskUI?,
        hasPaymentReceipt: Boolean
    ): LiveData<*> {
        // combine waits until both sources have emitted once, then emits a merged result for every
        // later emission of either, pairing it with the latest value of the other. In the step
        // after it, an error result is re-emitted as a copy in the downstream type, and any other
        // non-success state becomes Loading. asLiveData collects the chain only while the LiveData
        // has active observers.
        val details = combine(
            flowOF { fetchApplicationDetails(this) },
            flowOF { fetchUploadedDocuments(this) }
        ) { application, documents -> combineApplicationAndDocs(application, documents) }
            .flatMapConcat<Result<Pair<RentPaymentApplicationDetailsResponse?, List<DocumentUploadResponse?>?>>,
                Result<Pair<PropertyDocumentResponse, Pair<RentPaymentApplicationDetailsResponse?, List<DocumentUploadResponse?>?>>>> { applicationAndDocs ->
                when (applicationAndDocs) {
                    is Result.Success -> flow {
                        // The success branch runs the property-documents flow seeded with what
                        // applyApplicationDetails returns. ApplicationAndDocsCollector gets this
                        // outer flow's collector and the success result, so it can emit paired
                        // results downstream. Because flatMapConcat runs one inner flow at a time,
                        // a newer application result waits until this one completes.
                        propertyDocumentsFlow(this@RentPaymentApplicationDetailsController,
                            applyApplicationDetails(this@RentPaymentApplicationDetailsController, applicationAndDocs))
                            .collect(ApplicationAndDocsCollector<PropertyDocumentResponse>(this, applicationAndDocs))
                    }
                    is Result.Error -> flowOf(applicationAndDocs.copy())
                    else -> flowOf(Result.Loading)
                }
            }.asLiveData()
        // Built with the controller so that applying it to each breakdown result can record data
        // on it. The value it returns is discarded by the join lambda below, which keeps only the
        // details result.
        val breakdownMapper = PaymentBreakdownMapper<Any, Any>(this)
        // Gets the workflow history and task passed in; it receives each details Result after the
        // join and produces what the returned LiveData emits.
        val mapper = LoadApplicationDetailsMapper<Result<*>, Result<*>>(this, applicationWorkflow, taskUI)
        // The breakdown is joined first, so the fee panel is built with it once the details arrive.
        return paymentRepo.getPaymentBreakdown(applicationID, selectedApplicationType, applicationStep)
            .map { breakdownMapper.apply(it) }
            .join(details) { _, result -> result }
            .map { mapper.apply(it) }
    }

    /**
     * No generated-document file name is offered for rent payments, so callers receive null for
     * every document type.
     */
    override fun getDownloadFileName(documentType: GeneratedDocumentType): String? {
        return null
    }
    /**
     * Forwards to the rent-payment analytics event with the controller's current common details,
     * property and application data plus the value of the construction-time step, along with the
     * caller's task arguments.
     */
    override fun logTaskEvents(
        applicationsAnalytic: ApplicationsAnalytic,
        eventName: String?,
        joinKey: String?,
        parentTaskId: Long?,
        taskType: String?,
        isCurrentTask: Boolean
    ) {
        applicationsAnalytic.rentPaymentApplicationEvents(
            commonApplicationDetails,
            propertyDetails,
            eventName,
            applicationStep.value,
            joinKey,
            parentTaskId,
            taskType,
            applicationData,
            isCurrentTask
        )
    }

    /**
     * Field taps are ignored: every field yields null and the passed LiveData is left untouched.
     */
    override fun onApplicationFieldClicked(
        field: ApplicationField,
        value: MutableLiveData<*>
    ): Pair<*, *>? = null

    /**
     * Only the rent payment repository's current-application cache is cleared; the loaded fields
     * on this controller keep their values.
     */
    override fun onClear() {
        rentPaymentRepo.clearCurrentApplicationCache()
    }

    override fun setApplicationID(applicationID: Long) {
        this.applicationID = applicationID
    }

    override fun setTerminator() {
        terminator = true
    }

    /**
     * The banner click does nothing here; no event is posted to the passed LiveData.
     */
    override fun onEtisalatBannerClick(event: MutableLiveData<ApplicationDetailsEvent>) {
    }

    /**
     * No success-screen fields are supplied, whatever the approve status.
     */
    override fun getSuccessApplicationFields(applicationApproveStatus: ApplicationApproveStatus): SuccessScreenFields? {
        return null
    }

    companion object {
        @JvmField
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)

        /**
         * Builds the owner panel in OWNER_DETAILS_PANEL. It adds one OwnerField per ownership
         * whose English right-hold type matches the Ownership key ignoring case, then two
         * dividers, the represented-by line and a municipality row.
         */
        fun toReviewFields_getOwnerDetailsFields(
            data: RentPaymentCombinedData,
            resourcesLoader: ResourcesLoader,
            isArabic: Boolean
        ): ArrayList<ApplicationField> {
            val fields = arrayListOf<ApplicationField>()
            val propertyDetails = data.propertyDetails
            // With three owners (indices 0, 1, 2) the owner rows get orders 0 to 2, and the first
            // divider also gets 2 because the post-increment hands out the current value first.
            // The second divider then gets 3, represented-by 4 and municipality 5; with no owners
            // the four trailing rows get 0 to 3.
            var currentIndex = 0

            // Ownerships with any other right-hold type are skipped. A null property or ownership
            // list skips the loop entirely, but the rows after it are still added.
            propertyDetails?.ownerships?.filter {
                it.rightHoldTypeEn.contentEquals(OwnerShipRightHoldType.Ownership.key, ignoreCase = true)
            }?.forEachIndexed { index, owner ->
                currentIndex = index

                // Both OwnerField texts come from the same ifArabic(isArabic).then expression over
                // the Arabic and English owner names, so the two are equal.
                val ownerNameTV = owner.ownerNameAr.ifArabic(isArabic)
                    .then(owner.ownerNameEn)

                val fullOwnerAddress = owner.ownerNameAr.ifArabic(isArabic)
                    .then(owner.ownerNameEn)
                // The order is the owner's position among the filtered ownerships, not in the full
                // ownership list.
                fields.add(
                    OwnerField(
                        ownerNameTV, fullOwnerAddress,
                        "OWNER_DETAILS_PANEL", index, true
                    )

                )

            }

            // The rows below continue from the index of the last owner row
            fields.add(
                DividerField(
                    dividerHeight = 2131165194,
                    backgroundColor = android.R.color.transparent,
                    groupKey = "OWNER_DETAILS_PANEL", order = currentIndex++
                )
            )
            fields.add(
                DividerField(
                    dividerHeight = R.dimen.divider_height,
                    backgroundColor = R.color.divider_color,
                    groupKey =
                        "OWNER_DETAILS_PANEL", order = currentIndex++
                )
            )

            fields.add(
                MultipleStyledTextField(
                    listOf(
                        StyledTextField(
                            resourcesLoader.getStringOrDefault(R.string.contract_represented_by, ""),

                            )
                    ),

                    groupKey = "OWNER_DETAILS_PANEL",
                    order = currentIndex++,
                    key = "FIELD_REPRESENTED_BY",
                )
            )

            // The English text puts the suffix string after the name, while the Arabic text puts
            // the municipality string before it. Each stays null when its source name is null, and
            // a missing string resource is replaced by an empty string.
            val municipalityEN = propertyDetails?.muncipalityEn?.let {
                "$it ${resourcesLoader.getStringOrDefault(R.string.municipality_suffix, "")}"
            }

            val municipalityAr = propertyDetails?.muncipalityAr?.let {
                "${resourcesLoader.getStringOrDefault(R.string.contract_municipality, "")} $it"
            }

            // This last row takes currentIndex without incrementing it, so its order is the final
            // value handed out.
            fields.add(
                OwnerField(
                    municipalityAr.ifArabic(isArabic).then(municipalityEN), municipalityAr.then(municipalityEN),
                    "OWNER_DETAILS_PANEL", order = currentIndex)
            )
            return fields
        }


        /**
         * Builds one rent block for the given panel: a bold header row with the label and the
         * rent-plus-VAT total, then rent and VAT rows and a divider. For example, rent 1000.0 and
         * VAT 50.0 give a header of 1050.0, formatted with the currency placed first. The three
         * keys are fixed strings, so blocks built for different panels differ only by groupKey,
         * and a null label gives an empty title.
         */
        fun toReviewFields_getRentDetailsFields_getRentDetailsSection(
            resourcesLoader: ResourcesLoader,
            panel: String,
            rentAndVat: RentAndVat,
            label: String?
        ): List<ApplicationField> {

            return listOf(
                TextField(
                    key = "DELAYED_BEFORE_2019_FIELD",
                    groupKey = panel,
                    orientation = ViewOrientation.HORIZONTAL,
                    title = label.orEmpty(),
                    titleStyle = ViewStyle(textStyle = TextStyle.BOLD),
                    value = resourcesLoader.appendCurrencyAtStart(rentAndVat.totalValue.formatCurrency()
                    ),
                    valueStyle = ViewStyle(textStyle = TextStyle.BOLD)
                ),
                TextField(
                    key = "DELAYED_AFTER_2019_ACCUMULATED_FIELD",
                    groupKey = panel,
                    orientation = ViewOrientation.HORIZONTAL,
                    title = resourcesLoader.getStringOrDefault(
                        R.string.rent_amount, ""
                    ),
                    value = resourcesLoader.appendCurrencyAtStart(
                        rentAndVat.rent.formatCurrency()
                    ),
                ),
                TextField(
                    key = "DELAYED_AFTER_2019_VAT_FIELD",
                    groupKey = panel,
                    orientation = ViewOrientation.HORIZONTAL,
                    title = resourcesLoader.getStringOrDefault(
                        R.string.property_vat, ""
                    ),
                    value = resourcesLoader.appendCurrencyAtStart(
                        rentAndVat.vat.formatCurrency()
                    ),
                ),
                LineDividerField(
                    panel, 0, R.dimen._8dp
                )
            )

        }
        /**
         * Adds one OwnerShipField per ownership whose English right-hold type matches the Usufruct
         * key ignoring case. Each field carries Emirates ID, nationality, email, phone and share
         * rows in TENANT_DETAILS_PANEL. Every entry gets order 1, so order does not separate
         * tenants; they are added in list order.
         */
        fun toReviewFields_getTenantDetailsFields(
            resourcesLoader: ResourcesLoader,
            data: RentPaymentCombinedData
        ): ArrayList<ApplicationField> {
            val fields = arrayListOf<ApplicationField>()
            val isArabic = resourcesLoader.isAr()
            val propertyDetails = data.propertyDetails

            propertyDetails?.ownerships?.filter {
                it.rightHoldTypeEn.contentEquals(OwnerShipRightHoldType.Usufruct.key, ignoreCase = true)
            }?.forEachIndexed { _, tenants ->
                val displayName = tenants.ownerNameEn.ifArabic(isArabic).then(tenants.ownerNameAr)
                val fullName = tenants.ownerNameAr.ifArabic(isArabic).then(tenants.ownerNameEn)

                // Row values pass through as given, so a null email, phone or ID reaches its
                // TextField as null. A share that formatPercentage renders as 50 becomes "50%",
                // and a null share gives a null value.
                val textFields = listOf(
                    TextField(
                        title = resourcesLoader.getStringOrDefault(R.string.property_emirates_id, ""),
                        value = tenants.eidNumber,
                        key = "EMIRATES_ID_FIELD",
                        groupKey = "TENANT_DETAILS_PANEL",
                    ),
                    TextField(
                        title = resourcesLoader.getStringOrDefault(R.string.property_nationality, ""),
                        value = tenants.nationalityAr.ifArabic(isArabic).then(tenants.nationalityEn),
                        key = "NATIONALITY",
                        groupKey = "TENANT_DETAILS_PANEL",
                    ),
                    TextField(
                        title = resourcesLoader.getStringOrDefault(R.string.login_email_title, ""),
                        value = tenants.email,
                        key = "EMAIL",
                        groupKey = "TENANT_DETAILS_PANEL",
                    ),
                    TextField(
                        title = resourcesLoader.getStringOrDefault(R.string.login_phone_title, ""),
                        value = tenants.phone,
                        key = "PHONE",
                        groupKey = "TENANT_DETAILS_PANEL",
                    ),
                    TextField(
                        title = resourcesLoader.getStringOrDefault(R.string.tenant_share, ""),
                        value = tenants.ownerShare?.let { "${it.formatPercentage()}%" },
                        key = "FIELD_TENANT_SHARE",
                        groupKey = "TENANT_DETAILS_PANEL",
                    ),

                    )

                fields.add(
                    OwnerShipField(
                        ownerName = fullName,
                        ownerOrder = displayName,
                        ownerDetails = textFields,
                        groupKey = "TENANT_DETAILS_PANEL",
                        order = 1
                    )


                )

            }

            return fields
        }
        /**
         * Returns an empty list when no property details are loaded. Otherwise it returns eight
         * rows in PROPERTY_DETAILS_PANEL, each marked to hide when its value is null or empty.
         */
        fun toReviewFields_getPropertyDetailsFields(
            data: RentPaymentCombinedData,
            resourcesLoader: ResourcesLoader

        ): List<TextField> {
            val propertyDetails = data.propertyDetails

            return if (propertyDetails != null) {
                val isArabic = resourcesLoader.isAr()
                // Language-dependent values go through ifArabic(isArabic).then over the Arabic and
                // English fields. Land area is passed through the sq_m format string with the
                // formatted size, or with an empty string when landSize is null.
                listOf(
                    TextField(
                        groupKey = "PROPERTY_DETAILS_PANEL",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.property_municipality, ""
                        ),
                        key = "MUNICIPALITY",
                        value = propertyDetails.muncipalityAr.ifArabic(isArabic).then(propertyDetails.muncipalityEn),
                        hiddenONullOrEmpty = true
                    ),
                    TextField(
                        groupKey = "PROPERTY_DETAILS_PANEL",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.property_district, ""
                        ),
                        key = "DISTRICT",
                        value = propertyDetails.districtAr.ifArabic(isArabic).then(propertyDetails.districtEn),
                        hiddenONullOrEmpty = true
                    ),

                    TextField(
                        groupKey = "PROPERTY_DETAILS_PANEL",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.property_community, ""
                        ),
                        key = "COMMUNITY",
                        value = propertyDetails.communityAr.ifArabic(isArabic).then(propertyDetails.communityEn),
                        hiddenONullOrEmpty = true
                    ),

                    TextField(
                        groupKey = "PROPERTY_DETAILS_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.property_allocation_type, ""),
                        key = "ALLOCATION_TYPE",
                        value = propertyDetails.landUseAr.ifArabic(isArabic).then(propertyDetails.landUseEn),
                        hiddenONullOrEmpty = true
                    ),
                    TextField(
                        groupKey = "PROPERTY_DETAILS_PANEL",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.contract_land_area, ""
                        ),
                        key = "LAND_AREA",
                        value = resourcesLoader.getString(
                            R.string.sq_m,
                            propertyDetails.landSize?.formatAreaSize() ?: ""
                        ),
                        hiddenONullOrEmpty = true
                    ),

                    TextField(
                        groupKey = "PROPERTY_DETAILS_PANEL",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.contract_land_use, ""
                        ),
                        key = "LAND_USE",
                        value = propertyDetails.landUseAr.ifArabic(isArabic).then(propertyDetails.landUseEn),
                        hiddenONullOrEmpty = true
                    ),
                    TextField(
                        groupKey = "PROPERTY_DETAILS_PANEL",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.application_construction_status, ""
                        ),
                        key = "LAND_USE",
                        value = propertyDetails.constructionStatusAr.ifArabic(isArabic).then(propertyDetails.constructionStatusEn),
                        hiddenONullOrEmpty = true
                    ),
                    TextField(
                        groupKey = "PROPERTY_DETAILS_PANEL",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.contract_plot_address, ""
                        ),
                        key = "PLOT_ADDRESS",

                        value = propertyDetails.plotAddress,
                        hiddenONullOrEmpty = true
                    ),

                    )
            } else listOf()
        }


    }

    /**
     * Groups the rent figures for an application. Every field is nullable, and the delayed-rent
     * amounts and the advance-year limit default to null when not given.
     */
    data class LocalRentDetails(
        val annualRentAmount: Double?,
        val vat: Double?,
        val payInAdvance: Int?,
        val delayedRentBefore2019: RentAndVat? = null,
        val delayedRentAfter2019: RentAndVat? = null,
        val maxYearsPayInAdvance: Int? = null,
    )

    /**
     * totalValue is computed once in the constructor, for example rent 1200.0 and VAT 60.0 give
     * 1260.0. As a body property it is left out of equals, hashCode, toString and the component
     * functions, but copy recomputes it because copy calls the constructor.
     */
    data class RentAndVat(val rent: Double, val vat: Double) {
        val totalValue = rent + vat
    }

    /**
     * Input shared by the companion builders. With null property details the property and tenant
     * builders return nothing, while the owner builder still adds its divider, represented-by and
     * municipality rows; documents is always a non-null list.
     */
    data class RentPaymentCombinedData(
        val rentPaymentDetails: RentPaymentApplicationDetailsResponse?,
        val propertyDetails: PropertyDetailsResponse?,
        val documents: List<UploadedDocumentField>,
    )
}
