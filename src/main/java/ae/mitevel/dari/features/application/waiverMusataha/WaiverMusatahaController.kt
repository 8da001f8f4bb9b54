/*
 * Runs the Musataha waiver application wizard. For each step key it loads server data, caches it,
 * builds the field groups the screen shows, turns step input into create-application details and
 * builds the final success summary. loadInitData, the step submissions and the tenant lookup fill
 * the nullable cache fields. filterAndFillFields and getSuccessStepData read those caches later,
 * so each step expects the earlier loads to have succeeded; otherwise its fields fall back to
 * empty lists, blanks or 0.0. The step path runs from contract details through selling details and
 * documents to review. Members not overridden here come from DefaultApplicationController through
 * delegation.
 */
package ae.mitevel.dari.features.application.waiverMusataha

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import androidx.lifecycle.MediatorLiveData
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import ae.mitevel.dari.commons.analytic.manager.workflow.CommonApplicationData
import ae.mitevel.dari.commons.analytic.manager.workflow.waiver.WaiverAnalytics
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatFeePercentage
import ae.mitevel.dari.commons.ui.extensions.formatOwnershipPercentage
import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.utils.getTotalSharePercentage
import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.MusatahaParty
import ae.mitevel.dari.core.local.entity.WaiverMusatahaApplicationDetails
import ae.mitevel.dari.core.local.entity.WaiverMusatahaRegistrationFee
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.BuyerData
import ae.mitevel.dari.core.local.entity.application.BuyerField
import ae.mitevel.dari.core.local.entity.application.BuyersBuyingPercentageField
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.OwnerSellingData
import ae.mitevel.dari.core.local.entity.application.OwnersSellingPercentageField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.SuccessMultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.SuccessTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.mappers.toBuyer
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.SalePartyType
import ae.mitevel.dari.core.remote.response.waiverMusataha.WaiverMusatahaConstants.Step
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo
import ae.mitevel.dari.core.repos.waiverMusataha.WaiverMusatahaRepo
import ae.mitevel.dari.core.utils.LiveDataResultError
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.get
import ae.mitevel.dari.core.utils.getAll
import ae.mitevel.dari.core.utils.filterIndices
import ae.mitevel.dari.core.utils.getAs
import ae.mitevel.dari.core.utils.getSingle
import ae.mitevel.dari.core.utils.getNotDeletedDataList
import ae.mitevel.dari.core.utils.mapOnSuccess
import ae.mitevel.dari.core.utils.randomNumber
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements the wizard for the WaiverMusataha application type. A propertyId of -1L means no
 * property was given, which decides which branch loadInitData takes. The repos are called directly
 * by the step methods, and waiverAnalytics only hears about buyers that were added or removed.
 */
