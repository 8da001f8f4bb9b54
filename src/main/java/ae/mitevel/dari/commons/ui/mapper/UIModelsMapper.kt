/*
 * Converts local database entities for properties, users, services and professions into the UI
 * model classes, choosing English or Arabic text through getTextByLocal with the isArabic flag
 * each function receives. Each function is a stateless extension that reads its receiver and
 * returns a new model, so they can be called in any order. The user mapping nests companies,
 * documents and professional info, and formats dates as text. The service mapping calls the
 * single-service mapping for each sub-service, and the property mapping parses a stored JSON
 * string into sub-service responses with Moshi.
 */
package ae.mitevel.dari.commons.ui.mapper

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.model.Company
import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.commons.ui.model.UserDocument
import ae.mitevel.dari.commons.ui.model.UserProfessionalInfo
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.profession.Profession
import ae.mitevel.dari.core.local.entity.profession.ProfessionEntity
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.local.entity.services.ServiceWithSubServiceList
import ae.mitevel.dari.core.local.entity.user.LoginMethod
import ae.mitevel.dari.core.local.entity.user.selectedCompany
import ae.mitevel.dari.core.local.entity.user.isSuperAdmin
import ae.mitevel.dari.core.remote.response.ServiceResponse
import ae.mitevel.dari.core.utils.getMoshiObject

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * isDetailed is passed through as isDisabledForSelection. Nullable flags (isLeased, isVilla,
 * isBuilding and the unit kinds) default to false, while isCommercialLand keeps the entity's
 * value.
 */
fun PropertyEntity.toUIModel(isArabic: Boolean, isDetailed: Boolean): Property {
    // The raw propertyType value is resolved once through PropertyType.getType, and the resolved
    // type is what the model carries.
    val type = PropertyType.getType(propertyType)


    // Each English/Arabic name pair, such as district, road, land use and project, is collapsed
    // into one string by getTextByLocal. The building and unit classifications and the
    // construction status are copied in both languages unchanged. Numbers, IDs and amounts pass
    // straight through.
    return Property(
        id = id,
        municipalityID = municipalityID,
        districtID = districtID,
        districtName = getTextByLocal(districtNameEn, districtNameAr, isArabic),
        districtNumber = districtNumber,
        commUnityID = commUnityID,
        communityName = getTextByLocal(communityNameEn, communityNameAr, isArabic),
        roadID = roadID,
        roadName = getTextByLocal(roadNameEn, roadNameAr, isArabic),
        roadNumber = roadNumber,
        landPlotID = landplotID,
        buildingNumber = buildingNumber,
        floorNumber = floorNumber,
        unitNumber = unitNumber,
        isBlocked = isBlocked,
        isOffPlan = isOffPlan,
        isMortgaged = isMortgaged,
        isLeased = isLeased ?: false,
        landUseName = getTextByLocal(landUseNameEn, landUseNameAr, isArabic),
        parentLandUseName = getTextByLocal(parentLandUseNameEn, parentLandUseNameAr, isArabic),
        propertyType = type,
        buildingName = getTextByLocal(buildingNameEn, buildingNameAr, isArabic),
        municipalityName = getTextByLocal(municipalityNameEn, municipalityNameAr, isArabic),
        municipalityConst = municipalityConst,
        plotAddress = plotAddress,
        flatNumber = flatNumber,
        area = area,
        plotNumber = plotNumber,
        ownerShipPercentage = ownershipPercentage,
        propertyDimensions = propertyDimensions,
        ownershipType = getTextByLocal(ownerShipTypeNameEn, ownerShipTypeNameAr, isArabic),
        unitUse = getTextByLocal(unitUsageNameEn, unitUsageNameAr, isArabic),
        unitCount = unitCount,
        customerOwnedUnitsCount = customerOwnedUnitsCount,
        unitRegNum = unitRegNum,
        buildingRegNum = buildingRegNum,
        isDisabledForSelection = isDetailed,
        mortgageType = getTextByLocal(mortgageTypeEn, mortgageTypeAr, isArabic),
        buildingUse = getTextByLocal(buildingUsageNameEn, buildingUsageNameAr, isArabic),
        buildingClassificationId = buildingClassificationId,
        buildingClassificationEn = buildingClassificationEn,
        buildingClassificationAr = buildingClassificationAr,
        unitClassificationAr = unitClassificationAr,
        unitClassificationEn = unitClassificationEn,
        unitClassificationID = unitClassificationId,
        constructionStatus = constructionStatus,
        constructionStatusAr = constructionStatusAr,
        constructionStatusEn = constructionStatusEn,
        // Services are stored as a JSON list; malformed data yields no services
        servicesList = servicesList?.let { json ->
            try {
                // Types.newParameterizedType builds the List<SubServiceResponse> type at runtime,
                // because List::class.java alone carries no element type and Moshi would not know
                // what to build each element as. A new adapter is requested on every call.
                // fromJson yields null when the stored text is the JSON literal null.
                getMoshiObject().adapter<List<ServiceResponse.SubServiceResponse>>(
                    Types.newParameterizedType(
                        List::class.java, ServiceResponse.SubServiceResponse::class.java
                    )
                ).fromJson(json)
            } catch (e: JsonDataException) {
                // A JsonDataException means the JSON parsed but did not fit the expected shape,
                // for example a field of the wrong type. It is turned into a null list so the rest
                // of the property still maps.
                null
            }
        },
        isVilla = isVilla ?: false,
        isBuilding = isBuilding ?: false,
        isResidentialUnit = isResidentialUnit ?: false,
        isCommercialUnit = isCommercialUnit ?: false,
        isCommercialLand = isCommercialLand,
        unitBedroomCount = unitBedroomCount,
        unitBathroomCount = unitBathroomCount,
        ownerID = ownerID,
        lastTransactionAmount = lastTransactionAmount,
        lastTransactionDate = lastTransactionDate,
        mortgageAmount = mortgageAmount,
        projectNumber = projectNumber,
        projectName = getTextByLocal(projectNameEn, projectNameAr, isArabic),
    )
}

