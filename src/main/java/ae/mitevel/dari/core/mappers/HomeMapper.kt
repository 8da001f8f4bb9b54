/*
 * Converts network responses for projects, properties and professions into local entities, each
 * through its own `toLocal` extension, with no state shared between them. Missing numbers get
 * fixed defaults such as 0, 0.0, -1 or false. Numeric or text codes become typed values through
 * the `getType` and `getStatus` lookups. A property's service list is stored as a JSON string,
 * serialized with the shared `moshiObject`.
 */
package ae.mitevel.dari.core.mappers

import ae.mitevel.dari.core.local.entity.directory.project.DirectoryProjectUsageType
import ae.mitevel.dari.core.local.entity.profession.OwnerType
import ae.mitevel.dari.core.local.entity.profession.ProfessionEntity
import ae.mitevel.dari.core.local.entity.project.Project
import ae.mitevel.dari.core.local.entity.project.ProjectCategory
import ae.mitevel.dari.core.local.entity.project.ProjectPropertyType
import ae.mitevel.dari.core.local.entity.project.ProjectStatus
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.response.ProfessionResponse
import ae.mitevel.dari.core.remote.response.ProjectResponse
import ae.mitevel.dari.core.remote.response.PropertyDataResponse
import ae.mitevel.dari.core.remote.response.ServiceResponse
import ae.mitevel.dari.core.utils.moshiObject
import ae.mitevel.dari.core.utils.takeIfGreaterThanZero

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types

fun ProjectResponse.toLocal(): Project {
    return Project(
        id = id,
        name = name,
        nameAr = nameAr,
        propertyType = ProjectPropertyType.getType(propertyType),
        usageType = DirectoryProjectUsageType.getType(projectUsageType),
        status = ProjectStatus.getStatus(status),
        developerName = developerName,
        developerNameAr = developerNameAr,
        projectImage = projectImage,
        progressPercentage = progressPercentage ?: 0.0,
        municipalityEn = municipalityEn,
        municipalityAr = municipalityAr,
        communityEn = communityEn,
        communityAr = communityAr,
        districtEn = districtEn,
        districtAr = districtAr,
        registrationDate = createDate,
        projectNumber = projectNumber,
        unitCount = unitCount?.takeIfGreaterThanZero(),
        hotelUnitsCount = hotelsCount?.takeIfGreaterThanZero(),
        retailUnitsArea = retailCount?.takeIf { it > 0.0 },
        residentialUnitsCount = residentialCount?.takeIfGreaterThanZero(),
        officeUnitsCount = officeCount?.takeIfGreaterThanZero(),
        plotUnitsCount = plotsCount?.takeIfGreaterThanZero(),
        projectClassification = type,
        progressReportUrl = latestReport?.url,
        reportImages = latestReport?.images,
        inspectionDate = latestReport?.date,
        imageGallery = imageGallery,
        escrowBankName = escrowBankName,
        escrowBankNameAr = escrowBankNameAr,
        escrowNumber = escrowNumber,
        latitude = latitude?.toDoubleOrNull(),
        longitude = longitude?.toDoubleOrNull(),
        developerEmail = developerEmail,
        developerLicenseNumber = developerLicenseNumber,
        developerWebsite = developerWebsite,
        developerPhoneNumber = developerPhoneNumber,
        escrowIban = escrowIban,
        escrowEmail = escrowEmail,
        developerRegistrationLicense = developerRegistrationLicense,
        projectCategory = ProjectCategory.getStatus(projectCategoryDesc),
        isMortgaged = isMortgaged,
        elmsProjectStatus = ProjectStatus.getStatus(elmsProjectStatus),
        description = description,
        descriptionAr = descriptionAr
    )
}


/**
 * For a property whose type code maps to LAND, `isBlocked` and `isMortgaged` come from the
 * response's Boolean fields, with null read as false. Because that `let` yields a non-null
 * Boolean, the `elvis` fallback is reached only for non-LAND types. Those types read the integer
 * unit flags, where only 1 means true: for example, `unitIsBlocked` = 2 or null gives false. A
 * missing `propertyType` is looked up and stored as -1. The bedroom count prefers `bedrooms` and
 * falls back to `unitBedroomCount`.
 */
