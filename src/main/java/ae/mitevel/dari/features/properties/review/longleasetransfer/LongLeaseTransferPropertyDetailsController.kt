/*
 * Loads a property's details together with its documents, caches both, and turns the cache into
 * the grouped fields of a long lease transfer review screen. getPropertyDetails combines two
 * repository flows into one LiveData and, on success, stores the details in the wrapped
 * DefaultPropertyDetailsController and the mapped documents in propertyDocuments.
 * getApplicationFields reads only that cached state, so it yields content only after a Success has
 * been emitted and returns an empty pair before then. Its result pairs an ordered list of section
 * headers with a map from each header key to that section's fields, and a single order counter
 * runs through the owners, tenants and contract sections.
 */
package ae.mitevel.dari.features.properties.review.longleasetransfer

import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatPercentage
import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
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
 * Implements PropertyDetailsController for the long lease transfer flow: it composes a
 * DefaultPropertyDetailsController for shared state instead of extending it, and builds its own
 * sections for owners, usufruct holders, the first industrial contract and documents.
 */
class LongLeaseTransferPropertyDetailsController @Inject constructor(
    private val propertyRepo: PropertyRepo,
    private val documentsRepo: DocumentsRepo,
    private val keyValueDatabase: KeyValueDatabase,
    private val resourcesLoader: ResourcesLoader
) : PropertyDetailsController {
    /**
     * Built once per controller from the same repo, database and loader. Only its
     * propertyDetailsResponse is used here, as the cache that getPropertyDetails writes and
     * getApplicationFields reads.
     */
    private val defaultController = DefaultPropertyDetailsController(propertyRepo, keyValueDatabase, resourcesLoader)
    /**
     * Null until a successful load brings a non-null document. When set it holds exactly one
     * entry, because the single response document is wrapped in listOf.
     */
    private var propertyDocuments: List<DocumentUploadResponse>? = null

    /**
     * Each call builds new flows, and every Success it emits overwrites the cached details and
     * documents, so getApplicationFields always reflects the most recent emission from any call.
     */
    override fun getPropertyDetails(
        propertyID: Long,
        propertySystemType: PropertySystemType
    ): LiveData<Result<PropertyDetailsResponse>> {
        // Both requests run inside flowOF lambdas, so nothing is fetched until the returned
        // LiveData gets an active observer through asLiveData.
        val propertyDetailsFlow = flowOF { propertyRepo.getPropertyDetailsResult(propertyID, propertySystemType) }
        val propertyDocumentsFlow = flowOF { propertyRepo.getPropertyDocuments(propertyID, "3") }
        // combine waits for a first value from each flow, then emits again with the latest pair
        // whenever either one emits. leftAnd merges the two Results into one whose success data is
        // a pair of the details and the documents Result.
        return combine(propertyDetailsFlow, propertyDocumentsFlow) { propertyDetailsResult, propertyDocumentsResult ->
            propertyDetailsResult.leftAnd(propertyDocumentsResult)
        }.map {
            // The when has no else branch, so it covers every Result subtype: Loading and Error
            // pass through unchanged, and only Success touches the cached state.
            when (it) {
                Result.Loading -> Result.Loading
                is Result.Success -> {
                    // Writing the cache here, inside map, is what lets getApplicationFields work
                    // later. If this line is skipped, that method returns empty lists.
                    defaultController.propertyDetailsResponse = it.data.first
                    // The documents half is itself a Result. If it is not a Success, the safe cast
                    // gives null and propertyDocuments is cleared while the details still succeed,
                    // so the documents section simply disappears.
                    propertyDocuments = (it.data.second as? Result.Success)
                        ?.data?.document?.let { document -> listOf(document.mapToDocumentUploadResponse()) }
                    // Observers get only the details. The documents stay private to this
                    // controller and come out only as fields.
                    Result.success(it.data.first)
                }

                is Result.Error -> it
            }
        }.asLiveData()
    }

    /**
     * Passes straight through to the documents repo and does not depend on the cached state.
     */
    override fun downLoadDocument(propertyId: Long, outOutputPath: String, documentName: String) =
        documentsRepo.downloadDocument(propertyId, outOutputPath, documentName)

    /**
     * Section headers go into the returned list in the order the sections appear below: property
     * details, owners, tenants, contract, documents. Each header's key indexes its fields in the
     * map, and a section with no content gets neither a header nor a map entry.
     */
    override fun getApplicationFields(): Pair<List<Any>, Map<String, List<Any>>> {
        // Captured once, so every section reads the same snapshot even if a new emission replaces
        // the cache while this method runs.
        val propertyDetails = defaultController.propertyDetailsResponse
            ?: return emptyList<Any>() to emptyMap()

        val isEnglish = keyValueDatabase.isEnglish()
        // The pattern is fixed and the locale is pinned to US, so contract dates come out as
        // two-digit day, two-digit month and four-digit year no matter what the device language
        // is.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

        val sectionWithInfo = mutableMapOf<String, List<Any>>()
        val fields = mutableListOf<Any>()

        fields.add(
            ApplicationFieldGroup(
                title = resourcesLoader.getStringOrDefault(R.string.property_header, ""),
                key = PROPERTY_DETAILS
            )
        )
        // These two localized values are used only to build the composite property name below. The
        // separate municipality and district fields resolve their values again.
        val municipalityName = getTextByLocal(
            propertyDetails.muncipalityEn,
            propertyDetails.muncipalityAr,
            isEnglish
        )

        val address = getTextByLocal(
            propertyDetails.districtEn,
            propertyDetails.districtAr,
            isEnglish
        )

        val basicInfoFields = mutableListOf<Any>()
        // The name joins plot, municipality and district exactly as written in the template. For
        // plot 12, municipality M and district D the value is "12,M, D", with no space after the
        // first comma.
        basicInfoFields.add(
            TextField(
                key = "property_name_field",
                title = resourcesLoader.getStringOrDefault(R.string.property_name, ""),
                value = "${propertyDetails.plotNumber},$municipalityName, $address",
                groupKey = PROPERTY_DETAILS,
                order = 0
            )
        )

        basicInfoFields.add(
            TextField(
                key = "municpality",
                title = resourcesLoader.getStringOrDefault(R.string.municipality, ""),
                value = getTextByLocal(
                    propertyDetails.muncipalityEn,
                    propertyDetails.muncipalityAr,
                    isEnglish
                ),
                groupKey = PROPERTY_DETAILS,
                order = 1
            )
        )
        basicInfoFields.add(
            TextField(
                key = "community",
                title = resourcesLoader.getStringOrDefault(R.string.community, ""),
                value = getTextByLocal(
                    propertyDetails.communityEn,
                    propertyDetails.communityAr,
                    isEnglish
                ),
                groupKey = PROPERTY_DETAILS,
                order = 2
            )
        )
        basicInfoFields.add(
            TextField(
                key = "district",
                title = resourcesLoader.getStringOrDefault(R.string.hint_district, ""),
                value = getTextByLocal(
                    propertyDetails.districtEn,
                    propertyDetails.districtAr,
                    isEnglish
                ),
                groupKey = PROPERTY_DETAILS,
                order = 3
            )
        )
        basicInfoFields.add(
            TextField(
                key = "plotAddress",
                title = resourcesLoader.getStringOrDefault(R.string.hint_plot_address, ""),
                value = propertyDetails.plotAddress,
                groupKey = PROPERTY_DETAILS,
                order = 4
            )
        )
        // orEmpty is applied only here among the localized values, so land use shows an empty
        // string when getTextByLocal yields null.
        basicInfoFields.add(
            TextField(
                key = "landUse",
                title = resourcesLoader.getStringOrDefault(R.string.hint_land_use, ""),
                value = getTextByLocal(
                    propertyDetails.landUseEn,
                    propertyDetails.landUseAr,
                    isEnglish
                ).orEmpty(),
                groupKey = PROPERTY_DETAILS,
                order = 5
            )
        )
        // The title is a format string filled with the property type name. The value comes from
        // landSize for LAND and from unitArea for every other type, with null becoming 0.0 before
        // formatAreaSize and the hint_value_area_size template run.
        basicInfoFields.add(
            TextField(
                key = "area",
                title = resourcesLoader.getStringOrDefault(R.string.hint_area_size, "").format(
                    resourcesLoader.getPropertyTypeName(propertyDetails)
                ),
                value = resourcesLoader.getStringOrDefault(R.string.hint_value_area_size, "")
                    .format(
                        (
                            when (PropertyType.getType(propertyDetails.propertyType)) {
                                PropertyType.LAND -> propertyDetails.landSize
                                    ?: 0.0

                                else -> propertyDetails.unitArea ?: 0.0
                            }
                            ).formatAreaSize()
                    ),
                groupKey = PROPERTY_DETAILS,
                order = 6
            )
        )
        // ShowMoreField takes order 7, the last slot of the basic block. Its position decides
        // which fields sit before the expand control.
        basicInfoFields.add(
            ShowMoreField(groupKey = PROPERTY_DETAILS, order = 7)
        )
        // Orders 0 to 7 are taken by the basic block, which is why the shared counter below starts
        // at 8.
        sectionWithInfo[PROPERTY_DETAILS] = basicInfoFields

        // Fields of the following sections are ordered right after the property details fields
        var order = 8

        // Only records whose rightHoldTypeEn equals the Ownership key count as owners. A null
        // ownerships list or no matching records means no owners header or section at all.
        propertyDetails.ownerships?.let { ownerships ->
            ownerships
                .filter {
                    it.rightHoldTypeEn == OwnerShipRightHoldType.Ownership.key
                }
                .takeIf {
                    it.isNotEmpty()
                }?.let { ownersOwnerships ->
                    fields.add(
                        ApplicationFieldGroup(
                            title = resourcesLoader.getStringOrDefault(R.string.property_owners, ""),
                            key = PROPERTY_OWNERS
                        )
                    )
                    // Each owner adds five fields (owner, spacer divider, grey divider,
                    // represented-by text, municipality entry), each taking order++. With two
                    // owners, orders 8 to 17 are used and the tenants section starts at 18.
                    val ownersInfoFields = mutableListOf<Any>()
                    // The ifArabic/then chains get !isEnglish, so which name lands in ownerName
                    // and which in ownerOrder depends on the stored language. isCompany is fixed
                    // to true for every owner entry.
                    ownersOwnerships
                        .forEach { ownersInfo ->
                            ownersInfoFields.add(
                                OwnerField(
                                    ownerName = ownersInfo.ownerNameEn
                                        .ifArabic(!isEnglish)
                                        .then(ownersInfo.ownerNameAr),
                                    ownerOrder = ownersInfo.ownerNameAr
                                        .ifArabic(!isEnglish)
                                        .then(ownersInfo.ownerNameEn),
                                    groupKey = PROPERTY_OWNERS,
                                    order = order++,
                                    isCompany = true
                                )
                            )
                            // This divider uses the spacing dimension and a transparent color, so
                            // it only adds vertical space. The one after it draws the visible grey
                            // line.
                            ownersInfoFields.add(
                                DividerField(
                                    R.dimen.spacing_divider,
                                    android.R.color.transparent,
                                    groupKey = PROPERTY_OWNERS,
                                    order = order++
                                )
                            )
                            ownersInfoFields.add(
                                DividerField(
                                    R.dimen.divider_height,
                                    R.color.colorGrey,
                                    groupKey = PROPERTY_OWNERS,
                                    order = order++
                                )
                            )
                            ownersInfoFields.add(
                                MultipleStyledTextField(
                                    texts = listOf(
                                        StyledTextField(
                                            resourcesLoader.getStringOrDefault(R.string.property_represented_by, "")
                                        )
                                    ),
                                    key = "representedBy",
                                    groupKey = PROPERTY_OWNERS,
                                    order = order++
                                )
                            )
                            // Reads the controller cache again rather than the local snapshot. If
                            // the municipality name is null, the whole string is null rather than
                            // just the suffix. The same municipality entry is repeated under every
                            // owner.
                            val municipalityEn = defaultController.propertyDetailsResponse?.muncipalityEn
                                ?.let { "$it ${resourcesLoader.getStringOrDefault(R.string.arabic_municipality, "")}" }
                            val municipalityAr = defaultController.propertyDetailsResponse?.muncipalityAr
                                ?.let { "${resourcesLoader.getStringOrDefault(R.string.english_municipality, "")} $it" }
                            ownersInfoFields.add(
                                OwnerField(
                                    ownerName = municipalityEn
                                        .ifArabic(!isEnglish)
                                        .then(municipalityAr),
                                    ownerOrder = municipalityAr.then(municipalityEn),
                                    groupKey = PROPERTY_OWNERS,
                                    order = order++,
                                    isCompany = true
                                )
                            )
                        }
                    sectionWithInfo[PROPERTY_OWNERS] = ownersInfoFields
                }
        }

        // Usufruct records are filtered the same way as owners, into a section of their own. The
        // order counter continues from wherever the owners section stopped, or from 8 if there
        // were no owners.
        propertyDetails.ownerships?.let { ownerships ->
            ownerships
                .filter {
                    it.rightHoldTypeEn == OwnerShipRightHoldType.Usufruct.key
                }
                .takeIf {
                    it.isNotEmpty()
                }?.let { tenantsOwnerships ->
                    fields.add(
                        ApplicationFieldGroup(
                            title = resourcesLoader.getStringOrDefault(R.string.tenants_info, ""),
                            key = TENANTS_INFO
                        )
                    )
                    // A tenant always adds its OwnerField. Each optional field after it is added,
                    // and consumes an order, only when its value is non-null. A tenant with only
                    // an EID and a share takes three orders.
                    val tenantsInfoFields = mutableListOf<Any>()
                    tenantsOwnerships
                        .forEach { tenantsInfo ->
                            tenantsInfoFields.add(
                                OwnerField(
                                    ownerName = tenantsInfo.ownerNameEn
                                        .ifArabic(!isEnglish)
                                        .then(tenantsInfo.ownerNameAr),
                                    ownerOrder = tenantsInfo.ownerNameAr
                                        .ifArabic(!isEnglish)
                                        .then(tenantsInfo.ownerNameEn),
                                    groupKey = TENANTS_INFO,
                                    order = order++,
                                    isCompany = tenantsInfo.isCompany
                                )
                            )

                            tenantsInfo.eidNumber?.let { eidNumber ->
                                tenantsInfoFields.add(
                                    TextField(
                                        key = "eid",
                                        title = resourcesLoader.getStringOrDefault(R.string.hint_eid, ""),
                                        value = eidNumber,
                                        groupKey = TENANTS_INFO,
                                        order = order++
                                    )
                                )
                            }

                            tenantsInfo.licenseNumber?.let { licenseNumber ->
                                tenantsInfoFields.add(
                                    TextField(
                                        key = "trade_licence_number",
                                        title = resourcesLoader.getStringOrDefault(R.string.hint_trade_licence_number, ""),
                                        value = licenseNumber,
                                        groupKey = TENANTS_INFO,
                                        order = order++
                                    )
                                )
                            }

                            // The nationality field is skipped when getTextByLocal yields null for
                            // this tenant's language.
                            getTextByLocal(
                                tenantsInfo.nationalityEn,
                                tenantsInfo.nationalityAr,
                                isEnglish
                            )?.let { nationality ->
                                tenantsInfoFields.add(
                                    TextField(
                                        key = "natioanlity",
                                        title = resourcesLoader.getStringOrDefault(R.string.hint_nationality, ""),
                                        value = nationality,
                                        groupKey = TENANTS_INFO,
                                        order = order++
                                    )
                                )
                            }

                            tenantsInfo.email?.let { tenantEmail ->
                                tenantsInfoFields.add(
                                    TextField(
                                        key = "tenantEmail",
                                        title = resourcesLoader.getStringOrDefault(R.string.email_address, ""),
                                        value = tenantEmail,
                                        groupKey = TENANTS_INFO,
                                        order = order++
                                    )
                                )
                            }

                            tenantsInfo.phone?.let { phone ->
                                tenantsInfoFields.add(
                                    TextField(
                                        key = "tenantPhone",
                                        title = resourcesLoader.getStringOrDefault(R.string.tenant_phone_number, ""),
                                        value = phone,
                                        groupKey = TENANTS_INFO,
                                        order = order++
                                    )
                                )
                            }

                            // The share is converted to Double, passed through formatPercentage,
                            // and then given a literal percent sign.
                            tenantsInfo.ownerShare?.let { ownerShare ->
                                tenantsInfoFields.add(
                                    TextField(
                                        key = "tenantShare",
                                        title = resourcesLoader.getStringOrDefault(R.string.share, ""),
                                        value = ownerShare.toDouble().formatPercentage().plus("%"),
                                        groupKey = TENANTS_INFO,
                                        order = order++
                                    )
                                )
                            }
                        }
                    sectionWithInfo[TENANTS_INFO] = tenantsInfoFields
                }
        }

        // Only the first industrial contract is shown. A null or empty list leaves out the
        // contract section and its header.
        propertyDetails.industrialContracts?.firstOrNull()?.let { contract ->
            fields.add(
                ApplicationFieldGroup(
                    title = resourcesLoader.getStringOrDefault(R.string.contract_details, ""),
                    key = CONTRACT_DETAILS
                )
            )
            val contractInfo = mutableListOf<Any>()

            contract.contractNumber?.let { contractNumber ->
                contractInfo.add(
                    TextField(
                        key = "contractNumber",
                        title = resourcesLoader.getStringOrDefault(R.string.hint_contract_number, ""),
                        value = contractNumber,
                        groupKey = CONTRACT_DETAILS,
                        order = order++
                    )
                )
            }

            // Start and end dates are rendered with the pinned formatter from the top of the
            // method. A null date drops its field instead of showing a blank.
            contract.contractStartDate?.let { contractStartDate ->
                contractInfo.add(
                    TextField(
                        key = "contractStartDate",
                        title = resourcesLoader.getStringOrDefault(R.string.hint_contract_start_date, ""),
                        value = dateFormat.format(contractStartDate),
                        groupKey = CONTRACT_DETAILS,
                        order = order++
                    )
                )
            }

            contract.contractEndDate?.let { contractEndDate ->
                contractInfo.add(
                    TextField(
                        key = "contractEndDate",
                        title = resourcesLoader.getStringOrDefault(R.string.end_date, ""),
                        value = dateFormat.format(contractEndDate),
                        groupKey = CONTRACT_DETAILS,
                        order = order++
                    )
                )
            }

            // The rent is formatted as currency before appendCurrency adds the currency label.
            // This field takes the current order without advancing it, and nothing after it reads
            // the counter.
            contract.annualRentAmount?.let { annualRentAmount ->
                contractInfo.add(
                    TextField(
                        key = "annualRentAmount",
                        title = resourcesLoader.getStringOrDefault(R.string.hint_annual_rent_amount, ""),
                        value = resourcesLoader.appendCurrency(annualRentAmount.toDouble().formatCurrency()),
                        groupKey = CONTRACT_DETAILS,
                        order = order
                    )
                )
            }

            // The section is stored even when all four contract values are null, so the header can
            // appear with an empty field list.
            sectionWithInfo[CONTRACT_DETAILS] = contractInfo
        }

        // Documents are grouped by documentType into one field per type, and the type string
        // serves as both title and key. Null sub-types are dropped. applicationId comes from the
        // first document of each group, which groupBy never leaves empty.
        propertyDocuments?.groupBy { it.documentType }.orEmpty()
            .map { entry ->
                UploadedDocumentField(
                    title = entry.key,
                    key = entry.key,
                    subKey = entry.value.mapNotNull { it.documentSubType },
                    docNames = entry.value.map { document -> document.documentName },
                    groupKey = DOCUMENTS,
                    applicationId = entry.value.first().applicationId
                )
            }
            .takeIf {
                // The header and the map entry are added only when at least one group exists. That
                // requires propertyDocuments to have been set by a successful load.
                it.isNotEmpty()
            }?.let {
                fields.add(
                    ApplicationFieldGroup(
                        title = resourcesLoader.getStringOrDefault(R.string.documents, ""),
                        key = DOCUMENTS
                    )
                )
                sectionWithInfo[DOCUMENTS] = it
            }

        // The header list and the map are returned as the mutable instances built above.
        return Pair(fields, sectionWithInfo)
    }

    /**
     * These keys link each header to its map entry and to the groupKey of every field inside that
     * section, so a header key and its fields' groupKey must match.
     */
    companion object {
        private const val PROPERTY_DETAILS = "Property_details"
        private const val PROPERTY_OWNERS = "Property_owners"
        private const val TENANTS_INFO = "TENANTS_INFO"
        private const val CONTRACT_DETAILS = "CONTRACT_DETAILS"
        private const val DOCUMENTS = "DOCUMENTS_DETAILS"
    }
}
