/*
 * Wraps the professional-licence remote calls in networkOnlySuspend and, as each response arrives,
 * writes the current application's id, number and status to the applicationId, applicationNumber
 * and applicationStatus properties, which are not declared here and are reached through the
 * delegated ApplicationRepo. The profession type it records from init and details responses later
 * decides which workflow steps getApplicationSteps returns. ApplicationRepo members this class
 * does not override are forwarded to applicationRepo.
 */
package ae.mitevel.dari.core.repos.professional

import ae.mitevel.dari.core.local.entity.application.ApplicationStep
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflow
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflowGroup
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.profession.ProfessionType
import ae.mitevel.dari.core.local.entity.profession.ProfessionTypeId
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.DocumentsDataSource
import ae.mitevel.dari.core.remote.datasource.ProfessionalDataSource
import ae.mitevel.dari.core.remote.request.CreateApplicationRequest
import ae.mitevel.dari.core.remote.request.profession.UpdateCustomerRequest
import ae.mitevel.dari.core.remote.request.profession.ValidateThinkPropRequest
import ae.mitevel.dari.core.remote.response.ext.toResultFile
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.remote.response.professional.Step
import ae.mitevel.dari.core.utils.networkOnlySuspend
import ae.mitevel.dari.core.utils.switchMapOnSuccess

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

class ProfessionalRepoImpl @Inject constructor(
    private val remote: ProfessionalDataSource,
    private val applicationRepo: ApplicationRepo,
    private val documentsDataSource: DocumentsDataSource
) : ProfessionalRepo, ApplicationRepo by applicationRepo {
    /**
     * Set only by initApplication and getApplicationDetails. It stays null until one of them
     * succeeds, and while it is null getApplicationSteps returns every step.
     */
    var professionTypeId: Long? = null

    override suspend fun initBrokerApplication(applicationType: ApplicationType) =
        networkOnlySuspend(
            {
                remote.initBrokerApplication(applicationType)
            }, {
                // Takes the top-level id first, then the id inside applicationDetails, and -1 when
                // both are absent. For example, a result with only
                // applicationDetails.applicationId = 42 stores 42.
                applicationId =
                    it.result?.applicationId ?: it.result?.applicationDetails?.applicationId ?: -1
                applicationNumber = it.result?.applicationDetails?.applicationNumber
                applicationStatus =
                    ApplicationProgressStatus.getTaskState(it.result?.applicationDetails?.applicationStatus)
                // The state above is written before this non-null assertion, so a response with a
                // null result still resets the id to -1 before it throws.
                it.result!!
            }
        )

    override suspend fun initApplication(professionId: Long, applicationType: ApplicationType) =
        networkOnlySuspend(
            {
                remote.initApplication(professionId, applicationType)
            }, {
                val applicationDetails = it.result?.applicationDetails
                professionTypeId = it.result?.basicDetail?.professionTypeId
                // The fallback here is the result's own id, not applicationDetails, and -1L is
                // stored when neither id is present.
                this.applicationId = it.result?.applicationId ?: it.result?.id ?: -1L
                applicationNumber = applicationDetails?.applicationNumber
                applicationStatus =
                    ApplicationProgressStatus.getTaskState(applicationDetails?.applicationStatus)
                it.result!!
            }
        )

    override suspend fun saveApplication(updateCustomerRequest: UpdateCustomerRequest) =
        networkOnlySuspend(
            {
                remote.saveApplication(updateCustomerRequest)
            },
            {

                val applicationDetails = it.result?.applicationDetails

                // This assertion runs before number and status are written, so a missing result or
                // applicationId throws and leaves all three properties unchanged.
                applicationId = it.result?.applicationId!!
                applicationNumber = applicationDetails?.applicationNumber
                applicationStatus =
                    ApplicationProgressStatus.getTaskState(applicationDetails?.applicationStatus)
                it.result
            },
        )

    override suspend fun getApplicationDetails(applicationId: Long) =
        networkOnlySuspend(
            {
                remote.getApplicationDetails(applicationId)
            }, {
                val applicationDetails = it.result?.applicationDetails
                professionTypeId = it.result?.basicDetail?.professionTypeId
                // Stores the id that was passed in, not an id read from the response.
                this.applicationId = applicationId
                applicationNumber = applicationDetails?.applicationNumber
                applicationStatus =
                    ApplicationProgressStatus.getTaskState(applicationDetails?.applicationStatus)
                it.result!!
            }
        )


    /**
     * The response is passed through unchanged and no shared state is touched.
     */
    override suspend fun checkout(applicationId: Long, applicationType: ApplicationType) =
            networkOnlySuspend(
                {
                    remote.checkout(applicationId, applicationType)
                },
                {
                    it
                }
            )


    override fun getApplicationSteps(
        workflow: ApplicationWorkflow,
        workflowGroup: ApplicationWorkflowGroup,
        fields: String?
    ) =
            applicationRepo.getApplicationSteps(workflow, workflowGroup, fields)
                .switchMapOnSuccess { toUpdate ->
                    val steps = toUpdate.toMutableList()
                    // Auctioneers skip the documents step
                    if (professionTypeId == ProfessionTypeId.AUCTIONEER.key) {
                        // Removes from the mutable copy made above, so the list emitted by
                        // applicationRepo is never modified.
                        steps.removeAll { step ->
                            step.key == Step.DOCUMENTS.key
                        }
                    }
                    // The explicit type keeps the new LiveData typed as
                    // Result<List<ApplicationStep>>, so switchMapOnSuccess receives a Success
                    // holding the filtered steps.
                    val data: Result<List<ApplicationStep>> = Result.Success(steps)
                    MutableLiveData(data)
                }

    override suspend fun getCreateApplicationRemoteCall(
        applicationType: ApplicationType,
        remote: ApplicationDataSource,
        params: ApplicationRepo.CreateApplicationParams
    ) =
        networkOnlySuspend(
            {
                // The remote parameter shadows the class's ProfessionalDataSource field, so this
                // call goes to the ApplicationDataSource that was passed in. The request carries
                // only the remote key of the application type.
                remote.createApplication(CreateApplicationRequest(applicationType.getRemoteKey().key), false)
            },
            {
                // The non-null assertion makes a null result throw instead of being returned.
                it.result!!
            }
        )


    override suspend fun downloadProfessionalLicense(
        applicationType: ApplicationType,
        applicationId: Long,
        outOutputPath: String?,
        documentName: String?
    ) =
        networkOnlySuspend(
            {
                // A null output path or document name is passed to toResultFile as an empty
                // string.
                documentsDataSource.downloadProfessionalLicense(applicationId, applicationType)
                    .toResultFile(outOutputPath.orEmpty(), documentName.orEmpty())
            },
            { it })

    override suspend fun validateThinkPropWithEID(validateThinkPropRequest: ValidateThinkPropRequest) =
        networkOnlySuspend(
            {
                // Like checkout, this call only forwards the request and returns the response as
                // it arrives, without changing any stored application state.
                remote.validateThinkPropWithEID(validateThinkPropRequest)
            },
            {
                it
            }
        )
}