fun PropertyDataResponse.toLocal(): PropertyEntity {
    // Where both spellings are present, the commUnity fields win over the community ones. A UNIT's
    // area is unitArea alone; other types use areaSize, then estimatedArea. Missing IDs become -1,
    // and unitCount takes unitCount, then count, then 0.
    return PropertyEntity(
        id = plotID,
        districtNameAr = districtNameAr,
        districtNameEn = districtNameEn,
        districtNumber = districtNumber,
        communityNameAr = commUnityNameAr ?: communityNameAr,
        communityNameEn = commUnityNameEn ?: communityNameEn,
        roadNameAr = roadNameAr,
        roadNameEn = roadNameEn,
        roadNumber = roadNumber,
        plotNumber = plotNumber,
        buildingNumber = buildingNumber,
        floorNumber = floorNumber,
        unitNumber = unitNumber,
        isBlocked = PropertyType.getType(propertyType ?: -1)
            .takeIf { it == PropertyType.LAND }?.let { isBlocked ?: false }
            ?: ((unitIsBlocked ?: 0) == 1),
        isOffPlan = isOffPlan == true,
        isMortgaged = PropertyType.getType(propertyType ?: -1)
            .takeIf { it == PropertyType.LAND }?.let { isMortgaged ?: false }
            ?: ((unitIsMortgaged ?: 0) == 1),
        landUseNameEn = landUseNameEn,
        landUseNameAr = landUseNameAr,
        propertyType = propertyType ?: -1,
        landplotID = landplotID ?: -1,
        buildingNameAr = buildingNameAr,
        buildingNameEn = buildingNameEn,
        unitUsageNameEn = unitUsageNameEn,
        unitUsageNameAr = unitUsageNameAr,
        ownerID = ownerID ?: -1,
        municipalityID = municipalityID ?: -1,
        municipalityNameAr = municipalityNameAr,
        municipalityNameEn = municipalityNameEn,
        municipalityConst = municipalityConst,
        districtID = districtID ?: -1,
        commUnityID = commUnityID ?: communityID ?: -1,
        roadID = roadID ?: -1,
        plotAddress = plotAddress,
        flatNumber = flatNumber,
        unitBedroomCount = bedrooms ?: unitBedroomCount,
        unitBathroomCount = unitBathroomCount ?: 0,
        area = if (PropertyType.getType(propertyType ?: -1) == PropertyType.UNIT) unitArea
        else (areaSize ?: estimatedArea),
        propertyDimensions = propertyDimensions,
        constructionStatus = constructedStatusID,
        constructionStatusAr = constructionStatusAr,
        constructionStatusEn = constructionStatusEn,
        ownershipPercentage = ownershipPercentage ?: 0.0,
        unitCount = unitCount ?: count ?: 0,
        ownerShipTypeNameEn = ownerShipTypeNameEn,
        ownerShipTypeNameAr = ownerShipTypeNameAr,
        unitRegNum = unitRegNum,
        buildingRegNum = buildingRegNum,
        isLeased = isLeased,
        unitClassificationId = unitClassificationId,
        unitClassificationEn = unitClassificationEn,
        unitClassificationAr = unitClassificationAr,
        premiseNumber = premiseNumber,
        parentLandUseNameEn = parentLandUseNameEn,
        parentLandUseNameAr = parentLandUseNameAr,
        buildingUsageNameEn = buildingUsageNameEn,
        buildingUsageNameAr = buildingUsageNameAr,
        buildingClassificationId = buildingClassificationId,
        buildingClassificationEn = buildingClassificationEn,
        buildingClassificationAr = buildingClassificationAr,
        mortgageDegree = mortgageDegree,
        mortgageTypeEn = mortgageTypeEn,
        mortgageTypeAr = mortgageTypeAr,
        servicesList = services?.let {
            // Only a `JsonDataException` turns the service list into a null `servicesList`. Any
            // other exception from the adapter propagates out of `toLocal`. A null `services`
            // skips serialization entirely and also stores null.
            try {
                // Because of type erasure, `List::class.java` alone cannot describe the element
                // type. The parameterized type lets Moshi pick an adapter for
                // `List<SubServiceResponse>`.
                val type = Types.newParameterizedType(List::class.java, ServiceResponse.SubServiceResponse::class.java)
                val adapter: JsonAdapter<List<ServiceResponse.SubServiceResponse>> = moshiObject.adapter(type)
                adapter.toJson(it)
            } catch (e: JsonDataException) {
                null
            }
        },
        isVilla = isVilla,
        isBuilding = isBuilding,
        isCommercialUnit = isCommercialUnit,
        isResidentialUnit = isResidentialUnit,
        lastTransactionAmount = lastTransactionAmount,
        lastTransactionDate = lastTransactionDate,
        mortgageAmount = mortgageAmount,
        customerOwnedUnitsCount = customerOwnedUnitsCount ?: 0,
        isCommercialLand = isCommercialLand ?: false,
        projectNumber = projectNumber,
        projectNameEn = projectNameEn,
        projectNameAr = projectNameAr
    )
}

/**
 * A null trade licence number is stored as an empty string and a null rate as 0.0. The owner type
 * is resolved through `OwnerType.getType`, and `isCertified` is copied into `isTPCertified`.
 */
fun ProfessionResponse.toLocal(): ProfessionEntity {
    return ProfessionEntity(
        id = id,
        name = name,
        nameAr = nameAr,
        ownerType = OwnerType.getType(ownerType),
        professionTypeEn = professionTypeEn,
        professionTypeAr = professionTypeAr,
        licenseNumber = licenseNumber,
        tradeLicenseNumber = tradeLicenseNumber ?: "",
        email = email,
        mobile = mobile,
        imageUrl = imageUrl,
        isTPCertified = isCertified,
        rate = rate ?: 0.0
    )
}
