/*
 * Loads an application record by its id, then the project it points to, then that project's
 * financial summary, and turns the three into a screen model. The model is an ordered list of
 * ApplicationFieldGroup headers plus a map from group key to the field objects shown under each
 * header. loadApplicationDetails runs the three loads in sequence through switchMapOnSuccess and
 * fills the shared fields (applicationData, projectDetails, applicationNumber, paymentDone,
 * totalAmount) as each result arrives. It writes screenData last, then emits
 * LiveDataResultSuccess. initiatedBySection and paymentSection each return a (groups, fields) pair
 * that is merged around the project sections, so the screen reads initiator first, then developer,
 * project and escrow, then payment and gateway choice. Callers should read screenData only after
 * the returned LiveData reports success, because before that it holds null or the previous load's
 * result.
 */
package ae.mitevel.dari.features.payment.paymentsummary.permitpaymentcontroller

import ae.mitevel.dari.R
import ae.mitevel.dari.core.local.entity.application.Option

import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.features.payment.paymentsummary.PaymentSummaryEvent
import ae.mitevel.dari.core.local.entity.application.Selectable
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.getProjectPropertyTypePlaceholderImgRes
import ae.mitevel.dari.commons.ui.extensions.getProjectPropertyTypeStringRes
import ae.mitevel.dari.commons.ui.extensions.getProjectStatusStringRes
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.ImageField
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.PermitApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.project.ProjectCategory
import ae.mitevel.dari.core.local.entity.project.ProjectDetails
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.remote.response.PaymentType
import ae.mitevel.dari.core.remote.response.permit.OffPlanPermitsDetails
import ae.mitevel.dari.core.remote.response.permit.OffPlanPermitsDetailsContainer
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.features.payment.paymentsummary.PaymentApplicationDetailsController
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Implements PaymentApplicationDetailsController for one application, fixed at construction by
 * applicationId and selectedApplicationType, and every load reuses those values. State lives in
 * mutable fields that each call to loadApplicationDetails overwrites, so a second load replaces
 * what the first produced rather than adding to it. The companion keys tie each
 * ApplicationFieldGroup to its entry in the field map and to the groupKey carried by each field.
 */
