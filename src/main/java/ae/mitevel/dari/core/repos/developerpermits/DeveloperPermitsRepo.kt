package ae.mitevel.dari.core.repos.developerpermits

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.request.permits.EventLaunchRequest
import ae.mitevel.dari.core.remote.request.permits.InternationalExhibitionRequest
import ae.mitevel.dari.core.remote.request.permits.LocalExhibitionRequest
import ae.mitevel.dari.core.repos.application.ApplicationRepo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Extends ApplicationRepo, so implementations must also provide all of its members.
 */
interface DeveloperPermitsRepo : ApplicationRepo {
    /**
     * Both the ids and the flow elements are star-projected, so the types promise nothing about
     * the elements.
     */
    fun listProjects(ids: List<*>?, scope: CoroutineScope): Flow<*>
    suspend fun checkout(applicationId: Long, applicationType: ApplicationType)
    suspend fun initPermitApplication(projectId: Long, type: String)
    suspend fun downloadPermit(applicationType: ApplicationType, applicationId: Long, value: String, fileName: String)
    suspend fun downQRCode(applicationType: ApplicationType, applicationId: Long, value: String, fileName: String)

    /**
     * Returns Unit, so the details are not handed back from this call.
     */
    suspend fun getApplicationDetails(applicationId: Long)
    suspend fun saveInternationalExhibitApplication(request: InternationalExhibitionRequest)
    suspend fun saveLocalExhibitApplication(request: LocalExhibitionRequest)
    suspend fun saveEventLaunchApplication(request: EventLaunchRequest)
}
