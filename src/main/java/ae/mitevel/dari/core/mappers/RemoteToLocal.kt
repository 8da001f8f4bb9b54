/*
 * Maps user, company subtype and service responses into local entities. UserResponse.toLocal
 * derives the login method and the active role from the response's data. Service mapping flattens
 * a parent service and its sub-services into one list linked by slug.
 */
package ae.mitevel.dari.core.mappers

import ae.mitevel.dari.core.local.entity.services.Service
import ae.mitevel.dari.core.local.entity.user.CompanyUserSubTypes
import ae.mitevel.dari.core.local.entity.user.LoginMethod
import ae.mitevel.dari.core.local.entity.user.UserEntity
import ae.mitevel.dari.core.remote.response.CompanyUserSubTypesResponse
import ae.mitevel.dari.core.remote.response.ServiceResponse
import ae.mitevel.dari.core.remote.response.UserResponse

/**
 * Arguments are positional, so their order must match the CompanyUserSubTypes constructor.
 * Swapping two fields of the same type would still compile. userId comes from the caller, and a
 * null superAdmin becomes false.
 */
fun CompanyUserSubTypesResponse.toLocal(userId: Long) = CompanyUserSubTypes(
    companyId,
    userId,
    badgeCount,
    companyName,
    companyNameArabic,
    imageUrl,
    selected,
    subUserType,
    tradeLicenseNumber,
    legalFormId,
    licenseSourceId,
    trn,
    companyOrigin,
    companyEmail,
    mobileNumber,
    companyLandline,
    signatoryType,
    superAdmin ?: false,
    licenseIssueDate,
    licenseExpiryDate,
    firstIssuanceDate,
    isDeveloper,
    isBank,
    isPMC,
    isInvestor
)


/**
 * loginMethod example: isNational false gives NON_UAE whatever the eid. A national with a null or
 * "" eid gives UNIFIED_NUMBER, and any other eid, even a blank " ", gives EID. role is the
 * subUserType of the first selected company subtype, and it is null when the list is null or
 * nothing is selected. Dates are stored as their time value, and null dates stay null.
 */
fun UserResponse.toLocal() = UserEntity(
    nameEn = nameEn ?: "",
    email = emailAddress ?: "",
    phone = mobileNumber,
    loginMethod = if (!isNational) LoginMethod.NON_UAE.key else if (eid.isNullOrEmpty()) LoginMethod.UNIFIED_NUMBER.key else LoginMethod.EID.key,
    eid = eid,
    nameAr = nameAr,
    imgUrl = imageUrl,
    gender = gender,
    role = companyUserSubTypes?.firstOrNull { it.selected }?.subUserType,
    nationalityAr = nationalityAr,
    nationalityEn = nationalityEn,
    passportIssueCountryEn = passportIssueCountryEn,
    passportIssueCountryAr = passportIssueCountryAr,
    passportNumber = passportNumber,
    unifiedNumber = unifiedNumber,
    eidIssueDate = eidIssueDate?.time,
    eidExpirationDate = eidExpiryDate?.time,
    passportIssueDate = passportIssueDate?.time,
    passportExpirationDate = passportExpiryDate?.time,
    birthDate = birthDate?.time,
    userId = userId,
    isDeveloper = isDeveloper,
    isOwner = isOwner,
    isTenant = isTenant,
    isPma = isPma,
    isPoa = isPoa,
    isBank = isBank,
    isNational = isNational,
    isInvestor = isInvestor,
    residenceCountryAr = residenceCountryAr,
    residenceCountryEn = residenceCountryEn,
    trn = trn
)




/**
 * The result is flattened: the parent service comes first, then one entry per sub-service, each
 * with parentServiceId set to the parent's slug. An empty subService list yields a single-element list.
 */
fun ServiceResponse.MainServiceResponse.toLocal():List<Service> {
    // The parent is added before the sub-services, so index 0 is always the main service.
    val servicesList = mutableListOf<Service>()
    with(this) {
        //main service
        servicesList.add(
            Service(
                serviceDescResName = descLocalizationKey,
                id = slug,
                serviceNameEn = serviceNameEn,
                serviceNameAr = serviceNameAr

            )
        )
        //sub service
        subService.map { sub ->

            servicesList.add(
                Service(
                    serviceDescEn = sub.serviceDescEn,
                    serviceDescAr = sub.serviceDescAr,
                    isMobileEnabled = sub.mobileEnabled,
                    serviceIDBE = sub.serviceId,
                    parentServiceId = slug,
                    id = sub.slug,
                    serviceNameEn = sub.serviceNameEn,
                    serviceNameAr = sub.serviceNameAr
                )
            )
        }
    }
    // toList returns a new read-only list, so callers cannot add to the builder list.
    return servicesList.toList()
}