/**
 * Most fields come from the nested userEntity. The companies, documents, professional info,
 * selected company and super-admin flag come from the wrapping User. Name, email and phone fall
 * back to an empty string. A null role falls back to the R.string.role resource, or to an empty
 * string if the loader cannot supply it.
 */
fun ae.mitevel.dari.core.local.entity.user.User.toUIModel(
    resourcesLoader: ResourcesLoader, isArabic: Boolean
): ae.mitevel.dari.commons.ui.model.User {

    // The pattern gives two-digit day and month and a four-digit year. Locale.US keeps the digits
    // and separators fixed whatever the device language. SimpleDateFormat uses the device's
    // default time zone, so the printed day follows that zone.
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    // Reading userEntity once into a local lets every field below come from the same reference.
    val userEntity = userEntity

    // A null selected company leaves selectedCompanyName null. A selected company whose localized
    // name resolves to null gives an empty string instead, so callers can tell the two cases
    // apart. A null login method becomes an empty string before LoginMethod.getLoginMethod
    // resolves it. Null companies, documents or professional info lists stay null rather than
    // becoming empty lists.
    return ae.mitevel.dari.commons.ui.model.User(
        nationality = getTextByLocal(
            userEntity.nationalityEn, userEntity.nationalityAr, isArabic
        ),
        name = getTextByLocal(userEntity.nameEn, userEntity.nameAr, isArabic) ?: "",
        selectedCompanyName = selectedCompany?.let { company ->
            getTextByLocal(
                company.companyName, company.companyNameArabic, isArabic
            ) ?: ""
        },
        email = userEntity.email ?: "",
        phone = userEntity.phone ?: "",
        loginMethod = LoginMethod.getLoginMethod(userEntity.loginMethod ?: ""),
        role = userEntity.role ?: resourcesLoader.getStringOrDefault(R.string.role, ""),
        birthDate = userEntity.birthDate?.let { birthDate -> dateFormat.format(birthDate) },
        emirateID = userEntity.eid,
        eidIssueDate = userEntity.eidIssueDate?.let { eidIssueDate -> dateFormat.format(eidIssueDate) },
        eidExpirationDate = userEntity.eidExpirationDate?.let { eidExpirationDate -> dateFormat.format(eidExpirationDate) },
        imgUrl = userEntity.imgUrl,
        passportIssueDate = userEntity.passportIssueDate?.let { passportIssueDate -> dateFormat.format(passportIssueDate) },
        passportExpirationDate = userEntity.passportExpirationDate?.let { passportExpirationDate -> dateFormat.format(passportExpirationDate) },
        passportNumber = userEntity.passportNumber,
        unifiedNumber = userEntity.unifiedNumber,
        passportIssueCountry = getTextByLocal(
            userEntity.passportIssueCountryEn, userEntity.passportIssueCountryAr, isArabic
        ),
        trn = userEntity.trn,
        companies = companies?.map { company ->
            val dateFormatUI = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            // Each company gets its own formatter with the same day/month/year pattern used for
            // the user's dates. A null superAdmin becomes false. Unlike selectedCompanyName, the
            // company name here may stay null, because no default is applied.
            Company(
                id = company.companyId,
                badgeCount = company.badgeCount,
                companyName = getTextByLocal(
                    company.companyName, company.companyNameArabic, isArabic
                ),
                imageUrl = company.imageUrl,
                selected = company.selected,
                subUserType = company.subUserType,
                tradeLicenseNumber = company.tradeLicenseNumber,
                legalFormId = company.legalFormId,
                licenseSourceId = company.licenseSourceId,
                trn = company.trn,
                companyOrigin = company.companyOrigin,
                companyEmail = company.companyEmail,
                mobileNumber = company.mobileNumber,
                companyLandline = company.companyLandline,
                signatoryType = company.signatoryType,
                superAdmin = company.superAdmin ?: false,
                licenseIssueDate = company.licenseIssueDate?.let { dateFormatUI.format(it) },
                licenseExpiryDate = company.licenseExpiryDate?.let { dateFormatUI.format(it) },
                firstIssuanceDate = company.firstIssuanceDate?.let { dateFormatUI.format(it) }
            )
        },
        documents = documents?.map { userDocument ->
            UserDocument(
                documentType = userDocument.documentType ?: "",
                documentID = userDocument.id,
                documentTypeID = userDocument.documentTypeID,
                documentName = userDocument.documentName ?: ""
            )
        },
        professionalInfo = professionalInfo?.map { professionals ->
            UserProfessionalInfo(
                professionE = professionals.professionE ?: "",
                professionA = professionals.professionA ?: "",
                companyNameE = professionals.companyNameE ?: "",
                companyNameA = professionals.companyNameA ?: "",
                companyEmail = professionals.companyEmail ?: "",
                companyNumber = professionals.companyNumber ?: "",
                licenseEndDate = professionals.licenseEndDate
            )
        },
        isSuperAdmin = isSuperAdmin,
        residenceCountry = getTextByLocal(
            userEntity.residenceCountryEn, userEntity.residenceCountryAr, isArabic
        )
    )
}