@Suppress("SameParameterValue")
class PermitPaymentController constructor(
    private val developerPermitsRepo: DeveloperPermitsRepo,
    private val resourcesLoader: ResourcesLoader,
    private val applicationId: Long,
    private val selectedApplicationType: ApplicationType,
    private val directoryRepo: DirectoryRepo,
) : PaymentApplicationDetailsController {

    /**
     * Raw application response, set when the first load succeeds. The project lookups read its
     * projectId, and initiatedBySection reads its applicationDetails for the initiator name.
     */
    private var applicationData: OffPlanPermitsDetailsContainer? = null
    /**
     * Project loaded by id. It is set before the financial summary is requested, so
     * initiatedBySection can read isMortgaged from it when it builds the status field. It stays
     * null until the project load succeeds.
     */
    private var projectDetails: ProjectDetails? = null

    /**
     * Screen model: first the ordered group headers, second a map from group key to the fields
     * under that key. The "" key holds entries that belong to no titled group. It is null until
     * the first load completes and is replaced wholesale by each later load.
     */
    override var screenData: Pair<List<ApplicationFieldGroup>, Map<String, List<Any?>>>? = null

    /**
     * Overwritten from the application response. A missing applicationDetails object makes it
     * true, not false.
     */
    override var paymentDone = false
    /**
     * Copied from the payment breakdown passed to loadApplicationDetails. It is null when no
     * breakdown is given.
     */
    override var totalAmount: Double? = null
    override var applicationNumber: String? = null
    /**
     * Always null here, so this controller supplies no checkout label of its own.
     */
    override val checkoutButtonTxt: String? get() = null

    /**
     * Always null, so this controller supplies no fields for the success screen.
     */
    override val successApplicationFields: SuccessScreenFields? get() = null

    /**
     * Each of the three loads starts only after the previous one succeeds. paymentBreakdown feeds
     * both totalAmount and paymentSection, and paymentGatewayList goes only to paymentSection. The
     * returned LiveData carries the final Result. A successful result has no payload, because the
     * actual output is written into screenData.
     */
    override fun loadApplicationDetails(
        paymentGatewayList: ArrayList<Selectable>,
        paymentBreakdown: PaymentBreakdown?,
        currentUser: User?
    ): LiveData<Result<Any?>> =
        flowOF {
            // The repository call is wrapped with flowOF and converted with asLiveData so the rest
            // of the chain can continue from its result with switchMapOnSuccess.
            developerPermitsRepo.getApplicationDetails(applicationId)
        }.asLiveData().switchMapOnSuccess { details ->
            applicationData = details
            // applicationDetails may be null. Each value read from it below then falls back: a
            // null application number, and paymentDone set to true.
            val applicationDetails = details.applicationDetails
            applicationNumber = applicationDetails?.applicationNumber
            paymentDone = applicationDetails?.paymentDone ?: true
            totalAmount = paymentBreakdown?.totalAmount
            // The non-null assertion makes a project id a precondition. A response without one
            // throws NullPointerException inside the switch map, and neither the project nor the
            // financial load runs.
            val projectId = applicationData?.projectId!!
            // The project is stored for later sections. Only the financial branch below builds the
            // screen, so it starts once the project is stored.
            directoryRepo.getProjectById(projectId)
                .switchMapOnSuccess {
                    projectDetails = it
                    // Uses the same project id as the project lookup above, re-read from the
                    // stored response, to request the financial summary. The screen is built only
                    // once this third result succeeds.
                    flowOF { directoryRepo.getProjectFinancialsSummary(applicationData?.projectId!!) }.asLiveData()
                        .switchMapOnSuccess { financialSummaryContainer ->
                            val result = OffPlanUIContainer(
                                applicationData,
                                projectDetails,
                                financialSummaryContainer
                            )
                            // Read once per build, so every field created in this pass uses the
                            // same language choice.
                            val isAr = resourcesLoader.isAr
                            // Collects escrow fields while the summary is checked. Its emptiness
                            // later decides whether the escrow group header is added, and the list
                            // itself is stored under the escrow key.
                            val escrowSectionFields = mutableListOf<Any>()
                            // Fixed year-month-day pattern with Locale.US, so the printed digits
                            // and layout do not depend on the device locale.
                            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                            val escrowDetails = result.financialSummaryData
                            // With no financial summary, the escrow list stays empty, no escrow
                            // header is added, and nothing is put under the escrow key.
                            if (escrowDetails != null) {
                                escrowDetails.apply {
                                    escrowAccountDetails?.apply {
                                        // Each account attribute becomes a TextField only when it
                                        // is non-null and non-empty. The escrow section therefore
                                        // lists just the values the response carries, in this
                                        // fixed order: bank names, escrow number, IBAN, retention
                                        // account number and IBAN, open date, then balance.
                                        if (!escrowBankName.isNullOrEmpty())
                                            escrowSectionFields.add(
                                                TextField(
                                                    key = "FIELD_ESCROW_BANK_NAME_EN",
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.escrow_bank_name_english, ""
                                                    ),
                                                    value = escrowBankName,
                                                    groupKey = APPLICATION_DETAILS_ESCROW
                                                )
                                            )
                                        if (!escrowBankNameAr.isNullOrEmpty())
                                            escrowSectionFields.add(
                                                TextField(
                                                    key = "FIELD_ESCROW_BANK_NAME_AR",
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.escrow_bank_name_arabic, ""
                                                    ),
                                                    value = escrowBankNameAr,
                                                    groupKey = APPLICATION_DETAILS_ESCROW
                                                )
                                            )

                                        if (!escrowNumber.isNullOrEmpty())
                                            escrowSectionFields.add(
                                                TextField(
                                                    key = "FIELD_ESCROW_NUMBER",
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.escrow_number, ""
                                                    ),
                                                    value = escrowNumber,
                                                    groupKey = APPLICATION_DETAILS_ESCROW
                                                )
                                            )
                                        if (!escrowIban.isNullOrEmpty())
                                            escrowSectionFields.add(
                                                TextField(
                                                    key = "FIELD_ESCROW_IBAN",
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.escrow_iban, ""
                                                    ),
                                                    value = escrowIban,
                                                    groupKey = APPLICATION_DETAILS_ESCROW
                                                )
                                            )
                                        if (!retentionAccountNumber.isNullOrEmpty())
                                            escrowSectionFields.add(
                                                TextField(
                                                    key = "FIELD_ESCROW_RETENTION_ACCOUNT_NUMBER",
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.retention_account_number, ""
                                                    ),
                                                    value = retentionAccountNumber,
                                                    groupKey = APPLICATION_DETAILS_ESCROW
                                                )
                                            )
                                        if (!retentionAccountIban.isNullOrEmpty())
                                            escrowSectionFields.add(
                                                TextField(
                                                    key = "FIELD_ESCROW_RETENTION_ACCOUNT_IBAN",
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.retention_account_iban, ""
                                                    ),
                                                    value = retentionAccountIban,
                                                    groupKey = APPLICATION_DETAILS_ESCROW
                                                )
                                            )
                                        // The null-safe toString turns this into a null check on
                                        // the open date. A present date is printed with the
                                        // year-month-day pattern above rather than with its own
                                        // toString.
                                        if (!escrowAccountOpenDate?.toString()
                                                .isNullOrEmpty()
                                        ) {
                                            escrowSectionFields.add(
                                                TextField(
                                                    key = "FIELD_ESCROW_ACCOUNT_OPEN_DATE",
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.escrow_account_open_date, ""
                                                    ),
                                                    value = dateFormat.format(escrowAccountOpenDate),
                                                    groupKey = APPLICATION_DETAILS_ESCROW
                                                )
                                            )
                                        }

                                    }
                                    financialSummary?.apply {
                                        escrowAccountBalance?.apply {
                                            // The balance arrives as a string. A non-numeric,
                                            // non-empty value is shown unchanged, and a numeric
                                            // value is formatted with formatCurrency only when it
                                            // is above zero. Zero, negative numbers and an empty
                                            // string add no field. For example, "2500" gives a
                                            // formatted amount, "0" gives no row, and "pending" is
                                            // shown as is.
                                            val balance = toDoubleOrNull()
                                            if (balance == null) {
                                                if (isNotEmpty())
                                                    escrowSectionFields.add(
                                                        TextField(
                                                            key = "FIELD_ESCROW_ACCOUNT_BALANCE",
                                                            title = resourcesLoader.getStringOrDefault(
                                                                R.string.escrow_account_balance, ""
                                                            ),
                                                            value = escrowAccountBalance,
                                                            groupKey = APPLICATION_DETAILS_ESCROW
                                                        )
                                                    )
                                            } else if (balance > 0) {
                                                escrowSectionFields.add(
                                                    TextField(
                                                        key = "FIELD_ESCROW_ACCOUNT_BALANCE",
                                                        title = resourcesLoader.getStringOrDefault(
                                                            R.string.escrow_account_balance, ""
                                                        ),
                                                        value = balance.formatCurrency(),
                                                        groupKey = APPLICATION_DETAILS_ESCROW
                                                    )
                                                )
                                            }
                                        }

                                    }
                                }
                            }
                            // The developer and project headers are always added, even if their
                            // field lists are never put. The escrow header comes last and only
                            // when at least one escrow field was found.
                            val groups = mutableListOf<ApplicationFieldGroup>().apply {
                                add(
                                    ApplicationFieldGroup(
                                        key = APPLICATION_DETAILS_DEVELOPER_PROVIDER,
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.property_developer_details,
                                            ""
                                        ),
                                    )
                                )
                                add(
                                    ApplicationFieldGroup(
                                        key = APPLICATION_DETAILS_PROJECT_PROVIDER,
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.property_project_details,
                                            ""
                                        )
                                    )
                                )
                                if (escrowSectionFields.isNotEmpty()) add(
                                    ApplicationFieldGroup(
                                        key = APPLICATION_DETAILS_ESCROW,
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.escrow_details,
                                            ""
                                        ),
                                    )
                                )
                            }
                            // Field lists for the project part of the screen, keyed like the
                            // groups above. They are merged into screenFields after the initiator
                            // section.
                            val fields = mutableMapOf<String, List<Any?>>().apply {
                                // Header entries go under the "" key, outside any titled group:
                                // the project name with its location, then an info hint. They are
                                // added only when the project object is present.
                                result.projectDetails?.project?.apply {
                                    put(
                                        "",
                                        mutableListOf<Any>().apply {
                                            // The header value joins municipality, community and
                                            // district with bare commas, in that order. This
                                            // differs from the location row further down, which
                                            // uses district before community and a comma-space
                                            // separator.
                                            add(
                                                TextField(
                                                    key = "FIELD_HEADER",
                                                    title = nameAr.ifArabic(isAr).then(name),
                                                    value = "$municipalityAr,$communityAr,$districtAr".ifArabic(
                                                        isAr
                                                    )
                                                        .then("$municipalityEn,$communityEn,$districtEn"),
                                                    groupKey = "",
                                                    order = 0,
                                                    titleStyle = ViewStyle(
                                                        2131099743, R.dimen._16sp, TextStyle.BOLD
                                                    ), valueStyle = ViewStyle(
                                                        2131099743, R.dimen._14sp, TextStyle.BOLD
                                                    )
                                                )
                                            )
                                            // An INFO hint placed right after the header, with an
                                            // empty group key like the header itself.
                                            add(
                                                HintField(
                                                    resourcesLoader.getStringOrDefault(
                                                        R.string.check_the_project_and_permit,
                                                        ""
                                                    ), "", 0, HintType.INFO
                                                )
                                            )
                                        }
                                    )
                                }

                                // Room breakdown entries are walked but add no fields
                                result.projectDetails?.residentialRoomsBreakdown?.let { breakdowns ->
                                    val lastId = breakdowns.takeIf { it.isNotEmpty() }?.last()?.id
                                    breakdowns.forEach { roomCounts ->
                                        roomCounts.type.key
                                        if (lastId != null) roomCounts.id.compareTo(lastId)
                                    }
                                }
                                // With no permit container, the developer section is built from
                                // the project and the current user. Otherwise it comes from the
                                // container's developerDetails. If the container exists but
                                // developerDetails is null, no developer fields are put at all.
                                val offPlanPermitsDetailsContainer = result.offPlanPermitsDetailsContainer
                                if (offPlanPermitsDetailsContainer == null) {
                                    result.projectDetails?.apply {
                                        put(
                                            APPLICATION_DETAILS_DEVELOPER_PROVIDER,
                                            mutableListOf<Any>().apply {
                                                // index shifts the order of the later rows. With a
                                                // current user, the owner row takes order 0 and the
                                                // dividers and license rows take 1 to 4. Without
                                                // one, there is no owner row and those rows take 0
                                                // to 3.
                                                var index = 0
                                                result.currentUser?.apply {
                                                    // The developer name comes from the first company
                                                    // marked selected. If none is selected, both name
                                                    // variants are null and the OwnerField is built with
                                                    // a null name.
                                                    val company = companies?.firstOrNull { it.selected }
                                                    add(
                                                        OwnerField(
                                                            company?.companyNameArabic.ifArabic(
                                                                isAr
                                                            ).then(company?.companyName),
                                                            resourcesLoader.getStringOrDefault(
                                                                R.string.project_developer,
                                                                ""
                                                            ),
                                                            APPLICATION_DETAILS_DEVELOPER_PROVIDER,
                                                            0,
                                                            true
                                                        )
                                                    )
                                                    index = 1
                                                }
                                                add(
                                                    SpaceDividerField(
                                                        APPLICATION_DETAILS_DEVELOPER_PROVIDER,
                                                        index
                                                    )
                                                )
                                                add(
                                                    LineDividerField(
                                                        APPLICATION_DETAILS_DEVELOPER_PROVIDER,
                                                        index + 1
                                                    )
                                                )
                                                // Missing license values show "-", so the row is
                                                // still present rather than left blank or dropped.
                                                add(
                                                    TextField(
                                                        key = "FIELD_DEVELOPER_TRADE_LICENSE_NUMBER",
                                                        title = resourcesLoader.getStringOrDefault(
                                                            R.string.property_trade_licence_number,
                                                            ""
                                                        ),
                                                        value = project?.developerLicenseNumber ?: "-",
                                                        groupKey = APPLICATION_DETAILS_DEVELOPER_PROVIDER,
                                                        order = index + 2
                                                    )
                                                )
                                                add(
                                                    TextField(
                                                        key = "FIELD_DEVELOPER_REGISTRATION_LICENSE_NUMBER",
                                                        title = resourcesLoader.getStringOrDefault(
                                                            R.string.registration_license_number,
                                                            ""
                                                        ),
                                                        value = project?.developerRegistrationLicense ?: "-",
                                                        groupKey = APPLICATION_DETAILS_DEVELOPER_PROVIDER,
                                                        order = index + 3
                                                    )
                                                )
                                            }
                                        )
                                    }
                                } else {
                                    // Orders here are fixed at 0 to 4, because this branch always
                                    // includes the owner row.
                                    offPlanPermitsDetailsContainer.developerDetails?.apply {
                                        put(
                                            APPLICATION_DETAILS_DEVELOPER_PROVIDER,
                                            mutableListOf<Any>().apply {
                                                add(
                                                    OwnerField(
                                                        developerNameAr.ifArabic(isAr).then(developerNameEn),
                                                        resourcesLoader.getStringOrDefault(
                                                            R.string.project_developer,
                                                            ""
                                                        ),
                                                        APPLICATION_DETAILS_DEVELOPER_PROVIDER,
                                                        0,
                                                        true
                                                    )
                                                )
                                                add(
                                                    SpaceDividerField(
                                                        APPLICATION_DETAILS_DEVELOPER_PROVIDER,
                                                        1
                                                    )
                                                )
                                                add(
                                                    LineDividerField(
                                                        APPLICATION_DETAILS_DEVELOPER_PROVIDER,
                                                        2
                                                    )
                                                )
                                                add(
                                                    TextField(
                                                        key = "FIELD_DEVELOPER_TRADE_LICENSE_NUMBER",
                                                        title = resourcesLoader.getStringOrDefault(
                                                            R.string.property_trade_licence_number,
                                                            ""
                                                        ),
                                                        value = tradeLicenseNumber ?: "-",
                                                        groupKey = APPLICATION_DETAILS_DEVELOPER_PROVIDER,
                                                        order = 3
                                                    )
                                                )
                                                add(
                                                    TextField(
                                                        key = "FIELD_DEVELOPER_REGISTRATION_LICENSE_NUMBER",
                                                        title = resourcesLoader.getStringOrDefault(
                                                            R.string.registration_license_number,
                                                            ""
                                                        ),
                                                        value = registrationLicenseNumber ?: "-",
                                                        groupKey = APPLICATION_DETAILS_DEVELOPER_PROVIDER,
                                                        order = 4
                                                    )
                                                )
                                            }
                                        )
                                    }
                                }
                                // The project group is filled only when the project object exists.
                                // Its rows follow this order: image, municipality, district,
                                // community, name, number, category, type, completion,
                                // registration type, status, mortgage, location.
                                result.projectDetails?.project?.apply {
                                    put(
                                        APPLICATION_DETAILS_PROJECT_PROVIDER,
                                        mutableListOf<Any>().apply {
                                            // The placeholder resource is derived from the
                                            // property type, while the image itself comes from
                                            // projectImage.
                                            add(
                                                ImageField(
                                                    key = "PROJECT_IMAGE",
                                                    groupKey = APPLICATION_DETAILS_PROJECT_PROVIDER,
                                                    placeHolder = propertyType.getProjectPropertyTypePlaceholderImgRes(),
                                                    image = projectImage
                                                )
                                            )
                                            add(
                                                TextField(
                                                    key = "MUNICIPALITY",
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.property_municipality, ""
                                                    ),
                                                    value = municipalityAr.ifArabic(
                                                        isAr
                                                    ).then(municipalityEn),
                                                    groupKey = APPLICATION_DETAILS_PROJECT_PROVIDER
                                                )
                                            )
                                            add(
                                                TextField(
                                                    key = "DISTRICT",
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.property_district, ""
                                                    ),
                                                    value = districtAr.ifArabic(isAr)
                                                        .then(districtEn),
                                                    groupKey = APPLICATION_DETAILS_PROJECT_PROVIDER
                                                )
                                            )
                                            add(
                                                TextField(
                                                    key = "COMMUNITY",
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.property_community, ""
                                                    ),
                                                    value = communityAr.ifArabic(isAr)
                                                        .then(communityEn),
                                                    groupKey = APPLICATION_DETAILS_PROJECT_PROVIDER
                                                )
                                            )
                                            // Both the title and the value switch on language. A
                                            // missing name in either language shows "-" instead of
                                            // an empty value.
                                            add(
                                                TextField(
                                                    key = "PROJECT_NAME",
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.permit_project_name_ar,
                                                        ""
                                                    ).ifArabic(isAr)
                                                        .then(
                                                            resourcesLoader.getStringOrDefault(
                                                                R.string.permit_project_name_en,
                                                                ""
                                                            )
                                                        ),
                                                    value = (nameAr ?: "-").ifArabic(isAr).then(name ?: "-"),
                                                    groupKey = APPLICATION_DETAILS_PROJECT_PROVIDER
                                                )
                                            )
                                            add(
                                                TextField(
                                                    key = "PROJECT_NUMBER",
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.property_project_number,
                                                        ""
                                                    ),
                                                    value = projectNumber ?: "-",
                                                    groupKey = APPLICATION_DETAILS_PROJECT_PROVIDER
                                                )
                                            )
                                            add(
                                                TextField(
                                                    key = "PROJECT_CATEGORY",
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.property_project_category,
                                                        ""
                                                    ),
                                                    value = resourcesLoader.getStringOrDefault(
                                                        when (projectCategory) {
                                                            // Only SECONDARY maps to the secondary label. Every
                                                            // other category, including null, is shown as
                                                            // off-plan.
                                                            ProjectCategory.SECONDARY -> R.string.property_secondary
                                                            else -> R.string.property_string_off_plan
                                                        }, ""
                                                    ),
                                                    groupKey = APPLICATION_DETAILS_PROJECT_PROVIDER
                                                )
                                            )
                                            add(
                                                TextField(
                                                    key = "PROJECT_TYPE",
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.property_project_type,
                                                        ""
                                                    ),
                                                    value = resourcesLoader.getStringOrDefault(
                                                        propertyType.getProjectPropertyTypeStringRes(),
                                                        ""
                                                    ),
                                                    groupKey = APPLICATION_DETAILS_PROJECT_PROVIDER
                                                )
                                            )
                                            // The percentage is passed as a string argument into
                                            // the percent_value format resource.
                                            add(
                                                TextField(
                                                    key = "COMPLETION_PERCENTAGE",
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.property_completion_percentage,
                                                        ""
                                                    ),
                                                    value = resourcesLoader.getString(
                                                        R.string.percent_value,
                                                        "$progressPercentage"
                                                    ),
                                                    groupKey = APPLICATION_DETAILS_PROJECT_PROVIDER
                                                )
                                            )
                                            add(
                                                TextField(
                                                    key = "REGISTRATION_TYPE",
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.property_registration_type,
                                                        ""
                                                    ),
                                                    value = projectClassification?.let {
                                                        // projectClassification is used as a string resource
                                                        // name. A null classification, or a name that yields
                                                        // no string, shows "-".
                                                        resourcesLoader.getStringByResourceNameOrNull(
                                                            it
                                                        )
                                                    } ?: "-",
                                                    groupKey = APPLICATION_DETAILS_PROJECT_PROVIDER
                                                )
                                            )
                                            // The status value maps to a string resource through
                                            // getProjectStatusStringRes. If getString returns
                                            // null, "-" is shown.
                                            add(
                                                TextField(
                                                    key = "PROJECT_STATUS",
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.property_project_status,
                                                        ""
                                                    ),
                                                    value = resourcesLoader.getString(
                                                        elmsProjectStatus.getProjectStatusStringRes()
                                                    ) ?: "-",
                                                    groupKey = APPLICATION_DETAILS_PROJECT_PROVIDER
                                                )
                                            )
                                            add(
                                                TextField(
                                                    key = "MORTGAGE_STATUS",
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.property_mortgage_status, ""
                                                    ),
                                                    value = isMortgaged?.let {
                                                        // Only true shows the mortgaged label. Both false
                                                        // and null show "-".
                                                        if (it) resourcesLoader.getStringOrDefault(
                                                            R.string.property_mortgaged, ""
                                                        ) else "-"
                                                    } ?: "-",
                                                    groupKey = APPLICATION_DETAILS_PROJECT_PROVIDER
                                                )
                                            )
                                            // The three localized parts are joined with
                                            // joinToString's default ", " separator, and a null
                                            // part becomes an empty string. For example, parts A,
                                            // null and C give "A, , C".
                                            add(
                                                TextField(
                                                    key = "PROJECT_LOCATION",
                                                    title = resourcesLoader.getStringOrDefault(
                                                        R.string.project_location,
                                                        ""
                                                    ),
                                                    value = arrayOf(
                                                        municipalityAr.ifArabic(
                                                            isAr
                                                        ).then(municipalityEn),
                                                        districtAr.ifArabic(isAr).then(districtEn),
                                                        communityAr.ifArabic(isAr).then(communityEn),
                                                    ).toList().joinToString(transform = { it.orEmpty() }),
                                                    groupKey = APPLICATION_DETAILS_PROJECT_PROVIDER
                                                )
                                            )
                                        }
                                    )
                                }
                                // The escrow list is put whenever a financial summary exists, even
                                // when it is empty. In that case the escrow header was already
                                // skipped at the group step.
                                if (escrowDetails != null) {
                                    put(APPLICATION_DETAILS_ESCROW, escrowSectionFields)
                                }
                            }
                            // The assembly order below fixes the on-screen order of groups:
                            // initiator first, then developer, project and escrow, then payment.
                            val screenGroups = mutableListOf<ApplicationFieldGroup>()
                            val screenFields = mutableMapOf<String, List<Any?>>()
                            initiatedBySection(applicationData?.applicationDetails).run {
                                screenGroups.addAll(first)
                                screenFields.putAll(second)
                            }
                            // Lists that share a key are joined rather than replaced. When the
                            // project is known, its "" header list follows the "" list from
                            // initiatedBySection, so the PermitApplicationDetailsField stays
                            // under that key.
                            screenGroups.addAll(groups)
                            // For example, the "" key starts with the status entry from
                            // initiatedBySection, and concatenation appends the project header and
                            // hint, giving status, header, hint. Keys present on only one side are
                            // copied unchanged.
                            fields.forEach { (key, value) ->
                                screenFields[key] = screenFields[key].orEmpty() + value
                            }
                            // The payment keys "paymentDetails" and "payWith" do not appear in the
                            // earlier map, so putAll adds them without overwriting anything.
                            paymentSection(
                                paymentBreakdown,
                                paymentGatewayList
                            ).run {
                                screenGroups.addAll(first)
                                screenFields.putAll(second)
                            }
                            // Written before success is emitted, so an observer that reacts to
                            // success already finds the new model.
                            screenData = Pair(screenGroups, screenFields)
                            LiveDataResultSuccess
                        }
                }
                .map { it }
        }

    /**
     * Delegates to the interface's default handling, so this controller treats no field click
     * specially.
     */
    override fun onApplicationFieldClicked(field: ApplicationField, data: MutableLiveData<PaymentSummaryEvent>) {
        super.onApplicationFieldClicked(field, data)
    }

    /**
     * Builds the initiator group and the application status entry. It reads the projectDetails
     * field, so it must run after the project load has stored the project; before that,
     * isMortgaged falls back to false.
     */
    private fun initiatedBySection(
        applicationDetails: OffPlanPermitsDetails?
    ): Pair<MutableList<ApplicationFieldGroup>, MutableMap<String, List<Any?>>> {
        val groups = mutableListOf(
            ApplicationFieldGroup(
                key = APPLICATION_DETAILS_INITIATED_BY_PROVIDER,
                title = resourcesLoader.getStringOrDefault(R.string.property_initiated_by, "")
            )
        )
        val fields = mutableMapOf<String, List<Any?>>().apply {
            // The raw progress status is mapped to a task state by ApplicationProgressStatus. With
            // no details, null is passed in.
            val taskState = ApplicationProgressStatus.getTaskState(applicationDetails?.progressStatus)
            val applicationStatus = applicationDetails?.applicationStatus
            // The status entry goes under "", outside any titled group. The raw status string is
            // passed both as the lookup and as the fallback to getStringOrDefault.
            put(
                "",
                listOf(
                    PermitApplicationDetailsField(
                        "",
                        "",
                        0,
                        false,
                        selectedApplicationType,
                        resourcesLoader.getStringOrDefault(applicationStatus, applicationStatus),
                        projectDetails?.project?.isMortgaged ?: false,
                        taskState
                    )
                )
            )
            // The initiator is read from the stored applicationData rather than from the
            // parameter; in loadApplicationDetails both refer to the same details. With no
            // details, the key maps to an empty list while the initiator header is still added.
            put(
                APPLICATION_DETAILS_INITIATED_BY_PROVIDER,
                applicationData?.applicationDetails?.let { details ->
                    val ownerType = resourcesLoader.getStringOrDefault(R.string.property_initiator, "")
                    listOf(
                        OwnerField(
                            details.initiatorNameAr.ifArabic(resourcesLoader.isAr)
                                .then(details.initiatorName),
                            ownerType,
                            APPLICATION_DETAILS_INITIATED_BY_PROVIDER,
                            0,
                            false
                        )
                    )
                } ?: emptyList()
            )
        }
        return Pair(groups, fields)
    }

    /**
     * Builds the payment group and the gateway selector from its arguments and resourcesLoader. It
     * is public, so it can also be called on its own.
     */
    fun paymentSection(
        paymentBreakdown: PaymentBreakdown?,
        paymentGatewayList: List<Selectable>
    ): Pair<MutableList<ApplicationFieldGroup>, MutableMap<String, List<Any?>>> {
        // The payment header is always added. When paymentBreakdown is null, nothing is put under
        // its key.
        val groups = mutableListOf(
            ApplicationFieldGroup(
                key = APPLICATION_DETAILS_PAYMENT_ID,
                title = resourcesLoader.getStringOrDefault(R.string.property_payment_details, ""),
            )
        )
        val fields = mutableMapOf<String, List<Any?>>().apply {
            paymentBreakdown?.apply {
                val paymentData = mutableListOf<Any>().apply {
                    // The list is first narrowed to entries whose type maps to one of the three
                    // fee kinds. Each amount is then located by paymentType, and the first match
                    // wins when several entries share a kind.
                    paymentGeneralDetailList.filter { details ->
                        arrayOf(
                            PaymentType.DMT_FEES,
                            PaymentType.DARI_SERVICE_FEE,
                            PaymentType.VAT_CHARGES,
                        ).contains(PaymentType.getType(details.type))
                    }.run {
                        // The registration fee stays nullable so an absent entry can be told apart
                        // from an amount. The Dari fee and its VAT default to 0.0 so they can be
                        // summed.
                        val feeAmount =
                            find { details ->
                                PaymentType.getType(details.paymentType ?: "") == PaymentType.DMT_FEES
                            }?.amount
                        val dariFeeAmount =
                            find { details ->
                                PaymentType.getType(details.paymentType ?: "") == PaymentType.DARI_SERVICE_FEE
                            }?.amount ?: 0.0
                        val dariFeeVatAmount =
                            find { details ->
                                PaymentType.getType(details.paymentType ?: "") == PaymentType.VAT_CHARGES
                            }?.amount ?: 0.0
                        // For example, a service fee of 100.0 and VAT of 5.0 give 105.0 for the
                        // combined row, followed by separate rows for 100.0 and 5.0.
                        val totalDariFees = dariFeeAmount + dariFeeVatAmount
                        // The registration fee row and the divider after it appear only for a
                        // positive amount. A missing or zero fee leaves both out.
                        if (feeAmount != null && feeAmount > 0.0) {
                            add(
                                TextField(
                                    key = "registrationFee",
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.property_registration_fee,
                                        ""
                                    ),
                                    value = resourcesLoader.appendCurrencyAtStart(feeAmount.formatCurrency()),
                                    groupKey = APPLICATION_DETAILS_PAYMENT_ID,
                                    orientation = ViewOrientation.HORIZONTAL,
                                    titleStyle = ViewStyle(
                                        2131099743, 2131165216, TextStyle.BOLD
                                    ), valueStyle = ViewStyle(
                                        2131099743, 2131165216, TextStyle.BOLD
                                    )

                                )
                            )
                            add(SpaceDividerField(APPLICATION_DETAILS_PAYMENT_ID))
                            add(
                                LineDividerField(APPLICATION_DETAILS_PAYMENT_ID)
                            )
                        }
                        // A zero combined amount hides the combined row, both breakdown rows and
                        // the divider that closes them.
                        if (totalDariFees > 0.0) {
                            add(
                                TextField(
                                    key = "dari_fee",
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.property_other_fees,
                                        ""
                                    ),
                                    value = resourcesLoader.appendCurrencyAtStart(totalDariFees.formatCurrency()),
                                    groupKey = APPLICATION_DETAILS_PAYMENT_ID,
                                    orientation = ViewOrientation.HORIZONTAL,
                                    titleStyle = ViewStyle(
                                        2131099743, textStyle = TextStyle.BOLD
                                    ), valueStyle = ViewStyle(
                                        2131099743, textStyle = TextStyle.BOLD
                                    )

                                )

                            )
                            add(
                                TextField(
                                    key = "TOTAL_FEE_FIELD",
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.property_dari_fee,
                                        ""
                                    ),
                                    value = resourcesLoader.appendCurrencyAtStart(dariFeeAmount.formatCurrency()),
                                    groupKey = APPLICATION_DETAILS_PAYMENT_ID,
                                    orientation = ViewOrientation.HORIZONTAL,
                                    titleStyle = ViewStyle(2131100658),
                                    valueStyle = ViewStyle(2131100658)
                                )
                            )
                            add(
                                TextField(
                                    key = "FIELD_DARI_FEE_VAT",
                                    title = resourcesLoader.getStringOrDefault(
                                        R.string.property_vat,
                                        ""
                                    ),
                                    value = resourcesLoader.appendCurrencyAtStart(dariFeeVatAmount.formatCurrency()),
                                    groupKey = APPLICATION_DETAILS_PAYMENT_ID,
                                    orientation = ViewOrientation.HORIZONTAL,
                                    titleStyle = ViewStyle(2131100658),
                                    valueStyle = ViewStyle(2131100658)
                                )
                            )
                            add(SpaceDividerField(APPLICATION_DETAILS_PAYMENT_ID))
                            add(
                                LineDividerField(
                                    APPLICATION_DETAILS_PAYMENT_ID,
                                    0,
                                    2131165194
                                )
                            )

                        }
                        // The total row is always added when a breakdown exists. totalAmount here
                        // resolves to the breakdown's own property through the apply receiver,
                        // which is the same value copied into the class field at load time.
                        add(
                            TextField(
                                key = "TOTAL_FEE_FIELD",
                                title = resourcesLoader.getStringOrDefault(
                                    R.string.property_total_fee,
                                    ""
                                ),
                                value = resourcesLoader.appendCurrencyAtStart(totalAmount.formatCurrency()),
                                groupKey = APPLICATION_DETAILS_PAYMENT_ID,
                                orientation = ViewOrientation.HORIZONTAL,
                                titleStyle = ViewStyle(2131099805, textStyle = TextStyle.SEMI_BOLD),
                                valueStyle = ViewStyle(2131099805, textStyle = TextStyle.SEMI_BOLD)
                            )
                        )
                    }
                }
                // The payment list is put even when the filter matched nothing, in which case it
                // holds just the total row.
                put(
                    APPLICATION_DETAILS_PAYMENT_ID,
                    paymentData
                )
            }
            // Gateway choice sits under "payWith", the same value as APPLICATION_DETAILS_PAYWITH.
            // No ApplicationFieldGroup is created for that key in this class.
            put(
                "payWith",
                mutableListOf<Any>().apply {
                    // Each gateway element is cast to Option, so any element that is not an Option
                    // throws ClassCastException while the section is built.
                    add(
                        RadioGroupField(
                            APPLICATION_DETAILS_PAYWITH,
                            resourcesLoader.getStringOrDefault(R.string.property_pay_with, ""),
                            paymentGatewayList.map { it as Option },
                            APPLICATION_DETAILS_PAYWITH,
                            0,
                            false,
                            null
                        )
                    )
                }
            )
        }
        return Pair(groups, fields)
    }

    /**
     * Group keys shared by ApplicationFieldGroup.key, each field's groupKey and the field map.
     * Changing one value here moves every use together, while the literal "payWith" used at the
     * put call does not follow.
     */
    companion object {
        private const val APPLICATION_DETAILS_DEVELOPER_PROVIDER = "DEVELOPER_DETAILS_PANEL"
        private const val APPLICATION_DETAILS_PROJECT_PROVIDER = "PROJECT_DETAILS_PANEL"
        private const val APPLICATION_DETAILS_INITIATED_BY_PROVIDER = "INITIATED_BY_PANEL"
        private const val APPLICATION_DETAILS_PAYMENT_ID = "paymentDetails"
        private const val APPLICATION_DETAILS_PAYWITH = "payWith"
        private const val APPLICATION_DETAILS_ESCROW = "ESCROW_DETAILS_PANEL"
    }
}
