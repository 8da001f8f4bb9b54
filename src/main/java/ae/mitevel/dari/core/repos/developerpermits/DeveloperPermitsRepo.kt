/*
 * Declares the repository contract for developer permit applications on top of the general
 * application repository: listing projects as paged data, creating, initialising and checking out
 * applications, reading details and fetching generated files. Each suspending member reports its
 * outcome through Result.
 */
package ae.mitevel.dari.core.repos.developerpermits

import kotlinx.coroutines.flow.Flow
import ae.mitevel.dari.core.local.entity.elmsproject.ElmsProject
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.permits.EventLaunchRequest
import ae.mitevel.dari.core.remote.request.permits.InternationalExhibitionRequest
import ae.mitevel.dari.core.remote.request.permits.LocalExhibitionRequest
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.permit.OffPlanPermitsDetailsContainer
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import java.io.File
import kotlinx.coroutines.CoroutineScope

interface DeveloperPermitsRepo : ApplicationRepo {
    /**
     * Emits paged projects paired with their source for the given filters, and also takes the
     * caller's coroutine scope.
     */
    fun listProjects(filters: List<FilterItem>, scope: CoroutineScope): Flow<PagingDataWithSource<ElmsProject>>
    /**
     * Each save call wraps a nullable container, so a success can still carry no details.
     */
    suspend fun saveInternationalExhibitApplication(request: InternationalExhibitionRequest): Result<OffPlanPermitsDetailsContainer?>
    suspend fun saveLocalExhibitApplication(request: LocalExhibitionRequest): Result<OffPlanPermitsDetailsContainer?>
    suspend fun saveEventLaunchApplication(request: EventLaunchRequest): Result<OffPlanPermitsDetailsContainer?>
    /**
     * Yields the fetched document as a File inside Result, given the application type, id, target
     * path and document name.
     */
    suspend fun downloadPermit(
        applicationType: ApplicationType,
        applicationId: Long,
        outOutputPath: String,
        documentName: String
    ): Result<File>
    suspend fun downQRCode(
        applicationType: ApplicationType,
        applicationId: Long,
        outOutputPath: String,
        documentName: String
    ): Result<File>
    suspend fun getApplicationDetails(applicationId: Long): Result<OffPlanPermitsDetailsContainer>
    suspend fun checkout(
        applicationId: Long,
        applicationType: ApplicationType
    ): Result<RemoteResponse<Any>>
    /**
     * Takes the application type as a String, unlike the other members, which use ApplicationType.
     */
    suspend fun initPermitApplication(
        elmsProjectId: Long,
        applicationType: String,
    ): Result<OffPlanPermitsDetailsContainer>
}
