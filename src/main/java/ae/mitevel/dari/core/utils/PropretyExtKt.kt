package ae.mitevel.dari.core.utils

import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse

/**
 * Builds an entity from a details response. The id prefers plotId over propertyID. area is
 * unitArea when getType(propertyType) is UNIT, and landSize otherwise. Null isBlocked, isOffPlan
 * and isCommercialLand become false, a null numOfBathroom becomes 0, and a null municipalityID
 * becomes -1.
 */
fun PropertyDetailsResponse.toPropertyEntity() = PropertyEntity(
    id = plotId ?: propertyID,
    districtNameAr = districtAr,
    districtNameEn = districtEn,
    communityNameAr = communityAr,
    communityNameEn = communityEn,
    roadNameAr = roadAr,
    roadNameEn = roadEn,
    roadNumber = roadNumber,
    plotNumber = plotNumber,
    buildingNumber = buildingNumber,
    unitNumber = unitNumber,
    isBlocked = isBlocked == true,
    isOffPlan = isOffPlan == true,
    landUseNameEn = landUseEn,
    landUseNameAr = landUseAr,
    propertyType = propertyType,
    buildingNameAr = buildingNameAr,
    buildingNameEn = buildingNameEn,
    unitUsageNameEn = unitUsageTypeEn,
    unitUsageNameAr = unitUsageTypeAr,
    municipalityID = municipalityID ?: -1,
    municipalityNameAr = muncipalityAr,
    municipalityNameEn = muncipalityEn,
    plotAddress = plotAddress,
    unitBedroomCount = numOfBedroom,
    unitBathroomCount = numOfBathroom ?: 0,
    area = if (PropertyType.getType(propertyType) == PropertyType.UNIT) unitArea else landSize,
    unitRegNum = unitRegistrationNumber,
    buildingRegNum = propertyRegistrationNumber,
    unitClassificationId = unitClassificationId,
    unitClassificationEn = unitClassificationEn,
    unitClassificationAr = unitClassificationAr,
    premiseNumber = premiseNumber,
    buildingClassificationId = buildingClassificationId,
    buildingClassificationEn = buildingTypeEn,
    buildingClassificationAr = buildingTypeAr,
    constructionDate = constructionDate,
    constructionStatus = constructionStatusValue,
    constructionStatusAr = constructionStatusAr,
    constructionStatusEn = constructionStatusEn,
    serviceStatus = serviceStatus,
    serviceStatusAr = serviceStatusAr,
    serviceStatusEn = serviceStatusEn,
    isVilla = isVilla,
    isBuilding = isBuilding,
    isResidentialUnit = isResidentialUnit,
    isCommercialUnit = isCommercialUnit,
    lastTransactionAmount = lastTransactionAmount,
    lastTransactionDate = lastTransactionDate,
    mortgageAmount = mortgageAmount,
    isCommercialLand = isCommercialLand ?: false,
    projectNumber = projectNumber,
    projectNameEn = projectNameEn,
    projectNameAr = projectNameAr
)

/**
 * Builds an entity from an application record. The id is -1 when plotId is null, and area is
 * copied as is. unitBathroomCount is -1, where the response mapper uses 0. The blocked, off-plan
 * and commercial-land flags are left false, and the road, building name, transaction and project
 * fields null.
 */
fun ApplicationProperty.toPropertyEntity() = PropertyEntity(
    id = plotId ?: -1L,
    districtNameAr = districtNameAr,
    districtNameEn = districtNameEn,
    communityNameAr = communityNameAr,
    communityNameEn = communityNameEn,
    plotNumber = plotNumber,
    buildingNumber = buildingNumber,
    unitNumber = unitNumber,
    landUseNameEn = landUseEn,
    landUseNameAr = landUseAr,
    propertyType = propertyType,
    unitUsageNameAr = unitUsageAr,
    unitUsageNameEn = unitUsageEn,
    municipalityNameAr = municipalityNameAr,
    municipalityNameEn = municipalityNameEn,
    unitBedroomCount = numOfBedroom,
    unitBathroomCount = -1,
    area = area,
    unitRegNum = unitRegNumber,
    unitClassificationEn = unitClassificationEn,
    unitClassificationAr = unitClassificationAr,
    premiseNumber = premiseNumber,
    buildingUsageNameEn = buildingUsageEn,
    buildingUsageNameAr = buildingUsageAr,
    buildingClassificationAr = buildingClassificationAr,
    buildingClassificationEn = buildingClassificationEn,
    isVilla = isVilla,
    isBuilding = isBuilding,
    isResidentialUnit = isResidentialUnit,
    isCommercialUnit = isCommercialUnit,
)
