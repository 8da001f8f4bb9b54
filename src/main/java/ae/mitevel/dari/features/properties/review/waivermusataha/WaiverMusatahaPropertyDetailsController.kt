/*
 * Builds the grouped field lists for the review screen of a waiver-Musataha property, and loads
 * the data those lists are built from. getPropertyDetails must run first. It combines the property
 * details and property documents requests, stores the details in the shared default controller and
 * keeps the mapped document in propertyDocuments. getApplicationFields then reads both and returns
 * the group headers plus a map from each group key to that group's fields, numbering field order
 * continuously across groups. Every other PropertyDetailsController member is delegated to the
 * default controller.
 */
package ae.mitevel.dari.features.properties.review.waivermusataha

import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatOwnershipPercentage
import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.ShowMoreField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.profession.OwnerShipRightHoldType
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.leftAnd
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.properties.R
import ae.mitevel.dari.features.properties.review.DefaultPropertyDetailsController
import ae.mitevel.dari.features.properties.review.PropertyDetailsController
import ae.mitevel.dari.features.properties.review.mapper.mapToDocumentUploadResponse
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * The private constructor takes the delegate explicitly, so one DefaultPropertyDetailsController
 * instance is both the interface delegate and the holder of propertyDetailsResponse, which this
 * class writes and reads.
 */
