/*
 * Submits a company party for the current application by sending the company's trade license
 * number, English and Arabic names, email and phone to the data source and returning its Result.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun PMARepoImpl.submitPMACompanyPartyRequest(companyInfo: CompanyInfo): Result<RemoteResponse<Any>> =
    dataSource.submitPMACompanyParty(
        applicationId = applicationRepo.applicationId,
        tradeLicenseNumber = companyInfo.tradeLicenseNumber,
        nameEn = companyInfo.companyNameEn,
        nameAr = companyInfo.companyNameAr,
        email = companyInfo.companyEmail,
        phone = companyInfo.companyPhone
    )