class WaiverMusatahaController(
    val repo: WaiverMusatahaRepo,
    val propertyRepo: PropertyRepo,
    private val partiesRepo: PartiesRepo,
    private val companyRepo: CompanyRepo,
    val propertyId: Long,
    val resourcesLoader: ResourcesLoader,
    val waiverAnalytics: WaiverAnalytics
) : ApplicationController by DefaultApplicationController {

    /**
     * Cached application details. Each successful fetchApplicationDetails replaces this value. It
     * is read by the contract fields, the owners review, the success summary and the fee-payer
     * default, and it stays null until the first successful fetch.
     */
    var applicationDetails: WaiverMusatahaApplicationDetails? = null
    /**
     * Fee breakdown read by the review fee panels and the success summary. When it is null, the
     * review shows 0.0 formatted as currency and the summary shows an empty amount after the
     * currency label.
     */
    var applicationFee: WaiverMusatahaRegistrationFee? = null
    /**
     * Property details for the current application. loadInitData only loads it while it is null,
     * so once it is set, later init calls return success without reloading.
     */
    var property: PropertyDetailsResponse? = null
    /**
     * Selling parties built by getTenantsData from the resolved tenant lookups. They become the
     * values of SELLING_PERCENTAGE_FIELD when the selling-details step is built, and null gives an
     * empty list there.
     */
    var tenants: List<OwnerSellingData>? = null
    /**
     * Buyers used as the fallback values for ADD_BUYER_FIELD and BUYING_PERCENTAGE_FIELD.
     * addBuyerDocuments also attaches uploaded documents to them in place.
     */
    var buyers: List<BuyerData>? = null

    /**
     * Checkout ignores the user input and returns the repo's checkout stream. The cast is
     * unchecked, so a wrong element type only fails later, when a value is read as a Service.
     */
    override fun checkoutApplication(
        usersInput: Map<String, Any?>,
    ): LiveData<Result<Service>> =
        @Suppress("UNCHECKED_CAST") (repo.checkoutApplication() as LiveData<Result<Service>>)

    /**
     * Builds the confirmation screen data from the cached details, fee and property together with
     * the latest field objects. The party lists come from the fields passed in rather than from
     * the cached tenants and buyers, so they reflect edits made in the wizard.
     */
    override fun getSuccessStepData(
        applicationFields: List<ApplicationField>,
    ): ApplicationSuccessData {
        // Without cached application details there is nothing to summarise, so an empty
        // ApplicationSuccessData is returned and none of the sections below are built.
        val details = applicationDetails ?: return ApplicationSuccessData()
        val isAr = resourcesLoader.isAr
        // Representative text for the municipality. In English the suffix follows the name; in
        // Arabic the prefix comes before it. Each value is null when the property or that
        // language's name is missing.
        val makomEn = property?.muncipalityEn?.let { "$it ${resourcesLoader.getStringOrDefault(R.string.municipality_suffix, "")}" }
        // The Arabic form puts the contract_municipality text first, for example the prefix
        // followed by the Arabic municipality name, separated by one space.
        val makomAr = property?.muncipalityAr?.let { "${resourcesLoader.getStringOrDefault(R.string.contract_municipality, "")} $it" }

        // Buyers come from the BUYING_PERCENTAGE_FIELD object, matched by both key and type. A
        // missing field, or one of another type, gives an empty list, so the second-party row is
        // blank.
        val updatedBuyers = (applicationFields.firstOrNull {
            it.key == "BUYING_PERCENTAGE_FIELD" && it is BuyersBuyingPercentageField
        } as BuyersBuyingPercentageField?)?.values ?: listOf()
        // Only owners flagged addedAsASeller count as selling parties. Owners left unselected in
        // the selling step are not listed in the first-party row.
        val updatedOwners = (applicationFields.firstOrNull {
            it.key == "SELLING_PERCENTAGE_FIELD" && it is OwnersSellingPercentageField
        } as OwnersSellingPercentageField?)?.values?.filter { it.addedAsASeller } ?: listOf()
        // Fee Section:
        val feePaidBy = (applicationFields.firstOrNull {
            // feePaidBy is null when no dropdown with this key exists. The payer row below then
            // shows the buyer text, because only an exact match with the seller type picks the
            // seller text.
            it.key == "FEE_PAID_BY_FIELD" && it is DropdownField
        } as DropdownField?)?.value

        // Localized label for the property row. An empty string is used when the resource lookup
        // gives nothing.
        val propertyTitle = resourcesLoader.getStringOrDefault(R.string.contract_property, "")
        // Plot number and localized municipality, district and community, joined with the default
        // ", " separator. Null parts are dropped first, so plot 12 with a missing district gives
        // "12, <municipality>, <community>".
        val propertySummary = arrayOf(
            property?.plotNumber,
            property?.muncipalityAr.ifArabic(isAr).then(property?.muncipalityEn),
            property?.districtAr.ifArabic(isAr).then(property?.districtEn),
            property?.communityAr.ifArabic(isAr).then(property?.communityEn)
        ).filterNotNull().joinToString(transform = { it })
        // A missing property type passes -1 to PropertyType.getType. The camel-case name it yields
        // is used below as both the lookup key and the fallback text for the hint.
        val propertyTypeName = PropertyType.getType(property?.propertyType ?: -1).nameCamelCase

        // Owner block: a regular heading line followed by one semi-bold line per owner. Each text
        // ends with a newline so they stack inside one multi-styled field.
        val ownersTexts = arrayListOf<StyledTextField>()
        ownersTexts.add(
            StyledTextField(
                resourcesLoader.getStringOrDefault(R.string.contract_owner, "") + "\n",
                2131099791,
                2131166794,
                TextStyle.REGULAR
            )
        )
        // Owners come from the cached details in the current language. When there are no owners,
        // only the heading line is shown.
        ownersTexts.addAll(
            this.applicationDetails?.owners?.map {
                // ifArabic picks the Arabic name when the app language is Arabic and otherwise the
                // English name, the same rule used for every bilingual value in this class.
                StyledTextField(
                    it.nameAr.ifArabic(isAr).then(it.nameEn) + "\n",
                    2131099743,
                    2131166794,
                    TextStyle.SEMI_BOLD
                )
            } ?: listOf()
        )

        // Summary rows in display order: property, owners, represented-by municipality, a divider,
        // first party, second party, contract amount, registration fee and fee payer. Party rows
        // join names with newlines, and amounts are the currency label joined with the formatted
        // value.
        val sectionDataList = listOf(
            SuccessTextField(
                "",
                propertyTitle,
                propertySummary,
                hint = resourcesLoader.getStringOrDefault(propertyTypeName, propertyTypeName)
            ),
            SuccessMultipleStyledTextField(ownersTexts, "", "", 1),
            SuccessMultipleStyledTextField(
                listOf(
                    StyledTextField(
                        resourcesLoader.getStringOrDefault(R.string.contract_represented_by, "") + "\n",
                        2131099791,
                        2131166794,
                        TextStyle.REGULAR
                    ),
                    StyledTextField(
                        makomAr.ifArabic(isAr).then(makomEn) + "\n",
                        2131099743,
                        2131166794,
                        TextStyle.SEMI_BOLD
                    )
                ),
                "",
                "",
                3
            ),
            LineDividerField("", 0),
            // Selling Parties:
            SuccessTextField(
                "",
                resourcesLoader.getStringOrDefault(R.string.property_first_party, ""),
                updatedOwners.map { it.name }.joinToString("\n") { it }
            ),
            // Buying Parties:
            SuccessTextField(
                "",
                resourcesLoader.getStringOrDefault(R.string.property_second_party, ""),
                updatedBuyers.map { it.buyer.nameAr.ifArabic(isAr).then(it.buyer.nameEn) }.joinToString("\n") { it }
            ),
            SuccessTextField(
                "",
                resourcesLoader.getStringOrDefault(R.string.contract_contract_amount, ""),
                resourcesLoader.getString(
                    R.string.two_values_joined,
                    resourcesLoader.getStringOrDefault(R.string.contract_aed, ""),
                    details.contractDetails?.annualAmount?.formatCurrency() ?: ""
                )
            ),
            SuccessTextField(
                "",
                resourcesLoader.getStringOrDefault(R.string.property_registration_fee, ""),
                resourcesLoader.getString(
                    R.string.two_values_joined,
                    resourcesLoader.getStringOrDefault(R.string.contract_aed, ""),
                    applicationFee?.dmtFee?.formatCurrency() ?: ""
                )
            ),
            SuccessTextField(
                "",
                resourcesLoader.getStringOrDefault(R.string.fees_paid_by, ""),
                resourcesLoader.getStringOrDefault(
                    if (feePaidBy == SalePartyType.SELLER.type) R.string.contract_seller
                    else R.string.waiver_buyer,
                    ""
                )
            ),
        )
        // The summary is wrapped with the submitted title, the pending-approval description and
        // the back-to-home call to action.
        return ApplicationSuccessData(
            description = resourcesLoader.getStringOrDefault(R.string.request_sent_for_approval, ""),
            cta = resourcesLoader.getStringOrDefault(R.string.contract_back_to_home, ""),
            title = resourcesLoader.getStringOrDefault(R.string.contract_request_submitted, ""),
            summeryFields = sectionDataList
        )
    }

    /**
     * Identifies this controller's application type; the same WaiverMusataha object is passed into
     * every field and analytics record built here.
     */
    override val applicationType: ApplicationType
        get() = WaiverMusataha

    /**
     * Builds one upload request per local file path entered in a document field. A field key is
     * split on the separator character. A key with two or more parts is treated as a seller
     * document: parts "A" and "7" give the prefix "SELLER_7.A_". A plain key such as DEED gives
     * "APPLICATION_<applicationId>.DEED_". A random number is appended to each prefix, so two
     * files of one field get different names.
     */
    override fun getUploadDocumentsRequests(
        stepKey: String,
        fields: List<DocumentUploadField>,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ): List<UploadDocumentRequest> {
        // Every element of fields must be a DocumentUploadField. A different element only fails
        // when it is read in the lambda.
        return fields.mapNotNull { field ->
            val keyArr = field.key.split("\u00a7")
            // Despite its name, ownerId holds the whole split key array, or null for an unsplit
            // key; the seller prefix below reads its first two parts.
            val ownerId = if (keyArr.size > 1) {
                keyArr
            } else {
                null
            }
            // The prefix is worked out once per field and shared by all of that field's files;
            // only the appended random number differs between them.
            val randomDocNumber = ownerId?.let { "SELLER_${it[1]}.${it[0]}_" }
                ?: ("APPLICATION_" + repo.applicationId + "." + keyArr[0] + "_")
            // Input is looked up by cacheKey, while keyArr[0] is sent as the document type. Only
            // strings containing the file separator become requests, which skips any non-path
            // values. A field with no input maps to null and is dropped before flatten.
            fieldsInput[field.cacheKey]?.mapNotNull { any ->
                if (any is String && any.contains(File.separator)) {
                    UploadDocumentRequest(
                        keyArr[0],
                        randomDocNumber + randomNumber(),
                        any
                    )
                } else {
                    null
                }
            }
        }.flatten()
    }

    /**
     * Returns the complete group list and field map for a step. The incoming groups are not used;
     * fieldsGrouped is read only for UploadedDocumentField entries. Values come from the caches
     * and from usersInput, so this must run after the loads that fill them.
     */
    override fun filterAndFillFields(
        stepKey: String,
        groups: List<ApplicationFieldGroup>,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {

        // Step.getStep maps the key to a step; any step not handled below gets no groups and no
        // fields.
        return when (Step.getStep(stepKey)) {
            // The contract-details step shows only the add-buyer panel.
            Step.CONTRACT_DETAILS -> {
                // Uploaded documents are attached to the cached buyers first, so the BuyerField
                // built below carries each buyer's documents.
                addBuyerDocuments(fieldsGrouped)
                // Single titled panel. Its key must match the map key and the field's groupKey so
                // the field is placed under it.
                val addBuyerPanelGroup = ApplicationFieldGroup(
                    key = "ADD_BUYER_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.waiver_add_buyer_title, "")
                )

                // One mandatory buyer field whose starting values are the cached buyers, or an
                // empty list.
                val addBuyerFieldList = listOf(
                    BuyerField(
                        key = "ADD_BUYER_FIELD",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_add_buyer, ""),
                        groupKey = "ADD_BUYER_PANEL",
                        order = 0,
                        isMandatory = true,
                        values = (buyers ?: listOf()),
                        applicationType = WaiverMusataha
                    )
                )

                // The key in the map must equal the group key above so the field list is found for
                // the panel.
                listOf(addBuyerPanelGroup) to mapOf(
                    "ADD_BUYER_PANEL" to addBuyerFieldList,
                )
            }

            // The selling-details step shows contract details, selling and buying shares, and the
            // fee-payer dropdown.
            Step.SELLING_DETAILS -> {
                // Titled panel for the read-only contract fields; its key is reused by the review
                // step for the same fields.
                val contractDetails = ApplicationFieldGroup(
                    key = "CONTRACT_DETAILS_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.property_contract_details, "")
                )
                val feesPaidByPanelGroup = ApplicationFieldGroup(
                    key = "FEE_PAID_BY_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.property_registration_fee, "")
                )
                val groupsList = listOf(contractDetails, feesPaidByPanelGroup)

                val pairs = mutableListOf<Pair<String, List<ApplicationField>>>()

                // Read-only contract values from the cached details; the list is empty when the
                // details or their contract part are missing.
                val contractFields: List<ApplicationField> = getContactDetailsFields()
                pairs.add(Pair("CONTRACT_DETAILS_PANEL", contractFields))

                // Selling Parties:
                val sellingSharesList = tenants ?: listOf()

                // Seller shares come from the cached tenants. Buyer shares take the non-deleted
                // ADD_BUYER_FIELD entries from the previous step, then the cached buyers, then an
                // empty list. The buyer field is built with positional arguments, so their order
                // must follow that constructor.
                val kvpListForSellers = listOf(
                    OwnersSellingPercentageField(
                        key = "SELLING_PERCENTAGE_FIELD",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_selling_percentage, ""),
                        groupKey = "",
                        order = 0,
                        isMandatory = true,
                        values = sellingSharesList,
                        applicationType = WaiverMusataha
                    ), BuyersBuyingPercentageField(
                        "BUYING_PERCENTAGE_FIELD",
                        resourcesLoader.getStringOrDefault(R.string.buying_percentage, ""),
                        resourcesLoader.getStringOrDefault(R.string.waiver_add_buyer_action, ""),
                        "",
                        1,
                        true,
                        usersInput.getNotDeletedDataList<BuyerData>("ADD_BUYER_FIELD") ?: buyers ?: listOf(),
                        WaiverMusataha
                    )
                )
                // Both share fields go under the empty group key, so they belong to neither titled
                // panel.
                pairs.add(Pair("", kvpListForSellers))

                // The fee payer starts with the user's earlier choice, then the value stored on
                // the contract, then the seller type. A first visit with no stored value therefore
                // shows the seller selected.
                val feesPaidBy = getFeesPaidByFields(
                    (get("FEE_PAID_BY_FIELD", usersInput) as String?)
                        ?: applicationDetails?.contractDetails?.feesPaidBy ?: SalePartyType.SELLER.type
                )
                pairs.add(Pair("FEE_PAID_BY_PANEL", feesPaidBy))

                // Groups and fields are returned together; the three pair keys are distinct, so
                // toMap keeps every pair.
                groupsList to pairs.toMap()
            }
            // The documents step shows two fixed optional upload slots plus the already uploaded
            // documents that are not tied to a selected party.
            Step.DOCUMENTS -> {
                // Already uploaded documents are gathered from every group of the current fields.
                val uploadedDocs = fieldsGrouped.values.flatten().filterIsInstance<UploadedDocumentField>()
                // Sellers are the non-deleted selling entries flagged addedAsASeller, the same
                // filter the summary uses.
                val sellers = usersInput.getNotDeletedDataList<OwnerSellingData>("SELLING_PERCENTAGE_FIELD")
                    ?.filter { it.addedAsASeller } ?: listOf()
                val ownersIds = sellers.map { ser -> ser.ownerId }

                // A buyer without an id becomes -1L, so the exclusion test below looks for the
                // text "-1" in subkeys.
                val buyersIdsList = usersInput.getNotDeletedDataList<BuyerData>("ADD_BUYER_FIELD")
                    ?.map { it.buyer.id ?: -1L } ?: listOf()
                // A single group holds everything on this step; it is mutable only to match the
                // list type returned.
                val result = mutableListOf(
                    ApplicationFieldGroup(
                        key = "APPLICATION_DOCUMENTS",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_application_documents, "")
                    )
                )
                // LinkedHashMap keeps insertion order, which the screen relies on when laying out
                // panels.
                val docs: LinkedHashMap<String, List<ApplicationField>> = linkedMapOf()

                // Documents whose subkeys all point at one of the selected buyers or sellers are
                // left out here.
                val applicationDocs = getApplicationUploadedDocumentField(uploadedDocs, buyersIdsList + ownersIds)
                // The two slots come first, then the uploaded documents. groupBy on key, followed
                // by flatten, moves each uploaded document right after the slot with the same key,
                // keeping the order in which keys first appear. For example, [INSURANCE slot,
                // OTHERS slot, uploaded OTHERS, uploaded INSURANCE] becomes [INSURANCE slot,
                // uploaded INSURANCE, OTHERS slot, uploaded OTHERS].
                docs["APPLICATION_DOCUMENTS"] = (listOf<ApplicationField>(
                    DocumentUploadField(
                        "INSURANCE_CERTIFICATE",
                        resourcesLoader.getStringOrDefault(R.string.insurance_certificate, ""),
                        "APPLICATION_DOCUMENTS",
                        0,
                        false,
                        listOf()
                    ),
                    DocumentUploadField(
                        "OTHERS",
                        "",
                        "APPLICATION_DOCUMENTS",
                        1,
                        false,
                        listOf()
                    )
                ) + applicationDocs).groupBy { it.key }.values.flatten()
                // The single group is paired with the ordered document map.
                result to docs
            }
            // The review step is a read-only summary. The group order below is the display order,
            // and one buyer-documents panel per buyer is appended at the end.
            Step.REVIEW -> {
                // Party lists are re-read from usersInput with the same filters as the documents
                // step, so both steps agree on which documents belong to parties.
                val uploadedDocs = fieldsGrouped.values.flatten().filterIsInstance<UploadedDocumentField>()
                val sellersList = usersInput.getNotDeletedDataList<OwnerSellingData>("SELLING_PERCENTAGE_FIELD")
                    ?.filter { it.addedAsASeller } ?: listOf()
                val ownersIds = sellersList.map { ser -> ser.ownerId }
                // Unlike sellers, buyers are not filtered by any flag; every non-deleted buyer is
                // reviewed.
                val buyersList = usersInput.getNotDeletedDataList<BuyerData>("ADD_BUYER_FIELD") ?: listOf()
                val buyersIdsList = buyersList.map { it.buyer.id ?: -1L }

                // Fixed panels in display order. Each key must match a key filled into the map
                // below, or the panel shows no fields.
                val result = mutableListOf(
                    ApplicationFieldGroup(
                        key = "FEE_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.waiver_registration_fee, "")
                    ),
                    ApplicationFieldGroup(
                        key = "OTHER_FEE_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.property_other_fees, "")
                    ),
                    ApplicationFieldGroup(
                        key = "CONTRACT_DETAILS_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.property_contract_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = "SELLING_PERCENTAGE_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.waiver_selling_percentage, "")
                    ),
                    ApplicationFieldGroup(
                        key = "BUYING_PERCENTAGE_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_buying_percentage, "")
                    ),
                    ApplicationFieldGroup(
                        key = "PROPERTY_DETAILS_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_property_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = "OWNERS_DETAILS_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_owner_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = "APPLICATION_DOCUMENTS",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_application_documents, "")
                    ),
                )
                // Field map for the review; insertion order follows the panel order.
                val ddd = LinkedHashMap<String, List<ApplicationField>>()

                // Registration fee panel: the fee with its percentage in the title, an explanatory
                // note, a divider, the total and the fee payer. The payer uses the same exact
                // seller-type match as the summary, so a missing choice shows the buyer text.
                ddd["FEE_PANEL"] = listOf(
                    TextField(
                        key = "FEE_PERCENTAGE_FIELD",
                        title = resourcesLoader.getString(
                            R.string.contract_registration_fee,
                            applicationFee?.feePercentage?.formatFeePercentage() ?: ""
                        ) ?: "",
                        value = resourcesLoader.appendCurrencyAtStart((applicationFee?.dmtFee ?: 0.0).formatCurrency()),
                        groupKey = "FEE_PANEL",
                        order = 0,
                        isMandatory = false,
                        orientation = ViewOrientation.HORIZONTAL,
                        titleStyle = ViewStyle(color = 2131099743, textStyle = TextStyle.BOLD),
                        valueStyle = ViewStyle(color = 2131099743, textStyle = TextStyle.BOLD)
                    ),
                    MultipleStyledTextField(
                        listOf(
                            StyledTextField(
                                resourcesLoader.getStringOrDefault(R.string.calculated_on_the_sale_amount, ""),
                                2131099791,
                                2131166794,
                                TextStyle.REGULAR
                            )
                        ),
                        "FEE_PERCENTAGE_FIELD",
                        "FEE_PANEL",
                        1
                    ),
                    SpaceDividerField("FEE_PANEL"),
                    LineDividerField("FEE_PANEL"),
                    TextField(
                        key = "TOTAL_FEE_FIELD",
                        title = resourcesLoader.getStringOrDefault(R.string.fee, ""),
                        value = resourcesLoader.appendCurrencyAtStart((applicationFee?.dmtFee ?: 0.0).formatCurrency()),
                        groupKey = "FEE_PANEL",
                        isMandatory = false,
                        orientation = ViewOrientation.HORIZONTAL,
                        titleStyle = ViewStyle(color = R.color.filter_mandatory_option_text, textStyle = TextStyle.BOLD),
                        valueStyle = ViewStyle(color = R.color.filter_mandatory_option_text, textStyle = TextStyle.BOLD)
                    ),
                    HintField(
                        groupKey = "FEE_PANEL",
                        texts = listOf(
                            StyledTextField(
                                resourcesLoader.getStringOrDefault(R.string.fees_paid_by, "") + ": ",
                                2131099743,
                                2131166794,
                                TextStyle.REGULAR
                            ),
                            StyledTextField(
                                resourcesLoader.getStringOrDefault(
                                    if (get<String>("FEE_PAID_BY_FIELD", usersInput) == SalePartyType.SELLER.type) R.string.contract_seller
                                    else R.string.waiver_buyer,
                                    ""
                                ),
                                2131099743,
                                2131166794,
                                TextStyle.SEMI_BOLD
                            )
                        )
                    )
                )
                // Other fees panel: the service fee, its VAT and the total including VAT. Missing
                // amounts are shown as formatted 0.0. These rows use empty keys, so they are not
                // looked up by key anywhere.
                ddd["OTHER_FEE_PANEL"] = listOf(
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(R.string.property_dari_fee, ""),
                        value = resourcesLoader.appendCurrencyAtStart((applicationFee?.dariFee ?: 0.0).formatCurrency()),
                        groupKey = "OTHER_FEE_PANEL",
                        isMandatory = false,
                        orientation = ViewOrientation.HORIZONTAL,
                        titleStyle = ViewStyle(color = 2131099743, textStyle = TextStyle.SEMI_BOLD),
                        valueStyle = ViewStyle(color = 2131099743, textStyle = TextStyle.SEMI_BOLD)
                    ),
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(R.string.property_vat, ""),
                        value = resourcesLoader.appendCurrencyAtStart((applicationFee?.dariFeeVat ?: 0.0).formatCurrency()),
                        groupKey = "OTHER_FEE_PANEL",
                        isMandatory = false,
                        orientation = ViewOrientation.HORIZONTAL,
                        titleStyle = ViewStyle(color = 2131099743, textStyle = TextStyle.SEMI_BOLD),
                        valueStyle = ViewStyle(color = 2131099743, textStyle = TextStyle.SEMI_BOLD)
                    ),
                    SpaceDividerField("OTHER_FEE_PANEL"),
                    LineDividerField("OTHER_FEE_PANEL"),
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_total_fee, ""),
                        value = resourcesLoader.appendCurrencyAtStart(
                            (applicationFee?.totalDariFeeWithVat ?: 0.0).formatCurrency()
                        ),
                        groupKey = "OTHER_FEE_PANEL",
                        isMandatory = false,
                        orientation = ViewOrientation.HORIZONTAL,
                        titleStyle = ViewStyle(color = R.color.filter_mandatory_option_text, textStyle = TextStyle.BOLD),
                        valueStyle = ViewStyle(color = R.color.filter_mandatory_option_text, textStyle = TextStyle.BOLD)
                    ),
                )
                // Same contract rows as on the selling step, built again from the cached details.
                ddd["CONTRACT_DETAILS_PANEL"] = getContactDetailsFields()

                // 1. Selling Shares Panel:

                val kvpSharesList = mutableListOf<ApplicationField>(
                    TextField(
                        key = "TOTAL_SELLING_PERCENTAGE_FIELD",
                        title = resourcesLoader.getStringOrDefault(R.string.selling_percentage, ""),
                        value = "${getTotalSharePercentage(sellersList).formatOwnershipPercentage()}%",
                        groupKey = "SELLING_PERCENTAGE_PANEL"
                    )
                )
                // For each seller, a divider comes before the seller, including the first one,
                // followed by the numbered name starting at 1 and the selling share shown against
                // that owner's own share through the contract_of text. A seller selling 25 of a 50
                // share shows 25 and 50.
                sellersList.forEachIndexed { index, value ->
                    kvpSharesList.add(
                        LineDividerField("SELLING_PERCENTAGE_PANEL", index, 2131165750)
                    )
                    kvpSharesList.add(
                        TextField(
                            key = "SELLER_NAME_FIELD_$index",
                            title = resourcesLoader.getString(R.string.seller_number, (index + 1).toString()) ?: "",
                            value = value.name,
                            groupKey = "SELLING_PERCENTAGE_PANEL"
                        )
                    )
                    kvpSharesList.add(
                        TextField(
                            key = "SELLING_PERCENTAGE_FIELD_$index",
                            title = resourcesLoader.getStringOrDefault(R.string.contract_selling_percentage, ""),
                            value = resourcesLoader.getString(
                                R.string.contract_of,
                                value.sellingPercentage.formatOwnershipPercentage(),
                                value.ownerPercentage.formatOwnershipPercentage()
                            ) ?: "",
                            groupKey = "SELLING_PERCENTAGE_PANEL"
                        )
                    )
                }

                // The total row is first, followed by the per-seller rows.
                ddd["SELLING_PERCENTAGE_PANEL"] = kvpSharesList

                // 2. Buying Shares Panel:

                val buyingShareList = mutableListOf<ApplicationField>()
                // The sellers' total, computed by getTotalSharePercentage and formatted once, is
                // the base that every buyer's share is shown against.
                val sellPercentage = getTotalSharePercentage(sellersList).formatOwnershipPercentage()
                // Dividers go only between buyers (index > 0), unlike the seller panel, where the
                // first seller is also preceded by a divider.
                buyersList.map { it.buyer }.forEachIndexed { index, buyer ->
                    if (index > 0) {
                        buyingShareList.add(
                            LineDividerField("BUYING_PERCENTAGE_PANEL", index, 2131165750)
                        )
                    }
                    // Buyer names are numbered from 1 and shown in the current language.
                    buyingShareList.add(
                        TextField(
                            key = "BUYER_NAME_FIELD_$index",
                            title = resourcesLoader.getString(R.string.numbered_buyer, (index + 1).toString()) ?: "",
                            value = buyer.nameAr.ifArabic(resourcesLoader.isAr).then(buyer.nameEn),
                            groupKey = "BUYING_PERCENTAGE_PANEL"
                        )
                    )
                    // Each buyer's share is shown against the sellers' total. With sellers
                    // totalling 50 and a buyer at 100, the row shows 100 and 50.
                    buyingShareList.add(
                        TextField(
                            key = "SELLING_PERCENTAGE_FIELD_$index",
                            title = resourcesLoader.getStringOrDefault(R.string.buying_percentage, ""),
                            value = resourcesLoader.getString(
                                R.string.contract_of,
                                buyer.buyingPercentage.formatOwnershipPercentage(),
                                sellPercentage
                            ) ?: "",
                            groupKey = "BUYING_PERCENTAGE_PANEL"
                        )
                    )
                }
                // Buyer rows are stored under the buying panel key declared above.
                ddd["BUYING_PERCENTAGE_PANEL"] = buyingShareList

                // Property rows are empty when no property was loaded.
                ddd["PROPERTY_DETAILS_PANEL"] = getPropertyDetailsReviewFields()
                // Owner rows from the cached details, followed by the representing municipality.
                ddd["OWNERS_DETAILS_PANEL"] = getOwnersReviewFields()
                // Same exclusion rule as on the documents step, so party documents appear only in
                // their own panels.
                ddd["APPLICATION_DOCUMENTS"] =
                    getApplicationUploadedDocumentField(uploadedDocs, buyersIdsList + ownersIds)

                // Buyer Documents:
                buyersList.map { it.buyer }.forEachIndexed { index, buyer ->
                    val panelKey = "BUYER_DOCUMENTS_PANEL_$index"
                    // A panel is added per buyer, after the fixed groups. Its index-based key ties
                    // the group to its field list.
                    result.add(
                        ApplicationFieldGroup(
                            key = panelKey,
                            title = resourcesLoader.getString(R.string.contract_buyer_documents, (index + 1).toString()) ?: ""
                        )
                    )
                    // A buyer without an id is matched on "-1", so in practice only subkeys
                    // containing that text are shown for it.
                    ddd[panelKey] = getOwnersUploadedDocumentField(buyer.id ?: -1L, uploadedDocs)
                }

                // Groups and fields are returned together for the review screen.
                result to ddd
            }
            else -> {
                // Steps without their own layout show nothing.
                listOf<ApplicationFieldGroup>() to mapOf()
            }
        }
    }

    /**
     * Reacts to one field's change and returns the keys of the fields the screen must redraw. Only
     * the selling-share field produces keys; a new buyer only triggers analytics.
     */
    override fun onFieldValueChanged(
        field: ApplicationField,
        groupedFields: Map<String, List<ApplicationField>>,
        validationMap: LinkedHashMap<String, Boolean>,
        usersInput: Map<String, Any?>,
        keyField: String?,
    ): List<String> {
        // Collects the keys of fields that need redrawing; it stays empty unless the selling-share
        // field changed.
        val changedKeys = mutableListOf<String>()
        val allFields = groupedFields.values.flatten()
        (field.key).let {
            when (it) {

                "SELLING_PERCENTAGE_FIELD" -> {
                    // The total comes from the changed field's values. A field of another type
                    // gives 0.0, which takes the reset branch below.
                    val totalPercent =
                        (field as? OwnersSellingPercentageField)?.values?.let(::getTotalSharePercentage) ?: 0.0

                    // The buyer field is found among all grouped fields by both key and type.
                    val selectedBuyers = allFields.firstOrNull { f ->
                        f.key == "BUYING_PERCENTAGE_FIELD" && f is BuyersBuyingPercentageField
                    } as BuyersBuyingPercentageField?
                    val buyersValues = selectedBuyers?.values ?: listOf()
                    // A zero or negative selling total resets every buyer's share to 0.0. With a
                    // positive total and exactly one buyer, that buyer gets 100.0. With two or
                    // more buyers the shares are left as they are. The buyer objects are changed
                    // in place, so the field holding them sees the new values.
                    if (totalPercent <= 0.0) {
                        buyersValues.forEach { buyerData ->
                            buyerData.buyer.buyingPercentage = 0.0
                        }
                    } else if (buyersValues.size == 1) {
                        // first() is safe here because the size was just checked to be 1.
                        buyersValues.first().buyer.buyingPercentage = 100.0
                    }
                    // Both keys are reported so the seller and buyer fields are redrawn together.
                    changedKeys.add(field.key)
                    changedKeys.add("BUYING_PERCENTAGE_FIELD")
                }

                "ADD_BUYER_FIELD" -> {
                    // The last non-deleted buyer entry is treated as the newly added one and sent
                    // to analytics with the current step name. No keys are reported for redraw.
                    usersInput.getNotDeletedDataList<BuyerData>("ADD_BUYER_FIELD")
                        ?.lastOrNull()?.let { buyerData ->
                            waiverAnalytics.addNewMusateh(
                                CommonApplicationData(
                                    applicationId = repo.applicationId,
                                    applicationType = WaiverMusataha,
                                    applicationNumber = repo.applicationNumber,
                                    applicationStatus = repo.applicationStatus,
                                    stepName = keyField.orEmpty()
                                ),
                                musateh = buyerData.buyer
                            )
                        }
                }
                else -> {}
            }
        }

        return changedKeys
    }

    /**
     * Removes one entry from a multi-input field. Only buyer removal goes to the server; every
     * other field type returns success at once without changing anything.
     */
    override fun removeDataFromField(
        field: MultipleInputApplicationField<*>,
        index: Int,
        input: Any?,
        keyField: String,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Boolean>> {
        // The when checks the runtime type of the field; only BuyerField has its own branch.
        return when (field) {
            is BuyerField -> {
                // index must be within the field's values, otherwise an index exception is thrown
                // before any request is made.
                val buyer = field.values[index].buyer
                // The removal request is sent to the server, and analytics is recorded only when
                // the result is a success. The result is passed on unchanged through an unchecked
                // cast to Boolean results.
                partiesRepo.removeBuyerMusataha(repo.applicationId, buyer).map { resultEs ->
                    if (resultEs is Result.Success) {
                        waiverAnalytics.removeNewMusateh(
                            CommonApplicationData(
                                applicationId = repo.applicationId,
                                applicationType = WaiverMusataha,
                                applicationNumber = repo.applicationNumber,
                                applicationStatus = repo.applicationStatus,
                                stepName = keyField
                            ),
                            buyer
                        )
                    }
                    // The original result, success or error, is passed on unchanged after the
                    // analytics side effect.
                    resultEs
                } as LiveData<Result<Boolean>>
            }
            else -> LiveDataResultSuccess as LiveData<Result<Boolean>>
        }
    }

    /**
     * Sends what a step needs to the server when the user moves on, returning a stream the wizard
     * waits on before going further.
     */
    override fun submitApplicationStepForm(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Any>> {
        // The key is resolved once and reused by getCreateApplicationDetails in the
        // selling-details branch.
        val currentStep = Step.getStep(stepKey)
        return when (currentStep) {
            // Leaving contract details loads the party details of the tenants. Cached application
            // details are used when present; otherwise they are fetched and cached first.
            Step.CONTRACT_DETAILS -> {
                // The cached details are copied to a local value so the null check holds for the
                // call below.
                val details = applicationDetails
                if (details != null) {
                    getTenantsData(details.tenants)
                } else {
                    // switchMapOnSuccess starts the tenant lookup only after a successful fetch.
                    fetchApplicationDetails(repo.applicationId).switchMapOnSuccess {
                        getTenantsData(it.tenants)
                    }
                }
            }
            // Leaving selling details creates the application with the chosen shares and fee
            // payer, then refetches the details so the later steps see the server's values.
            Step.SELLING_DETAILS -> {
                // Built from the share and fee-payer field inputs; this step always yields details
                // from getCreateApplicationDetails.
                val data = getCreateApplicationDetails(fieldsInput, currentStep)
                if (data != null) {
                    // The details fetch starts only after a successful create, and the cached
                    // details are replaced.
                    repo.createApplication(data).switchMapOnSuccess {
                        fetchApplicationDetails(repo.applicationId)
                    }
                } else {
                    LiveDataResultError
                }
            }
            // Entering the review refreshes the cached details, then the application's fees.
            Step.DOCUMENTS -> fetchApplicationDetails(repo.applicationId)
                .switchMapOnSuccess { ApplicationFeesLiveDataProvider(this)(it) as LiveData<Result<Any>> }
            else -> LiveDataResultSuccess
        } as LiveData<Result<Any>>
    }

    /**
     * Prepares the controller when the wizard opens and picks one of three paths from the cached
     * property, propertyId and applicationId.
     */
    override fun loadInitData(
        applicationId: Long?,
        event: MutableLiveData<CreateApplicationEvent>,
        userName: String?,
    ): LiveData<Result<Any>> {
        // Path 1: no property id but an existing application id. The details are fetched first,
        // then the property from the ELMS system using the application's own propertyId. The
        // property is cached and the application details are returned.
        return (if (this.property == null && propertyId == -1L && applicationId != null && applicationId != -1L) {
            // The property request only runs after the details fetch succeeds, because it needs
            // the application's propertyId.
            fetchApplicationDetails(applicationId).switchMapOnSuccess { applicationResult ->
                propertyRepo.getPropertyDetails(applicationResult.propertyId, PropertySystemType.ELMS)
                    .mapOnSuccess { response ->
                        this.property = response
                        applicationResult
                    }
            }
        } else if (this.property == null && propertyId != -1L) {
            // This stream's data becomes the cached property once the joined result succeeds.
            val propertyOwners = propertyRepo.getPropertyOwners(propertyId)
            // A null or -1 application id starts a new application for this property; any other id
            // loads the existing one through ApplicationAndPropertyDetailsFunction.
            val buyEstateApplication: LiveData<*> =
                if (applicationId == null || applicationId == -1L) {
                    // A new application is created for the given property and registered with the
                    // repo.
                    repo.createApplication(
                        WaiverMusataha,
                        WaiverMusatahaRepo.CreateApplicationParams(propertyId),
                        repo
                    )
                } else {
                    // The existing application's details are fetched and cached, then passed to
                    // ApplicationAndPropertyDetailsFunction.
                    fetchApplicationDetails(applicationId).switchMapOnSuccess(ApplicationAndPropertyDetailsFunction(this))
                }
            // The two results are combined with and; the property is cached only when the combined
            // result is a success.
            propertyOwners.join(
                buyEstateApplication
            ) { first, second -> first and (second as Result<Any?>) }.map { result ->
                if (result is Result.Success) {
                    // The first value of the joined data, from the owners call, is stored as the
                    // property.
                    this@WaiverMusatahaController.property = result.data.first
                }
                result
            }
        } else {
            // Path 3: the property is already loaded or there is nothing to load, so an immediate
            // success is returned.
            LiveDataResultSuccess
        }) as LiveData<Result<Any>>
    }

    /**
     * Analytics data for a step. Create details are only built for selling details, so every other
     * step passes null to the repo.
     */
    override fun getStepDataAnalytics(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ): Any? {
        // The step key is resolved once and reused for both the details and the repo call.
        val step = Step.getStep(stepKey)
        // The same conversion used when submitting, so the analytics match what is sent.
        val data = getCreateApplicationDetails(fieldsInput, step)
        return repo.getStepAnalyticsData(step, data)
    }

    /**
     * Turns a tenant party into a Buyer whose buying percentage is the party's transaction share.
     * Companies are looked up by trade licence number and people by Emirates ID, with an empty
     * string when the value is missing. A failed lookup or any thrown error gives null.
     */
    suspend fun getBuyerDataSuspend(party: MusatahaParty): Buyer? {
        return try {
            // isCompany picks the lookup: company details by licence, otherwise party details by
            // ID.
            if (party.isCompany) {
                // A missing licence number is sent as an empty string rather than skipping the
                // call.
                val result = companyRepo.fetchCompanyDetailsByLicenseNumberSuspend(party.tradeLicenseNo ?: "")
                if (result is Result.Success) {
                    val data = result.data
                    // The buyer id is replaced with the company id so later code can tell
                    // companies apart by companyId.
                    data.toBuyer().copy(id = data.companyId, buyingPercentage = party.transactionShare)
                } else {
                    null
                }
            } else {
                // Person lookup; here the id from the party details is kept as it is.
                val result = partiesRepo.getPartyDetailsSuspend(party.eid ?: "")
                if (result is Result.Success) {
                    result.data.toBuyer().copy(buyingPercentage = party.transactionShare)
                } else {
                    null
                }
            }
        } catch (e: Throwable) {
            // Catching Throwable means cancellation and runtime errors also give null, and the
            // caller then drops that tenant.
            null
        }
    }

    // Loads the party details of the current tenants and keeps them as the selling parties
    private fun getTenantsData(tenants: List<MusatahaParty>?) =
        liveData {
            // Tenants are resolved one after another; unresolved ones are dropped and a null list
            // gives none. The cache is only filled when the stream is observed, because LiveData
            // map runs lazily.
            emit(tenants.orEmpty().mapNotNull { tenant -> getBuyerDataSuspend(tenant) })
        }.map { tenantsData ->
            this.tenants = tenantsData.map { buyer ->
                OwnerSellingData(
                    ownerId = buyer.id ?: -1L,
                    eid = buyer.eid ?: buyer.unifiedNumber,
                    name = buyer.nameAr.ifArabic(resourcesLoader.isAr).then(buyer.nameEn),
                    nationalityType = buyer.nationalityType,
                    birthDate = buyer.birthDate ?: Date(),
                    isCompany = buyer.isCompany,
                    ownerPercentage = buyer.buyingPercentage
                )
            }
            // Always reports success, even when no tenant resolved. Missing ids become -1L, and a
            // missing birth date becomes the current date.
            Result.Success(tenantsData) as Result<List<Buyer>>
        }

    /**
     * Converts selling-details input into create-application parties. Each side becomes
     * MusatahaParty entries: a person sets userId and a company sets companyId. A company owner
     * with id 55 selling 30 gives userId null, companyId 55 and share 30.
     */
    private fun getCreateApplicationDetails(
        fieldsInput: Map<String, Any?>,
        currentStep: Step
    ): WaiverMusatahaRepo.CreateWaiverDetails? {
        return when (currentStep) {
            Step.SELLING_DETAILS -> {
                // The cast to a list of OwnerSellingData is unchecked; input of another element
                // type only fails when an element is read.
                val sellerShares: List<OwnerSellingData> =
                    (fieldsInput.getAs("SELLING_PERCENTAGE_FIELD") as List<OwnerSellingData>?) ?: listOf()
                val buyersList: List<BuyerData> =
                    (fieldsInput.getAs("BUYING_PERCENTAGE_FIELD") as List<BuyerData>?) ?: listOf()

                // A fee payer that was not chosen is sent as an empty string.
                val feesPaidBy: String = (getSingle("FEE_PAID_BY_FIELD", fieldsInput) as String?) ?: ""
                // For sellers, the share sent is the selling percentage, not the percentage owned.
                val sellingShares = sellerShares.map {
                    MusatahaParty(
                        userId = if (it.isCompany) null else it.ownerId,
                        companyId = if (!it.isCompany) null else it.ownerId,
                        transactionShare = it.sellingPercentage
                    )
                }
                // A buyer without an id sends null for both userId and companyId.
                val buyShares = buyersList.map {
                    MusatahaParty(
                        userId = if (it.buyer.isCompany) null else it.buyer.id,
                        companyId = if (!it.buyer.isCompany) null else it.buyer.id,
                        transactionShare = it.buyer.buyingPercentage
                    )
                }
                // Sellers are passed as tenants, alongside the buyers and the fee payer.
                WaiverMusatahaRepo.CreateWaiverDetails(
                    tenants = sellingShares,
                    buyers = buyShares,
                    feesPaidBy = feesPaidBy
                )
            }

            else -> null
        }
    }

    /**
     * Builds the mandatory fee-payer dropdown with seller and buyer options. name preselects the
     * option whose key equals it.
     */
    private fun getFeesPaidByFields(name: String): List<ApplicationField> {
        val title = resourcesLoader.getStringOrDefault(R.string.fees_paid_by, "")
        // Option keys are the SalePartyType values that later fee-payer checks compare against.
        val options = listOf(
            Option(
                key = SalePartyType.SELLER.type,
                value = resourcesLoader.getStringOrDefault(R.string.contract_seller, "")
            ),
            Option(
                key = SalePartyType.BUYER.type,
                value = resourcesLoader.getStringOrDefault(R.string.waiver_buyer, "")
            )
        )
        // The dropdown key must match FEE_PAID_BY_FIELD, because the review and the summary read
        // that key.
        return listOf(
            DropdownField(
                "FEE_PAID_BY_FIELD",
                title,
                null,
                options,
                "FEE_PAID_BY_PANEL",
                isMandatory = true,
                value = name
            )
        )
    }

    /**
     * Read-only contract rows from the cached details. The list is empty when the details or their
     * contract part are missing, and a null date gives a null value.
     */
    private fun getContactDetailsFields(): List<ApplicationField> {
        val contract = applicationDetails?.contractDetails
        // contract is non-null only when the details are non-null, so this check also guards the
        // details.
        return if (applicationDetails != null && contract != null) {
            // dd/MM/yyyy with Locale.US keeps Western digits whatever the app language; for
            // example, a start date gives "05/03/2024" in both languages.
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            listOf(
                TextField(
                    title = resourcesLoader.getStringOrDefault(R.string.property_contract_number, ""),
                    key = "CONTACT_NUMBER_FIELD",
                    value = contract.contractNo,
                    groupKey = "CONTRACT_DETAILS_PANEL"
                ),
                TextField(
                    title = resourcesLoader.getStringOrDefault(R.string.contract_contract_start_date, ""),
                    key = "CONTACT_START_DATE_FIELD",
                    value = contract.contStartDate?.let { dateFormat.format(it) },
                    groupKey = "CONTRACT_DETAILS_PANEL"
                ),
                TextField(
                    title = resourcesLoader.getStringOrDefault(R.string.contract_contract_end_date, ""),
                    key = "CONTACT_END_DATE_FIELD",
                    value = contract.contEndDate?.let { dateFormat.format(it) },
                    groupKey = "CONTRACT_DETAILS_PANEL"
                ),
                TextField(
                    title = resourcesLoader.getStringOrDefault(R.string.contract_date_of_waiver, ""),
                    key = "DATE_OF_WAIVER_FIELD",
                    value = contract.dateOfWaiver?.let { dateFormat.format(it) },
                    groupKey = "CONTRACT_DETAILS_PANEL"
                ),
                TextField(
                    title = resourcesLoader.getStringOrDefault(R.string.contract_annual_rent_amount, ""),
                    key = "ANNUAL_RENT_AMOUNT_FIELD",
                    value = resourcesLoader.getString(
                        R.string.two_values_joined,
                        resourcesLoader.getStringOrDefault(R.string.contract_aed, ""),
                        contract.annualAmount?.formatCurrency() ?: ""
                    ),
                    groupKey = "CONTRACT_DETAILS_PANEL"
                ),
                TextField(
                    title = resourcesLoader.getStringOrDefault(R.string.contract_remaining_amount, ""),
                    key = "REMAINING_AMOUNT_FIELD",
                    value = resourcesLoader.getString(
                        R.string.two_values_joined,
                        resourcesLoader.getStringOrDefault(R.string.contract_aed, ""),
                        contract.contractRemainingAmount?.formatCurrency() ?: ""
                    ),
                    groupKey = "CONTRACT_DETAILS_PANEL"
                ),
                TextField(
                    title = resourcesLoader.getStringOrDefault(R.string.contract_paid_until, ""),
                    key = "PAID_UNTIL_FIELD",
                    value = contract.paidUntil?.let { dateFormat.format(it) },
                    groupKey = "CONTRACT_DETAILS_PANEL"
                )
            )
        } else {
            // With no contract data the panel has no rows.
            listOf()
        }
    }

    /**
     * Owner review rows. Each owner gets an owner row, a space and a line divider. Then come a
     * represented-by label and the municipality, shown as a company owner.
     */
    private fun getOwnersReviewFields(): ArrayList<ApplicationField> {
        val result = arrayListOf<ApplicationField>()

        val ar = resourcesLoader.isAr

        // The index is ignored; every owner gets the same three rows, and no owners gives only the
        // trailing rows.
        this.applicationDetails?.owners?.forEachIndexed { _, owner ->
            result.add(
                OwnerField(
                    ownerName = owner.nameEn.ifArabic(ar).then(owner.nameAr),
                    ownerOrder = owner.nameAr.ifArabic(ar).then(owner.nameEn),
                    groupKey = "OWNERS_DETAILS_PANEL",
                    isCompany = owner.isCompany
                )
            )
            result.add(SpaceDividerField("OWNERS_DETAILS_PANEL"))
            result.add(LineDividerField("OWNERS_DETAILS_PANEL"))
        }
        // The represented-by label is added whatever the number of owners.
        result.add(
            MultipleStyledTextField(
                listOf(
                    StyledTextField(
                        resourcesLoader.getStringOrDefault(R.string.contract_represented_by, "")
                    )
                ),
                "FIELD_REPRESENTED_BY",
                "OWNERS_DETAILS_PANEL"
            )
        )
        // Same municipality texts as in the success summary: an English suffix and an Arabic
        // prefix.
        val makomEn = this.property?.muncipalityEn
            ?.let { "$it ${resourcesLoader.getStringOrDefault(R.string.municipality_suffix, "")}" }
        val makomAr = this.property?.muncipalityAr
            ?.let { "${resourcesLoader.getStringOrDefault(R.string.contract_municipality, "")} $it" }
        // The municipality is shown with the company owner style; both names are null when no
        // property is loaded.
        result.add(
            OwnerField(
                ownerName = makomEn.ifArabic(ar).then(makomAr),
                ownerOrder = makomAr.ifArabic(ar).then(makomEn),
                groupKey = "OWNERS_DETAILS_PANEL",
                isCompany = true
            )
        )

        return result
    }

    /**
     * Property rows from the cached property; an empty list when none is loaded.
     */
    private fun getPropertyDetailsReviewFields(): List<ApplicationField> {
        val disposeDetails = property
        // The property is copied to a local value so the null check holds inside the list.
        return if (disposeDetails != null) {
            val ar = resourcesLoader.isAr
            listOf(
                TextField(
                    title = resourcesLoader.getStringOrDefault(R.string.property_municipality, ""),
                    key = "MUNICIPALITY_FIELD",
                    value = disposeDetails.muncipalityAr.ifArabic(ar).then(disposeDetails.muncipalityEn),
                    groupKey = "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    title = resourcesLoader.getStringOrDefault(R.string.property_district, ""),
                    key = "DISTRICT_FIELD",
                    value = disposeDetails.districtAr.ifArabic(ar).then(disposeDetails.districtEn),
                    groupKey = "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    title = resourcesLoader.getStringOrDefault(R.string.property_community, ""),
                    key = "COMMUNITY_FIELD",
                    value = disposeDetails.communityAr.ifArabic(ar).then(disposeDetails.communityEn),
                    groupKey = "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    title = resourcesLoader.getStringOrDefault(R.string.property_allocation_type, ""),
                    key = "ALLOCATION_TYPE_FIELD",
                    value = disposeDetails.landUseAr.ifArabic(ar).then(disposeDetails.landUseEn),
                    groupKey = "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    title = resourcesLoader.getStringOrDefault(R.string.contract_land_area, ""),
                    key = "LAND_AREA_FIELD",
                    value = resourcesLoader.getString(R.string.sq_m, disposeDetails.landSize?.formatAreaSize() ?: ""),
                    groupKey = "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    title = resourcesLoader.getStringOrDefault(R.string.contract_land_use, ""),
                    key = "LAND_USE_FIELD",
                    value = disposeDetails.landUseAr.ifArabic(ar).then(disposeDetails.landUseEn),
                    groupKey = "PROPERTY_DETAILS_PANEL"
                ),
                TextField(
                    title = resourcesLoader.getStringOrDefault(R.string.contract_plot_address, ""),
                    key = "PLOT_ADDRESS_FIELD",
                    value = disposeDetails.plotAddress,
                    groupKey = "PROPERTY_DETAILS_PANEL"
                )
            )
        } else {
            listOf()
        }
    }

    /**
     * Attaches matching uploaded documents to each cached buyer, in place. With no uploaded
     * documents it returns early, so buyers keep whatever documents they already had.
     */
    private fun addBuyerDocuments(groupedFields: Map<String, List<ApplicationField>>) {
        val allFields = groupedFields.values.flatten()
        val uploadedDocs = allFields.filterIsInstance<UploadedDocumentField>()

        // Early exit leaves buyers' existing documents untouched.
        if (uploadedDocs.isEmpty()) {
            return
        }

        //Fill Buyer documents:
        buyers?.forEach { buyerData ->
            buyerData.documents = getOwnersUploadedDocumentField(buyerData.buyer.id ?: -1L, uploadedDocs)
        }
    }

    /**
     * Fetches application details and caches them on success. The cache only updates when the
     * returned stream is observed.
     */
    private fun fetchApplicationDetails(applicationId: Long) =
        repo.getApplicationDetails(applicationId).map { result ->
            if (result is Result.Success) {
                // A failed fetch leaves the earlier cached details in place.
                applicationDetails = result.data
            }
            result
        }

    companion object {
        /**
         * Returns copies of the uploaded documents that belong to one party, matched by the id's
         * text inside any subkey. In each copy only the matching subkeys and their document names
         * are kept, and the group key is cleared. Matching is by substring, so id 12 also matches
         * a subkey containing 123.
         */
        private fun getOwnersUploadedDocumentField(
            ownerId: Long,
            uploadedDocs: List<UploadedDocumentField>,
        ): List<UploadedDocumentField> {
            // The id is compared as text, so -1L matches subkeys containing "-1".
            val ownerIdString = ownerId.toString()
            // Filtering happens before copyField, so only matching documents are copied.
            return uploadedDocs
                .filter { docField ->
                    docField.subKey.any { subKey ->
                        subKey.contains(ownerIdString)
                    }
                }.map { it.copyField() }
                .apply {
                    // subKey and docNames are filtered by the same indices, so the two lists stay
                    // paired index for index.
                    forEach { docField ->
                        val indicesToFilter = docField.subKey.filterIndices { it.contains(ownerIdString) }
                        docField.subKey = docField.subKey.getAll(indicesToFilter)
                        docField.docNames = docField.docNames.getAll(indicesToFilter)
                        docField.groupKey = ""
                    }
                }.ifEmpty {
                    // An empty result becomes null and then empty again, so callers always get a
                    // list.
                    null
                }.orEmpty()
        }

        /**
         * Returns the uploaded document fields that belong to the application documents panel
         * @param uploadedDocs: List of Uploaded Document Fields in the current wizard state
         * @param partiesIds: IDs of the parties whose documents are left out of this list
         */
        private fun getApplicationUploadedDocumentField(
            uploadedDocs: List<UploadedDocumentField>,
            partiesIds: List<Long>,
        ): ArrayList<UploadedDocumentField> {
            // Party ids are compared as text inside subkeys, the same substring rule as for one
            // party.
            val partyStrIds = partiesIds.map { it.toString() }

            // A document is kept if it has no subkeys, or if at least one subkey contains none of
            // the party ids. Its copy keeps only those subkeys and their names. For parties 5 and
            // 9, subkeys ["doc_5", "doc_x"] leave ["doc_x"].
            return uploadedDocs.filter { docField ->
                val subKey = docField.subKey

                // Keep docs without sub keys, or with a sub key not linked to any of the given parties
                subKey.isEmpty() || subKey.any { sub -> partyStrIds.none { partyId -> sub.contains(partyId) } }
            }.mapTo(arrayListOf()) { docField ->
                docField.copyField().apply {
                    // The same test as the filter above, so a kept document with subkeys never
                    // ends up with an empty subkey list.
                    val indicesToFilter =
                        subKey.filterIndices { sub -> partyStrIds.none { partyId -> sub.contains(partyId) } }
                    subKey = subKey.getAll(indicesToFilter)
                    docNames = docNames.getAll(indicesToFilter)
                    groupKey = "APPLICATION_DOCUMENTS"
                }
            }
        }

    }
}
