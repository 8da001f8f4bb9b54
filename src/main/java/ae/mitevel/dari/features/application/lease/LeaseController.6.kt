package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.extensions.getOnwaniAddress
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.AddedAppendixField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequest
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration
import ae.mitevel.dari.core.utils.get
import ae.mitevel.dari.core.utils.getNotDeletedDataList
import ae.mitevel.dari.features.application.base.controller.ApplicationController

/**
 * Builds review-screen panels for a lease application. The unit selection type and the application
 * type decide which panels get content.
 */
class LeaseController(
    val resourcesLoader: ResourcesLoader,
    private val leasingApplicationType: ApplicationType,
    private val leaseUnitSelectionType: LeaseUnitType,
) : ApplicationController {

    /**
     * Source of the primary contact panel. While null, that panel is empty.
     */
    var applicationDetails: LeaseRegistrationRequest? = null

    /**
     * Occupants keyed by an entry whose collection holds that entry's occupants. The occupant
     * panel is built only when one collection is non-empty.
     */
    val addedOccupants = LinkedHashMap<Any, Collection<Any>>()

    /**
     * Source of the primary lessor panel. While null, that panel is empty.
     */
    var lessor: PrimaryLessorInfo? = null

    /**
     * Returns the panel groups with their titles, and a map from panel key to that panel's fields.
     * Keys for every group are always present, plus "" for the property selection.
     */
    private fun getReviewFields(
        fieldList: ArrayList<Any>,
        values: MutableMap<String, Any?>
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<Any>>> {
        val groups = listOf(
            ApplicationFieldGroup(
                LeaseRegistration.Panel.TENANT_INFO.key,
                resourcesLoader.getStringOrDefault(R.string.tenant_details)
            ),
            ApplicationFieldGroup(
                LeaseRegistration.Panel.OCCUPANT_DETAILS.key,
                resourcesLoader.getStringOrDefault(R.string.occupant_details)
            ),
            ApplicationFieldGroup(
                LeaseRegistration.Panel.PRIMARY_LESSOR.key,
                resourcesLoader.getStringOrDefault(R.string.lessor_details)
            ),
            ApplicationFieldGroup(
                LeaseRegistration.Panel.PRIMARY_CONTACT.key,
                resourcesLoader.getStringOrDefault(R.string.primary_contact_details)
            ),
            ApplicationFieldGroup(
                LeaseRegistration.Panel.RENT_DETAILS.key,
                resourcesLoader.getStringOrDefault(R.string.rent_details)
            ),
            ApplicationFieldGroup(
                LeaseRegistration.Panel.DOCUMENTS.key,
                resourcesLoader.getStringOrDefault(R.string.application_documents)
            ),
            ApplicationFieldGroup(
                LeaseRegistration.Panel.APPENDIX.key,
                resourcesLoader.getStringOrDefault(R.string.appendix)
            ),
            ApplicationFieldGroup(
                LeaseRegistration.Panel.ONWANI_ADDRESS.key,
                resourcesLoader.getStringOrDefault(R.string.onwani_address)
            ),
            ApplicationFieldGroup(
                LeaseRegistration.Panel.COMPANY_DETAILS.key,
                resourcesLoader.getStringOrDefault(R.string.company_details)
            ),
            ApplicationFieldGroup(
                LeaseRegistration.Panel.COMPANY_REPRESENTATIVE_DETAILS.key,
                resourcesLoader.getStringOrDefault(R.string.representative_details)
            )
        )
        val contractType = LeaseRegistration.ContractType.getType(
            get(LeaseRegistration.Field.CONTRACT_TYPE.key, values) as String?
        )
        val tenantType = LeaseRegistration.TenantType.getType(
            get(LeaseRegistration.Field.TENANT_TYPE.key, values) as String?
        )
        val fields = mutableMapOf<String, List<Any>>()
        // The "" key holds the property field, which sits outside every panel in groups. With
        // multiple units it carries no per-property fields. Any other selection type gets premise
        // ID and premise address under each selected property.
        fields[""] = if (leaseUnitSelectionType == LeaseUnitType.MULTIPLE_UNITS) {
            listOf(
                AddUnitsField(
                    LeaseRegistration.Field.PROPERTY.key,
                    viewEditPropertyList = getViewedSelectedPropertyList(),
                    deletable = false,
                    enable = true
                )
            )
        } else {
            listOf(
                AddUnitsField(
                    LeaseRegistration.Field.PROPERTY.key,
                    viewEditPropertyList = getViewedSelectedPropertyList(),
                    deletable = false,
                    isReadOnly = false,
                    multiPropertyFields = getViewedSelectedPropertyList().associate {
                        // Every property reads the same single PREMISE_ID and PREMISE_ADDRESS
                        // entries from values, so all of them show identical premise data.
                        // associate keeps the last entry when two properties share an id.
                        it.id to listOf(
                            TextField(
                                name = LeaseRegistration.Field.PREMISE_ID.key,
                                label = resourcesLoader.getStringOrDefault(R.string.premise_id),
                                value = get(LeaseRegistration.Field.PREMISE_ID.key, values) as String?
                            ),
                            TextField(
                                name = LeaseRegistration.Field.PREMISE_ADDRESS.key,
                                label = resourcesLoader.getStringOrDefault(R.string.premise_address),
                                value = get(LeaseRegistration.Field.PREMISE_ADDRESS.key, values) as String?
                            ),
                        )
                    }
                )
            )
        }
        fields[LeaseRegistration.Panel.ONWANI_ADDRESS.key] =
            when {
                // && binds tighter than ||, so this is SINGLE_UNIT, or MULTIPLE_UNITS whose
                // property type is UNIT. Every other case shows one combined address with the
                // bordered style.
                leaseUnitSelectionType == LeaseUnitType.SINGLE_UNIT ||
                    leaseUnitSelectionType == LeaseUnitType.MULTIPLE_UNITS && getPropertyType() == PropertyType.UNIT -> {
                    val onwaniAddressId =
                        get(LeaseRegistration.Field.ONWANI_ADDRESS.key, values) as String?
                    val onwaniAddress =
                        onwaniAddressId?.let { getOnwaniAddresses()?.firstOrNull { it.id == onwaniAddressId } }
                    val ar = resourcesLoader.isAr
                    val mapOnwaniAddress = if (onwaniAddress != null) {
                        // The Arabic or English name is chosen by resourcesLoader.isAr.
                        then(ifArabic(onwaniAddress.ar, ar), onwaniAddress.en)
                    } else {
                        getPropertyDetails()?.getOnwaniAddress(ar)
                    }
                    // If neither source gives an address, the Onwani panel stays empty rather than
                    // showing a blank field.
                    if (mapOnwaniAddress != null) {
                        listOf(
                            TextField(
                                name = LeaseRegistration.Field.ONWANI_ADDRESS.key,
                                label = resourcesLoader.getStringOrDefault(R.string.onwani_address),
                                value = mapOnwaniAddress,
                                groupKey = LeaseRegistration.Panel.ONWANI_ADDRESS.key
                            )
                        )
                    } else emptyList()
                }

                else -> listOf(
                    TextField(
                        name = LeaseRegistration.Field.ONWANI_ADDRESS.key,
                        label = resourcesLoader.getStringOrDefault(R.string.onwani_address),
                        value = getMultipleOnwaniAddressValue(),
                        groupKey = LeaseRegistration.Panel.ONWANI_ADDRESS.key,
                        viewStyle = ViewStyle(onwaniAddressStyle = R.drawable.bg_black_stroke_with_padding)
                    )
                )
            }

        val tenantTypeValue = get(LeaseRegistration.Field.TENANT_TYPE.key, values) as String?
        val diplomatType = LeaseRegistration.DiplomatType.getType(
            get(LeaseRegistration.Field.DIPLOMAT_TYPE.key, values) as String?
        )
        // Diplomatic tenants are shown as a company for embassies and as an individual otherwise
        val mappedTenantType = when (val fieldTenantType = LeaseRegistration.TenantType.getType(tenantTypeValue)) {
            LeaseRegistration.TenantType.DIPLOMAT -> when (diplomatType) {
                LeaseRegistration.DiplomatType.EMBASSY -> LeaseRegistration.TenantType.COMPANY
                else -> LeaseRegistration.TenantType.INDIVIDUAL
            }

            LeaseRegistration.TenantType.COMPANY -> LeaseRegistration.TenantType.COMPANY

            else -> fieldTenantType
        }
        val tenantTypeField = TextField(
            name = LeaseRegistration.Field.TENANT_TYPE.key,
            label = resourcesLoader.getStringOrDefault(R.string.tenant_type),
            value = resourcesLoader.getStringOrDefault(tenantTypeValue, defaultString = tenantTypeValue),
            groupKey = LeaseRegistration.Panel.TENANT_INFO.key
        )
        val tenantTypeFields =
            if (tenantType == LeaseRegistration.TenantType.DIPLOMAT && mappedTenantType == LeaseRegistration.TenantType.INDIVIDUAL) {
                listOf(
                    tenantTypeField,
                    TextField(
                        name = LeaseRegistration.Field.DIPLOMAT_ID.key,
                        label = resourcesLoader.getStringOrDefault(R.string.diplomat_id),
                        value = get(LeaseRegistration.Field.DIPLOMAT_ID.key, values) as String?,
                        groupKey = LeaseRegistration.Panel.TENANT_INFO.key
                    )
                )
            } else {
                listOf(tenantTypeField)
            }
        // Anything not mapped to INDIVIDUAL, including a tenant type getType could not resolve,
        // gets the company field set.
        val identityFields = if (mappedTenantType == LeaseRegistration.TenantType.INDIVIDUAL) {
            listOf(
                TextField(
                    name = LeaseRegistration.Field.INDIVIDUAL_EID_UNIFIED_NUMBER.key,
                    label = resourcesLoader.getStringOrDefault(R.string.un_eid_number),
                    value = get(LeaseRegistration.Field.INDIVIDUAL_EID_UNIFIED_NUMBER.key, values) as String?,
                    groupKey = LeaseRegistration.Panel.TENANT_INFO.key
                ),
                TextField(
                    name = LeaseRegistration.Field.INDIVIDUAL_PHONE.key,
                    label = resourcesLoader.getStringOrDefault(R.string.phone_number),
                    value = get(LeaseRegistration.Field.INDIVIDUAL_PHONE.key, values) as String?,
                    groupKey = LeaseRegistration.Panel.TENANT_INFO.key
                ),
                TextField(
                    name = LeaseRegistration.Field.INDIVIDUAL_EMAIL.key,
                    label = resourcesLoader.getStringOrDefault(R.string.email),
                    value = get(LeaseRegistration.Field.INDIVIDUAL_EMAIL.key, values) as String?,
                    groupKey = LeaseRegistration.Panel.TENANT_INFO.key
                )
            )
        } else {
            listOf(
                TextField(
                    name = LeaseRegistration.Field.TRADE_LICENSE_NUMBER.key,
                    label = resourcesLoader.getStringOrDefault(R.string.trade_license_number),
                    value = get(LeaseRegistration.Field.TRADE_LICENSE_NUMBER.key, values) as String?,
                    groupKey = LeaseRegistration.Panel.TENANT_INFO.key
                ),
                TextField(
                    name = LeaseRegistration.Field.COMPANY_PHONE.key,
                    label = resourcesLoader.getStringOrDefault(R.string.phone_number),
                    value = get(LeaseRegistration.Field.COMPANY_PHONE.key, values) as String?,
                    groupKey = LeaseRegistration.Panel.TENANT_INFO.key
                ),
                TextField(
                    name = LeaseRegistration.Field.COMPANY_EMAIL.key,
                    label = resourcesLoader.getStringOrDefault(R.string.email),
                    value = get(LeaseRegistration.Field.COMPANY_EMAIL.key, values) as String?,
                    groupKey = LeaseRegistration.Panel.TENANT_INFO.key
                ),
                TextField(
                    name = LeaseRegistration.Field.REPRESENTATIVE_NAME.key,
                    label = resourcesLoader.getStringOrDefault(R.string.representative_name),
                    value = get(LeaseRegistration.Field.REPRESENTATIVE_NAME.key, values) as String?,
                    groupKey = LeaseRegistration.Panel.TENANT_INFO.key
                ),
                TextField(
                    name = LeaseRegistration.Field.REPRESENTATIVE_ID.key,
                    label = resourcesLoader.getStringOrDefault(R.string.representative_id),
                    value = get(LeaseRegistration.Field.REPRESENTATIVE_ID.key, values) as String?,
                    groupKey = LeaseRegistration.Panel.TENANT_INFO.key
                )
            )
        }
        // Uses the raw tenantType, not mappedTenantType, so diplomats mapped to INDIVIDUAL never
        // get the reserved company fields.
        val reservedFields = if ((contractType == LeaseRegistration.ContractType.COMMERCIAL
                || contractType == LeaseRegistration.ContractType.INDUSTRIAL)
            && tenantType == LeaseRegistration.TenantType.INDIVIDUAL
        ) {
            listOf(
                TextField(
                    name = LeaseRegistration.Field.RESERVED_NAME.key,
                    label = resourcesLoader.getStringOrDefault(R.string.reserved_company_name),
                    value = get(LeaseRegistration.Field.RESERVED_NAME.key, values) as String?,
                    groupKey = LeaseRegistration.Panel.TENANT_INFO.key
                ),
                TextField(
                    name = LeaseRegistration.Field.RESERVED_TRADE_LICENSE_NUMBER.key,
                    label = resourcesLoader.getStringOrDefault(R.string.trade_license_number),
                    value = get(LeaseRegistration.Field.RESERVED_TRADE_LICENSE_NUMBER.key, values) as String?,
                    groupKey = LeaseRegistration.Panel.TENANT_INFO.key
                )
            )
        } else {
            emptyList()
        }
        // A missing name shows as an empty string in the tenant header.
        val tenantName = if (mappedTenantType == LeaseRegistration.TenantType.INDIVIDUAL) {
            get(LeaseRegistration.Field.INDIVIDUAL_NAME.key, values) as String?
        } else {
            get(LeaseRegistration.Field.COMPANY_NAME.key, values) as String?
        }
        fields[LeaseRegistration.Panel.TENANT_INFO.key] = listOf(
            OwnerShipField(
                mapName = tenantName ?: "",
                mapType = resourcesLoader.getStringOrDefault(R.string.Name),
                shouldEnableToggle = mappedTenantType == LeaseRegistration.TenantType.COMPANY,
                values = reservedFields + identityFields + tenantTypeFields,
                groupKey = LeaseRegistration.Panel.TENANT_INFO.key
            )
        )

        // Company and representative panels are filled only for renewal or amendment applications.
        // Other cases still get an empty list for both keys.
        if (isIndividualAndCommercialOrIndustrial() && listOf(
                LeaseRenewal,
                LeaseAmendment
            ).contains(leasingApplicationType)
        ) {

            fields[LeaseRegistration.Panel.COMPANY_DETAILS.key] = listOf(
                TextField(
                    name = LeaseRegistration.Field.TRADE_LICENSE_NUMBER.key,
                    label = resourcesLoader.getStringOrDefault(R.string.trade_license_number),
                    value = get(LeaseRegistration.Field.TRADE_LICENSE_NUMBER.key, values) as String?,
                    groupKey = LeaseRegistration.Panel.COMPANY_DETAILS.key
                ),
                TextField(
                    name = LeaseRegistration.Field.COMPANY_NAME.key,
                    label = resourcesLoader.getStringOrDefault(R.string.company_name),
                    value = get(LeaseRegistration.Field.COMPANY_NAME.key, values) as String?,
                    groupKey = LeaseRegistration.Panel.COMPANY_DETAILS.key
                ),
                TextField(
                    name = LeaseRegistration.Field.COMPANY_PHONE.key,
                    label = resourcesLoader.getStringOrDefault(R.string.phone_number),
                    value = get(LeaseRegistration.Field.COMPANY_PHONE.key, values) as String?,
                    groupKey = LeaseRegistration.Panel.COMPANY_DETAILS.key
                ),
                TextField(
                    name = LeaseRegistration.Field.COMPANY_EMAIL.key,
                    label = resourcesLoader.getStringOrDefault(R.string.email),
                    value = get(LeaseRegistration.Field.COMPANY_EMAIL.key, values) as String?,
                    groupKey = LeaseRegistration.Panel.COMPANY_DETAILS.key
                ),
            )

            fields[LeaseRegistration.Panel.COMPANY_REPRESENTATIVE_DETAILS.key] = listOf(
                TextField(
                    name = LeaseRegistration.Field.REPRESENTATIVE_NAME.key,
                    label = resourcesLoader.getStringOrDefault(R.string.representative_name),
                    value = get(LeaseRegistration.Field.REPRESENTATIVE_NAME.key, values) as String?,
                    groupKey = LeaseRegistration.Panel.COMPANY_REPRESENTATIVE_DETAILS.key
                ),
                TextField(
                    name = LeaseRegistration.Field.REPRESENTATIVE_ID.key,
                    label = resourcesLoader.getStringOrDefault(R.string.representative_id),
                    value = get(LeaseRegistration.Field.REPRESENTATIVE_ID.key, values) as String?,
                    groupKey = LeaseRegistration.Panel.COMPANY_REPRESENTATIVE_DETAILS.key
                ),
            )
        } else {
            // Every panel key in groups gets an entry in fields, set to an empty list when nothing
            // applies.
            fields[LeaseRegistration.Panel.COMPANY_DETAILS.key] = emptyList()
            fields[LeaseRegistration.Panel.COMPANY_REPRESENTATIVE_DETAILS.key] = emptyList()
        }

        fields[LeaseRegistration.Panel.OCCUPANT_DETAILS.key] =
            if (addedOccupants.any { it.value.isNotEmpty() }) getOccupantsFields(
                contractType,
                false
            ) else emptyList()

        fields[LeaseRegistration.Panel.PRIMARY_LESSOR.key] =
            lessor?.let {
                val ar = resourcesLoader.isAr
                listOf(
                    OwnerShipField(
                        mapName = then(ifArabic(it.nameAr, ar), it.name),
                        mapType = resourcesLoader.getStringOrDefault(R.string.lessor_name),
                        shouldEnableToggle = it.eidOrUnified == null,
                        groupKey = LeaseRegistration.Panel.PRIMARY_LESSOR.key,
                        values = listOf(
                            TextField(
                                name = "",
                                label = resourcesLoader.getStringOrDefault(R.string.Phone_Number),
                                value = it.mobileNumber,
                                groupKey = LeaseRegistration.Panel.PRIMARY_LESSOR.key
                            ),
                            TextField(
                                name = "",
                                label = resourcesLoader.getStringOrDefault(R.string.email),
                                value = it.email,
                                groupKey = LeaseRegistration.Panel.PRIMARY_LESSOR.key
                            ),
                            run {
                                val eidOrUnified = it.eidOrUnified
                                TextField(
                                    name = "",
                                    label = resourcesLoader.getStringOrDefault(
                                        if (eidOrUnified == null) R.string.trade_license_number else R.string.un_eid_number
                                    ),
                                    value = eidOrUnified ?: it.tradeLicenseNumber,
                                    groupKey = LeaseRegistration.Panel.PRIMARY_LESSOR.key
                                )
                            }
                        )
                    )
                )
            } ?: emptyList()

        fields[LeaseRegistration.Panel.PRIMARY_CONTACT.key] =
            applicationDetails?.primaryContact?.let {
                listOf(
                    OwnerShipField(
                        mapName = then(
                            ifArabic(it.nameAr, resourcesLoader.isAr),
                            it.nameEn
                        ),
                        mapType = resourcesLoader.getStringOrDefault(R.string.Name),
                        groupKey = LeaseRegistration.Panel.PRIMARY_CONTACT.key,
                        values = listOf(
                            TextField(
                                name = "",
                                label = resourcesLoader.getStringOrDefault(R.string.email),
                                value = it.email,
                                groupKey = LeaseRegistration.Panel.PRIMARY_CONTACT.key
                            ),
                            TextField(
                                name = "",
                                label = resourcesLoader.getStringOrDefault(R.string.Phone_Number),
                                value = it.mobile,
                                groupKey = LeaseRegistration.Panel.PRIMARY_CONTACT.key
                            )
                        )
                    )
                )
            } ?: emptyList()

        // Rent details are built from the same values map as the other panels.
        fields[LeaseRegistration.Panel.RENT_DETAILS.key] = getRentInfoReviewFields(values)

        fields[LeaseRegistration.Panel.APPENDIX.key] =
            getNotDeletedDataList(LeaseRegistration.Part.APPENDIX.key, values)?.let {
                listOf(
                    AddedAppendixField(
                        LeaseRegistration.Field.APPENDIX.key,
                        groupKey = LeaseRegistration.Panel.APPENDIX.key,
                        list = it
                    )
                )
            } ?: emptyList()
        // onEach sets groupKey on the caller's UploadedDocumentField objects themselves, so they
        // keep the DOCUMENTS key after this call. Only document fields are taken from fieldList;
        // every other entry in it is ignored.
        fields[LeaseRegistration.Panel.DOCUMENTS.key] = fieldList.filterIsInstance<UploadedDocumentField>().onEach {
            it.groupKey = LeaseRegistration.Panel.DOCUMENTS.key
        }

        return Pair(groups, fields)
    }
}
