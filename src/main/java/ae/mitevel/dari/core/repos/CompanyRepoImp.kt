/*
 * Serves company lookups, license checks, company detail fetches and application calls by handing
 * each request to shared network helpers as a pair of lambdas: one makes the remote call and one
 * maps its response. The two lookup lists, legal forms and trade license sources, go through
 * resultFlow instead, with a local read, a remote fetch and a store step. Application behaviour
 * comes from the injected applicationRepo, both by interface delegation and by reading its
 * applicationId directly.
 */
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
 * Implements CompanyRepo itself and forwards every ApplicationRepo member it does not override to
 * applicationRepo through Kotlin delegation.
 */
class CompanyRepoImp @Inject constructor(
    val remote: CompanyDataSource,
    val applicationRepo: ApplicationRepo,
    val database: DariDatabase,
) : CompanyRepo, ApplicationRepo by applicationRepo {

    /**
     * Both DAOs are taken from the database once, when the repository is built, and are reused
     * afterwards.
     */
    val tradeLiceDao: TradeLicenseSourceDao = database.tradeLicenseResourceDao()
    val legalFormDao: LegalFormDao = database.legalFormDao()

    /**
     * Sends the license source id and trade license number to the server and turns the answer into
     * a ValidateCompanyInfo.
     */
    override suspend fun checkTradeLicenseValidity(
        licenseSourceId: Long,
        tradeLicense: String,
    ) = networkOnlySuspend(
        {
            remote.isTradeLicenseValid(
                licenseSourceId,
                tradeLicense,
            )
        },
        { remoteResponse ->
            val response = remoteResponse.result!!
            // The non-null assertion above throws NullPointerException when the response carries
            // no result. companyDetails is optional, so companyInfo stays null when the server
            // sends none.
            ValidateCompanyInfo(
                companyExists = response.companyExists,
                companyUserExists = response.companyUserExists,
                companyInfo = response.companyDetails?.toLocal(),

            )
        },
    )

    /**
     * The cache is read from the local table and refreshed by storing the remote result in it.
     */
    override fun listLegalFormLookUp() = resultFlow(
        {
            legalFormLookUpLiveData()
        },
        {
            fetchLegalFormLookUp()
        },
        {
            storeLegalForms(it)
        },
    )


    /**
     * A response without a result throws NullPointerException in the mapper.
     */
    override fun fetchCompanyDetailsByLicenseNumber(
        licenseNumber: String,
    ) = networkOnlyFlow(
        {
            FetchCompanyDetailsByLicenseNumberRemote(this, licenseNumber)()
        },
        {
            FetchCompanyDetailsByLicenseNumberMapper()(it)
        },
    )

    /**
     * orEmpty turns a missing result into an empty value instead of throwing.
     */
    override fun getCompaniesByType(companyType: String) = networkOnlyLiveData(
        { remote.getCompaniesByType(companyType) },
        { it.result.orEmpty() },
    )

    /**
     * The mapper gets this repository as well as the response, so the mapping can use the
     * repository.
     */
    override fun fetchCompanyDetails(
        applicationId: Long,
    ) = networkOnlyFlow(
        {
            remote.fetchCompanyDetails(
                applicationId,
            )
        },
        {
            FetchCompanyDetailsMapper(this)(it)
        },
    )

    /**
     * Suspending counterpart of fetchCompanyDetailsByLicenseNumber, built from its own remote and
     * mapper pair.
     */
    override suspend fun fetchCompanyDetailsByLicenseNumberSuspend(
        licenseNumber: String,
    ) = networkOnlySuspend(
        {
            FetchCompanyDetailsByLicenseNumberSuspendRemote(this, licenseNumber)()
        },
        {
            FetchCompanyDetailsByLicenseNumberSuspendMapper()(it)
        },
    )

    /**
     * A missing or blank reserved name comes out as an error with errorMessage.
     */
    override fun fetchCompanyReservedNameByLicenseNumber(
        licenseNumber: String,
        errorMessage: String,
    ) = networkOnlyLiveData(
        {
            FetchCompanyReservedNameByLicenseNumberRemote(this, licenseNumber)()
        },
        {
            // The extracted name is checked afterwards by the LiveData map, which passes every
            // emitted value to ErrorOnBlankSuccessMapper.
            ReservedNameExtractor()(it)
        },
    ).map { ErrorOnBlankSuccessMapper(errorMessage).apply(it) }

    override suspend fun submitCompanyDetails(details: Map<String, Any?>) = networkOnlySuspend(
        {
            submitCompanyDetailsRequest(details)
        },
        {
            // The submit result is returned as it arrives, without any further mapping.
            passThroughSubmitResult(it)
        },
    )

    override suspend fun preValidateAddCompany(
         licenseSourceId: Long,
         tradeLicense: String,
    ) = networkOnlySuspend(
        {
            // The request helper takes the trade license before the source id, which is the
            // reverse of this method's parameter order.
            preValidateAddCompanyRequest(tradeLicense, licenseSourceId)
        },
        {
            extractPreValidateResult(it)
        },
    )

    override suspend fun updateDEDCompany() = networkOnlySuspend(
        {
            updateDEDCompanyRequest()
        },
        {
            extractUpdateDEDCompanyResult(it)
        },
    )

    override fun fetchCompanyInfoWithApplicationDetails(
        applicationId: Long,
    ) = networkOnlyFlow(
        {
            FetchCompanyInfoWithApplicationDetailsRemote(this, applicationId)()
        },
        {
            FetchCompanyInfoWithApplicationDetailsMapper()(it)
        },
    )

    /**
     * Follows the same read, fetch and store pattern as listLegalFormLookUp, applied to trade
     * license sources.
     */
    override fun listTradeLicenseSourceLookUp() = resultFlow(
        {
            tradeLicenseSourceFlow()
        },
        {
            fetchTradeLicenseSourceLookUp()
        },
        {
            saveTradeLicenseSources(it)
        },
    )

    /**
     * The caller chooses which ApplicationDataSource performs the create call, and the application
     * id is extracted from the response with extractCreateApplicationResponse.
     */
    override suspend fun getCreateApplicationRemoteCall(
        type: ApplicationType,
        source: ApplicationDataSource,
        params: ApplicationRepo.CreateApplicationParams,
    ) = networkOnlySuspend(
        { createApplicationRemoteCall(type, source, params) },
        { it.extractCreateApplicationResponse() },
    )

    override fun companySubmissionCheckout() = networkOnlyLiveData(
        {
            // applicationId is read from applicationRepo when the remote lambda runs, not when
            // this method is called.
            remote.companySubmissionCheckout(
                applicationId = applicationRepo.applicationId,
            )
        },
        {
            // The response is passed through unchanged.
            it
        },
    )

    /**
     * Forwards the status to applicationRepo, just as the delegation would.
     */
    override fun cancelApplication(
        status: CancelApplicationStatus,
    ) = applicationRepo.cancelApplication(
        status,
    )
}