class WaiverMusatahaPropertyDetailsController private constructor(
    private val propertyRepo: PropertyRepo,
    private val documentsRepo: DocumentsRepo,
    private val keyValueDatabase: KeyValueDatabase,
    private val resourcesLoader: ResourcesLoader,
    private val defaultController: DefaultPropertyDetailsController,
) : PropertyDetailsController by defaultController {

    /**
     * Injected entry point. It builds the default controller from the same property repo,
     * key-value database and resources loader, so delegated calls and this class see the same
     * language setting and strings.
     */
    @Inject
    constructor(
        propertyRepo: PropertyRepo,
        documentsRepo: DocumentsRepo,
        keyValueDatabase: KeyValueDatabase,
        resourcesLoader: ResourcesLoader,
    ) : this(
        propertyRepo,
        documentsRepo,
        keyValueDatabase,
        resourcesLoader,
        defaultController = DefaultPropertyDetailsController(
            propertyRepo,
            keyValueDatabase,
            resourcesLoader,
        )
    )

    /**
     * Set only by getPropertyDetails, which resets it to null on each successful emission and then
     * fills it with at most one mapped document. Null or empty means no documents group is built.
     */
    private var propertyDocuments: List<DocumentUploadResponse>? = null

    /**
     * Downloads are served by the documents repo instead of the delegate, with all three arguments
     * passed through unchanged.
     */
    override fun downLoadDocument(
        documentId: Long,
        outOutputPath: String,
        documentName: String
    ) = documentsRepo.downloadDocument(documentId, outOutputPath, documentName)


    /**
     * Returns the ordered group headers and a map keyed by the same group keys. Each later section
     * is added only when its source data exists, while the property details group is always
     * present once details are loaded.
     */
    override fun getApplicationFields(): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        // Without a successful getPropertyDetails there is nothing to show, so both collections
        // come back empty rather than partly filled.
        val details = defaultController.propertyDetailsResponse ?: return Pair(
            emptyList(),
            emptyMap()
        )

        // Read once per call, so a language change shows up the next time the fields are built.
        val isEN = keyValueDatabase.isEnglish()
        // Locale.US keeps the date digits Western whatever the UI language. Day 5 of month 3
        // prints as 05/03 followed by the four-digit year.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        // The insertion order of this list is the group order: property details, owners, tenants,
        // contract, then documents.
        val groupApplicationField = mutableListOf<ApplicationFieldGroup>()
        val detailsFields = mutableMapOf<String, List<ApplicationField>>()

        groupApplicationField.add(
            ApplicationFieldGroup(
                key = "Property_details",
                title = resourcesLoader.getStringOrDefault(R.string.property_details, ""),
            )
        )
        // Used only for the combined name below; the municipality row and the owners group read
        // the same fields from details again.
        val translationMuncipalityEn = details.muncipalityEn
        val translationMuncipalityAr = details.muncipalityAr
        // Running order counter for the property details fields. It hands out orders 0 to 7 to the
        // eight fields below, ends at 8 and seeds lastIndex for the later groups.
        var communityNo = 0

        val plotNo = details.plotNumber
        val muncip = getTextByLocal(translationMuncipalityEn, translationMuncipalityAr, isEN)
        // This value is taken from the district names, not the community names.
        val community = getTextByLocal(
            details.districtEn,
            details.districtAr,
            isEN
        )
        // Combined name made of plot number, municipality and district. Plot 12 in municipality M
        // and district D gives "12,M, D".
        val locationInfo = "$plotNo,${muncip}, ${community}"
        detailsFields.put(
            "Property_details",
            mutableListOf<ApplicationField>().apply {
                add(
                    TextField(
                        key = "property_name_field",
                        title = resourcesLoader.getStringOrDefault(R.string.property_name_mms, ""),
                        value = locationInfo,
                        groupKey = "Property_details",
                        order = communityNo++

                    )
                )

                add(
                    TextField(
                        key = "municpality",
                        title = resourcesLoader.getStringOrDefault(R.string.municipality, ""),
                        value = getTextByLocal(
                            details.muncipalityEn,
                            details.muncipalityAr,
                            isEN
                        ),
                        groupKey = "Property_details",
                        order = communityNo++
                    )
                )
                add(
                    TextField(
                        key = "community",
                        title = resourcesLoader.getStringOrDefault(R.string.community, ""),
                        value = getTextByLocal(
                            details.communityEn,
                            details.communityAr,
                            isEN
                        ),
                        groupKey = "Property_details",
                        order = communityNo++
                    )
                )
                add(
                    TextField(
                        key = "district",
                        title = resourcesLoader.getStringOrDefault(R.string.district, ""),
                        value = getTextByLocal(
                            details.districtEn,
                            details.districtAr,
                            isEN
                        ),
                        groupKey = "Property_details",
                        order = communityNo++
                    )
                )
                add(
                    TextField(
                        key = "plotAddress",
                        title = resourcesLoader.getStringOrDefault(R.string.plot_address, ""),
                        value = details.plotAddress,
                        groupKey = "Property_details",
                        order = communityNo++
                    )
                )
                // A land use that resolves to null in the current language shows as an empty
                // string instead.
                add(
                    TextField(
                        key = "landUse",
                        title = resourcesLoader.getStringOrDefault(R.string.land_use, ""),
                        value = getTextByLocal(
                            details.landUseEn,
                            details.landUseAr,
                            isEN
                        ) ?: "",
                        groupKey = "Property_details",
                        order = communityNo++
                    )
                )
                // Land parcels report their land size and every other type reports its unit area.
                // A missing value falls back to 0.0, so the area row is still shown.
                val property = if (PropertyType.getType(details.propertyType) == PropertyType.LAND)
                    details.landSize ?: 0.0
                else
                    details.unitArea ?: 0.0
                // The title template is filled with the property type name, and the value template
                // with the formatted area.
                add(
                    TextField(
                        key = "area",
                        title = resourcesLoader.getStringOrDefault(R.string.property_area, "").format(
                            resourcesLoader.getPropertyTypeName(details)
                        ),
                        value = resourcesLoader.getStringOrDefault(R.string.sq_mtr_number, "")
                            .format(property.formatAreaSize()),
                        groupKey = "Property_details",
                        order = communityNo++
                    )
                )
                // Always last in the group, with order 7.
                add(
                    ShowMoreField(
                        groupKey = "Property_details",
                        order = communityNo++
                    )
                )
            }
        )

        // Field weights keep counting across all following sections
        var lastIndex = communityNo

        // Only ownerships whose English right-hold type equals the Ownership key are listed here.
        // A null ownership list skips the section, but an empty filtered list still adds the group
        // header with no fields.
        details.ownerships?.filter {
            it.rightHoldTypeEn == OwnerShipRightHoldType.Ownership.key
        }?.takeIf { groupApplicationField.isNotEmpty() }?.let { ownerships ->
            groupApplicationField.add(
                ApplicationFieldGroup(
                    key = "Property_owners",
                    title = resourcesLoader.getStringOrDefault(R.string.property_owners, "")
                )
            )
            detailsFields.put(
                key = "Property_owners",
                value = mutableListOf<ApplicationField>().apply {
                    // Each owner adds five fields. With lastIndex starting at 8, the first owner
                    // takes orders 8 to 12 and the second takes 13 to 17.
                    ownerships.forEach { owner ->
                        add(
                            OwnerField(
                                ownerName = owner.ownerNameEn.ifArabic(!isEN).then(owner.ownerNameAr),
                                ownerOrder = owner.ownerNameAr.ifArabic(!isEN).then(owner.ownerNameEn),
                                groupKey = "Property_owners",
                                order = lastIndex++,
                                isCompany = true
                            )
                        )
                        // Raw dimension and colour resource ids
                        add(
                            DividerField(
                                2131165194,
                                android.R.color.transparent,
                                groupKey = "Property_owners",
                                order = lastIndex++
                            )
                        )
                        // Visible divider using the shared height and colour resources, placed
                        // after the transparent spacer above.
                        add(
                            DividerField(
                                R.dimen.divider_height,
                                R.color.divider_color,
                                groupKey = "Property_owners",
                                order = lastIndex++
                            )
                        )
                        // Label row that introduces the authority shown in the next field.
                        add(
                            MultipleStyledTextField(
                                texts = listOf(
                                    StyledTextField(
                                        resourcesLoader.getStringOrDefault(R.string.represented_by, "")
                                    ),
                                ),
                                key = "representedBy",
                                groupKey = "Property_owners",
                                order = lastIndex++
                            )
                        )
                        // OwnerField whose name is built from the municipality. The English text
                        // puts the municipality before the central free zones string, and the
                        // Arabic text puts the authority string before the Arabic municipality.
                        // Each part is null when its municipality name is null.
                        add(
                            OwnerField(
                                ((details.muncipalityEn?.let {
                                            "$it ${resourcesLoader.getStringOrDefault(R.string.central_freezones, "")}"
                                        }).ifArabic(!isEN)).then(details.muncipalityAr?.let {
                                        "${
                                            resourcesLoader.getStringOrDefault(R.string.the_central_freezone_authority_in, "")
                                        } $it"
                                    }),
                                (details.muncipalityAr?.let {
                                        "${
                                            resourcesLoader.getStringOrDefault(R.string.the_central_freezone_authority_in, "")
                                        } $it"
                                    }).then(details.muncipalityEn?.let {
                                        "$it ${
                                            resourcesLoader.getStringOrDefault(
                                                R.string.central_freezones, ""
                                            )
                                        }"
                                    }),
                                groupKey = "Property_owners",
                                order = lastIndex++,
                                isCompany = true
                            )
                        )
                    }
                }
            )
        }

        // Tenants are the ownerships whose English right-hold type equals the Musataha key. As
        // with owners, an empty match still adds the group header.
        details.ownerships?.filter {
            it.rightHoldTypeEn == OwnerShipRightHoldType.Musataha.key
        }?.takeIf { groupApplicationField.isNotEmpty() }?.let { ownerships ->
            groupApplicationField.add(
                ApplicationFieldGroup(
                    "TENANTS_INFO",
                    resourcesLoader.getStringOrDefault(R.string.mms_tenant_information, "")
                )
            )
            detailsFields.put(
                key = "TENANTS_INFO",
                value = mutableListOf<ApplicationField>().apply {
                    // Each tenant gets one OwnerField named by the mms_date string formatted with
                    // the 1-based index, so the second tenant passes 2. Up to five optional rows
                    // follow, and each takes the next order number only when its value is present,
                    // so orders stay gapless.
                    ownerships.forEachIndexed { index, owner ->
                        add(
                            OwnerField(
                                ownerName = resourcesLoader.getStringOrDefault(R.string.mms_date, "")
                                    .format(index + 1),
                                ownerOrder = owner.ownerNameAr.ifArabic(!isEN).then(owner.ownerNameEn),
                                groupKey = "TENANTS_INFO",
                                order = lastIndex++,
                                isCompany = owner.isCompany
                            )
                        )
                        owner.eidNumber?.let {
                            add(
                                TextField(
                                    key = "eid",
                                    title = resourcesLoader.getStringOrDefault(R.string.eid_number, ""),
                                    value = it,
                                    groupKey = "TENANTS_INFO",
                                    order = lastIndex++
                                )
                            )
                        }
                        // Nationality in the current language; the row is omitted when this
                        // resolves to null.
                        getTextByLocal(
                            owner.nationalityEn,
                            owner.nationalityAr,
                            isEN
                        )?.let {
                            add(
                                TextField(
                                    key = "natioanlity",
                                    title = resourcesLoader.getStringOrDefault(R.string.mms_nationality, ""),
                                    value = it,
                                    groupKey = "TENANTS_INFO",
                                    order = lastIndex++
                                )
                            )
                        }
                        owner.email?.let {
                            add(
                                TextField(
                                    key = "tenantEmail",
                                    title = resourcesLoader.getStringOrDefault(R.string.email, ""),
                                    value = it,
                                    groupKey = "TENANTS_INFO",
                                    order = lastIndex++
                                )
                            )
                        }

                        // The phone row is titled with the rera_mobile_number string.
                        owner.phone?.let {
                            add(
                                TextField(
                                    key = "tenantPhone",
                                    title = resourcesLoader.getStringOrDefault(R.string.rera_mobile_number, ""),
                                    value = it,
                                    groupKey = "TENANTS_INFO",
                                    order = lastIndex++
                                )
                            )
                        }
                        // The share is formatted by formatOwnershipPercentage and followed by a
                        // space and a percent sign.
                        owner.ownerShare?.let {
                            add(
                                TextField(
                                    key = "property_share",
                                    title = resourcesLoader.getStringOrDefault(R.string.share_in_property, ""),
                                    value = "${it.formatOwnershipPercentage()} %",
                                    groupKey = "TENANTS_INFO",
                                    order = lastIndex++
                                )
                            )
                        }
                    }
                }
            )
        }

        // Only the first Musataha contract is shown and any further contracts are ignored. A null
        // or empty list skips the contract group entirely.
        details.musatahaContracts?.firstOrNull()
            ?.let { contract ->
                groupApplicationField.add(
                    ApplicationFieldGroup(
                        "CONTRACT_DETAILS",
                        resourcesLoader.getStringOrDefault(R.string.ijrah_contract, "")
                    )
                )
                // Every contract row is optional, so the group can have a header and no rows when
                // all values are null. Dates use the shared dd/MM/yyyy format.
                detailsFields.put(
                    key = "CONTRACT_DETAILS",
                    value = mutableListOf<ApplicationField>().apply {
                        contract.contractNumber?.let {
                            add(
                                TextField(
                                    key = "contractNumber",
                                    title = resourcesLoader.getStringOrDefault(R.string.contract_number_item, ""),
                                    value = it,
                                    groupKey = "CONTRACT_DETAILS",
                                    order = lastIndex++
                                )
                            )
                        }
                        contract.contractStartDate?.let {
                            add(
                                TextField(
                                    key = "contractStartDate",
                                    title = resourcesLoader.getStringOrDefault(R.string.contract_start_date, ""),
                                    value = dateFormat.format(it),
                                    groupKey = "CONTRACT_DETAILS",
                                    order = lastIndex++
                                )
                            )
                        }
                        contract.contractEndDate?.let {
                            add(
                                TextField(
                                    key = "contractEndDate",
                                    title = resourcesLoader.getStringOrDefault(R.string.contract_end_date, ""),
                                    value = dateFormat.format(it),
                                    groupKey = "CONTRACT_DETAILS",
                                    order = lastIndex++
                                )
                            )
                        }
                        // The amount is converted to Double before currency formatting, then the
                        // resources loader appends the currency label.
                        contract.annualRentAmount?.let {
                            add(
                                TextField(
                                    key = "annualRentAmount",
                                    title = resourcesLoader.getStringOrDefault(R.string.annual_rent_amount, ""),
                                    value = resourcesLoader.appendCurrency(
                                        it.toDouble().formatCurrency()
                                    ),

                                    groupKey = "CONTRACT_DETAILS",
                                    order = lastIndex++
                                )
                            )
                        }
                        contract.lastPaymentEndDate?.let {
                            add(
                                TextField(
                                    key = "lastPaymentDate",
                                    title = resourcesLoader.getStringOrDefault(R.string.last_payment_end_date, ""),
                                    value = dateFormat.format(it),
                                    groupKey = "CONTRACT_DETAILS",
                                    order = lastIndex++

                                )
                            )
                        }
                    }
                )
            }

        // Documents exist only if getPropertyDetails received a successful documents result that
        // contained a document.
        propertyDocuments?.let { documents ->
            val documentsListGrouped = documents.groupBy { it.documentType }
            val documentsField = ArrayList<UploadedDocumentField>(documentsListGrouped.size)
            // Each group from groupBy holds at least one document, so v[0] is always present. Its
            // application id stands for the whole group, and null subtypes are dropped from
            // subKey.
            documentsListGrouped.forEach { (k, v) ->
                documentsField.add(
                    UploadedDocumentField(
                        key = k,
                        title = k,
                        subKey = v.mapNotNull { it.documentSubType },
                        docNames = v.map { it.documentName },
                        groupKey = "DOCUMENTS_DETAILS",
                        applicationId = v[0].applicationId,
                    )
                )
            }

            // The header and the map entry are added together, so every group key in the list has
            // a matching entry.
            if (documentsField.isNotEmpty()) {
                groupApplicationField.add(
                    ApplicationFieldGroup(
                        "DOCUMENTS_DETAILS",
                        resourcesLoader.getStringOrDefault(R.string.documents, "")
                    )
                )
                detailsFields["DOCUMENTS_DETAILS"] = documentsField
            }
        }


        // Pair of the header list and the field map, with the map keyed by the group keys in the
        // list.
        return groupApplicationField to detailsFields
    }

    /**
     * Loads details and documents together and turns them into a single details result. Its
     * success branch prepares the state that getApplicationFields reads.
     */
    override fun getPropertyDetails(
        propertyID: Long,
        propertySystemType: PropertySystemType
    ): LiveData<Result<PropertyDetailsResponse>> {
        // combine emits once both flows have emitted, and again whenever either emits, pairing the
        // latest values.
        return combine(
            flowOF {
                propertyRepo.getPropertyDetailsResult(
                    propertyID,
                    propertySystemType
                )
            },
            flowOF {
                // Documents are fetched for the same property id with the fixed argument "4".
                propertyRepo.getPropertyDocuments(
                    propertyID,
                    "4"
                )
            }
        ) { detailsResult, documentsResult ->
            detailsResult.leftAnd(documentsResult)
        }.map {
            // Loading passes through. An error from the combined result is passed on unchanged,
            // and the previously stored details and documents are left as they were.
            when (it) {
                Result.Loading -> Result.Loading
                is Result.Success -> {
                    // The combined success data is a pair: the property details first, and the
                    // documents request's own Result second.
                    val propertyDetails = it.data.first
                    // Stored on the default controller so that getApplicationFields and the
                    // delegated members read the same details.
                    defaultController.propertyDetailsResponse = propertyDetails
                    // Cleared first so that documents from an earlier emission never remain when
                    // the newer documents result failed, is still loading or has no document.
                    propertyDocuments = null
                    // Only a successful documents result with a non-null document yields one
                    // mapped DocumentUploadResponse.
                    if (it.data.second is Result.Success) {
                        (it.data.second as Result.Success).data.document?.let { document ->
                            propertyDocuments = listOf(document.mapToDocumentUploadResponse())
                        }
                    }
                    // Observers receive only the details; the documents reach the screen through
                    // getApplicationFields.
                    Result.success(propertyDetails)
                }

                is Result.Error -> it
            }
        }.asLiveData()
    }
}
