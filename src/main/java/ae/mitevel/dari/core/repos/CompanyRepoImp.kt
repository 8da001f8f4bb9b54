package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.dao.lookup.LegalFormDao
import ae.mitevel.dari.core.local.dao.lookup.TradeLicenseSourceDao
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.company.ValidateCompanyInfo
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.CompanyDataSource
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.utils.networkOnlyFlow
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.networkOnlySuspend
import ae.mitevel.dari.core.utils.resultFlow

import androidx.lifecycle.map

import javax.inject.Inject

/**
 * ApplicationRepo members not overridden here are forwarded to applicationRepo.
 */
class CompanyRepoImp @Inject constructor(
    val remote: CompanyDataSource,
    val applicationRepo: ApplicationRepo,
    val database: DariDatabase,
) : CompanyRepo, ApplicationRepo by applicationRepo {

    /**
     * Both DAOs are taken from the database once, at construction.
     */
    val tradeLiceDao: TradeLicenseSourceDao = database.tradeLicenseResourceDao()
    val legalFormDao: LegalFormDao = database.legalFormDao()

    /**
     * result!! throws if the response carries no result, so the mapper never builds a
     * ValidateCompanyInfo from a missing body.
     */
    override suspend fun checkTradeLicenseValidity(
        licenseSourceId: Long,
        tradeLicense: String?,
    ) = networkOnlySuspend(
        {
            remote.isTradeLicenseValid(
                licenseSourceId,
                tradeLicense,
            )
        },
        { remoteResponse ->
            val response = remoteResponse.result!!
            ValidateCompanyInfo(
                companyExists = response.companyExists,
                companyUserExists = response.companyUserExists,
                companyInfo = response.companyDetails?.toLocal(),

            )
        },
    )

    /**
     * The cache is read through getAll() and refreshed by inserting the remote result into the
     * same DAO.
     */
    override fun listLegalFormLookUp() = resultFlow(
        {
            legalFormDao.getAll()
        },
        {
            remote.listLegalFormLookUp()
        },
        {
            legalFormDao.insert(it.result)
        },
    )


    /**
     * first() throws NoSuchElementException on an empty result list. Only the first company is
     * mapped when several share a license number.
     */
    override fun fetchCompanyDetailsByLicenseNumber(
        licenseNumber: String,
    ) = networkOnlyFlow(
        {
            remote.fetchCompanyDetailsByLicenseNumber(
                licenseNumber = licenseNumber,
            )
        },
        {
            CompanyInfo(it.result.first())
        },
    )

    override fun fetchCompanyDetails(
        applicationId: Long,
    ) = networkOnlyFlow(
        {
            remote.fetchCompanyDetails(
                applicationId,
            )
        },
        {
            CompanyInfo(it.result.first())
        },
    )

    override suspend fun fetchCompanyDetailsByLicenseNumberSuspend(
        licenseNumber: String?,
    ) = networkOnlySuspend(
        {
            remote.fetchCompanyDetailsByLicenseNumber(
                licenseNumber = licenseNumber,
            )
        },
        {
            CompanyInfo(it.result.first())
        },
    )

    /**
     * If the lookup yields no details and oldReservedName is null, both sides of the comparison
     * are null, so nameReserved comes out true.
     */
    override fun fetchCompanyReservedNameByLicenseNumber(
        licenseNumber: String?,
        oldReservedName: String?,
    ) = networkOnlyLiveData(
        {
            remote.fetchCompanyDetailsByLicenseNumber(
                licenseNumber = licenseNumber,
            )
        },
        {
            CompanyInfo(it.result.first())

        },
    ).map { companyDetails ->
        // The name counts as reserved when it matches the company's current trade name
        CheckTradeLicenseResponse(
            nameReserved = companyDetails?.tradeNameEn == oldReservedName,
            reservedName = companyDetails?.tradeNameEn,
            companyId = companyDetails?.id,
        )
    }

    override suspend fun submitCompanyDetails(details: Map<String, String?>?) = networkOnlySuspend(
        {
            remote.submitCompanyDetails(details)
        },
        {
            it.result
        },
    )

    /**
     * The remote signature takes tradeLicense before licenseSourceId, the reverse of this method's
     * parameter order.
     */
    override suspend fun preValidateAddCompany(
         licenseSourceId: Long,
         tradeLicense: String?,
    ) = networkOnlySuspend(
        {
            remote.preValidateAddCompany(tradeLicense,licenseSourceId)
        },
        {
            it.result.preValidationCheck.first()
        },
    )

    override suspend fun updateDEDCompany() = networkOnlySuspend(
        {
            remote.updateDEDCompany()
        },
        {
            it.result
        },
    )

    /**
     * Here the result is a single object passed straight to CompanyInfo, unlike the list-based
     * lookups.
     */
    override fun fetchCompanyInfoWithApplicationDetails(
        applicationId: Long,
    ) = networkOnlyFlow(
        {
            remote.fetchCompanyInfoWithApplicationDetails(
                applicationId,
            )
        },
        {
            CompanyInfo(it.result)
        },
    )

    override fun listTradeLicenseSourceLookUp() = resultFlow(
        {
            tradeLiceDao.all()
        },
        {
            remote.getTradeLicenseSourceInfo()
        },
        {
            tradeLiceDao.insert(it.result)
        },
    )

    override suspend fun getCreateApplicationRemoteCall(
        type: ApplicationType,
        source: ApplicationDataSource,
        params: ApplicationRepo.CreateApplicationParams,
    ) = networkOnlySuspend(
        { createApplicationRemoteCall(type, source, params) },
        { it.extractCreateApplicationResponse() },
    )

    /**
     * applicationId is read from applicationRepo when the remote call runs, not when this method
     * is called.
     */
    override fun companySubmissionCheckout() = networkOnlyLiveData(
        {
            remote.companySubmissionCheckout(
                applicationId = applicationRepo.applicationId,
            )
        },
        {
            it
        },
    )

    override fun cancelApplication(
        status: CancelApplicationStatus,
    ) = applicationRepo.cancelApplication(
        status,
    )
}
