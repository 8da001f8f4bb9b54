/*
 * Wraps company-related calls on CompanyService so that each one runs inside getResult, which
 * comes from BaseDataSource along with the Moshi instance and token-expiration flow passed in
 * through the constructor. Most methods pass their arguments through unchanged and differ only in
 * which service endpoint they reach. The add-company flow is the exception. preValidateAddCompany
 * builds a validation request tagged with the add-company application type. submitAddCompanyStep
 * turns a map of form values into a typed request, keeps it in companyDetailsRequest and then
 * sends it. That property is the only mutable state the class holds.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.entity.application.AddCompany
import ae.mitevel.dari.core.remote.request.AddCompanyRequest
import ae.mitevel.dari.core.remote.request.ApplicationValidateRequest
import ae.mitevel.dari.core.remote.request.CompanyDetailsRequest
import ae.mitevel.dari.core.remote.response.company.AddCompanyConst
import ae.mitevel.dari.core.remote.service.CompanyService
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.utils.getSingle
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Date

/**
 * The service makes the calls, while moshi and tokenExpirationFlow are not used here and are only
 * handed on to BaseDataSource.
 */
class CompanyDataSource(
    private val service: CompanyService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {

    suspend fun listTradeLicenseSourceLookUp() = getResult {
        service.listTradeLicenseSourceLookUp()
    }

    /**
     * Both values go to the service as given, with no format or range check at this level.
     */
    suspend fun isTradeLicenseValid(licenseSourceId: Long, tradeLicense: String) = getResult {
        service.isTradeLicenseValid(licenseSourceId, tradeLicense)
    }

    suspend fun listLegalFormsLookUp() = getResult {
        service.listLegalFormsLookUp()
    }

    /**
     * Looks up details by application id, while the next method looks them up by license number
     * instead.
     */
    suspend fun fetchCompanyDetails(applicationId: Long) = getResult {
        service.fetchCompanyDetails(applicationId)
    }

    suspend fun fetchCompanyDetailsByLicenseNumber(licenseNumber: String) = getResult {
        service.fetchCompanyDetailsByLicenseNumber(licenseNumber)
    }


    suspend fun getCompaniesByType(companyType: String) = getResult {
        service.getCompaniesByType(companyType)
    }

    suspend fun fetchCompanyReservedNameByLicenseNumber(licenseNumber: String) = getResult {
        service.fetchCompanyReservedNameByLicenseNumber(licenseNumber)
    }

    suspend fun updateDEDCompany() = getResult {
        service.updateDEDCompany()
    }

    suspend fun companySubmissionCheckout(applicationId: Long) = getResult {
        service.companySubmissionCheckout(applicationId)
    }

    /**
     * Null until the first submitAddCompanyStep call, then it holds the last request built there.
     * It is public and writable from outside the class.
     */
    var companyDetailsRequest: AddCompanyRequest? = null

    /**
     * Unlike the submit step, this needs no application id or form map: it sends only the numeric
     * source id and the raw license string, with the application type taken from the AddCompany
     * remote key.
     */
    suspend fun preValidateAddCompany(licenseSourceId: Long, tradeLicense: String) = getResult {
        service.preValidateApplication(
            request = ApplicationValidateRequest(
                applicationType = AddCompany.getRemoteKey().key,
                licenseSourceId = licenseSourceId,
                licenseNumber = tradeLicense
            )
        )
    }


    /**
     * Each value is read from inputFields by its field key with getSingle at the type the request
     * expects, String or Date. For example, a LICENSE_SOURCE of "12" is sent as 12L, and "abc" is
     * sent as null.
     */
    suspend fun submitAddCompanyStep(
        applicationId: Long,
        inputFields: Map<String, Any?>
    ) = getResult {
        // The TRN value is sent both as the TRN and as the tax registration number
        val trn = inputFields.getSingle<String>(AddCompanyConst.Field.TRN.key) ?: ""
        // LICENSE_SOURCE, LEGAL_FORM, EMIRATE and CITY arrive as strings and go through
        // toLongOrNull, so a missing or non-numeric value is sent as null instead of throwing. A
        // missing TRN is sent as an empty string, not null, in both fields. companyMode is always
        // true here, sent as isDraft.
        val request = AddCompanyRequest(
            applicationId = applicationId,
            isDraft = true,
            companyDetail = CompanyDetailsRequest(
                companyNameEn = inputFields.getSingle<String>(AddCompanyConst.Field.COMPANY_NAME_EN.key),
                companyNameAr = inputFields.getSingle<String>(AddCompanyConst.Field.COMPANY_NAME_AR.key),
                tradeLicenseNumber = inputFields.getSingle<String>(AddCompanyConst.Field.TRADE_LICENSE_NUMBER.key),
                licenseSourceId = inputFields.getSingle<String>(AddCompanyConst.Field.LICENSE_SOURCE.key)?.toLongOrNull(),
                legalFormId = inputFields.getSingle<String>(AddCompanyConst.Field.LEGAL_FORM.key)?.toLongOrNull(),
                licenseIssueDate = inputFields.getSingle<Date>(AddCompanyConst.Field.LICENSE_ISSUE_DATE.key),
                licenseExpiryDate = inputFields.getSingle<Date>(AddCompanyConst.Field.LICENSE_EXPIRY_DATE.key),
                establishmentDate = inputFields.getSingle<Date>(AddCompanyConst.Field.ESTABLISHMENT_DATE.key),
                companyEmail = inputFields.getSingle<String>(AddCompanyConst.Field.COMPANY_EMAIL.key),
                mobileNumber = inputFields.getSingle<String>(AddCompanyConst.Field.COMPANY_MOBILE_NUMBER.key),
                companyType = inputFields.getSingle<String>(AddCompanyConst.Field.COMPANY_TYPE.key),
                adcciNumber = inputFields.getSingle<String>(AddCompanyConst.Field.ADDCI_NUMBER.key),
                applicantType = inputFields.getSingle<String>(AddCompanyConst.Field.USER_ROLE.key),
                authorizedBy = inputFields.getSingle<String>(AddCompanyConst.Field.AUTHORIZED_BY.key),
                companyAddressEn = inputFields.getSingle<String>(AddCompanyConst.Field.COMPANY_ADDRESS_EN.key),
                companyAddressAr = inputFields.getSingle<String>(AddCompanyConst.Field.COMPANY_ADDRESS_AR.key),
                emirateId = inputFields.getSingle<String>(AddCompanyConst.Field.EMIRATE.key)?.toLongOrNull(),
                cityId = inputFields.getSingle<String>(AddCompanyConst.Field.CITY.key)?.toLongOrNull(),
                taxRegistrationNumber = trn,
                trn = trn,
                companyOrigin = inputFields.getSingle<String>(AddCompanyConst.Field.COMPANY_ORIGIN.key),
                landline = inputFields.getSingle<String>(AddCompanyConst.Field.COMPANY_LANDLINE.key),
                fax = inputFields.getSingle<String>(AddCompanyConst.Field.COMPANY_FAX.key)
            )
        )
        // The request is stored before the call is made, so the property holds it whether or not
        // the call then succeeds.
        companyDetailsRequest = request
        // The service response is what getResult wraps, and it is what this method returns.
        service.submitAddCompanyStep(companyDetailsRequest!!)
    }


    /**
     * Keyed by license number rather than application id.
     */
    suspend fun getRequiredDocuments(licenseNumber: String) = getResult {
        service.getRequiredDocuments(licenseNumber)
    }
}
