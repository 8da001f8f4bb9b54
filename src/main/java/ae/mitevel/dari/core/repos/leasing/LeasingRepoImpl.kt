package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.local.dao.lookup.OccupantRelationshipDao
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflow
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflowGroup
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.application.OccupantData
import ae.mitevel.dari.core.local.entity.application.UploadedDocument
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.LeasingDataSource
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequest
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import ae.mitevel.dari.core.remote.response.PrimaryContactResponse
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.ContractType
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.Step
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.StepResponse
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.TenantType
import ae.mitevel.dari.core.remote.response.lease.MawaqifUnit
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.utils.LiveDataResultSuccessInstance
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.mapOnSuccess
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.networkOnlySuspend
import ae.mitevel.dari.core.utils.resultLiveData
import ae.mitevel.dari.core.utils.switchMapOnSuccess

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

internal class LeasingRepoImpl @Inject constructor(
    internal val remote: LeasingDataSource,
    internal val applicationRepo: ApplicationRepo,
    internal val occupantRelationshipDao: OccupantRelationshipDao,
) : LeasingRepo, ApplicationRepo by applicationRepo {
    /**
     * Only ever set to true, once the occupant and primary lessor requests of a step submission
     * have both succeeded; nothing here resets it.
     */
    override var addedOccupantSuccessfully = false
        private set

    override suspend fun addUnits(propertiesData: List<PropertyEntity>) = networkOnlySuspend({
        remote.addUnits(applicationRepo.applicationId, propertiesData)
    }, {})

    /**
     * Every read builds a new LiveData. Relations are read from the local table, and the network
     * result is written back into it.
     */
    override val occupantRelationsLookup
        get() = resultLiveData(
            { occupantRelationshipDao.getAll() },
            { remote.getOccupantRelations() },
            { occupantRelationshipDao.insert(it) }
        )

    /**
     * Only updated by a CONFIRMATION step submission; other steps leave the last value in place.
     */
    override val isSharedPremiseNumber: Boolean
        get() = _isSharedPremiseNumber

    /**
     * Any value other than SINGLE_UNIT sends occupants one request per property in
     * submitApplicationStepForm.
     */
    override var leaseUnitType = LeaseUnitType.SINGLE_UNIT

    override suspend fun removeUnits(propertiesData: List<PropertyEntity>) =
        networkOnlySuspend({
            remote.removeUnits(applicationRepo.applicationId, propertiesData)
        }, {})

    override suspend fun getOnwaniAddresses(properties: List<PropertyEntity>) = networkOnlySuspend({
        remote.getOnwaniAddresses(applicationRepo.applicationId, properties)
    }, {})

    override fun uploadDocuments(
        applicationType: ApplicationType,
        workflow: ApplicationWorkflow,
        documents: List<UploadDocumentRequest>,
        criteria: String?,
    ): LiveData<Result<List<String>>> {
        return applicationRepo.uploadDocuments(
            applicationType,
            workflow,
            documents,
            criteria
        )
    }

    override suspend fun getPrimaryContacts(
        id: Long?,
        eid: String?,
        unifiedNumber: String?,
        mobileNumber: String?,
    ) = networkOnlySuspend({
        remote.getPrimaryContacts(
            id,
            eid,
            unifiedNumber,
            mobileNumber
        )
    }, {})

    override suspend fun addPrimaryContact(
        primaryContact: PrimaryContact,
        id: Long?,
        eid: String?,
        unifiedNumber: String?,
        mobileNumber: String?
    ) = networkOnlySuspend({
        remote.addPrimaryContact(primaryContact, id, eid, unifiedNumber, mobileNumber)
    }, {})

    override suspend fun updatePrimaryContact(
        primaryContactId: Long,
        primaryContactEid: String?,
        primaryContactUnifiedNumber: String?,
    ) = networkOnlySuspend({
        remote.updatePrimaryContact(
            primaryContactId,
            primaryContactEid,
            primaryContactUnifiedNumber
        )
    }, {})

    override fun fetchIndividualTenantInfo(eid: String?, unifiedNumber: String?) =
        networkOnlyLiveData({
            remote.fetchIndividualTenantInfo(eid, unifiedNumber)
        }, {})

    /**
     * On success the fetched id becomes the current application id, which every later call that
     * reads applicationRepo.applicationId then uses.
     */
    override fun getLeasingApplication(id: Long) = networkOnlyLiveData({
        remote.getLeasingApplication(id)
    }, {
        applicationRepo.applicationId = id
    })

    override fun getStepAnalyticsData(
        step: Step,
        tenantType: TenantType?,
        contractType: ContractType?,
        occupants: Map<Long, List<OccupantData>>,
        primaryContactResponse: PrimaryContactResponse?,
        fieldsInput: Map<String, String>,
        selectedProperties: ArrayList<PropertyEntity>,
        onwaniAddresses: Map<Long, ArrayList<MawaqifUnit>>,
        selectedUnits: ArrayList<MawaqifUnit>?,
        propertyType: PropertyType,
        onwaniAddressesSelections: LinkedHashMap<String, ArrayList<UploadedDocument>>,
        criteria: String?,
    ): LeaseRegistrationRequest {
        // Builds the request a step would send, without sending it.
        return remote.getLeasingPart(
            step = step,
            tenantType = tenantType,
            contractType = contractType,
            fieldsInput = fieldsInput,
            onwaniAddresses = onwaniAddresses,
            primaryContactResponse = primaryContactResponse,
            leaseUnitType = leaseUnitType,
            selectedProperties = selectedProperties,
            applicationId = applicationRepo.applicationId,
            selectedUnits = selectedUnits,
            propertyType = propertyType,
            onwaniAddressesSelections = onwaniAddressesSelections,
            criteria = criteria
        )
    }

    override suspend fun getCreateApplicationRemoteCall(
        type: ApplicationType,
        data: ApplicationDataSource,
        params: ApplicationRepo.CreateApplicationParams,
    ) = networkOnlySuspend({ data.createApplication(type, params) }, {})

    override suspend fun getPremiseInfoResult(premiseNo: String, errorMessage: String?): Result<String> {
        val premiseInfoResult = networkOnlySuspend({
            remote.getPremiseInfo(applicationId, premiseNo)
        }, { it.result?.premiseDetails?.premiseAddress.orEmpty() })

        // A blank premise info is reported as an error with the given message
        return when (premiseInfoResult) {
            is Result.Success -> {
                if (premiseInfoResult.data.isBlank())
                    Result.error(message = errorMessage)
                else
                    premiseInfoResult
            }

            else -> premiseInfoResult
        }
    }

    override fun getPremiseInfo(premiseNo: String, errorMessage: String?): LiveData<Result<String>> {
        // Same rule as getPremiseInfoResult: a blank premise info becomes an error carrying
        // errorMessage.
        return networkOnlyLiveData({ remote.getPremiseInfo(applicationId, premiseNo) }, {
            it.result?.premiseDetails?.premiseAddress.orEmpty()
        }).map {
            when (it) {
                is Result.Success -> {
                    if (it.data.isBlank())
                        Result.error(message = errorMessage)
                    else
                        it
                }
                else -> it
            }
        }
    }

    override fun registrationCheckout() = networkOnlyLiveData({
        remote.registrationCheckout(applicationRepo.applicationId)
    }, {})

    override fun removeOccupantFromLeasing(propId: Long?, eidOrUnified: String) =
        networkOnlyLiveData<Unit>({
            remote.removeOccupantFromLeasing(applicationRepo.applicationId, propId, eidOrUnified)
        }, {})

    override fun getApplicationSteps(
        workflow: ApplicationWorkflow,
        workflowGroup: ApplicationWorkflowGroup,
        criteria: String?,
    ) =
        applicationRepo.getApplicationSteps(workflow, workflowGroup, criteria).switchMapOnSuccess { steps ->
            MutableLiveData(Result.success(steps))
        }

    override fun getApplicationGroups(stepKey: String) =
        applicationRepo.getApplicationGroups(stepKey)

    override fun getApplicationStepFields(stepKey: String) =
        applicationRepo.getApplicationStepFields(stepKey)

    override fun deleteDocument(
        applicationType: ApplicationType,
        documentType: String,
        criteria: String?,
    ): LiveData<Result<Any>> {
        return applicationRepo.deleteDocument(applicationType, documentType, criteria)
    }

    override fun downloadDocument(
        applicationWorkflow: ApplicationWorkflow,
        applicationType: ApplicationType,
        documentType: String,
        criteria: String?,
        outOutputPath: String,
        documentName: String,
        timeStamp: Long,
    ): LiveData<Result<File>> {
        return applicationRepo.downloadDocument(
            applicationWorkflow,
            applicationType,
            documentType,
            criteria,
            outOutputPath,
            documentName,
            timeStamp
        )
    }

    internal var _isSharedPremiseNumber = false

    override fun submitApplicationStepForm(
        applicationType: ApplicationType,
        step: Step,
        tenantType: TenantType?,
        contractType: ContractType?,
        occupants: Map<Long, List<OccupantData>>,
        primaryContactResponse: PrimaryContactResponse?,
        fieldsInput: Map<String, String>,
        selectedProperties: ArrayList<PropertyEntity>,
        onwaniAddresses: Map<Long, ArrayList<MawaqifUnit>>,
        selectedUnits: ArrayList<MawaqifUnit>?,
        propertyType: PropertyType,
        onwaniAddressesSelections: LinkedHashMap<String, ArrayList<UploadedDocument>>,
        criteria: String?,
        primaryLessorId: Long?,
    ): MediatorLiveData<Result<LeaseRegistration.StepResponse>> {
        // Occupants are sent only from the tenant details step, and only when there are some;
        // otherwise no occupant request is made.
        val occupantsForAddLiveData = if (step == Step.TENANT_DETAILS && occupants.isNotEmpty()) {
            occupants
        } else {
            null
        }

        val addOccupantLiveData = occupantsForAddLiveData?.let { occupantsMap ->
            when (leaseUnitType) {
                LeaseUnitType.SINGLE_UNIT -> {
                    // Requires at least one selected property, since first() throws on an empty
                    // list. A property with no entry in the map sends an empty occupant list.
                    val occupantsForCurrentLease = occupantsMap[selectedProperties.first().id].orEmpty()
                    addOccupantsToCurrentLeasing(occupantsForCurrentLease)
                }

                else -> addMultipleOccupantsToCurrentLeasing(occupantsMap)
            }
        }
            ?: LiveDataResultSuccessInstance()

        // The primary lessor is set only when an id is given; otherwise a success placeholder is
        // used.
        val setPrimaryLessorRequest = primaryLessorId?.let {
            networkOnlyLiveData({
                remote.setPrimaryLesser(applicationRepo.applicationId, it)
            }, {})
        } ?: LiveDataResultSuccessInstance()

        val partRequest = networkOnlyLiveData({
            remote.submitStepPart(
                step = step,
                type = applicationType,
                applicationId = applicationRepo.applicationId,
                tenantType = tenantType,
                contractType = contractType,
                input = fieldsInput,
                onwaniAddresses = onwaniAddresses,
                primaryLessorResponse = primaryContactResponse,
                selectedUnits = selectedUnits,
                propertyType = propertyType,
                leaseUnitType = leaseUnitType,
                properties = selectedProperties,
                additionalDocuments = onwaniAddressesSelections,
                criteria = criteria
            )
        }, {}).doOnSuccess { result ->
            applicationRepo.applicationStatus = result.applicationStatusOverride?.let {
                // A status override from the response takes priority; without one, the status is
                // derived from the submitted step.
                ApplicationProgressStatus.fromResponse(it)
            } ?: ApplicationProgressStatus.fromWorkflowStep(step)
            if (step == Step.CONFIRMATION) {
                // A null or blank type override means the premise number is not shared.
                _isSharedPremiseNumber = !result.applicationTypeOverride.isNullOrBlank()
            }
        }

        // The step part is reached only after the occupant and primary lessor results have both
        // succeeded. The flag is also set when either side was only a placeholder, for example on
        // steps that add no occupants.
        return addOccupantLiveData
            .join(setPrimaryLessorRequest) { _, _ -> addedOccupantSuccessfully = true }
            .switchMapOnSuccess { partRequest }
            .mapOnSuccess(::StepResponse)
    }

    /**
     * A single request carries every occupant of the one selected property.
     */
    private fun addOccupantsToCurrentLeasing(occupants: List<OccupantData>) = networkOnlyLiveData({
        remote.addSingleUnitOccupantsToLeasing(
            applicationRepo.applicationId,
            occupants
        )
    }, {})

    private fun addMultipleOccupantsToCurrentLeasing(occupants: Map<Long, List<OccupantData>>) =
        object : MutableLiveData<Result<List<List<OccupantData>>>>() {
            private val scope = CoroutineScope(Dispatchers.IO)

            init {
                // One request per property, all running in parallel. For example, a map with three
                // properties sends three requests.
                upload(occupants.map { (propertyId, propertyOccupants) ->
                    scope.async {
                        networkOnlySuspend({
                            remote.addOccupantsToLeasing(
                                propertyId,
                                applicationRepo.applicationId,
                                propertyOccupants
                            )
                        }, {})
                    }
                })
            }

            // Posts the first failed request, otherwise the data of every request
            private fun upload(addDeferred: List<Deferred<Result<List<OccupantData>>>>) {
                scope.launch {
                    // Waits for every request, so a failure does not cut the others short.
                    val result = addDeferred.awaitAll()

                    val errors = result.filterIsInstance<Result.Error>()

                    // The error posted is the first in map iteration order, not the first to fail
                    // in time. With errors for the second and third properties, the second one is
                    // posted.
                    val postResult = if (errors.isNotEmpty()) {
                        errors.first()
                    } else {
                        // This cast holds because no result here is an error, and the exhaustive
                        // when in getPremiseInfo shows Result has only Success and Error. Each
                        // list keeps the position of its property in the map.
                        val allData: List<List<OccupantData>> = result.map {
                            (it as Result.Success<List<OccupantData>>).data
                        }

                        Result.success(data = allData)
                    }

                    // postValue is used because this coroutine runs off the main thread.
                    postValue(postResult)
                }
            }
        }

    override fun cancelApplication(status: CancelApplicationStatus) =
        applicationRepo.cancelApplication(status)

    override fun createApplication(
        applicationType: ApplicationType,
        params: ApplicationRepo.CreateApplicationParams,
        repo: ApplicationRepo,
    ) =
        applicationRepo.createApplication(applicationType, params, repo)

    override fun dotNetCheckoutApplication(applicationType: ApplicationType) =
        applicationRepo.dotNetCheckoutApplication(applicationType)

    /**
     * The id is held by applicationRepo, so setting it here also changes the id used by every
     * remote call in this class.
     */
    override var applicationId: Long
        get() = applicationRepo.applicationId
        set(value) {
            applicationRepo.applicationId = value
        }

    override val uploadedDocuments
        get() = applicationRepo.uploadedDocuments

    override var applicationNumber: String?
        get() = applicationRepo.applicationNumber
        set(value) {
            applicationRepo.applicationNumber = value
        }

    override var applicationStatus: ApplicationProgressStatus
        get() = applicationRepo.applicationStatus
        set(value) {
            applicationRepo.applicationStatus = value
        }

    override var canCancelApplication: Boolean
        get() = applicationRepo.canCancelApplication
        set(value) {
            applicationRepo.canCancelApplication = value
        }

    override fun clearCurrentApplicationCache() {
        applicationRepo.clearCurrentApplicationCache()
    }

    override suspend fun downloadPreviewContractByAppId(
        type: ApplicationType,
        appId: Long,
        fileName: String?,
        criteria: String?,
    ) =
        applicationRepo.downloadPreviewContractByAppId(type, appId, fileName, criteria)
}
