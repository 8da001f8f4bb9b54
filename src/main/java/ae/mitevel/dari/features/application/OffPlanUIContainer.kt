/*
 * Builds the read-only review of an off-plan permit application as a pair: an ordered list of
 * section headers, and a map from each section key to the fields shown under it. The toReview
 * extension fills three sections (developer, project and escrow), plus, in application flow, an
 * extra header entry stored under the empty key. Developer rows come from the permits container
 * when one is given; otherwise they come from the project details and the current user's selected
 * company. Every label is resolved through the same ResourcesLoader, and the same isAr flag is
 * passed to every ifArabic choice between Arabic and English values.
 */
package ae.mitevel.dari.features.application

import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatFeePercentage
import ae.mitevel.dari.commons.ui.extensions.getProjectPropertyTypePlaceholderImgRes
import ae.mitevel.dari.commons.ui.extensions.getProjectPropertyTypeStringRes
import ae.mitevel.dari.commons.ui.extensions.getProjectStatusStringRes
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.ImageField
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.project.ProjectCategory
import ae.mitevel.dari.core.local.entity.project.ProjectDetails
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.remote.response.permit.FinancialSummaryContainer
import ae.mitevel.dari.core.remote.response.permit.OffPlanPermitsDetailsContainer

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Groups the three optional data sources and the signed-in user for one review. Any of them may be
 * null: toReview then skips the map entries that depend on them, although the developer and
 * project headers are listed in every case.
 */
data class OffPlanUIContainer(
    val offPlanPermitsDetailsContainer: OffPlanPermitsDetailsContainer?,
    val projectDetails: ProjectDetails?,
    val financialSummaryData: FinancialSummaryContainer?,
    val currentUser: User? = null
)

/**
 * Returns the headers first and the field map second. A header can exist with no map entry, for
 * example when projectDetails is null and no permits container is given, so a lookup by header key
 * can return null. isApplicationFlow affects only the extra entry under the empty key.
 */
