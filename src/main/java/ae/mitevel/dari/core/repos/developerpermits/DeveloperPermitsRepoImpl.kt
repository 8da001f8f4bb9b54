/*
 * Provides developer permit operations: a paged list of ELMS projects backed by the local
 * database, plus network-only calls to save, initialise, fetch, download and check out permit
 * applications. Each network call runs through networkOnlySuspend, which takes the remote call and
 * a mapping lambda whose value becomes the returned Result. The save, init and details calls also
 * use that lambda to record applicationId, applicationNumber and applicationStatus from the server
 * response. Members of ApplicationRepo not written here are forwarded to the injected
 * applicationRepo.
 */
package ae.mitevel.dari.core.repos.developerpermits

import ae.mitevel.dari.core.local.entity.elmsproject.ElmsProject
import ae.mitevel.dari.core.repos.paging.base.mediator.BaseRemoteMediator
import ae.mitevel.dari.core.local.dao.ElmsProjectDao
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.DeveloperPermitsDataSource
import ae.mitevel.dari.core.remote.datasource.ProfessionalDataSource
import ae.mitevel.dari.core.remote.request.permits.EventLaunchRequest
import ae.mitevel.dari.core.remote.request.permits.InternationalExhibitionRequest
import ae.mitevel.dari.core.remote.request.permits.LocalExhibitionRequest
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.ext.toResultFile
import ae.mitevel.dari.core.remote.response.permit.OffPlanPermitsDetailsContainer
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.developerpermits.elmsprojects.ElmsProjectsListRemoteMediator
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.repos.developerpermits.elmsprojects.toElmsProjectsRequestMap
import ae.mitevel.dari.core.repos.paging.utils.createPagingFlow
import ae.mitevel.dari.core.utils.hashCodeString
import ae.mitevel.dari.core.utils.networkOnlySuspend

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

class DeveloperPermitsRepoImpl @Inject constructor(
    private val applicationRepo: ApplicationRepo,
    private val database: DariDatabase,
    private val remote: DeveloperPermitsDataSource,
    private val professionalService: ProfessionalDataSource,
) : DeveloperPermitsRepo, ApplicationRepo by applicationRepo {


    /**
     * Reads project pages from the same DariDatabase that the remote mediator writes to, so both
     * work on one store.
     */
    private val projectDao: ElmsProjectDao = database.elmsProjectDao()

    /**
     * The key is a hash of the filters' request map, so identical filters give the same key and
     * the mediator, the DAO query, the total count and the flow all share one cached page group;
     * pageClassHash further limits the query to ElmsProject pages.
     */
    override fun listProjects(filters: List<FilterItem>, scope: CoroutineScope) =
        filters.toElmsProjectsRequestMap().hashCodeString().let { key ->
            createPagingFlow(
                ElmsProjectsListRemoteMediator(remote, database, filters, key),
                { projectDao.lisProjects(BaseRemoteMediator.pageClassHash(ElmsProject::class), key) },
                database.totalCountDao(),
                scope,
                key
            )
        }

    override suspend fun saveInternationalExhibitApplication(request: InternationalExhibitionRequest): Result<OffPlanPermitsDetailsContainer?> {
        return networkOnlySuspend(
            { remote.saveInternationalExhibitApplication(request) }) {
            // The application id is required here: if the response has no result or no id, the !!
            // throws.
            applicationId = it.result?.applicationId!!
            applicationNumber = it.result?.applicationDetails?.applicationNumber
            applicationStatus =
                ApplicationProgressStatus.getTaskState(it.result?.applicationDetails?.applicationStatus)

            it.result
        }

    }

    /**
     * Same flow as the international exhibit save, but calls the local exhibition endpoint.
     */
    override suspend fun saveLocalExhibitApplication(request: LocalExhibitionRequest): Result<OffPlanPermitsDetailsContainer?> {
        return networkOnlySuspend({ remote.saveLocalExhibitApplication(request) }) {
            applicationId = it.result?.applicationId!!
            applicationNumber = it.result?.applicationDetails?.applicationNumber
            applicationStatus =
                ApplicationProgressStatus.getTaskState(it.result?.applicationDetails?.applicationStatus)

            it.result
        }

    }

    /**
     * Same flow as the other saves, but for event launch requests; the id is likewise required.
     */
    override suspend fun saveEventLaunchApplication(request: EventLaunchRequest): Result<OffPlanPermitsDetailsContainer?> {
        return networkOnlySuspend({ remote.saveEventLaunchApplication(request) }) {
            applicationId = it.result?.applicationId!!
            applicationNumber = it.result?.applicationDetails?.applicationNumber
            applicationStatus =
                ApplicationProgressStatus.getTaskState(it.result?.applicationDetails?.applicationStatus)

            it.result
        }
    }


    /**
     * toResultFile stores the downloaded body under outOutputPath as documentName, and the
     * identity mapper returns that File unchanged.
     */
    override suspend fun downloadPermit(
        applicationType: ApplicationType,
        applicationId: Long,
        outOutputPath: String,
        documentName: String
    ): Result<File> {
        return networkOnlySuspend({
            remote.downloadPermit(
                applicationId,
                applicationType
            ).toResultFile(outOutputPath, documentName)
        }) { it }
    }

    /**
     * Same as downloadPermit, but fetches the QR code document for the application.
     */
    override suspend fun downQRCode(
        applicationType: ApplicationType,
        applicationId: Long,
        outOutputPath: String,
        documentName: String
    ): Result<File> {
        return networkOnlySuspend({
            remote.downQRCode(
                applicationId,
                applicationType
            ).toResultFile(outOutputPath, documentName)
        }) { it }
    }

    override suspend fun getApplicationDetails(applicationId: Long): Result<OffPlanPermitsDetailsContainer> {
        return networkOnlySuspend({
            remote.getApplicationDetails(applicationId)
        }) {
            val applicationDetails = it.result?.applicationDetails
            // Uses the id passed in rather than one from the response, so the recorded id is set
            // even when the response omits it.
            this.applicationId = applicationId
            this.applicationNumber = applicationDetails?.applicationNumber
            this.applicationStatus =
                ApplicationProgressStatus.getTaskState(applicationDetails?.applicationStatus)

            // Unlike the save calls, the details container itself is required; a null result
            // throws here.
            it.result!!
        }
    }

    override suspend fun checkout(
        applicationId: Long,
        applicationType: ApplicationType
    ): Result<RemoteResponse<Any>> {
        // Checkout goes through professionalService rather than the permits data source, and
        // returns the raw response unchanged.
        return networkOnlySuspend({
            professionalService.checkout(
                applicationId,
                applicationType
            )
        }) { it }
    }

    override suspend fun initPermitApplication(
        elmsProjectId: Long,
        applicationType: String,
    ): Result<OffPlanPermitsDetailsContainer> {
        return networkOnlySuspend(
            { remote.initPermitApplication(elmsProjectId, applicationType) }) {
            // Takes the first id present: applicationID, then applicationDetails.id, else -1L; for
            // example, with applicationID null and details id 42, the recorded id is 42.
            applicationId =
                it.result?.applicationID ?: it.result?.applicationDetails?.id ?: -1L
            applicationNumber = it.result?.applicationDetails?.applicationNumber
            applicationStatus =
                ApplicationProgressStatus.getTaskState(it.result?.applicationDetails?.applicationStatus)

            // The result container is required here even though the id has a fallback, so a null
            // result throws despite that fallback.
            it.result!!
        }
    }
}
