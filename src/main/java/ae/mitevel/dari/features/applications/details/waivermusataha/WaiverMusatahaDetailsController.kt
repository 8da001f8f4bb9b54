/*
 * Supplies the application-details screen for a Musataha waiver: it loads the application, its
 * registration fee, the property and the uploaded documents, then turns them into panels of
 * display fields. loadApplicationDetails drives the loading and fills the shared
 * applicationDetails state. getSuccessApplicationFields reads that state to build the summary
 * shown after an approve, return or reject action. toReview builds the full review as an ordered
 * list of panel groups plus a map from each panel key to its fields. The step given at
 * construction decides whether the user edits and ends the flow, and isOpenFromTask drops the
 * header, history and task panels when the screen is shown inside a task.
 */
package ae.mitevel.dari.features.applications.details.waivermusataha

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatFeePercentage
import ae.mitevel.dari.commons.ui.extensions.formatOwnershipPercentage
import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationNotificationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.HistoryField
import ae.mitevel.dari.core.local.entity.application.HistoryFieldOption
import ae.mitevel.dari.core.local.entity.application.HistoryTask
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.RejectContractFeedbackField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.SuccessTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.SalePartyType
import ae.mitevel.dari.core.remote.response.waiverMusataha.MusatahaParty
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.application.remoteKey
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.waiverMusataha.WaiverMusatahaRepo
import ae.mitevel.dari.core.utils.Event
import ae.mitevel.dari.core.utils.filterIndices
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.getAll
import ae.mitevel.dari.features.applications.details.ApplicationDetailsController
import ae.mitevel.dari.features.applications.details.ApplicationDetailsEvent
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat

/**
 * The constructor's applicationId only seeds the mutable applicationID below. The step decides the
 * terminator, initiator and edit flags once, at construction. isEnglish is read directly by some
 * name lookups, while others ask resourcesLoader.isAr() at the time of the call.
 */