fun OffPlanUIContainer.toReview(
    resourcesLoader: ResourcesLoader,
    isApplicationFlow: Boolean
): Pair<List<ApplicationFieldGroup>, MutableMap<String, List<ApplicationField>>> {
    /**
     * The order of the add calls here is the order of the headers returned.
     */
    val groups = mutableListOf<ApplicationFieldGroup>()
    /**
     * Keyed by the same strings used as each field's groupKey. Each step below writes at most one
     * key, and a later step never overwrites an earlier one.
     */
    val priceDetailsPanel: MutableMap<String, List<ApplicationField>> = mutableMapOf()
    val dataModal = projectDetails
    /**
     * Read once, so every field in one review follows the same language choice.
     */
    val isAr = resourcesLoader.isAr

    /**
     * Built before the headers are added, because the escrow header is listed only when this list
     * ends up non-empty.
     */
    val escrowAccountDataFields: List<ApplicationField> =
        financialSummaryData?.let { summaryData ->
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val fields = mutableListOf<ApplicationField>()
            // Each escrow value below is added only when the escrow details and that value are
            // both non-null and non-empty, so a missing item leaves out its row rather than
            // showing a blank one. The rows pass no order argument, so list position follows the
            // order of these steps.
            val escrow = summaryData.escrowAccountDetails

            escrow?.escrowBankName?.takeIf { it.isNotEmpty() }?.let {
                fields.add(
                    TextField(
                        key = "FIELD_ESCROW_BANK_NAME_EN",
                        title = resourcesLoader.getStringOrDefault(R.string.escrow_bank_name_english, ""),
                        value = it,
                        groupKey = "ESCROW_DETAILS_PANEL"
                    )
                )
            }

            escrow?.escrowBankNameAr?.takeIf { it.isNotEmpty() }?.let {
                fields.add(
                    TextField(
                        key = "FIELD_ESCROW_BANK_NAME_AR",
                        title = resourcesLoader.getStringOrDefault(R.string.escrow_bank_name_arabic, ""),
                        value = it,
                        groupKey = "ESCROW_DETAILS_PANEL"
                    )
                )
            }

            escrow?.escrowNumber?.takeIf { it.isNotEmpty() }?.let {
                fields.add(
                    TextField(
                        key = "FIELD_ESCROW_NUMBER",
                        title = resourcesLoader.getStringOrDefault(R.string.escrow_number, ""),
                        value = it,
                        groupKey = "ESCROW_DETAILS_PANEL"
                    )
                )
            }

            escrow?.escrowIban?.takeIf { it.isNotEmpty() }?.let {
                fields.add(
                    TextField(
                        key = "FIELD_ESCROW_IBAN",
                        title = resourcesLoader.getStringOrDefault(R.string.escrow_iban, ""),
                        value = it,
                        groupKey = "ESCROW_DETAILS_PANEL"
                    )
                )
            }

            escrow?.retentionAccountNumber?.takeIf { it.isNotEmpty() }?.let {
                fields.add(
                    TextField(
                        key = "FIELD_ESCROW_RETENTION_ACCOUNT_NUMBER",
                        title = resourcesLoader.getStringOrDefault(R.string.retention_account_number, ""),
                        value = it,
                        groupKey = "ESCROW_DETAILS_PANEL"
                    )
                )
            }

            escrow?.retentionAccountIban?.takeIf { it.isNotEmpty() }?.let {
                fields.add(
                    TextField(
                        key = "FIELD_ESCROW_RETENTION_ACCOUNT_IBAN",
                        title = resourcesLoader.getStringOrDefault(R.string.retention_account_iban, ""),
                        value = it,
                        groupKey = "ESCROW_DETAILS_PANEL"
                    )
                )
            }

            // The date is tested through its string form, then formatted with dateFormat, so the
            // row shows only the calendar day and no time.
            escrow?.escrowAccountOpenDate?.takeIf { it.toString().isNotEmpty() }?.let {
                fields.add(
                    TextField(
                        key = "FIELD_ESCROW_ACCOUNT_OPEN_DATE",
                        title = resourcesLoader.getStringOrDefault(R.string.escrow_account_open_date, ""),
                        value = dateFormat.format(it),
                        groupKey = "ESCROW_DETAILS_PANEL"
                    )
                )
            }

            // A non-numeric balance is shown as it is, a numeric one only when positive
            summaryData.financialSummary?.escrowAccountBalance?.let { balance ->
                if (balance.toDoubleOrNull() == null) {
                    if (balance.isNotEmpty())
                        fields.add(
                            TextField(
                                key = "FIELD_ESCROW_ACCOUNT_BALANCE",
                                title = resourcesLoader.getStringOrDefault(R.string.escrow_account_balance, ""),
                                value = balance,
                                groupKey = "ESCROW_DETAILS_PANEL"
                            )
                        )
                } else if (balance.toDouble() > 0.0) {
                    // For example, "1500" is shown as (1500.0).formatCurrency(), while "0" or "-20"
                    // adds no field at all.
                    fields.add(
                        TextField(
                            key = "FIELD_ESCROW_ACCOUNT_BALANCE",
                            title = resourcesLoader.getStringOrDefault(R.string.escrow_account_balance, ""),
                            value = (balance.toDouble()).formatCurrency(),
                            groupKey = "ESCROW_DETAILS_PANEL"
                        )
                    )
                }
            }
            // When financialSummaryData is null the result is an empty list: that hides the escrow
            // header, and the map gets no escrow entry at all.
            fields
        } ?: emptyList()

    groups.apply {
        add(
            ApplicationFieldGroup(
                "DEVELOPER_DETAILS_PANEL",
                resourcesLoader.getStringOrDefault(R.string.developer_big, ""),
            )
        )
        add(
            ApplicationFieldGroup(
                "PROJECT_DETAILS_PANEL",
                resourcesLoader.getStringOrDefault(R.string.project_details, ""),
            )
        )
        // If summary data is present but every escrow value is blank, this header is skipped,
        // while the map still receives an empty list under the escrow key at the end.
        if (escrowAccountDataFields.isNotEmpty())
            add(
                ApplicationFieldGroup(
                    "ESCROW_DETAILS_PANEL",
                    resourcesLoader.getStringOrDefault(R.string.escrow_account_details, ""),
                )
            )
    }

    /**
     * The header entry is stored under the empty key, which matches none of the headers in groups,
     * so it stays apart from the three sections. It is written only when the project exists and
     * holds the project title with its location, followed by an info hint.
     */
    if (isApplicationFlow) {
        dataModal?.project?.let {
            // The location here joins municipality, community and district with bare commas, for
            // example "A,B,C". This is a different order and separator from the PROJECT_LOCATION
            // field, which gives "A, C, B" for the same places.
            priceDetailsPanel[""] = listOf(
                TextField(
                    key = "FIELD_HEADER",
                    title = it.nameAr.ifArabic(isAr).then(it.name),
                    value = "${it.municipalityAr},${it.communityAr},${it.districtAr}".ifArabic(isAr)
                        .then("${it.municipalityEn},${it.communityEn},${it.districtEn}"),
                    groupKey = "",
                    order = 0,
                    titleStyle = ViewStyle(
                        R.color.colorAppBackgroundBase,
                        R.dimen._16sp,
                        TextStyle.BOLD,
                        null,
                        null,
                        null,
                        false
                    ),
                    valueStyle = ViewStyle(
                        R.color.colorAppBackgroundBase,
                        R.dimen._14sp,
                        TextStyle.BOLD,
                        null,
                        null,
                        null,
                        false
                    )
                ),

                HintField(
                    resourcesLoader.getStringOrDefault(
                        R.string.title_permit_details,
                        ""
                    ),
                    "",
                    hintType = HintType.INFO,
                )
            )
        }
    }

    // Room breakdown keys and ids are read here but not added to the review
    dataModal?.residentialRoomsBreakdown?.let { data ->
        val lastId = data.takeIf { it.isNotEmpty() }?.last()?.id
        data.forEach {
            it.type.key
            lastId?.let { last -> it.id.compareTo(last) }
        }
    }

    /**
     * Permit data takes priority. The project-based fallback runs only when there is no permits
     * container at all, not when a container is present but lacks developer details.
     */
    val permitsDetailsContainer = offPlanPermitsDetailsContainer
    if (permitsDetailsContainer == null) {
        if (dataModal != null) {
            // Without a signed-in user there is no owner row, and listOfNotNull drops the null.
            // The owner shown is the first company marked selected; when none is selected, both
            // names passed to OwnerField are null.
            val ownerField = currentUser?.let { user ->
                val company = user.companies?.firstOrNull { it.selected }
                OwnerField(
                    ownerName = company?.companyNameArabic.ifArabic(isAr).then(company?.companyName),
                    ownerOrder = resourcesLoader.getStringOrDefault(R.string.seller_owner, ""),
                    groupKey = "DEVELOPER_DETAILS_PANEL",
                    order = 0,
                )
            }
            // Keeps the numbering without gaps. With an owner row, the space, line, trade licence
            // and registration rows get 1, 2, 3 and 4, matching the permits branch. Without one,
            // they get 0, 1, 2 and 3.
            val order = if (ownerField != null) 1 else 0
            // A missing licence or registration number is shown as "-" instead of removing the
            // row, so both rows appear in every case.
            priceDetailsPanel["DEVELOPER_DETAILS_PANEL"] = listOfNotNull(
                ownerField,
                SpaceDividerField("DEVELOPER_DETAILS_PANEL", order),
                LineDividerField("DEVELOPER_DETAILS_PANEL", order + 1),
                TextField(
                    key = "FIELD_DEVELOPER_TRADE_LICENSE_NUMBER",
                    title = resourcesLoader.getStringOrDefault(R.string.trade_license_number, ""),
                    value = dataModal.project.developerLicenseNumber ?: "-",
                    groupKey = "DEVELOPER_DETAILS_PANEL",
                    order + 2
                ),

                TextField(
                    key = "FIELD_DEVELOPER_REGISTRATION_LICENSE_NUMBER",
                    title = resourcesLoader.getStringOrDefault(R.string.registration_number, ""),
                    value = dataModal.project.developerRegistrationLicense ?: "-",
                    groupKey = "DEVELOPER_DETAILS_PANEL",
                    order + 3
                ),

                )
        }
    } else {
        val developerDetails = permitsDetailsContainer.developerDetails
        // When the container has no developer details, no developer entry is written, although the
        // developer header is still listed.
        if (developerDetails != null) {
            // Uses fixed orders 0 to 4. The owner row is always present here because its names
            // come from the permit's developer details, not from the user.
            priceDetailsPanel["DEVELOPER_DETAILS_PANEL"] = listOf(
                OwnerField(
                    ownerName = developerDetails.developerNameAr.ifArabic(isAr)
                        .then(developerDetails.developerNameEn),
                    ownerOrder = resourcesLoader.getStringOrDefault(R.string.seller_owner, ""),
                    groupKey = "DEVELOPER_DETAILS_PANEL",
                    order = 0,
                ),
                SpaceDividerField("DEVELOPER_DETAILS_PANEL", 1),
                LineDividerField("DEVELOPER_DETAILS_PANEL", 2),
                TextField(
                    key = "FIELD_DEVELOPER_TRADE_LICENSE_NUMBER",
                    title = resourcesLoader.getStringOrDefault(R.string.trade_license_number, ""),
                    value = developerDetails.tradeLicenseNumber ?: "-",
                    groupKey = "DEVELOPER_DETAILS_PANEL",
                    3
                ),

                TextField(
                    key = "FIELD_DEVELOPER_REGISTRATION_LICENSE_NUMBER",
                    title = resourcesLoader.getStringOrDefault(R.string.registration_number, ""),
                    value = developerDetails.registrationLicenseNumber ?: "-",
                    groupKey = "DEVELOPER_DETAILS_PANEL",
                    4
                ),
            )
        }
    }

    /**
     * The project section needs both projectDetails and its project; if either is missing, the
     * project header is listed with no map entry.
     */
    if (dataModal != null) {
        val project = dataModal.project
        if (project != null) {
            // Unlike the developer rows, these rows pass no order argument, so list position is
            // their only ordering. Registration type looks up a string resource named by
            // projectClassification and falls back to "-" when the value is null or no such
            // resource is found. Project status falls back to "-" when getString returns null.
            // Completion percentage fills the percentage_value format with the formatted progress.
            priceDetailsPanel["PROJECT_DETAILS_PANEL"] = listOfNotNull(
                ImageField(
                    key = "PROJECT_IMAGE",
                    groupKey = "PROJECT_DETAILS_PANEL",
                    placeHolder = project.propertyType.getProjectPropertyTypePlaceholderImgRes(),
                    image = project.projectImage
                ),

                TextField(
                    key = "MUNICIPALITY",
                    title = resourcesLoader.getStringOrDefault(R.string.municipality, ""),
                    value = project.municipalityAr.ifArabic(isAr).then(project.municipalityEn),
                    groupKey = "PROJECT_DETAILS_PANEL",
                ),

                TextField(
                    key = "DISTRICT",
                    title = resourcesLoader.getStringOrDefault(R.string.district, ""),
                    value = project.districtAr.ifArabic(isAr).then(project.districtEn),
                    groupKey = "PROJECT_DETAILS_PANEL",
                ),

                TextField(
                    key = "COMMUNITY",
                    title = resourcesLoader.getStringOrDefault(R.string.community, ""),
                    value = project.communityAr.ifArabic(isAr).then(project.communityEn),
                    groupKey = "PROJECT_DETAILS_PANEL",
                ),

                TextField(
                    key = "PROJECT_NAME",
                    title = resourcesLoader.getStringOrDefault(R.string.project_name_ar, "").ifArabic(isAr)
                        .then(resourcesLoader.getStringOrDefault(R.string.project_name_en, "")),
                    value = (project.nameAr ?: "-").ifArabic(isAr).then(project.name ?: "-"),
                    groupKey = "PROJECT_DETAILS_PANEL"
                ),

                TextField(
                    key = "PROJECT_NUMBER",
                    title = resourcesLoader.getStringOrDefault(R.string.project_number, ""),
                    value = project.projectNumber ?: "-",
                    groupKey = "PROJECT_DETAILS_PANEL"
                ),

                TextField(
                    key = "PROJECT_CATEGORY",
                    title = resourcesLoader.getStringOrDefault(R.string.project_category, ""),
                    value = resourcesLoader.getStringOrDefault(
                        when (project.projectCategory) {
                            // Every category other than SECONDARY is shown with the off_plan text.
                            ProjectCategory.SECONDARY -> R.string.secondary
                            else -> R.string.off_plan
                        }, ""
                    ),
                    groupKey = "PROJECT_DETAILS_PANEL"
                ),

                TextField(
                    key = "PROJECT_TYPE",
                    title = resourcesLoader.getStringOrDefault(R.string.property_type, ""),
                    value = resourcesLoader.getStringOrDefault(
                        project.propertyType.getProjectPropertyTypeStringRes(), ""
                    ),
                    groupKey = "PROJECT_DETAILS_PANEL"
                ),

                TextField(
                    key = "COMPLETION_PERCENTAGE",
                    title = resourcesLoader.getStringOrDefault(
                        R.string.completion_percentage,
                        ""
                    ),
                    value = resourcesLoader.getString(
                        R.string.percentage_value,
                        project.progressPercentage.formatFeePercentage()
                    ),
                    groupKey = "PROJECT_DETAILS_PANEL"
                ),

                TextField(
                    key = "REGISTRATION_TYPE",
                    title = resourcesLoader.getStringOrDefault(R.string.registration_type, ""),
                    value = project.projectClassification?.let { resourcesLoader.getStringByResourceNameOrNull(it) } ?: "-",
                    groupKey = "PROJECT_DETAILS_PANEL"
                ),

                TextField(
                    key = "PROJECT_STATUS",
                    title = resourcesLoader.getStringOrDefault(R.string.project_status, ""),
                    value = resourcesLoader.getString(
                        project.elmsProjectStatus.getProjectStatusStringRes()
                    ) ?: "-",
                    groupKey = "PROJECT_DETAILS_PANEL"
                ),

                TextField(
                    key = "MORTGAGE_STATUS",
                    title = resourcesLoader.getStringOrDefault(R.string.mortgage_status, ""),
                    value = when (project.isMortgaged) {
                        // Only true shows the mortgaged text; any other value shows "-".
                        true -> resourcesLoader.getStringOrDefault(R.string.mortgaged, "")
                        else -> "-"
                    },
                    groupKey = "PROJECT_DETAILS_PANEL"
                ),

                TextField(
                    key = "PROJECT_LOCATION",
                    title = resourcesLoader.getStringOrDefault(R.string.location, ""),
                    value = listOf(
                        project.municipalityAr.ifArabic(isAr).then(project.municipalityEn),
                        project.districtAr.ifArabic(isAr).then(project.districtEn),
                        project.communityAr.ifArabic(isAr).then(project.communityEn)
                    ).joinToString { it },
                    groupKey = "PROJECT_DETAILS_PANEL"
                ),
            )
        }
    }
    /**
     * The escrow entry is written whenever summary data exists, even as an empty list, so its
     * presence does not mean the escrow header is listed.
     */
    if (financialSummaryData != null)
        priceDetailsPanel["ESCROW_DETAILS_PANEL"] = escrowAccountDataFields

    /**
     * Both collections are created fresh on each call, and the map is returned as mutable.
     */
    return groups to priceDetailsPanel
}
