/*
 * Exposes the developer-permit endpoints of DeveloperPermitsService as suspend functions. Each one
 * wraps a single service call in the inherited getResult block, so callers get a Result of the
 * response. Apart from the body built for initPermitApplication and the keys derived from
 * ApplicationType for the downloads, arguments are passed straight through. No state is shared
 * between calls, so they can be made in any order.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.request.permits.ElmsProjectRequest
import ae.mitevel.dari.core.remote.request.permits.EventLaunchRequest
import ae.mitevel.dari.core.remote.request.permits.InternationalExhibitionRequest
import ae.mitevel.dari.core.remote.request.permits.LocalExhibitionRequest
import ae.mitevel.dari.core.remote.response.ElmsProjectContainer
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.permit.OffPlanPermitsDetailsContainer
import ae.mitevel.dari.core.remote.service.DeveloperPermitsService
import ae.mitevel.dari.core.repos.application.getDownloadLicenseTypeKey
import ae.mitevel.dari.core.repos.application.getRemoteKey
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import ae.mitevel.dari.core.remote.Result

/**
 * The Moshi instance and the token-expiration flow only go to BaseDataSource; this class itself
 * keeps just the service.
 */
class DeveloperPermitsDataSource(
    private val service: DeveloperPermitsService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {

    companion object {}

    /**
     * Page number, page size and the filter request go to the service unchanged, with no range
     * checks here.
     */
    suspend fun listProjects(
        pageNumber: Int,
        pageSize: Int,
        request: ElmsProjectRequest
    ): Result<RemoteResponse<ElmsProjectContainer>> =
        getResult { service.listElmsProjects(pageNumber, pageSize, request) }


    suspend fun getApplicationDetails(
        applicationId: Long
    ): Result<RemoteResponse<OffPlanPermitsDetailsContainer>> = getResult {
        service.getApplicationDetails(applicationId)
    }

    suspend fun saveInternationalExhibitApplication(
        request: InternationalExhibitionRequest
    ): Result<RemoteResponse<OffPlanPermitsDetailsContainer>> =
        getResult { service.saveInternationalExhibitApplication(request) }

    suspend fun saveLocalExhibitApplication(
        request: LocalExhibitionRequest
    ): Result<RemoteResponse<OffPlanPermitsDetailsContainer>> =
        getResult { service.saveLocalExhibitApplication(request) }

    suspend fun initPermitApplication(
        elmsProjectId: Long, applicationType: String
    ): Result<RemoteResponse<OffPlanPermitsDetailsContainer>> = getResult {
        // The body's keys differ in case, "applicationType" and "ProjectId", and both values are
        // strings, so a project id of 42 is sent as "42".
        val body = mapOf(
            "applicationType" to applicationType,
            "ProjectId" to elmsProjectId.toString()
        )
        service.initPermitApplication(
            body
        )
    }

    suspend fun saveEventLaunchApplication(
        request: EventLaunchRequest
    ): Result<RemoteResponse<OffPlanPermitsDetailsContainer>> =
        getResult { service.saveEventLaunchApplication(request) }

    /**
     * The return type is inferred from the service call. The application type supplies the
     * download license type key and the key field of its remote key, which sit on either side of
     * licenseId.
     */
    suspend fun downloadPermit(
        licenseId: Long,
        applicationType: ApplicationType
    ) = getResult { service.downloadPermit(applicationType.getDownloadLicenseTypeKey(), licenseId, applicationType.getRemoteKey().key) }

    /**
     * Uses the same arguments in the same order as downloadPermit but calls downQRCode.
     */
    suspend fun downQRCode(
        licenseId: Long,
        applicationType: ApplicationType
    ) = getResult { service.downQRCode(applicationType.getDownloadLicenseTypeKey(), licenseId, applicationType.getRemoteKey().key) }

}
