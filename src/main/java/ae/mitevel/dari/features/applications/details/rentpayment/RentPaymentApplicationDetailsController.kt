package ae.mitevel.dari.features.applications.details.rentpayment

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
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.rentpayment.RentPaymentApplicationDetailsResponse
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.payment.PaymentRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.rentPayment.RentPaymentRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.features.applications.details.ApplicationDetailsController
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
import kotlinx.coroutines.flow.flowOf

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

    override val currentApplicationStep: ApplicationStep = applicationStep
    /**
     * This is mutable so setApplicationID can retarget the controller. The tenant and document
     * lambdas read it when collection starts, and the breakdown call reads it when
     * loadApplicationDetails is called, so a change applies to the next load.
     */
    var applicationID: Long = applicationID


    override var screenTitle: String? = null
    override var screenData: Pair<Any?, Any?>? = null
    override val isOwner: Boolean = true
    override var isTerminator: Boolean = false
        private set
    override val isInitiator: Boolean
        get() = false
    override val isExpiredMoreThan: Boolean
        get() = false
    override var approveStatus: Boolean = false
        private set
    override var applicationNumber: String? = null
    override var propertyId: Long? = null
    override var commonApplicationDetails: CommonApplicationDetails? = null
    override var allowApplicationCancel: Boolean? = null
    override var applicationProgressStatus: ApplicationProgressStatus = ApplicationProgressStatus.UNKNOWN
    override var applicationStepStatus: ApplicationStepStatus = ApplicationStepStatus.UNKNOWN

    var applicationData: RentPaymentApplicationDetailsResponse? = null
    var propertyDetails: PropertyDetailsResponse? = null
    var documents: List<UploadedDocumentField>? = null
    var paymentBreakDown: PaymentBreakdown? = null

    override val allowEdit: Boolean
        get() = false

    override val canDownloadTitleDeed: Boolean
        get() = false

    override var showHappinessMeterDialog = false

    override fun loadApplicationDetails(
        tasks: List<Any>?,
        taskUI: TaskUI?,
        forceUpdate: Boolean
    ): LiveData<Any?> {

        // combine emits only after both the tenant-details flow and the documents flow have
        // emitted once. After that, a new value from either one re-runs the whole chain below,
        // including the property lookup.
        val liveData = combine(
            flowOF {
                rentPaymentRepo.getRentPaymentTenantDetails(
                    applicationID,
                    type = selectedApplicationType
                )
            },
            flowOF {
                documentsRepo.getApplicationDocuments(
                    applicationId = applicationID,
                    applicationType = selectedApplicationType
                )

            }

        ) { data, docs ->
            (data to docs)
        }.flatMapConcat { (data, docs) ->
            val combinedData = RentPaymentCombinedData(
                data.body?.data,
                data.body?.data?.transactionIDdata?.transactionID?.let {

                    // firstOrNull takes only the first emission of the property flow and then
                    // stops collecting it. A null body or an empty flow leaves propertyDetails
                    // null, and the owner, property and tenant sections then fall back to their
                    // empty-input behaviour.
                    propertyRepo.getPropertyById(
                        it
                    ).firstOrNull()?.body?.data
                },
                documents = docs ?: emptyList()
            )

            // The raw response travels with the combined data because showHappinessMeterDialog is
            // read from its body, not from the mapped details.
            flowOf(combinedData to data)

        }.asLiveData()

        // The breakdown is joined only to keep paymentBreakDown current through the side effect in
        // also. The value on the right is dropped, and the field list is built from the left side
        // alone.
        return join(
            liveData, paymentRepo.getPaymentBreakdown(
                applicationID,
                selectedApplicationType,
                applicationStep
            ).map { it.data.also { breakDown -> paymentBreakDown = breakDown } }
        ) { left, right -> left to right }.map { (combined, _) ->
            val (combinedData, data) = combined
            // These fields are cached for logTaskEvents. Events logged before the first emission
            // reach analytics with null property and application data.
            applicationData = combinedData.rentPaymentDetails
            propertyDetails = combinedData.propertyDetails
            documents = combinedData.documents

            // Comparing with true makes a missing body or a missing flag read as false.
            showHappinessMeterDialog = data.body?.showHappinessMeterDialog == true

            // The language is read on every emission, so labels follow a language change the next
            // time data arrives.
            val isArabic = resourcesLoader.isAr()
            val ownerDetails = toReviewFields_getOwnerDetailsFields(
                combinedData,
                resourcesLoader,
                isArabic
            )
            val propertyInfo = toReviewFields_getPropertyDetailsFields(
                combinedData,
                resourcesLoader
            )
            val tenantDetails = toReviewFields_getTenantDetailsFields(
                resourcesLoader,
                combinedData,
            )

            // The order of concatenation is the display order: owner, property, tenant, then
            // uploaded documents.
            ownerDetails + propertyInfo + tenantDetails + combinedData.documents
        }
    }

    override fun getDownloadFileName(documentType: GeneratedDocumentType): String? {
        return null
    }
    /**
     * approveStatus has a private setter, so this is the only way other classes can change it.
     */
    override fun setApproveStatus(approveStatus: Boolean) {
        this.approveStatus = approveStatus
    }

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

    override fun onApplicationFieldClicked(
        field: ApplicationField,
        readOnlyFields: MutableLiveData<List<Any?>>?
    ): Pair<Any?, Any?>? = null

    /**
     * This clears the rent payment repo's cache for the current application, so a later load does
     * not start from its stale state.
     */
    override fun onClear() {
        rentPaymentRepo.clearCurrentApplicationCache()
    }

    override fun setApplicationID(applicationID: Long) {
        this.applicationID = applicationID
    }

    override fun setTerminator() {
        isTerminator = true
    }

    override fun onEtisalatBannerClick(event: MutableLiveData<List<Any?>>) {
    }

    override fun getSuccessApplicationFields(applicationApproveStatus: ApplicationApproveStatus): SuccessScreenFields? {
        return null
    }

    companion object {
        /**
         * A single shared formatter is used. SimpleDateFormat is not thread-safe, so it must not
         * be used from several threads at once. Locale.US keeps the digits Latin whatever the
         * device locale is.
         */
        @JvmField
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)

        fun toReviewFields_getOwnerDetailsFields(
            data: RentPaymentCombinedData,
            resourcesLoader: ResourcesLoader,
            isArabic: Boolean
        ): ArrayList<ApplicationField> {
            val fields = arrayListOf<ApplicationField>()
            val propertyDetails = data.propertyDetails
            // Owner rows take the indexes 0 through n-1, and the trailing rows continue from n-1.
            // With three owners, the owners get 0, 1 and 2, the dividers get 2 and 3, the
            // represented-by text gets 4 and the municipality row gets 5. With no owners, the
            // dividers start at 0.
            var currentIndex = 0

            // The match is case-insensitive against the ownership key. Null property details or
            // null ownerships add no owner rows, but the dividers, the represented-by text and the
            // municipality row are still appended.
            propertyDetails?.ownerships?.filter {
                it.rightHoldTypeEn.contentEquals(OwnerShipRightHoldType.Ownership.key, ignoreCase = true)
            }?.forEachIndexed { index, owner ->
                currentIndex = index

                val ownerNameTV = ifArabic(owner.ownerNameAr, isArabic = isArabic)
                    .then(owner.ownerNameEn)

                val fullOwnerAddress = ifArabic(owner.ownerNameAr, isArabic = isArabic)
                    .then(owner.ownerNameEn)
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
                    dividerThickness = 2131165194,
                    dividerColor = android.R.color.transparent,
                    panel = "OWNER_DETAILS_PANEL", index = currentIndex++
                )
            )
            fields.add(
                DividerField(
                    dividerThickness = 2131165294,
                    dividerColor = 2131099798,
                    panel =
                        "OWNER_DETAILS_PANEL", index = currentIndex++
                )
            )

            fields.add(
                MultipleStyledTextField(
                    listOf(
                        StyledTextField(
                            resourcesLoader.getStringOrDefault(2132020669, ""),

                            )
                    ),

                    panel = "OWNER_DETAILS_PANEL",
                    index = currentIndex++,
                    key = "FIELD_REPRESENTED_BY",
                )
            )

            // The English label puts the loaded string after the name, and the Arabic label puts
            // it before the name. A null municipality name gives a null label rather than the
            // loaded string alone.
            val municipalityEN = propertyDetails?.muncipalityEn?.let {
                "$it ${resourcesLoader.getStringOrDefault(2132020176, "")}"
            }

            val municipalityAr = propertyDetails?.muncipalityAr?.let {
                "${resourcesLoader.getStringOrDefault(2132020174, "")} $it"
            }

            // This uses currentIndex without incrementing it, because it is the last row of the
            // panel.
            fields.add(
                OwnerField(
                    ifArabic(municipalityAr, isArabic).then(municipalityEN), municipalityAr.then(municipalityEN),
                    "OWNER_DETAILS_PANEL", index = currentIndex,
                    logo = true
                )
            )
            return fields
        }


        /**
         * This builds one section: a bold total row, the rent row, the VAT row and a closing
         * divider. The total comes from RentAndVat.totalValue, so it always equals rent plus VAT.
         */
        fun toReviewFields_getRentDetailsFields_getRentDetailsSection(
            resourcesLoader: ResourcesLoader,
            panel: String,
            rentAndVat: RentAndVat,
            label: String?
        ): List<ApplicationField?> {

            return listOf(
                TextField(
                    key = "DELAYED_BEFORE_2019_FIELD",
                    panel = panel,
                    orientation = ViewOrientation.HORIZONTAL,
                    tvLabel = label,
                    tvLabelViewStyle = ViewStyle(textStyle = TextStyle.BOLD),
                    tvValue = resourcesLoader.appendCurrencyAtStart(rentAndVat.totalValue.formatCurrency()
                    ),
                    tvValueViewStyle = ViewStyle(textStyle = TextStyle.BOLD)
                ),
                TextField(
                    key = "DELAYED_AFTER_2019_ACCUMULATED_FIELD",
                    panel = panel,
                    orientation = ViewOrientation.HORIZONTAL,
                    tvLabel = resourcesLoader.getStringOrDefault(
                        2132017950, ""
                    ),
                    tvValue = resourcesLoader.appendCurrencyAtStart(
                        rentAndVat.rent.formatCurrency()
                    ),
                ),
                TextField(
                    key = "DELAYED_AFTER_2019_VAT_FIELD",
                    panel = panel,
                    orientation = ViewOrientation.HORIZONTAL,
                    tvLabel = resourcesLoader.getStringOrDefault(
                        2132021618, ""
                    ),
                    tvValue = resourcesLoader.appendCurrencyAtStart(
                        rentAndVat.vat.formatCurrency()
                    ),
                ),
                LineDividerField(
                    panel, 0, 2131165738
                )
            )

        }
        /**
         * Tenants are the ownerships whose right-hold type matches the usufruct key, compared
         * case-insensitively. Without property details or ownerships, this returns an empty list.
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
                val displayName = ifArabic(tenants.ownerNameEn, isArabic).then(tenants.ownerNameAr)
                val fullName = ifArabic(tenants.ownerNameAr, isArabic).then(tenants.ownerNameEn)

                // Each tenant gets its own list of five rows. A null ownerShare leaves the share
                // value null instead of a bare percent sign.
                val textFields = listOf(
                    TextField(
                        tvLabel = resourcesLoader.getStringOrDefault(2132018663, ""),
                        tvValue = tenants.eidNumber,
                        key = "EMIRATES_ID_FIELD",
                        panel = "TENANT_DETAILS_PANEL",
                    ),
                    TextField(
                        tvLabel = resourcesLoader.getStringOrDefault(2132018663, ""),
                        tvValue = ifArabic(tenants.nationalityAr, isArabic).then(tenants.nationalityEn),
                        key = "NATIONALITY",
                        panel = "TENANT_DETAILS_PANEL",
                    ),
                    TextField(
                        tvLabel = resourcesLoader.getStringOrDefault(2132018653, ""),
                        tvValue = tenants.email,
                        key = "EMAIL",
                        panel = "TENANT_DETAILS_PANEL",
                    ),
                    TextField(
                        tvLabel = resourcesLoader.getStringOrDefault(2132020369, ""),
                        tvValue = tenants.phone,
                        key = "PHONE",
                        panel = "TENANT_DETAILS_PANEL",
                    ),
                    TextField(
                        tvLabel = resourcesLoader.getStringOrDefault(2132018385, ""),
                        tvValue = tenants.ownerShare?.let { "${it.formatPercentage()}%" },
                        key = "FIELD_TENANT_SHARE",
                        panel = "TENANT_DETAILS_PANEL",
                    ),

                    )

                // Every tenant block uses index 1, so tenants appear in the order of the
                // ownerships list.
                fields.add(
                    OwnerShipField(
                        fullName = fullName,
                        nationality = displayName,
                        ownerShipFields = textFields,
                        panel = "TENANT_DETAILS_PANEL",
                        index = 1
                    )


                )

            }

            return fields
        }
        /**
         * When the property lookup produced nothing, this returns an empty list and no property
         * panel rows are added. With hideIfEmpty, rows whose value is blank are not shown.
         */
        fun toReviewFields_getPropertyDetailsFields(
            data: RentPaymentCombinedData,
            resourcesLoader: ResourcesLoader

        ): List<TextField> {
            val propertyDetails = data.propertyDetails

            return if (propertyDetails != null) {
                val isArabic = resourcesLoader.isAr()
                listOf(
                    TextField(
                        panel = "PROPERTY_DETAILS_PANEL",
                        tvLabel = resourcesLoader.getStringOrDefault(
                            2132020172, ""
                        ),
                        key = "MUNICIPALITY",
                        tvValue = ifArabic(
                            primary = propertyDetails.muncipalityAr,
                            isArabic = isArabic
                        ).then(propertyDetails.muncipalityEn),
                        hideIfEmpty = true
                    ),
                    TextField(
                        panel = "PROPERTY_DETAILS_PANEL",
                        tvLabel = resourcesLoader.getStringOrDefault(
                            2132018576, ""
                        ),
                        key = "DISTRICT",
                        tvValue = ifArabic(
                            primary = propertyDetails.districtAr,
                            isArabic = isArabic
                        ).then(propertyDetails.districtEn),
                        hideIfEmpty = true
                    ),

                    TextField(
                        panel = "PROPERTY_DETAILS_PANEL",
                        tvLabel = resourcesLoader.getStringOrDefault(
                            2132018333, ""
                        ),
                        key = "COMMUNITY",
                        tvValue = ifArabic(
                            primary = propertyDetails.communityAr,
                            isArabic = isArabic
                        ).then(propertyDetails.communityEn),
                        hideIfEmpty = true
                    ),

                    TextField(
                        panel = "PROPERTY_DETAILS_PANEL",
                        tvLabel = resourcesLoader.getStringOrDefault(2132017206, ""),
                        key = "ALLOCATION_TYPE",
                        tvValue = ifArabic(
                            primary = propertyDetails.landUseAr,
                            isArabic = isArabic
                        ).then(propertyDetails.landUseEn),
                        hideIfEmpty = true
                    ),
                    TextField(
                        panel = "PROPERTY_DETAILS_PANEL",
                        tvLabel = resourcesLoader.getStringOrDefault(
                            2132019918, ""
                        ),
                        key = "LAND_AREA",
                        tvValue = resourcesLoader.getString(
                            2132018117,
                            propertyDetails.landSize?.formatAreaSize() ?: ""
                        ),
                        hideIfEmpty = true
                    ),

                    TextField(
                        panel = "PROPERTY_DETAILS_PANEL",
                        tvLabel = resourcesLoader.getStringOrDefault(
                            2132017498, ""
                        ),
                        key = "LAND_USE",
                        tvValue = ifArabic(
                            primary = propertyDetails.landUseAr,
                            isArabic = isArabic
                        ).then(propertyDetails.landUseEn),
                        hideIfEmpty = true
                    ),
                    TextField(
                        panel = "PROPERTY_DETAILS_PANEL",
                        tvLabel = resourcesLoader.getStringOrDefault(
                            2132018389, ""
                        ),
                        key = "LAND_USE",
                        tvValue = ifArabic(
                            primary = propertyDetails.constructionStatusAr,
                            isArabic = isArabic
                        ).then(propertyDetails.constructionStatusEn),
                        hideIfEmpty = true
                    ),
                    TextField(
                        panel = "PROPERTY_DETAILS_PANEL",
                        tvLabel = resourcesLoader.getStringOrDefault(
                            2132020398, ""
                        ),
                        key = "PLOT_ADDRESS",

                        tvValue = propertyDetails.plotAddress,
                        hideIfEmpty = true
                    ),

                    )
            } else listOf()
        }


    }

    data class LocalRentDetails(
        val annualRentAmount: Double?,
        val vat: Double?,
        val payInAdvance: Int?,
        val delayedRentBefore2019: RentAndVat? = null,
        val delayedRentAfter2019: RentAndVat? = null,
        val maxYearsPayInAdvance: Int? = null,
    )

    /**
     * totalValue is computed once at construction and sits in the class body, so equals, hashCode
     * and copy use only rent and vat, and copy recomputes it. For example, rent 10000.0 with VAT
     * 500.0 gives 10500.0.
     */
    data class RentAndVat(val rent: Double, val vat: Double) {
        val totalValue = rent + vat
    }

    /**
     * documents is non-null. A null result from the documents repo becomes an empty list before
     * this is built.
     */
    data class RentPaymentCombinedData(
        val rentPaymentDetails: RentPaymentApplicationDetailsResponse?,
        val propertyDetails: PropertyDetailsResponse?,
        val documents: List<UploadedDocumentField>,
    )
}