/**
 * The type is looked up from the main service's id, and serviceDescResName is passed through
 * unchanged. Each entry in subServices is mapped with the single-service function below, keeping
 * the list order. The description and mobile flag are not set on the main service here.
 */
fun ServiceWithSubServiceList.toUIModel(isArabic: Boolean): Service = Service(
    type = ServiceType.getServiceType(mainService.id),
    serviceName = getTextByLocal(mainService.serviceNameEn, mainService.serviceNameAr, isArabic)
        ?: "",
    serviceDescResName = this.mainService.serviceDescResName,
    subService = subServices.map { service -> service.toUIModel(isArabic) })

/**
 * Used for sub-services. A missing name or description in the chosen language becomes an empty
 * string, and a null isMobileEnabled counts as false.
 */
fun ae.mitevel.dari.core.local.entity.services.Service.toUIModel(isArabic: Boolean): Service = Service(
    type = ServiceType.getServiceType(id),
    serviceName = getTextByLocal(serviceNameEn, serviceNameAr, isArabic) ?: "",
    serviceDescription = getTextByLocal(serviceDescEn, serviceDescAr, isArabic) ?: "",
    isMobileEnabled = isMobileEnabled ?: false
)

/**
 * The name and profession type are localized but have no fallback, so either may be null. Every
 * other field, including the certification flag and rate, is copied as is.
 */
fun ProfessionEntity.toUIModel(isArabic: Boolean): Profession = Profession(
    id = id,
    name = getTextByLocal(name, nameAr, isArabic),
    ownerType = ownerType,
    professionType = getTextByLocal(professionTypeEn, professionTypeAr, isArabic),
    licenseNumber = licenseNumber,
    tradeLicenseNumber = tradeLicenseNumber,
    email = email,
    mobile = mobile,
    imageUrl = imageUrl,
    isTPCertified = isTPCertified,
    rate = rate
)
