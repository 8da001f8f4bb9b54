/*
 * Converts PMA property data between remote request/response shapes and local entities, in both
 * directions. A validation error is unwrapped into a PropertiesValidationResponse plus a map of
 * PropertyEntity keyed by id string, then turned into a PropertiesValidation. Errors attach to a
 * property only when a validation key matches that map key. Sub-contract error details are
 * flattened into SubPMA rows.
 */
package ae.mitevel.dari.core.mappers

import ae.mitevel.dari.core.local.entity.PropertiesValidation
import ae.mitevel.dari.core.local.entity.PropertyValidation
import ae.mitevel.dari.core.local.entity.ValidationError
import ae.mitevel.dari.core.local.entity.pma.SubPMA
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.request.pma.PMAAddPropertyRequestItem
import ae.mitevel.dari.core.remote.response.PropertiesValidationError
import ae.mitevel.dari.core.remote.response.SubPMAErrorDetails
import ae.mitevel.dari.core.remote.response.pma.PropertiesValidationResponse

// The plot id is preferred as the entity id, falling back to the item id.
fun PMAAddPropertyRequestItem.toPropertyEntity(): PropertyEntity = PropertyEntity(
    id = this.plotId ?: id ?: -1,
    districtNameAr = this.districtNameAr,
    districtNameEn = this.districtNameEn,
    communityNameAr = this.commUnityNameAr,
    communityNameEn = this.commUnityNameEn,
    roadNameAr = this.roadAr,
    roadNameEn = this.roadEn,
    roadNumber = this.roadNumber,
    plotNumber = this.plotNumber,
    buildingNumber = this.buildingNumber,
    unitNumber = this.unitNumber,
    landUseNameEn = this.landUseNameEn,
    landUseNameAr = this.landUseNameAr,
    propertyType = PropertyType.BUILDING.key,
    buildingNameAr = this.buildingNameAr,
    buildingNameEn = this.buildingNameEn,
    unitUsageNameEn = this.unitUsageEn,
    unitUsageNameAr = this.unitUsageAr,
    municipalityID = municipalityID ?: -1,
    municipalityNameAr = this.municipalityNameAr,
    municipalityNameEn = this.municipalityNameEn,
    districtID = -1,
    commUnityID = communityId ?: -1,
    plotAddress = this.plotAddress,
    unitBedroomCount = this.bedrooms,
    area = this.unitArea,
    unitRegNum = this.unitRegNumber,
    buildingRegNum = this.buildingRegNumber,
    unitClassificationId = this.unitClassificationId,
    unitClassificationEn = this.unitClassificationEn,
    unitClassificationAr = this.unitClassificationAr,
    premiseNumber = this.premiseNumber,
    certificateType = this.certificateType,
    certificateNumber = this.certificateNo,
)

/**
 * Builds a failure-only PropertiesValidation from the nested ownership-changed error, reusing the
 * response mapper so both paths share the same rules.
 */
fun PropertiesValidationError.toLocal(): PropertiesValidation {
    val response = PropertiesValidationResponse(
        validation = this.ownershipValidationError?.ownershipChangedError?.validation
    )
    // Keys are the entity id as text: plotId, else item id, else -1. Items lacking both ids all
    // land under "-1", and associateBy keeps only the last of any duplicate key.
    val propertyMap = this.ownershipValidationError?.ownershipChangedError?.properties
        ?.map { it.toPropertyEntity() }
        ?.associateBy { it.id.toString() }
        ?: emptyMap()
    
    // A plot id of 123 becomes key "123", so a propertyValidations entry under "123" attaches its
    // errors to that entity.
    return response.toLocal(propertyMap, isSuccess = false)
}

/**
 * Splits validation results into cross errors, per-property errors and the ids that passed.
 */
fun PropertiesValidationResponse.toLocal(
    propertyMap: Map<String, PropertyEntity>,
    isSuccess: Boolean
): PropertiesValidation {
    // PropertiesValidation keeps no success flag, so isSuccess is not stored.
    // Only keys that parse as Long count as failures. Any other key neither marks a property as
    // failed nor removes one from the valid list.
    val failurePropertiesIds =
        validation?.propertyValidations?.keys?.mapNotNull { it.toLongOrNull() } ?: emptySet()
    // Every parsable map key is a candidate valid id, including "-1". With keys "10" and "11" and
    // a failure under "11", validPropertiesIds is [10].
    val propertiesIds = propertyMap.keys.mapNotNull { it.toLongOrNull() }
    
    return PropertiesValidation(
        crossErrors = validation?.crossValidations?.map {
            // Cross validations belong to no property; a missing failure code becomes an empty
            // string.
            ValidationError(it.failureCode.orEmpty(), it.failureMessage)
        }.orEmpty(),
        propertiesErrors = validation?.propertyValidations?.mapNotNull { (code, errors) ->
            propertyMap[code]?.let { property ->
                PropertyValidation(
                    property = property,
                    errors = errors.map { error ->
                        ValidationError(
                            error.failureCode.orEmpty(),
                            error.failureMessage,
                            error.applicationNumbers?.joinToString { it }
                        )
                    }
                )
            }
        }.orEmpty(),
        validPropertiesIds = propertiesIds.filter {
            // A property counts as valid even when the response carries no validation at all,
            // since the failure set is then empty.
            !failurePropertiesIds.contains(it)
        }
    )
}

/**
 * Arguments are positional, so their order must match the PMAAddPropertyRequestItem constructor.
 * Swapping two same-typed fields here would compile but send the wrong values. The entity id goes
 * in the slot after propertyType.
 */
fun PropertyEntity.toAddPMAPropertyRequest(
    certificateType: Long?,
    certificateNo: String?
): PMAAddPropertyRequestItem = PMAAddPropertyRequestItem(
    municipalityID,
    commUnityID,
    municipalityNameAr,
    municipalityNameEn,
    districtNameAr,
    districtNameEn,
    communityNameAr,
    communityNameEn,
    propertyType,
    id,
    plotNumber,
    unitNumber,
    unitRegNum,
    buildingRegNum,
    premiseNumber,
    unitUsageNameEn,
    unitUsageNameAr,
    unitBedroomCount,
    area,
    buildingNameAr,
    buildingNameEn,
    buildingNumber,
    roadNameEn,
    roadNameAr,
    plotAddress,
    roadNumber,
    unitClassificationId,
    unitClassificationEn,
    unitClassificationAr,
    landUseNameEn,
    landUseNameAr,
    certificateType,
    certificateNo
)

/**
 * Returns an empty list when the error, or its sub-contract list, is absent.
 */
fun SubPMAErrorDetails.toLocale(): List<SubPMA> = this.subPMAContractListError?.subContracts?.map {
    // Only the first entry of each party list is used, and any missing name or contract number
    // becomes an empty string.
    SubPMA(
        contactNumber = it.contractNumber.orEmpty(),
        firstPartyAr = it.firstParty?.firstOrNull()?.nameAr.orEmpty(),
        firstPartyEn = it.firstParty?.firstOrNull()?.nameEn.orEmpty(),
        secondPartyAr = it.secondParty?.firstOrNull()?.nameAr.orEmpty(),
        secondPartyEn = it.secondParty?.firstOrNull()?.nameEn.orEmpty()
    )
}.orEmpty()