class WaiverMusatahaDetailsController(
    val waiverMusatahaRepo: WaiverMusatahaRepo,
    val propertyRepo: PropertyRepo,
    val documentsRepo: DocumentsRepo,
    val resourcesLoader: ResourcesLoader,
    val applicationId: Long,
    val selectedApplicationType: ApplicationType,
    private val isEnglish: Boolean,
    val applicationStep: ApplicationStep,
    private val isOpenFromTask: Boolean = false
) :
    ApplicationDetailsController {
    /**
     * Holds the loaded application response, property, registration fee and documents. It stays
     * null until loading succeeds; while it is null, getSuccessApplicationFields returns no fields
     * and logTaskEvents sends null details and fee.
     */
    var applicationDetails: WaiverMusatahaApplicationAndPropertyDetailsAndDocuments? = null
    var documents: List<DocumentUploadResponse>? = null
    /**
     * Steps at which the current user acts on a returned or rejected application. Membership here
     * makes the controller a terminator and an initiator, turns on allowEdit, and makes toReview
     * add the reject panel whatever the progress status.
     */
    private val returnRejectSteps = arrayOf(
        ApplicationStep.DMT_RETURN,
        ApplicationStep.DMT_REJECT,
        ApplicationStep.BUYER_RETURN,
        ApplicationStep.SELLER_RETURN
    )
    override var applicationProgressStatus: ApplicationProgressStatus = ApplicationProgressStatus.UNKNOWN
    override var applicationStepStatus: ApplicationStepStatus = ApplicationStepStatus.UNKNOWN
    /**
     * Starts true only for return or reject steps. setTerminator can later force it to true, but
     * nothing in this class sets it back to false.
     */
    private var terminator: Boolean = applicationStep in returnRejectSteps
    /**
     * Captured once from terminator's starting value, so a later setTerminator call changes
     * isTerminator but leaves isInitiator unchanged.
     */
    private val initiator: Boolean = terminator

    override fun isTerminator() = terminator

    override fun isInitiator() = initiator

    /**
     * Editing follows the same step rule as terminator, but it is a val, so setTerminator does not
     * affect it.
     */
    override val allowEdit: Boolean = applicationStep in returnRejectSteps
    override var commonApplicationDetails: CommonApplicationDetails? = null
    override var allowApplicationCancel: Boolean? = null
    override var applicationNumber: String? = null
    override var approveStatus: Boolean = false
    override val currentApplicationStep: ApplicationStep = applicationStep
    /**
     * Resolved once, when the controller is built; the lookup falls back to an empty string.
     */
    override val screenTitle = resourcesLoader.getStringOrDefault(R.string.waiver_of_musataha, "")
    override var propertyId: Long? = null
    override var showHappinessMeterDialog: Boolean = false
    /**
     * Kept apart from the constructor parameter: setApplicationID replaces only this value, and
     * the rest of this class reads the id from the loaded response instead.
     */
    internal var applicationID: Long = applicationId
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>? = null
    override val canDownloadTitleDeed: Boolean
        get() = false

    /**
     * These overrides give fixed answers: no banner action, no owner or expiry checks, no download
     * file names, and no handling for field clicks.
     */
    override fun onEtisalatBannerClick(event: MutableLiveData<ApplicationDetailsEvent>) = Unit

    override fun isOwner() = false

    override fun isExpiredMoreThan() = false

    override fun getDownloadFileName(documentType: GeneratedDocumentType): String? = null

    override fun onApplicationFieldClicked(field: ApplicationField, data: MutableLiveData<*>): Pair<*, *>? = null

    /**
     * Drops the repository's cached state for the current application when the screen is cleared.
     */
    override fun onClear() {
        waiverMusatahaRepo.clearCurrentApplicationCache()
    }

    override fun setApplicationID(applicationID: Long) {
        this.applicationID = applicationID
    }

    /**
     * Only ever moves the flag to true; isInitiator keeps the value it had at construction.
     */
    override fun setTerminator() {
        terminator = true
    }

    /**
     * Forwards the task event to the analytics manager together with the shared application
     * summary, the current step's value, the loaded application response and the registration fee.
     * Both of the last two are null before loading finishes.
     */
    override fun logTaskEvents(
        applicationsAnalytic: ApplicationsAnalytic,
        eventName: String?,
        taskName: String?,
        taskId: Long?,
        action: String?,
        isSuccess: Boolean
    ) {
        // Reads the mutable property once into a local value, so both nested lookups below use the
        // same snapshot even if loading replaces it meanwhile.
        val applicationDetails = applicationDetails
        applicationsAnalytic.wavierMustahaApplicationEvents(
            commonApplicationDetails,
            eventName,
            applicationStep.value,
            taskName,
            taskId,
            action,
            applicationDetails?.applicationDetailsResponse,
            applicationDetails?.waiverMusatahaRegistrationFee,
            isSuccess
        )
    }

    override fun getSuccessApplicationFields(applicationApproveStatus: ApplicationApproveStatus): SuccessScreenFields {
        // ACCEPT and RETURN map to fixed title and message pairs. Every other status, REJECT
        // included, uses the rejection title, and only the message changes: at the BUYER_APPROVAL
        // step it uses a different rejection text.
        val (successTitle, successMessage) = when (applicationApproveStatus) {
            ApplicationApproveStatus.ACCEPT -> R.string.request_sent_for_approval to R.string.application_accepted
            ApplicationApproveStatus.RETURN -> R.string.application_returned to R.string.the_application_has_been_returned
            else -> R.string.application_rejected to
                    if (applicationStep == ApplicationStep.BUYER_APPROVAL) {
                        R.string.the_application_has_been_rejected
                    } else R.string.application_the_application_has_been_rejected
        }
        val details = applicationDetails
        val applicationNumber = details?.applicationDetailsResponse?.applicationDetails?.applicationNumber
        // -1 marks a missing application id when details or the response are absent.
        val applicationId = details?.applicationDetailsResponse?.applicationDetails?.applicationId ?: -1L
        // Without loaded details the success screen shows only the title, the message and the
        // number, with an empty field list.
        val fields = if (details != null) {
            val fields = mutableListOf<SuccessTextField>()
            val applicationResponse = details.applicationDetailsResponse
            val selectedPartyToPay = applicationResponse?.selectedPartyToPay
            val propertyDetails = details.propertyDetailsResponse
            // A missing property type is treated as land, so the land branch below builds the
            // text.
            val propertyType = PropertyType.getType(propertyDetails?.propertyType ?: PropertyType.LAND.key)
            // Example: a villa with building number "B3" and plot number "P9" gives "B3, P9"
            // through joinToString's default separator; with a null plot number only "B3" remains.
            // Buildings follow the same rule, and any type not listed gets an empty string.
            val propertyInfo = when (propertyType) {
                PropertyType.UNIT, PropertyType.VILLA -> {
                    listOfNotNull(
                        propertyDetails?.buildingNumber,
                        propertyDetails?.plotNumber
                    ).joinToString { it }
                }
                PropertyType.BUILDING -> {
                    listOfNotNull(
                        propertyDetails?.buildingNumber,
                        propertyDetails?.plotNumber
                    ).joinToString { it }
                }
                // Land shows the community and then the municipality, separated by a space, each
                // picked between its Arabic and English forms according to the loader's locale.
                PropertyType.LAND -> {
                    propertyDetails?.communityAr
                        .ifArabic(resourcesLoader.isAr())
                        .then(propertyDetails?.communityEn) + " " +
                            propertyDetails?.muncipalityAr
                                .ifArabic(resourcesLoader.isAr())
                                .then(propertyDetails?.muncipalityEn)
                }
                else -> ""
            }
            // Orders 0, 1 and 2 put the property, the owner and the representative first; the
            // party fields follow with orders 3 and up.
            fields.add(
                SuccessTextField(
                    "Property_information",
                    resourcesLoader.getStringOrDefault(R.string.contract_property_name, ""),
                    propertyInfo,
                    "",
                    0,
                    propertyDetails?.let { resourcesLoader.getPropertyTypeName(it) }
                )
            )
            fields.add(
                SuccessTextField(
                    "owner_info",
                    resourcesLoader.getStringOrDefault(R.string.contract_owner, ""),
                    propertyDetails?.ownerships?.firstOrNull {
                        it.rightHoldTypeEn.contentEquals("ownership", ignoreCase = true)
                    }?.let {
                        it.ownerNameAr.ifArabic(resourcesLoader.isAr()).then(it.ownerNameEn)
                    },
                    "",
                    1
                )
            )
            fields.add(
                SuccessTextField(
                    "represent_by",
                    resourcesLoader.getStringOrDefault(R.string.contract_represented_by, ""),
                    propertyDetails?.muncipalityEn?.let {
                        it.getTextByLocal(propertyDetails.muncipalityAr, !resourcesLoader.isAr())
                    },
                    "",
                    2
                )
            )
            // The second-party order moves to 4 when a first-party field takes order 3, so buyers
            // always come right after tenants. With no tenants, the buyers take order 3.
            var partyOrder = 3
            // Each tenant's name is localized and all names are joined with ", ", and a null name
            // becomes an empty entry. A null or empty tenant list adds no field.
            applicationResponse?.tenants?.takeIf { it.isNotEmpty() }?.let { tenants ->
                fields.add(
                    SuccessTextField(
                        "first_party",
                        resourcesLoader.getStringOrDefault(R.string.property_first_party, ""),
                        tenants.map { tenant ->
                            tenant.nameEn.getTextByLocal(tenant.nameAr, !resourcesLoader.isAr())
                        }.joinToString { it.orEmpty() },
                        "",
                        3
                    )
                )
                partyOrder = 4
            }
            applicationResponse?.buyers?.takeIf { it.isNotEmpty() }?.let { buyers ->
                fields.add(
                    SuccessTextField(
                        "second_party",
                        resourcesLoader.getStringOrDefault(R.string.property_second_party, ""),
                        buyers.map { buyer ->
                            buyer.nameEn.getTextByLocal(buyer.nameAr, !resourcesLoader.isAr())
                        }.joinToString { it.orEmpty() },
                        "",
                        partyOrder
                    )
                )
            }
            // The fee rows appear only when a registration fee was loaded. They pass no key and no
            // order argument, unlike the rows above.
            details.waiverMusatahaRegistrationFee?.run {
                fields.add(
                    SuccessTextField(
                        "",
                        resourcesLoader.getStringOrDefault(R.string.property_registration_fee, ""),
                        resourcesLoader.getString(
                            R.string.two_values_joined,
                            resourcesLoader.getStringOrDefault(R.string.contract_aed, ""),
                            dmtFee.formatCurrency()
                        )
                    )
                )

                // Any payer value other than the seller's type, null included, is shown as the
                // buyer.
                fields.add(
                    SuccessTextField(
                        "",
                        resourcesLoader.getStringOrDefault(R.string.fees_paid_by, ""),
                        resourcesLoader.getStringOrDefault(
                            if (selectedPartyToPay == SalePartyType.SELLER.type) R.string.contract_seller else R.string.waiver_buyer,
                            ""
                        )
                    )
                )
            }

            fields
        } else emptyList()
        return SuccessScreenFields(
            applicationNumber = applicationNumber,
            titleSuccessMessage = successTitle,
            descSuccessMessage = successMessage,
            fields = fields,
            applicationId = applicationId
        )
    }

    /**
     * The application and its registration fee load together; then, with a plot ID, the property
     * and the uploaded documents (applicationDetailsFlow). Each success updates this controller
     * before it is passed on (LoadApplicationDetailsFlow).
     */
    override fun loadApplicationDetails(
        historySteps: List<ApplicationHistoryStep>?,
        task: TaskUI?,
        hasPaymentReceipt: Boolean
    ) = LoadApplicationDetailsFlow(
        combine(
            flowOF { loadApplicationDetailsResponse() },
            flowOF { loadApplicationRegistrationFee() },
            ::combineApplicationAndRegistrationFee
        ).flatMapConcat { applicationDetailsFlow(it) },
        this,
        historySteps,
        task
    ).asLiveData()

    /**
     * Builds the review screen. It returns a list of panel groups in display order and a
     * LinkedHashMap from panel key to that panel's fields. The fixed groups come first, the
     * history group is added only outside a task, and buyer document groups are appended last.
     * Each panel's fields come from a local helper or an inline block below. Most panels with
     * nothing to show map to an empty list rather than being left out.
     */
    fun toReview(
        details: WaiverMusatahaApplicationAndPropertyDetailsAndDocuments,
        historySteps: List<ApplicationHistoryStep>?,
        step: ApplicationStep,
        task: TaskUI?,
        resourcesLoader: ResourcesLoader
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {

        // Sums, for each party, the transaction share taken of that party's share percentage, with
        // nulls counted as 0. Example: parties with 50 of 40 and 100 of 10 give 50*40/100 +
        // 100*10/100 = 20 + 10 = 30.
        fun getTotalSharePercentage(parties: List<MusatahaParty>) =
            parties.sumOf { ((it.transactionShare ?: 0.0) * (it.sharePercentage ?: 0.0)) / 100 }

        // The seller panel starts with the sellers' combined selling percentage at order 0,
        // followed by each tenant's block.
        fun getSellersReviewFields(
            loader: ResourcesLoader,
            details: WaiverMusatahaApplicationAndPropertyDetailsAndDocuments
        ): List<ApplicationField> {
            val fields = ArrayList<ApplicationField>()
            val tenants = details.applicationDetailsResponse?.tenants ?: emptyList()
            // The formatted total gets a literal "%" appended below; for the example above it
            // would show 30 followed by "%".
            val totalSharePercentage = getTotalSharePercentage(tenants).formatOwnershipPercentage()
            fields.add(
                TextField(
                    "TOTAL_SELLING_PERCENTAGE_FIELD",
                    loader.getStringOrDefault(R.string.selling_percentage, ""),
                    "$totalSharePercentage%",
                    "SELLING_PERCENTAGE_PANEL",
                    0
                )
            )
            // For each tenant, a divider takes order index, the numbered name takes index+1 and
            // the share takes index+2. The number shown to the user starts at 1.
            tenants.forEachIndexed { index, tenant ->
                fields.add(LineDividerField("SELLING_PERCENTAGE_PANEL", index, 2131165750))
                fields.add(
                    TextField(
                        "SELLER_NAME_FIELD_$index",
                        loader.getString(R.string.seller_number, (index + 1).toString()) ?: "",
                        tenant.nameAr.ifArabic(!isEnglish).then(tenant.nameEn),
                        "SELLING_PERCENTAGE_PANEL",
                        index + 1
                    )
                )
                // The tenant's transaction share and share percentage are both formatted and
                // passed to contract_of; a null value is shown as 0.
                fields.add(
                    TextField(
                        "SELLING_PERCENTAGE_FIELD_$index",
                        loader.getStringOrDefault(R.string.contract_selling_percentage, ""),
                        loader.getString(
                            R.string.contract_of,
                            (tenant.transactionShare ?: 0.0).formatOwnershipPercentage(),
                            (tenant.sharePercentage ?: 0.0).formatOwnershipPercentage()
                        ) ?: "",
                        "SELLING_PERCENTAGE_PANEL",
                        index + 2
                    )
                )
            }
            return fields
        }

        // Unlike the seller panel, this one has no total row and puts a divider only between
        // buyers. Each buyer's transaction share is shown against the sellers' combined total,
        // which is computed once from the tenants.
        fun getBuyersReviewFields(
            loader: ResourcesLoader,
            tenants: List<MusatahaParty>,
            buyers: List<MusatahaParty>
        ): List<ApplicationField> {
            val fields = ArrayList<ApplicationField>()
            val totalSharePercentage = getTotalSharePercentage(tenants).formatOwnershipPercentage()

            // With one buyer no divider appears; with two, a single divider at order 1 sits before
            // the second buyer.
            buyers.forEachIndexed { index, buyer ->
                if (index > 0) {
                    fields.add(LineDividerField("BUYING_PERCENTAGE_PANEL", index, 2131165750))
                }
                fields.add(
                    TextField(
                        "BUYER_NAME_FIELD_$index",
                        loader.getString(R.string.numbered_buyer, (index + 1).toString()) ?: "",
                        buyer.nameAr.ifArabic(loader.isAr()).then(buyer.nameEn),
                        "BUYING_PERCENTAGE_PANEL",
                        index + 1
                    )
                )
                fields.add(
                    TextField(
                        "SELLING_PERCENTAGE_FIELD_$index",
                        loader.getStringOrDefault(R.string.buying_percentage, ""),
                        loader.getString(
                            R.string.contract_of,
                            (buyer.transactionShare ?: 0.0).formatOwnershipPercentage(),
                            totalSharePercentage
                        ) ?: "",
                        "BUYING_PERCENTAGE_PANEL",
                        index + 2
                    )
                )
            }
            return fields
        }

        // Returns no fields when the property was not loaded; otherwise it returns seven rows in a
        // fixed list order, with no explicit order numbers.
        fun getPropertyDetailsReviewFields(
            loader: ResourcesLoader,
            details: WaiverMusatahaApplicationAndPropertyDetailsAndDocuments
        ): List<ApplicationField> {
            // A missing property ends the helper early, so no row has to deal with a null
            // property.
            val property = details.propertyDetailsResponse ?: return emptyList()
            val isAr = loader.isAr()
            return listOf(
                TextField(
                    "MUNICIPALITY_FIELD",
                    loader.getStringOrDefault(R.string.property_municipality, ""),
                    property.muncipalityAr.ifArabic(isAr).then(property.muncipalityEn),
                    "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    "DISTRICT_FIELD",
                    loader.getStringOrDefault(R.string.property_district, ""),
                    property.districtAr.ifArabic(isAr).then(property.districtEn),
                    "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    "COMMUNITY_FIELD",
                    loader.getStringOrDefault(R.string.property_community, ""),
                    property.communityAr.ifArabic(isAr).then(property.communityEn),
                    "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    "ALLOCATION_TYPE_FIELD",
                    loader.getStringOrDefault(R.string.property_allocation_type, ""),
                    property.landUseAr.ifArabic(isAr).then(property.landUseEn),
                    "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    "LAND_AREA_FIELD",
                    loader.getStringOrDefault(R.string.contract_land_area, ""),
                    loader.getString(R.string.sq_m, property.landSize?.formatAreaSize() ?: ""),
                    "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    "LAND_USE_FIELD",
                    loader.getStringOrDefault(R.string.contract_land_use, ""),
                    property.landUseAr.ifArabic(isAr).then(property.landUseEn),
                    "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    "PLOT_ADDRESS_FIELD",
                    loader.getStringOrDefault(R.string.contract_plot_address, ""),
                    property.plotAddress,
                    "PROPERTY_DETAILS_PANEL"
                )
            )
        }

        // Each owner adds three fields: the names at order index, a space divider at index+1 and a
        // line divider at index+2. The name is in the current language and secondName in the
        // other; the last flag is true when the owner has a trade licence number.
        fun getOwnersReviewFields(
            loader: ResourcesLoader,
            details: WaiverMusatahaApplicationAndPropertyDetailsAndDocuments
        ): List<ApplicationField> {
            val fields = ArrayList<ApplicationField>()
            val isAr = loader.isAr()
            details.applicationDetailsResponse?.owners?.forEachIndexed { index, owner ->
                val name = owner.ownerNameAr.ifArabic(isAr).then(owner.ownerNameEn)
                val secondName = owner.ownerNameEn.ifArabic(isAr).then(owner.ownerNameAr)
                fields.add(
                    OwnerField(name, secondName, "OWNERS_DETAILS_PANEL", index, owner.tradeLicenseNo != null)
                )
                fields.add(SpaceDividerField("OWNERS_DETAILS_PANEL", index + 1))
                fields.add(LineDividerField("OWNERS_DETAILS_PANEL", index + 2))
            }
            // After the owners come the "represented by" label and then the municipality, shown as
            // a representing party whose flag is always true.
            fields.add(
                MultipleStyledTextField(
                    listOf(StyledTextField(loader.getStringOrDefault(R.string.contract_represented_by, ""))),
                    "FIELD_REPRESENTED_BY",
                    "OWNERS_DETAILS_PANEL",
                    0
                )
            )
            val property = details.propertyDetailsResponse
            // The English form reads "<name> <suffix>" and the Arabic form "<prefix> <name>".
            // Either one is null when the matching municipality name is missing.
            val municipalityEn = property?.muncipalityEn?.let {
                "$it ${loader.getStringOrDefault(R.string.municipality_suffix, "")}"
            }
            val municipalityAr = property?.muncipalityAr?.let {
                "${loader.getStringOrDefault(R.string.contract_municipality, "")} $it"
            }
            fields.add(
                OwnerField(
                    municipalityAr.ifArabic(isAr).then(municipalityEn),
                    municipalityEn.ifArabic(isAr).then(municipalityAr),
                    "OWNERS_DETAILS_PANEL",
                    1,
                    true
                )
            )
            return fields
        }

        // Splits the uploaded documents into application-level documents and one panel per buyer.
        // It returns only the groups it created, plus their fields; the caller merges them into
        // the main groups and map.
        fun getDocumentsFields(
            loader: ResourcesLoader,
            details: WaiverMusatahaApplicationAndPropertyDetailsAndDocuments
        ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
            val groups = ArrayList<ApplicationFieldGroup>()
            val fields = LinkedHashMap<String, List<ApplicationField>>()
            // Documents are grouped by type, giving one field per type that lists every sub type
            // and every name. documents[0] always exists because groupBy never creates an empty
            // group. With no documents the list is empty.
            val uploadedFields = details.documents?.groupBy { it.documentType }?.map { (documentType, documents) ->
                UploadedDocumentField(
                    documentType,
                    documentType,
                    documents.mapNotNull { it.documentSubType },
                    documents.map { it.documentName },
                    "APPLICATION_DOCUMENTS",
                    documents[0].applicationId
                )
            } ?: emptyList()
            val response = details.applicationDetailsResponse
            // Each party is identified by its user id, else its company id, else -1.
            val buyerIds = response?.buyers?.map { it.userId ?: it.companyId ?: -1L } ?: emptyList()
            val tenantIds = response?.tenants?.map { it.userId ?: it.companyId ?: -1L } ?: emptyList()
            // Tenant ids come first, then buyer ids, all as strings so that they can be searched
            // for inside sub keys.
            val partyIds = (tenantIds + buyerIds).map { it.toString() }

            // Documents whose sub keys are not all tied to a party belong to the application itself
            val applicationDocuments = uploadedFields.filter { field ->
                field.subKey.isEmpty() || !field.subKey.all { key -> partyIds.any { key.contains(it) } }
            }.map { it.copyDocField() }
            // Keeps only the positions whose sub key contains no party id, and trims subKey and
            // docNames with the same indices so the two lists stay aligned. Example: party ids
            // ["12"] and sub keys ["ID_12", "TITLE"] leave only "TITLE" and its name.
            applicationDocuments.forEach { field ->
                val indices = field.subKey.filterIndices { key -> partyIds.none { key.contains(it) } }
                field.subKey = field.subKey.getAll(indices)
                field.docNames = field.docNames.getAll(indices)
                field.groupKey = "APPLICATION_DOCUMENTS"
            }
            // The application group is emitted only when at least one such document exists. The
            // caller already lists this key, so the group is not added twice there.
            if (applicationDocuments.isNotEmpty()) {
                groups.add(ApplicationFieldGroup("APPLICATION_DOCUMENTS", loader.getStringOrDefault(R.string.contract_application_documents, "")))
                fields["APPLICATION_DOCUMENTS"] = applicationDocuments
            }

            // Adds one group per buyer, keyed BUYER_DOCUMENTS_PANEL_0, _1 and so on. The group is
            // added even when that buyer has no documents, and it then maps to an empty list.
            response?.buyers?.forEachIndexed { index, buyer ->
                val groupKey = "BUYER_DOCUMENTS_PANEL_$index"
                val partyId = buyer.userId ?: buyer.companyId ?: -1L
                groups.add(ApplicationFieldGroup(groupKey, loader.getString(R.string.contract_buyer_documents, (index + 1).toString()) ?: ""))
                // A field belongs to this buyer when its partyIds contain the buyer's id. Its
                // subKey and docNames are then cut to that buyer's positions, and its group key is
                // cleared.
                val buyerDocuments = uploadedFields.filter { it.partyIds.contains(partyId) }.map { it.copyDocField() }
                buyerDocuments.forEach { field ->
                    val indices = field.partyIds.filterIndices { it == partyId }
                    field.subKey = field.subKey.getAll(indices)
                    field.docNames = field.docNames.getAll(indices)
                    field.groupKey = ""
                }
                fields[groupKey] = if (buyerDocuments.isNotEmpty()) buyerDocuments else emptyList()
            }
            return groups to fields
        }

        // The order here is the panel order. Document groups returned later are appended only when
        // their key is not already in this list.
        val groups = mutableListOf(
            ApplicationFieldGroup("INITIATED_BY_PANEL", resourcesLoader.getStringOrDefault(R.string.application_initiated_by, "")),
            ApplicationFieldGroup("FEE_PANEL", resourcesLoader.getStringOrDefault(R.string.waiver_registration_fee, "")),
            ApplicationFieldGroup("DARI_FEE_PANEL", resourcesLoader.getStringOrDefault(R.string.application_dari_fee, "")),
            ApplicationFieldGroup("CONTRACT_DETAILS_PANEL", resourcesLoader.getStringOrDefault(R.string.property_contract_details, "")),
            ApplicationFieldGroup("SELLING_PERCENTAGE_PANEL", resourcesLoader.getStringOrDefault(R.string.waiver_selling_percentage, "")),
            ApplicationFieldGroup("BUYING_PERCENTAGE_PANEL", resourcesLoader.getStringOrDefault(R.string.contract_buying_percentage, "")),
            ApplicationFieldGroup("PROPERTY_DETAILS_PANEL", resourcesLoader.getStringOrDefault(R.string.contract_property_details, "")),
            ApplicationFieldGroup("OWNERS_DETAILS_PANEL", resourcesLoader.getStringOrDefault(R.string.contract_owner_details, "")),
            ApplicationFieldGroup("APPLICATION_DOCUMENTS", resourcesLoader.getStringOrDefault(R.string.contract_application_documents, ""))
        )
        // The history group is added only when the screen is not opened from a task, and it is
        // created with null and false for its last two arguments.
        if (!isOpenFromTask) {
            groups.add(
                ApplicationFieldGroup(
                    "APPLICATON_HISTORY",
                    resourcesLoader.getStringOrDefault(R.string.application_application_history, ""),
                    null,
                    false
                )
            )
        }
        // A LinkedHashMap keeps the panels in the order they are filled below.
        val fieldsMap = LinkedHashMap<String, List<ApplicationField>>()
        val applicationResponse = details.applicationDetailsResponse
        val progressStatus =
            ApplicationProgressStatus.getTaskState(applicationResponse?.applicationDetails?.progressStatus)
        // Outside a task, a REJECTED or RETURNED status also adds the reject panel, even at a step
        // that is not in returnRejectSteps.
        val isRejectedOrReturned = !isOpenFromTask && progressStatus in arrayOf(
            ApplicationProgressStatus.REJECTED,
            ApplicationProgressStatus.RETURNED
        )

        if (step in returnRejectSteps || isRejectedOrReturned) {
            val rejectFields = ArrayList<ApplicationField>()
            val isReturned = progressStatus == ApplicationProgressStatus.RETURNED
            val rejectionReason = applicationResponse?.applicationDetails?.rejectionReason
            // An application-level rejection wins: its config label in the chosen language, or
            // else its notes, goes with the "initiator needs to address" message. Otherwise the
            // first tenant with a reason, then the first buyer, supplies the reason with a
            // returned-by or rejected-by message. If neither exists, -1 and an empty reason are
            // used.
            val (messageRes, reason) = if (rejectionReason != null) {
                val config = rejectionReason.applicationRejectReturnConfig
                R.string.the_initiator_needs_to_address to (config?.labelEn.getTextByLocal(config?.labelAr, isEnglish) ?: rejectionReason.notes)
            } else {
                val partyReason =
                    applicationResponse?.tenants?.firstOrNull { it.rejectionReason != null }?.rejectionReason
                        ?: applicationResponse?.buyers?.firstOrNull { it.rejectionReason != null }?.rejectionReason
                if (partyReason != null) {
                    (if (isReturned) R.string.returned_by else R.string.rejected_by) to partyReason
                } else {
                    -1 to ""
                }
            }
            // -1 means no message is shown. The hint is a warning for returned applications and an
            // error for every other status.
            if (messageRes != -1) {
                rejectFields.add(
                    HintField(
                        resourcesLoader.getStringOrDefault(messageRes, ""),
                        "REJECT_APPLICATION_PANEL",
                        1,
                        if (isReturned) HintType.WARNING else HintType.ERROR
                    )
                )
            }
            // The spacer is always added, so the panel has at least one field even with no message
            // and no reason.
            rejectFields.add(SpaceDividerField("REJECT_APPLICATION_PANEL", 2))
            // A null or empty reason adds no feedback field.
            if (!reason.isNullOrEmpty()) {
                rejectFields.add(RejectContractFeedbackField(reason, "REJECT_APPLICATION_PANEL", 2))
            }
            fieldsMap["REJECT_APPLICATION_PANEL"] = rejectFields
        }

        // Only outside a task are the header, history and task panels filled; inside a task their
        // keys are absent from the map.
        if (!isOpenFromTask) {
            val applicationDetailsFields = ArrayList<ApplicationField>()
            val title = resourcesLoader.getStringOrDefault(R.string.property_contract_number, "") + " " +
                    applicationResponse?.contractDetails?.contractNo
            // The type name comes from the resource named by the selected type's remote key. The
            // status text is looked up using the status string itself, with the raw status as the
            // default.
            val applicationTypeName = resourcesLoader.getString(selectedApplicationType.remoteKey.getName())
            val applicationStatus = applicationResponse?.applicationDetails?.applicationStatus
            val statusText = resourcesLoader.getStringOrDefault(applicationStatus, applicationStatus)
            val initiatorName = applicationResponse?.applicationDetails?.let { info ->
                info.initiatorName?.getTextByLocal(info.initiatorNameAr, isEnglish)
            } ?: ""
            applicationDetailsFields.add(
                ApplicationDetailsField(
                    "APPLICATION_DETAILS",
                    title,
                    "APPLICATION_DETAILS",
                    1,
                    false,
                    applicationTypeName,
                    statusText,
                    progressStatus,
                    initiatorName,
                    applicationResponse?.applicationDetails?.registrationDate
                )
            )
            fieldsMap["APPLICATION_DETAILS"] = applicationDetailsFields

            val historyFields = ArrayList<ApplicationField>()
            // With no history steps, or an empty list, the history key still maps to an empty list
            // rather than being absent.
            historySteps?.takeIf { it.isNotEmpty() }?.let { steps ->
                val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val timeFormat = SimpleDateFormat("hh:mm a", Locale.US)
                val dateTimeFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy - hh:mm a", Locale.US)
                val historyTitle = resourcesLoader.getStringOrDefault(R.string.application_application_history, "")
                // Each step becomes one option. Its stage key also serves as its own resource key,
                // and it counts as completed when its status equals COMPLETED.state. Only the
                // final step is flagged as last, and its tasks become HistoryTask entries with
                // optional start and end times.
                val options = steps.mapIndexed { index, historyStep ->
                    HistoryFieldOption(
                        resourcesLoader.getStringOrDefault(historyStep.stageKey, historyStep.stageKey),
                        dateFormat.format(historyStep.lastUpdatedDate),
                        timeFormat.format(historyStep.lastUpdatedDate),
                        historyStep.initiatorNameAr.ifArabic(resourcesLoader.isAr()).then(historyStep.initiatorName),
                        historyStep.stepType,
                        historyStep.stageStatus == ApplicationProgressStatus.COMPLETED.state,
                        index == steps.size - 1,
                        historyStep.applicationTaskHistoryList.isNotEmpty(),
                        historyStep.applicationTaskHistoryList.map { historyTask ->
                            HistoryTask(
                                historyTask.taskAssigneeNameAr
                                    .ifArabic(resourcesLoader.isAr())
                                    .then(historyTask.taskAssigneeNameEn),
                                historyTask.taskStartDate?.let { dateTimeFormat.format(it) },
                                historyTask.taskEndDate?.let { dateTimeFormat.format(it) },
                                ApplicationStepStatus.getValue(historyTask.taskActionType)
                            )
                        }
                    )
                }
                historyFields.add(
                    HistoryField("APPLICATON_HISTORY", historyTitle, "APPLICATON_HISTORY", 1, false, options)
                )
            }
            fieldsMap["APPLICATON_HISTORY"] = historyFields

            val taskFields = ArrayList<ApplicationField>()
            // A task adds one notification field whose button reads "download contract" for
            // DOWNLOAD_CONTRACT steps and "take action" for any other step. With no task the list
            // is empty.
            if (task != null) {
                val taskStep = ApplicationStep.getValue(task.type)
                taskFields.add(
                    ApplicationNotificationField(
                        task.type,
                        resourcesLoader.getStringOrDefault(R.string.tasks, ""),
                        "tasks",
                        0,
                        false,
                        taskStep,
                        resourcesLoader.getStringOrDefault(
                            if (taskStep == ApplicationStep.DOWNLOAD_CONTRACT) R.string.application_download_contract else R.string.take_action,
                            ""
                        )
                    )
                )
            }
            fieldsMap["tasks"] = taskFields
        }

        val applicationInfo = applicationResponse?.applicationDetails
        // Uses the isEnglish flag, not the loader's locale, to pick the initiator's name. With no
        // application details the panel is empty.
        fieldsMap["INITIATED_BY_PANEL"] = if (applicationInfo != null) {
            listOf(
                OwnerField(
                    applicationInfo.initiatorNameAr.ifArabic(!isEnglish).then(applicationInfo.initiatorName),
                    resourcesLoader.getStringOrDefault(R.string.application_initiator, ""),
                    "INITIATED_BY_PANEL",
                    0
                )
            )
        } else emptyList()

        // A missing payer becomes an empty string, which never equals the seller's type, so the
        // fee panel then names the buyer as payer.
        val selectedPartyToPay = applicationResponse?.selectedPartyToPay ?: ""
        val fee = details.waiverMusatahaRegistrationFee
        val orientation = ViewOrientation.HORIZONTAL
        val bold = TextStyle.BOLD
        val regular = TextStyle.REGULAR
        val semiBold = TextStyle.SEMI_BOLD
        // With no fee loaded, the percentage text is empty and both amount rows show 0.0 formatted
        // as currency after the currency label.
        fieldsMap["FEE_PANEL"] = listOf(
            TextField(
                "FEE_PERCENTAGE_FIELD",
                resourcesLoader.getString(
                    R.string.contract_registration_fee,
                    if (fee != null) fee.feePercentage.formatFeePercentage() else ""
                ) ?: "",
                resourcesLoader.appendCurrencyAtStart((fee?.dmtFee ?: 0.0).formatCurrency()),
                "FEE_PANEL",
                0,
                null,
                null,
                false,
                orientation,
                ViewStyle(2131099743, null, bold),
                ViewStyle(2131099743, null, bold)
            ),
            MultipleStyledTextField(
                listOf(
                    StyledTextField(resourcesLoader.getStringOrDefault(R.string.calculated_on_the_sale_amount, ""), 2131099791, 2131166794, regular)
                ),
                "FEE_PERCENTAGE_FIELD",
                "FEE_PANEL",
                1
            ),
            SpaceDividerField("FEE_PANEL"),
            LineDividerField("FEE_PANEL"),
            TextField(
                "TOTAL_FEE_FIELD",
                resourcesLoader.getStringOrDefault(R.string.fee, ""),
                resourcesLoader.appendCurrencyAtStart((fee?.dmtFee ?: 0.0).formatCurrency()),
                "FEE_PANEL",
                0,
                null,
                null,
                false,
                orientation,
                ViewStyle(R.color.filter_mandatory_option_text, null, bold),
                ViewStyle(R.color.filter_mandatory_option_text, null, bold)
            ),
            HintField(
                "",
                "FEE_PANEL",
                0,
                HintType.INFO,
                listOf(
                    StyledTextField(
                        resourcesLoader.getStringOrDefault(R.string.fees_paid_by, "") + ": ",
                        2131099743,
                        2131166794,
                        regular
                    ),
                    StyledTextField(
                        resourcesLoader.getStringOrDefault(
                            if (selectedPartyToPay == SalePartyType.SELLER.type) R.string.contract_seller else R.string.waiver_buyer,
                            ""
                        ),
                        2131099743,
                        2131166794,
                        semiBold
                    )
                )
            )
        )

        // The Dari fee panel lists the fee before VAT, the VAT and the total only when the total
        // with VAT is above zero. A missing fee, or a total of 0.0, leaves it empty.
        fieldsMap["DARI_FEE_PANEL"] = if (fee != null && fee.totalDariFeeWithVat > 0.0) {
            listOf(
                TextField(
                    "FIELD_DARI_FEE_BEFORE_VAT",
                    resourcesLoader.getStringOrDefault(R.string.property_dari_fee, ""),
                    resourcesLoader.appendCurrencyAtStart(fee.dariFee.formatCurrency()),
                    "DARI_FEE_PANEL",
                    0,
                    null,
                    null,
                    false,
                    orientation,
                    ViewStyle(2131099743, null, semiBold),
                    ViewStyle(2131099743, null, semiBold)
                ),
                TextField(
                    "FIELD_DARI_FEE_VAT",
                    resourcesLoader.getStringOrDefault(R.string.property_vat, ""),
                    resourcesLoader.appendCurrencyAtStart(fee.dariFeeVat.formatCurrency()),
                    "DARI_FEE_PANEL",
                    0,
                    null,
                    null,
                    false,
                    orientation,
                    ViewStyle(2131099743, null, semiBold),
                    ViewStyle(2131099743, null, semiBold)
                ),
                SpaceDividerField("DARI_FEE_PANEL"),
                LineDividerField("DARI_FEE_PANEL"),
                TextField(
                    "TOTAL_FEE_FIELD",
                    resourcesLoader.getStringOrDefault(R.string.contract_total_fee, ""),
                    resourcesLoader.appendCurrencyAtStart(fee.totalDariFeeWithVat.formatCurrency()),
                    "DARI_FEE_PANEL",
                    0,
                    null,
                    null,
                    false,
                    orientation,
                    ViewStyle(R.color.filter_mandatory_option_text, null, semiBold),
                    ViewStyle(R.color.filter_mandatory_option_text, null, semiBold)
                )
            )
        } else emptyList()

        val contractDetails = applicationResponse?.contractDetails
        // Dates use dd/MM/yyyy in Locale.US; a null date leaves its value null, and a null amount
        // leaves only the currency label joined with an empty string.
        fieldsMap["CONTRACT_DETAILS_PANEL"] = if (contractDetails != null) {
            val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            listOf(
                TextField(
                    "CONTACT_NUMBER_FIELD",
                    resourcesLoader.getStringOrDefault(R.string.property_contract_number, ""),
                    contractDetails.contractNo,
                    "CONTRACT_DETAILS_PANEL",
                    0
                ),
                TextField(
                    "CONTACT_START_DATE_FIELD",
                    resourcesLoader.getStringOrDefault(R.string.contract_contract_start_date, ""),
                    contractDetails.contStartDate?.let { dateFormat.format(it) },
                    "CONTRACT_DETAILS_PANEL",
                    1
                ),
                TextField(
                    "CONTACT_END_DATE_FIELD",
                    resourcesLoader.getStringOrDefault(R.string.contract_contract_end_date, ""),
                    contractDetails.contEndDate?.let { dateFormat.format(it) },
                    "CONTRACT_DETAILS_PANEL",
                    2
                ),
                TextField(
                    "DATE_OF_WAIVER_FIELD",
                    resourcesLoader.getStringOrDefault(R.string.contract_date_of_waiver, ""),
                    contractDetails.dateOfWaiver?.let { dateFormat.format(it) },
                    "CONTRACT_DETAILS_PANEL"
                ),
                TextField(
                    "ANNUAL_RENT_AMOUNT_FIELD",
                    resourcesLoader.getStringOrDefault(R.string.contract_annual_rent_amount, ""),
                    resourcesLoader.getString(
                        R.string.two_values_joined,
                        resourcesLoader.getStringOrDefault(R.string.contract_aed, ""),
                        contractDetails.annualAmount?.formatCurrency() ?: ""
                    ),
                    "CONTRACT_DETAILS_PANEL"
                ),
                TextField(
                    "REMAINING_AMOUNT_FIELD",
                    resourcesLoader.getStringOrDefault(R.string.contract_remaining_amount, ""),
                    resourcesLoader.getString(
                        R.string.two_values_joined,
                        resourcesLoader.getStringOrDefault(R.string.contract_aed, ""),
                        contractDetails.contractRemainingAmount?.formatCurrency() ?: ""
                    ),
                    "CONTRACT_DETAILS_PANEL"
                ),
                TextField(
                    "PAID_UNTIL_FIELD",
                    resourcesLoader.getStringOrDefault(R.string.contract_paid_until, ""),
                    contractDetails.paidUntil?.let { dateFormat.format(it) },
                    "CONTRACT_DETAILS_PANEL"
                )
            )
        } else emptyList()

        // Sellers and buyers are built from the same tenant list, so the buyers' base matches the
        // sellers' total row.
        fieldsMap["SELLING_PERCENTAGE_PANEL"] = getSellersReviewFields(resourcesLoader, details)
        val tenants = applicationResponse?.tenants ?: emptyList()
        val buyers = applicationResponse?.buyers ?: emptyList()
        fieldsMap["BUYING_PERCENTAGE_PANEL"] = getBuyersReviewFields(resourcesLoader, tenants, buyers)
        fieldsMap["PROPERTY_DETAILS_PANEL"] = getPropertyDetailsReviewFields(resourcesLoader, details)
        fieldsMap["OWNERS_DETAILS_PANEL"] = getOwnersReviewFields(resourcesLoader, details)
        // Document groups not already listed are appended to groups. Every returned group's fields
        // are written into the map, using an empty list when the group has no entry.
        val (documentGroups, documentFields) = getDocumentsFields(resourcesLoader, details)
        for (group in documentGroups) {
            if (groups.none { it.key == group.key }) groups.add(group)
            fieldsMap[group.key] = documentFields[group.key] ?: emptyList()
        }
        return groups to fieldsMap
    }

    companion object
}
