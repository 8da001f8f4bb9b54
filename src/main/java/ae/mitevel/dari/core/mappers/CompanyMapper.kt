/*
 * Converts company API responses into local CompanyInfo and application-detail entities, and turns
 * a stored CompanyInfo into a Buyer. AddCompanyResponse reuses CompanyDetailsResponse.toLocal for
 * its company part. Its optional application details and rejection reason are mapped only when
 * present.
 */
package ae.mitevel.dari.core.mappers

import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.CompanyApplicationDetails
import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.CompanyInfoWithApplicationDetails
import ae.mitevel.dari.core.local.entity.CompanyRejectionReason
import ae.mitevel.dari.core.remote.response.company.AddCompanyResponse
import ae.mitevel.dari.core.remote.response.company.CompanyDetailsResponse

/**
 * Missing names become empty strings and a missing legal form becomes -1. The buyer's partyId is
 * the company's ownerId (its id), and the buyer is always flagged as a company.
 */
fun CompanyInfo.toBuyer(): Buyer {
    return Buyer(
        id = this.ownerId,
        nameEn = this.companyNameEn ?: "",
        nameAr = this.companyNameAr ?: "",
        phoneNumber = this.companyPhone,
        email = this.companyEmail,
        isCompany = true,
        tradeLicenceNumber = this.tradeLicenseNumber,
        legalFormId = legalFormId ?: -1,
    )
}

/**
 * The company part is always mapped through toLocal. A null applicationDetails gives null
 * application details. Inside them, a missing applicationType becomes an empty string and a
 * missing canCancel becomes false. Every other field is copied as it is, nulls included.
 */
fun AddCompanyResponse.toCompanyInfoWithApplicationDetails(): CompanyInfoWithApplicationDetails {
    return CompanyInfoWithApplicationDetails(
        companyInfo = companyDetail.toLocal(),
        applicationDetails = applicationDetails?.let {
            CompanyApplicationDetails(
                applicationId = it.applicationId,
                applicationType = it.applicationType ?: "",
                initiatorName = it.initiatorName,
                initiatorNameAr = it.initiatorNameAr,
                canCancel = it.canCancel ?: false,
                creationDate = it.creationDate,
                applicationStatus = it.applicationStatus,
                applicationNumber = it.applicationNumber,
                progressStatus = it.progressStatus,
                rejectionReason = it.rejectionReason?.let {
                    // Arguments are passed by position: notes first, then noteType. Their order
                    // must match CompanyRejectionReason's constructor.
                    CompanyRejectionReason(
                        it.notes,
                        it.noteType,
                    )
                },
            )
        },
    )
}

/**
 * Copies the response field by field into CompanyInfo. mobileNumber is stored as companyPhone, not
 * as companyLandline. A null businessFlags becomes an empty list, so this mapping never yields
 * null flags. All other nullable fields keep their nulls. toBuyer later turns a null legal form
 * into -1 and null names into empty strings.
 */
fun CompanyDetailsResponse.toLocal(): CompanyInfo {
    return CompanyInfo(
        tradeLicenseNumber = this.tradeLicenseNumber,
        licenseSourceId = this.licenseSourceId,
        companyNameEn = this.companyNameEn,
        companyNameAr = this.companyNameAr,
        companyOrigin = this.companyOrigin,
        legalFormId = this.legalFormId,
        companyLicenseType = this.companyLicenseType,
        licenseIssueDate = this.licenseIssueDate,
        licenseExpiryDate = this.licenseExpiryDate,
        establishmentDate = this.establishmentDate,
        companyEmail = this.companyEmail,
        companyLandline = this.companyLandline,
        companyPhone = this.mobileNumber,
        companyFax = this.companyFax,
        companyAddressEn = this.companyAddressEn,
        companyAddressAr = this.companyAddressAr,
        taxRegistrationNumber = this.taxRegistrationNumber,
        adcciNumber = this.adcciNumber,
        companyType = this.companyType,
        ownerId = this.ownerId,
        companyId = this.companyId,
        emirateId = this.emirateId,
        cityId = this.cityId,
        authorizedBy = this.authorizedBy,
        applicantType = this.applicantType,
        licenseSourceNameEn = this.licenseSourceNameEn,
        licenseSourceNameAr = this.licenseSourceNameAr,
        legalFormNameEn = this.legalFormNameEn,
        legalFormNameAr = this.legalFormNameAr,
        emirateNameEn = this.emirateNameEn,
        emirateNameAr = this.emirateNameAr,
        cityNameEn = this.cityNameEn,
        cityNameAr = this.cityNameAr,
        businessFlags = this.businessFlags ?: emptyList(),
    )
}
