/*
 * Loads a property's details together with its documents and turns them into grouped, ordered
 * fields for display. getPropertyDetails runs two repository calls as flows and combines them. It
 * then stores the details in a wrapped DefaultPropertyDetailsController and the documents in
 * propertyDocuments, and returns the details as LiveData. getApplicationFields reads that stored
 * state, so it yields two empty collections until a successful details result has been mapped. It
 * emits group headers in a fixed order (property details, landlords, tenants, contract, documents)
 * plus a map from group key to fields, numbering all fields with one running counter, while
 * document downloads go straight to the documents repository.
 */
package ae.mitevel.dari.features.properties.review.rentpayment

import ae.mitevel.dari.features.properties.R

import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatPercentage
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
import ae.mitevel.dari.core.remote.response.document.PropertyDocumentResponse
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.utils.flowOF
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
 * Implements PropertyDetailsController by fetching details and documents itself and keeping what
 * it loaded between calls, so state written by getPropertyDetails is what getApplicationFields
 * later reads.
 */
class RentPaymentPropertyDetailsController @Inject constructor(
    private val propertyRepo: PropertyRepo,
    private val documentsRepo: DocumentsRepo,
    private val keyValueDatabase: KeyValueDatabase,
    private val resourcesLoader: ResourcesLoader
) : PropertyDetailsController {

    /**
     * Used here only as a holder for propertyDetailsResponse: getPropertyDetails writes it on each
     * success and getApplicationFields reads it, including the extra reads inside the municipality
     * owner entry.
     */
    private val controller =
        DefaultPropertyDetailsController(propertyRepo, keyValueDatabase, resourcesLoader)

    /**
     * Set on each successful getPropertyDetails emission to a list of at most one mapped document,
     * or null when the nested document result is not a success or carries no document.
     * getApplicationFields builds the documents group from it, and as a public var it can also be
     * assigned from outside.
     */
    var propertyDocuments: List<DocumentUploadResponse>? = null

    /**
     * Builds a flow per repository call and joins them with combine, which emits only after both
     * flows have produced a value and again whenever either emits. leftAnd merges the two so that
     * a success carries a pair of the details and the still-wrapped documents Result.
     */
    override fun getPropertyDetails(
        propertyID: Long,
        propertySystemType: PropertySystemType
    ): LiveData<Result<PropertyDetailsResponse>> {
        return flowOF { propertyRepo.getPropertyDetailsResult(propertyID, propertySystemType) }
            .combine(flowOF { propertyRepo.getPropertyDocuments(propertyID, "3") }) { propertyDetails, propertyDocuments ->
                propertyDetails.leftAnd(propertyDocuments)
            }.map {
                // Loading and Error pass through unchanged and only Success has side effects, so
                // the stored details and documents reflect the last successful emission even if a
                // later one fails.
                when (it) {
                    Result.Loading -> Result.Loading
                    is Result.Success -> {
                        // Stored before the success is returned so that a caller reacting to it
                        // through getApplicationFields finds the details; while this is null that
                        // method returns empty collections.
                        controller.propertyDetailsResponse = it.data.first
                        // Only a successful document result with a non-null document yields a
                        // list; any other document result overwrites a list stored by an earlier
                        // emission with null.
                        propertyDocuments = if (it.data.second is Result.Success) {
                            (it.data.second as Result.Success<PropertyDocumentResponse>).data.document?.let { document ->
                                listOf(document.mapToDocumentUploadResponse())
                            }
                        } else null
                        // Re-wraps only the details and drops the document part, so the LiveData
                        // carries the plain details type.
                        Result.success(it.data.first)
                    }
                    is Result.Error -> it
                }
            }.asLiveData()
    }

    companion object;

    /**
     * Returns the ordered group headers and, keyed by group key, each group's fields. Every header
     * is added together with its map entry; the property details group is always present once
     * details are loaded, while the other groups appear only when they have content.
     */
    override fun getApplicationFields(): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        // Returns two empty collections when getPropertyDetails has not yet produced a success.
        val details =
            controller.propertyDetailsResponse ?: return Pair(emptyList(), emptyMap())
        // The language is read once per call, so a language change is only reflected after calling
        // this again.
        val isEn = keyValueDatabase.isEnglish()
        // The fixed pattern and Locale.US give day/month/year with two-digit day and month and
        // Western digits for every date field, whatever the device language; one instance serves
        // all dates in this call.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        // Map from group key to that group's fields; each group adds its entry only when its
        // header is added.
        val otherFields = mutableMapOf<String, List<ApplicationField>>()
        // One counter for all groups, so order values keep rising from group to group instead of
        // restarting at zero. For example, with a construction date and one landlord, the property
        // fields take 0 to 8 and the landlord's five entries take 9 to 13.
        var currentIndex = 0
        // This list holds only the group headers; the fields themselves go into otherFields under
        // the same key, and each block below fills both.
        val fields = buildList {
            // The header is added before its fields, so headers appear in the same order as the
            // order numbers of their fields.
            add(
                ApplicationFieldGroup(
                    "Property_details",
                    resourcesLoader.getStringOrDefault(R.string.text_PropertyDetails, ""),
                )
            )
            // This group always has eight fields, or nine when a construction date exists.
            otherFields["Property_details"] = buildList<ApplicationField> {
                add(
                    TextField(
                        key = "municpality",
                        title = resourcesLoader.getStringOrDefault(R.string.adres_municipality, ""),
                        value = getTextByLocal(
                            details.muncipalityEn, details.muncipalityAr, isEn
                        ),
                        groupKey = "Property_details",
                        order = currentIndex++,
                    )
                )
                add(
                    TextField(
                        key = "district",
                        title = resourcesLoader.getStringOrDefault(R.string.adres_district, ""),
                        value = getTextByLocal(
                            details.districtEn, details.districtAr, isEn
                        ),
                        groupKey = "Property_details",
                        order = currentIndex++,
                    )
                )
                add(
                    TextField(
                        key = "community",
                        title = resourcesLoader.getStringOrDefault(R.string.adres_community, ""),
                        value = getTextByLocal(
                            details.communityEn, details.communityAr, isEn
                        ),
                        groupKey = "Property_details",
                        order = currentIndex++,
                    )
                )
                // The title is a format string filled with the property type name; if the lookup
                // falls back to the empty default, format also gives an empty title. The value
                // becomes an empty string when getTextByLocal returns null.
                add(
                    TextField(
                        key = "PROPERTY_DETAILS_ALLOCATION_TYPE_FIELD",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.att_placeholder_allocation_type,
                            ""
                        ).format(getPropertyTypeName(resourcesLoader, details)),
                        value = getTextByLocal(details.landUseEn, details.landUseAr, isEn) ?: "",
                        groupKey = "Property_details",
                        order = currentIndex++,
                    )
                )
                // Land properties show landSize and every other type shows unitArea; a missing
                // size does not hide the field but shows 0.0 passed through formatAreaSize, for
                // example a non-land property whose unitArea is null.
                val area = if (PropertyType.getType(details.propertyType) == PropertyType.LAND)
                    details.landSize ?: 0.0 else details.unitArea ?: 0.0
                add(
                    TextField(
                        key = "area",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.fasp_placeholder_property_area,
                            ""
                        ).format(getPropertyTypeName(resourcesLoader, details)),
                        value = resourcesLoader.getStringOrDefault(
                            R.string.fasp_property_area,
                            ""
                        ).format(area.formatAreaSize()),
                        groupKey = "Property_details",
                        order = currentIndex++,
                    )
                )
                add(
                    TextField(
                        key = "landUse",
                        title = resourcesLoader.getStringOrDefault(R.string.att_land_use, ""),
                        value = getTextByLocal(details.landUseEn, details.landUseAr, isEn) ?: "",
                        groupKey = "Property_details",
                        order = currentIndex++,
                    )
                )
                add(
                    TextField(
                        key = "FIELD_CONSTRUCTION_STATUS",
                        title = resourcesLoader.getStringOrDefault(R.string.fasp_construction_status, ""),
                        value = details.constructionStatusAr.ifArabic(!isEn).then(details.constructionStatusEn),
                        groupKey = "Property_details",
                        order = currentIndex++,
                    )
                )
                // Only a present construction date adds a field and takes an order number, so
                // plotAddress gets one number lower when the date is absent.
                details.constructionDate?.let {
                    add(
                        TextField(
                            key = "FIELD_CONSTRUCTION_DATE",
                            title = resourcesLoader.getStringOrDefault(R.string.fasp_construction_date, ""),
                            value = dateFormat.format(it),
                            groupKey = "Property_details",
                            order = currentIndex++,
                        )
                    )
                }
                add(
                    TextField(
                        key = "plotAddress",
                        title = resourcesLoader.getStringOrDefault(R.string.text_LandAddress, ""),
                        value = details.plotAddress,
                        groupKey = "Property_details",
                        order = currentIndex++,
                    )
                )
            }
            // Landlords are the ownerships whose English right-hold type equals the Ownership key;
            // when ownerships is null or nothing matches, neither the header nor the map entry is
            // added.
            details.ownerships?.filter { it.rightHoldTypeEn == OwnerShipRightHoldType.Ownership.key }
                ?.takeIf { it.isNotEmpty() }?.let { landLordOwnership ->
                    add(ApplicationFieldGroup(
                        "Property_owners",
                        resourcesLoader.getStringOrDefault(R.string.fasp_title_landlord, ""),
                    ))
                    otherFields["Property_owners"] = buildList<ApplicationField> {
                        // Each landlord adds five entries: the landlord's own name, a transparent
                        // and a red divider, the represented-by label and the municipality as
                        // representative, with both owner entries flagged as companies.
                        landLordOwnership.forEach {
                            // Name shows the other language, value the current one
                            add(
                                OwnerField(
                                    ownerOrder = it.ownerNameEn.ifArabic(!isEn).then(it.ownerNameAr),
                                    ownerName = it.ownerNameAr.ifArabic(!isEn).then(it.ownerNameEn),
                                    groupKey = "Property_owners",
                                    order = currentIndex++,
                                    isCompany = true,
                                )
                            )
                            add(
                                DividerField(
                                    backgroundColor = android.R.color.transparent,
                                    groupKey = "Property_owners",
                                    order = currentIndex++,
                                )
                            )
                            add(
                                DividerField(
                                    backgroundColor = R.color.color_red,
                                    groupKey = "Property_owners",
                                    order = currentIndex++
                                )
                            )
                            // A single styled text holding only the represented-by label, placed
                            // directly before the municipality entry it heads.
                            add(
                                MultipleStyledTextField(
                                    texts = listOf(
                                        StyledTextField(
                                            resourcesLoader.getStringOrDefault(
                                                R.string.rebpa_represented_by,
                                                ""
                                            ),
                                        )
                                    ),
                                    key = "representedBy",
                                    groupKey = "Property_owners",
                                    order = currentIndex++
                                )
                            )
                            // Builds the municipality name in both languages from the stored
                            // response: the English text is the name, a space and the English
                            // suffix resource, the Arabic text is the Arabic prefix resource, a
                            // space and the name. A null name makes that language's text null
                            // instead of showing the resource alone.
                            add(
                                OwnerField(
                                    ownerOrder = controller.propertyDetailsResponse?.muncipalityEn
                                        ?.let { it + " " + resourcesLoader.getStringOrDefault(R.string.text_MunicipalityVlaue, "") }
                                        .ifArabic(!isEn).then(controller.propertyDetailsResponse?.muncipalityAr?.let {
                                            resourcesLoader.getStringOrDefault(
                                                R.string.text_MunicipalityArValue,
                                                ""
                                            ) + " " + it
                                        }),
                                    ownerName = controller.propertyDetailsResponse?.muncipalityAr?.let {
                                        resourcesLoader.getStringOrDefault(
                                            R.string.text_MunicipalityArValue,
                                            ""
                                        ) + " " + it
                                    }.ifArabic(!isEn).then(controller.propertyDetailsResponse?.muncipalityEn?.let {
                                        it + " " + resourcesLoader.getStringOrDefault(
                                            R.string.text_MunicipalityVlaue,
                                            ""
                                        )
                                    }),
                                    groupKey = "Property_owners",
                                    order = currentIndex++,
                                    isCompany = true,
                                )
                            )
                        }
                    }
                }
            // Tenants are the ownerships with the Usufruct right-hold type; the group is skipped
            // when ownerships is null or none match.
            details.ownerships?.filter { owner -> owner.rightHoldTypeEn == OwnerShipRightHoldType.Usufruct.key }
                ?.takeIf { it.isNotEmpty() }?.let { tenantOwnership ->
                    add(ApplicationFieldGroup(
                        "TENANTS_INFO",
                        resourcesLoader.getStringOrDefault(R.string.fasp_tenants_info, ""),
                    ))
                    otherFields["TENANTS_INFO"] = buildList<ApplicationField> {
                        tenantOwnership.forEach {
                            // Unlike the landlord entries, the company flag here comes from each
                            // ownership record.
                            add(
                                OwnerField(
                                    ownerOrder = it.ownerNameEn.ifArabic(!isEn).then(it.ownerNameAr),
                                    ownerName = it.ownerNameAr.ifArabic(!isEn).then(it.ownerNameEn),
                                    groupKey = "TENANTS_INFO",
                                    order = currentIndex++,
                                    isCompany = it.isCompany,
                                )
                            )
                            // Each contact detail below is added only when non-null and takes an
                            // order number only then, so two tenants can produce different numbers
                            // of fields.
                            it.eidNumber?.let { eidNumber ->
                                add(
                                    TextField(
                                        key = "eid",
                                        title = resourcesLoader.getStringOrDefault(R.string.att_eid, ""),
                                        value = eidNumber,
                                        groupKey = "TENANTS_INFO",
                                        order = currentIndex++,
                                    )
                                )
                            }
                            it.licenseNumber?.let { licenseNumber ->
                                add(
                                    TextField(
                                        key = "trade_licence_number",
                                        title = resourcesLoader.getStringOrDefault(R.string.fasp_text_trade_license_text, ""),
                                        value = licenseNumber,
                                        groupKey = "TENANTS_INFO",
                                        order = currentIndex++,
                                    )
                                )
                            }
                            it.email?.let { email ->
                                add(
                                    TextField(
                                        key = "tenantEmail",
                                        title = resourcesLoader.getStringOrDefault(R.string.text_EmailAddress, ""),
                                        value = email,
                                        groupKey = "TENANTS_INFO",
                                        order = currentIndex++,
                                    )
                                )
                            }
                            it.phone?.let { phone ->
                                add(
                                    TextField(
                                        key = "tenantPhone",
                                        title = resourcesLoader.getStringOrDefault(R.string.fasp_text_phone_number, ""),
                                        value = phone,
                                        groupKey = "TENANTS_INFO",
                                        order = currentIndex++,
                                    )
                                )
                            }
                            // The share is converted to Double, formatted by formatPercentage, and
                            // the percent sign is appended here rather than by the formatter.
                            it.ownerShare?.let { share ->
                                add(
                                    TextField(
                                        key = "tenantShare",
                                        title = resourcesLoader.getStringOrDefault(R.string.fasp_text_share, ""),
                                        value = "${share.toDouble().formatPercentage()}%",
                                        groupKey = "TENANTS_INFO",
                                        order = currentIndex++,
                                    )
                                )
                            }
                        }
                    }
                }
            // The contract group appears only when activeContract exists; its optional fields
            // follow the same add-if-present rule, while the status field is always added.
            details.activeContract?.let { contract ->
                add(
                    ApplicationFieldGroup(
                        "CONTRACT_DETAILS",
                        resourcesLoader.getStringOrDefault(R.string.rfo_tenancy_contract_details, ""))
                )
                otherFields["CONTRACT_DETAILS"] = buildList<ApplicationField> {
                    contract.contractNumber?.let {
                        add(
                            TextField(
                                key = "contractNumber",
                                title = resourcesLoader.getStringOrDefault(R.string.lsre_text_ejari_cn, ""),
                                value = it,
                                groupKey = "CONTRACT_DETAILS",
                                order = currentIndex++,
                            )
                        )
                    }
                    contract.contractStartDate?.let {
                        add(
                            TextField(
                                key = "contractStartDate",
                                title = resourcesLoader.getStringOrDefault(R.string.text_StartDate, ""),
                                value = dateFormat.format(it),
                                groupKey = "CONTRACT_DETAILS",
                                order = currentIndex++,
                            )
                        )
                    }
                    contract.contractEndDate?.let {
                        add(
                            TextField(
                                key = "contractEndDate",
                                title = resourcesLoader.getStringOrDefault(R.string.text_EndDate, ""),
                                value = dateFormat.format(it),
                                groupKey = "CONTRACT_DETAILS",
                                order = currentIndex++,
                            )
                        )
                    }
                    // The amount is converted to Double, formatted as currency, and then given its
                    // currency label by appendCurrency.
                    contract.annualRentAmount?.let {
                        add(
                            TextField(
                                key = "annualRentAmount",
                                title = resourcesLoader.getStringOrDefault(R.string.fasp_annual_rent_amount, ""),
                                value = resourcesLoader.appendCurrency(it.toDouble().formatCurrency()),
                                groupKey = "CONTRACT_DETAILS",
                                order = currentIndex++,
                            )
                        )
                    }
                    contract.lastPaymentEndDate?.let {
                        add(
                            TextField(
                                key = "lastPaymentDate",
                                title = resourcesLoader.getStringOrDefault(R.string.fasp_last_payment_end_date, ""),
                                value = dateFormat.format(it),
                                groupKey = "CONTRACT_DETAILS",
                                order = currentIndex++,
                            )
                        )
                    }
                    // The status text is the fixed active resource, not a value read from the
                    // contract; it depends only on activeContract being non-null.
                    add(
                        TextField(
                            key = "FIELD_CONTRACT_STATUS",
                            title = resourcesLoader.getStringOrDefault(R.string.rfo_contract_status, ""),
                            value = resourcesLoader.getStringOrDefault(R.string.active, ""),
                            groupKey = "CONTRACT_DETAILS",
                            order = currentIndex++,
                        )
                    )
                }
            }
            // Uses the list stored by the latest getPropertyDetails success; null skips the
            // documents group entirely.
            propertyDocuments?.let {
                // Groups documents by type into one field per type, keeping the order in which
                // types first occur. For example, documents of types A, A, B give two fields: A
                // with two names and B with one. subKey drops null subtypes, so it can be shorter
                // than docNames, and applicationId comes from the group's first document, which
                // always exists because groupBy only creates non-empty groups.
                val uploadedDocumentFields = it.groupBy {
                    it.documentType
                }.map { (type, documents) ->
                    UploadedDocumentField(
                        key = type,
                        groupKey = "DOCUMENTS_DETAILS",
                        title = type,
                        subKey = documents.mapNotNull { it.documentSubType },
                        docNames = documents.map { it.documentName },
                        applicationId = documents.first().applicationId,
                    )
                }.toMutableList()

                // The header and map entry are added only when at least one document exists, so an
                // empty stored list adds nothing.
                uploadedDocumentFields.takeIf { el -> el.isNotEmpty() }?.let {
                    add(
                        ApplicationFieldGroup(
                            "DOCUMENTS_DETAILS",
                            resourcesLoader.getStringOrDefault(R.string.fasp_documents_details, ""),
                        )
                    )
                    otherFields["DOCUMENTS_DETAILS"] = uploadedDocumentFields
                }
            }
        }
        // Both collections are built fresh on each call, so calling again after another
        // getPropertyDetails success reflects the updated state.
        return Pair(fields, otherFields)
    }

    /**
     * Passes all three arguments unchanged to the documents repository and returns its result; it
     * uses none of the state loaded by getPropertyDetails.
     */
    override fun downLoadDocument(documentId: Long, outOutputPath: String, documentName: String) =
        documentsRepo.downloadDocument(documentId, outOutputPath, documentName)

}
