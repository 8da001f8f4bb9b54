/*
 * Backs the lease registration flow by pairing, for each remote operation, a request function or
 * object with a response mapper and handing both to networkOnlySuspend for suspend callers or to
 * networkOnlyLiveData or resultLiveData for observers. Generic application work is forwarded to
 * the injected applicationRepo: documents, steps, groups, cancellation, checkout, and the current
 * application id, number, status and cancel flag. That state therefore lives in one place and is
 * shared with it. The class keeps three pieces of lease state of its own: leaseUnitType, the
 * shared-premise flag and the occupant success flag. Submitting a step joins an optional occupant
 * upload with an optional primary lessor call, then sends the step's form part.
 */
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
import ae.mitevel.dari.core.remote.response.lease.OnwaniAddress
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
import androidx.lifecycle.map

import javax.inject.Inject

import java.io.File

/**
 * The constructor fields are internal, so the request, mapper and provider helpers that receive
 * this repo can reach the data source, the application repo and the DAO. ApplicationRepo is
 * delegated with by, and several of its members are still overridden below to forward explicitly.
 */
class LeasingRepoImpl @Inject constructor(
    internal val remote: LeasingDataSource,
    internal val applicationRepo: ApplicationRepo,
    internal val occupantRelationshipDao: OccupantRelationshipDao,
) : LeasingRepo, ApplicationRepo by applicationRepo {
    /**
     * Set by each step submission once the occupant and primary lessor results are both in: true
     * when the occupant side succeeded.
     */
    override var addedOccupantSuccessfully = false

    /**
     * The request object and the mapper are separate instances; only their invoke functions are
     * passed, one to make the call and one to turn its response into the result.
     */
    override suspend fun addUnits(plotIds: List<Long>) =
        networkOnlySuspend(AddUnitsRequest(this, plotIds)::invoke, AddUnitsResponseMapper()::invoke)

    /**
     * Three collaborators, each built with this repo, supply the observed data, fetch it remotely
     * and store what was fetched, and resultLiveData combines them into one observable result.
     */
    override fun getOccupantRelationsLookup() = resultLiveData(
        OccupantRelationsLiveDataProvider(this),
        OccupantRelationsFetcher(this)::invoke,
        OccupantRelationsStorer(this)::invoke
    )

    /**
     * Only updated by a property or premise details step submission; other steps leave the last
     * value in place.
     */
    override fun isSharedPremiseNumber(): Boolean = _isSharedPremiseNumber

    /**
     * Starts as SINGLE_UNIT and is read when a step is submitted, when analytics data is built and
     * by the step mapper, so it must be set before those calls to take effect.
     */
    override var leaseUnitType = LeaseUnitType.SINGLE_UNIT

    /**
     * The request lambda and the response reference both name removeUnits, and Kotlin picks each
     * overload by its argument types.
     */
    override suspend fun removeUnits(plotIds: List<Long>) =
        networkOnlySuspend({ removeUnits(this, plotIds) }, ::removeUnits)

    override suspend fun getOnwaniAddresses(plotId: Long) =
        networkOnlySuspend({ fetchOnwaniAddresses(plotId) }, ::extractOnwaniAddresses)

    /**
     * This is the list overload of the single-plot lookup above; it uses a separate fetch and
     * extractor for many plots at once.
     */
    override suspend fun getOnwaniAddresses(plotIds: List<Long>) =
        networkOnlySuspend({ fetchPlotsOnwaniAddresses(plotIds) }, ::extractPlotOnwaniAddresses)

    override fun uploadDocuments(
        applicationType: ApplicationType,
        workflow: ApplicationWorkflow,
        documents: List<UploadDocumentRequest>,
        stepKey: String?,
    ): LiveData<Result<List<String>>> {
        // This is a pure pass-through, so the upload runs against whatever application id
        // applicationRepo currently holds.
        return applicationRepo.uploadDocuments(
            applicationType,
            workflow,
            documents,
            stepKey
        )
    }

    /**
     * Every identifier is nullable and passed on unchanged, so which of them drives the lookup is
     * decided by the request helper.
     */
    override suspend fun getPrimaryContacts(
        applicationId: Long?,
        licenseNumber: String?,
        emirateId: String?,
        unifiedNumber: String?,
    ) = networkOnlySuspend({
        getPrimaryContacts(
            this,
            applicationId,
            licenseNumber,
            emirateId,
            unifiedNumber
        )
    }, ::getPrimaryContacts)

    override suspend fun addPrimaryContact(
        primaryContact: PrimaryContact,
        applicationId: Long?,
        licenseNumber: String?,
        emirateId: String?,
        unifiedNumber: String?
    ) = networkOnlySuspend(
        AddPrimaryContactRequest(this, primaryContact, applicationId, licenseNumber, emirateId, unifiedNumber)::invoke,
        PrimaryContactResponseMapper()::invoke
    )

    /**
     * All three values are required here, unlike the nullable lookup keys of the primary-contact
     * calls above.
     */
    override suspend fun updatePrimaryContact(
        applicationId: Long,
        phoneNumber: String,
        email: String,
    ) = networkOnlySuspend({
        updatePrimaryContactRequest(
            this,
            applicationId,
            phoneNumber,
            email
        )
    }, ::updatedPrimaryContact)

    /**
     * This is the LiveData form of a network-only call: nothing is cached, and each call builds a
     * fresh request.
     */
    override fun fetchIndividualTenantInfo(eidOrUnified: String, dateOfBirth: String) =
        networkOnlyLiveData(
            IndividualTenantInfoRequest(this, eidOrUnified, dateOfBirth)::invoke,
            IndividualTenantInfoMapper()::invoke
        )

    /**
     * On success the fetched id becomes the current application id (with its number and status),
     * which every later call that reads applicationRepo.applicationId then uses.
     */
    override fun getLeasingApplication(id: Long) = networkOnlyLiveData(
        LeasingApplicationFetcher(this, id)::invoke,
        LeasingApplicationResponseHandler(this, id)::invoke
    )

    /**
     * This builds a request object without sending it. It reads the current leaseUnitType and
     * applicationRepo.applicationId at call time, so both must already be set, for example by
     * getLeasingApplication.
     */
    override fun getStepAnalyticsData(
        step: Step,
        tenantType: TenantType?,
        contractType: ContractType?,
        occupants: Map<Long, List<OccupantData>>,
        primaryContact: PrimaryContactResponse?,
        stepFieldsKeys: Map<String, Any?>,
        propertiesDetails: List<PropertyEntity>,
        plotOnawaniAddressMap: Map<Long, List<OnwaniAddress>>,
        premisesList: List<String>,
        propertyType: PropertyType,
        plotOnawaniAddressMapSelection: Map<Long, OnwaniAddress>,
        dateOfBirth: String?,
    ): LeaseRegistrationRequest? {
        return remote.getLeasingPart(
            step = step,
            tenantType = tenantType,
            contractType = contractType,
            fieldsInput = stepFieldsKeys,
            onwaniAddresses = plotOnawaniAddressMap,
            primaryContactResponse = primaryContact,
            leaseUnitType = leaseUnitType,
            selectedProperties = propertiesDetails,
            applicationId = applicationRepo.applicationId,
            premises = premisesList,
            propertyType = propertyType,
            onwaniAddressesSelections = plotOnawaniAddressMapSelection,
            dateOfBirth = dateOfBirth
        )
    }

    /**
     * The request is built from the given source and params, not from this repo, so it uses none
     * of the lease state held here.
     */
    override suspend fun getCreateApplicationRemoteCall(
        type: ApplicationType,
        source: ApplicationDataSource,
        params: ApplicationRepo.CreateApplicationParams,
    ) = networkOnlySuspend(
        CreateApplicationRemoteCall(type, source, params)::invoke,
        CreateApplicationResponseMapper()::invoke
    )

    override suspend fun getPremiseInfoResult(premiseNo: String, errorMessage: String?): Result<String> {
        // The suspend counterpart of getPremiseInfo; it fetches the premise and extracts its
        // address string.
        val premiseInfoResult = networkOnlySuspend({ fetchPremiseInfo(premiseNo) }, ::extractPremiseAddress)

        // A blank premise info is reported as an error with the given message
        return when (premiseInfoResult) {
            is Result.Success -> {
                // isBlank also catches whitespace. For example, Success("  ") becomes an error
                // carrying errorMessage, while Success("Plot 5") is returned as is.
                if (premiseInfoResult.data.isBlank())
                    Result.error(message = errorMessage)
                else
                    premiseInfoResult
            }

            else -> premiseInfoResult
        }
    }

    /**
     * Same fetch as getPremiseInfoResult, but as LiveData, with each emission passed through a
     * mapper built with errorMessage.
     */
    override fun getPremiseInfo(premiseNo: String, errorMessage: String?): LiveData<Result<String>> {
        return networkOnlyLiveData({ fetchPremiseInfo(premiseNo) }, ::extractPremiseAddress)
            .map(PremiseInfoBlankToError<Result<String>, Result<String>>(errorMessage)::apply)
    }

    /**
     * The typed lambda parameter pins which registrationCheckout overload handles the response,
     * since this member has the same name.
     */
    override fun registrationCheckout() =
        networkOnlyLiveData({ registrationCheckout(this) }, { response: RemoteResponse<Any> -> registrationCheckout(response) })

    /**
     * propId is nullable and is passed after the identifier, in a different order from this
     * method's own parameters.
     */
    override fun removeOccupantFromLeasing(propId: Long?, eidOrUnified: String) =
        networkOnlyLiveData({
            removeOccupantFromLeasing(this, eidOrUnified, propId)
        }, ::removeOccupantFromLeasing)

    /**
     * A single-unit lease drops the premise step (ApplicationStepsMapper).
     */
    override fun getApplicationSteps(
        workflow: ApplicationWorkflow,
        workflowGroup: ApplicationWorkflowGroup,
        stepKey: String?,
    ) =
        applicationRepo.getApplicationSteps(workflow, workflowGroup, stepKey)
            .switchMapOnSuccess(ApplicationStepsMapper(this)::invoke)

    /**
     * Like the step-fields lookup below, this forwards unchanged and adds no lease-specific
     * mapping.
     */
    override fun getApplicationGroups(stepKey: String) =
        applicationRepo.getApplicationGroups(stepKey)

    override fun getApplicationStepFields(stepKey: String) =
        applicationRepo.getApplicationStepFields(stepKey)

    override fun deleteDocument(
        applicationType: ApplicationType,
        documentType: String,
        documentSubtype: String,
    ): LiveData<Result<Any>> {
        return applicationRepo.deleteDocument(applicationType, documentType, documentSubtype)
    }

    override fun downloadDocument(
        applicationWorkflow: ApplicationWorkflow,
        applicationType: ApplicationType,
        documentType: String,
        documentSubtype: String,
        outOutputPath: String,
        documentName: String,
        documentId: Long,
    ): LiveData<Result<File>> {
        // The output path and name are used as given; the file result comes from applicationRepo.
        return applicationRepo.downloadDocument(
            applicationWorkflow,
            applicationType,
            documentType,
            documentSubtype,
            outOutputPath,
            documentName,
            documentId
        )
    }

    /**
     * This field is internal and mutable so the updater built in submitApplicationStepForm can
     * write it. It is read through isSharedPremiseNumber.
     */
    internal var _isSharedPremiseNumber = false

    /**
     * Builds three LiveData sources up front and chains them. The chain is occupant result joined
     * with primary lessor result, then the step form part, then wrapping the part's data in
     * StepResponse.
     */
    override fun submitApplicationStepForm(
        step: Step,
        tenantType: TenantType?,
        contractType: ContractType?,
        occupants: Map<Long, List<OccupantData>>,
        primaryContact: PrimaryContactResponse?,
        stepFieldsKeys: Map<String, Any?>,
        propertiesDetails: List<PropertyEntity>,
        plotOnawaniAddressMap: Map<Long, List<OnwaniAddress>>,
        premisesList: List<String>,
        propertyType: PropertyType,
        plotOnawaniAddressMapSelection: Map<Long, OnwaniAddress>,
        applicationType: ApplicationType,
        dateOfBirth: String?,
        primaryLessorId: Long?,
    ): LiveData<Result<StepResponse>> {
        // Occupants are sent only on the tenant details step and only when the map has entries;
        // every other case falls through to the success placeholder.
        val occupantsForAddLiveData = if (step == Step.TENANT_DETAILS && occupants.isNotEmpty()) {
            occupants
        } else {
            null
        }

        val addOccupantLiveData: LiveData<Result<Any>> = occupantsForAddLiveData?.let { occupantsMap ->
            when (leaseUnitType) {
                LeaseUnitType.SINGLE_UNIT -> {
                    // This requires propertiesDetails to be non-empty, since first() throws
                    // otherwise. For example, with occupants {10: [A, B], 20: [C]} and a first
                    // property of id 10, only A and B are sent; orEmpty sends an empty list when
                    // that id has no entry.
                    val occupantsForCurrentLease = occupantsMap[propertiesDetails.first().id].orEmpty()
                    addOccupantsToCurrentLeasing(occupantsForCurrentLease)
                }

                // One request per property, all running in parallel
                else -> MultipleOccupantsLiveData(occupantsMap, this)
            }
        }
            ?: successPlaceholder()

        // The lessor call is made only when an id is given; a null id yields the placeholder, so
        // the join still has two sources.
        val setPrimaryLessorRequest: LiveData<Result<Any>> = primaryLessorId?.let {
            // The explicit type arguments fix the raw response type as RemoteResponse<Any?> and
            // the result type as Any, to match the Result<Any> the join expects.
            networkOnlyLiveData<RemoteResponse<Any?>, Any>({
                setPrimaryLessorRequest(this, it)
            }, ::setPrimaryLessorResponse)
        } ?: successPlaceholder()

        // On success, the step and the response data (null replaced by Unit) go to the
        // shared-premise updater, which is how _isSharedPremiseNumber changes.
        val partRequest = networkOnlyLiveData({
            submitApplicationStepFormPartRequest(
                impl = this,
                step = step,
                tenantType = tenantType,
                contractType = contractType,
                fieldsInput = stepFieldsKeys,
                primaryContact = primaryContact,
                selectedProperties = propertiesDetails,
                onwaniAddresses = plotOnawaniAddressMap,
                premises = premisesList,
                propertyType = propertyType,
                applicationType = applicationType,
                onwaniAddressesSelections = plotOnawaniAddressMapSelection,
                dateOfBirth = dateOfBirth
            )
        }, ::stepFormPartResponse)
            .doOnSuccess { SharedPremiseNumberUpdater(step, this).invoke(it ?: Unit) }

        // The step part is reached only after the occupant and primary lessor results have both
        // succeeded; the flag records whether the occupant side succeeded (a placeholder counts).
        return addOccupantLiveData
            .join(setPrimaryLessorRequest) { occupant, other ->
                submitApplicationStepFormCombine(this, occupant, other)
            }
            .switchMapOnSuccess { partRequest }
            .mapOnSuccess(::StepResponse)
    }

    /**
     * This is used only for a single-unit lease; a multi-unit lease goes through
     * MultipleOccupantsLiveData instead.
     */
    private fun addOccupantsToCurrentLeasing(occupants: List<OccupantData>): LiveData<Result<Any>> =
        networkOnlyLiveData(AddOccupantsRequest(this, occupants)::invoke, AddOccupantsResponseMapper()::invoke)

    /**
     * The unchecked cast lets one placeholder type stand in for either side of the join when there
     * is nothing to send.
     */
    @Suppress("UNCHECKED_CAST")
    private fun successPlaceholder() = LiveDataResultSuccessInstance() as LiveData<Result<Any>>

    override fun cancelApplication(status: CancelApplicationStatus) =
        applicationRepo.cancelApplication(status)

    /**
     * The repo argument is forwarded as given, so the caller decides which repo the created
     * application is attached to.
     */
    override fun createApplication(
        applicationType: ApplicationType,
        params: ApplicationRepo.CreateApplicationParams,
        repo: ApplicationRepo,
    ) =
        applicationRepo.createApplication(applicationType, params, repo)

    override fun dotNetCheckoutApplication(applicationType: ApplicationType) =
        applicationRepo.dotNetCheckoutApplication(applicationType)

    /**
     * No copy is kept here: reads and writes go straight to applicationRepo, so a change made by
     * any caller is seen by every method that reads it.
     */
    override var applicationId: Long
        get() = applicationRepo.applicationId
        set(value) {
            applicationRepo.applicationId = value
        }

    override var applicationNumber: String?
        get() = applicationRepo.applicationNumber
        set(value) {
            applicationRepo.applicationNumber = value
        }

    /**
     * Stored in applicationRepo together with the id and number, so all three describe the same
     * current application.
     */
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

    /**
     * This clears the cache in applicationRepo only; leaseUnitType and the two flags held in this
     * class keep their values.
     */
    override fun clearCurrentApplicationCache() {
        applicationRepo.clearCurrentApplicationCache()
    }

    /**
     * This takes the application id explicitly instead of reading the current one, so it can fetch
     * a preview for any application.
     */
    override suspend fun downloadPreviewContractByAppId(
        type: ApplicationType,
        applicationId: Long,
        outputPath: String?,
        fileName: String?,
    ) =
        applicationRepo.downloadPreviewContractByAppId(type, applicationId, outputPath, fileName)
}
