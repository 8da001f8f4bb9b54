/*
 * Builds the repository for property management agreement (PMA) applications on top of a shared
 * application repository, and hands every member it does not override to that repository. Most
 * operations pair a request step with a response step inside networkOnlyLiveData or
 * networkOnlySuspend, so callers observe a Result rather than calling the data source directly.
 * The added-buildings list combines a remote mediator with a local property query into a paging
 * flow. State such as applicationId and applicationStatus lives in the delegated repository, so
 * the request builders here read and write the same application state as applicationRepo.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import ae.mitevel.dari.core.local.dao.PropertyDao
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.application.ApplicationStep
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflow
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflowGroup
import ae.mitevel.dari.core.local.entity.application.TerminatePMAWorkFlow
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.mappers.toPropertyEntity
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.ContractDataSource
import ae.mitevel.dari.core.remote.datasource.PMADataSource
import ae.mitevel.dari.core.remote.request.pma.PMAPartyCompany
import ae.mitevel.dari.core.remote.request.pma.PMAPartyPerson
import ae.mitevel.dari.core.remote.request.pma.RegisterPMARequest
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import ae.mitevel.dari.core.remote.response.pma.AddPMAConstants
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.paging.utils.createPagingFlow
import ae.mitevel.dari.core.utils.doOnError
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.networkOnlySuspend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Because of `ApplicationRepo by applicationRepo`, reads of applicationId or applicationStatus
 * inside this class go to the injected applicationRepo, and any write also lands there.
 */
class PMARepoImpl @Inject constructor(
    internal val dataSource: PMADataSource,
    internal val propertyDao: PropertyDao,
    internal val applicationRepo: ApplicationRepo,
    internal val database: DariDatabase,
    internal val contractDataSource: ContractDataSource
) : PMARepo, ApplicationRepo by applicationRepo {

    /**
     * The paging key follows the contract when there is one. For example, contractId -1 with
     * applicationId 42 gives key "42", while contractId 7 gives key "7". The mediator still
     * receives both raw ids.
     */
    override fun listAddedBuildings(
        applicationId: Long,
        contractId: Long,
        scope: CoroutineScope
    ): Flow<PagingDataWithSource<PropertyEntity>> {
        // A contract id of -1 means there is no final contract, so the application id is the key
        val key = contractId.takeIf { it != -1L }?.toString() ?: applicationId.toString()
        // The mediator fills the database for this key. The local query below reads from the same
        // database, so both must use the same key.
        val mediator = PMASelectedBuildingsRemoteMediator(
            dataSource,
            database,
            key,
            applicationId,
            contractId
        )

        val countDao = database.totalCountDao()

        // Rows are filtered by the mediator's classHash as well as the key, so rows cached under
        // the same key by another mediator are not returned. countDao is passed alongside for the
        // total count.
        return createPagingFlow(mediator, { propertyDao.getAllProperties(mediator.classHash, key) }, countDao, scope, key)
    }

    /**
     * The response step gets the ids as strings, which is the form it compares against.
     */
    override fun validateProperties(propertiesIds: List<Long>) = networkOnlyLiveData(
        { validatePropertiesRequest(propertiesIds) },
        { validatePropertiesResponse(it, propertiesIds.map { id -> id.toString() }) }
    ).doOnError {
        // On error the status is reset by list size. An empty id list goes back to ADD_PROPERTIES,
        // and any non-empty list stays at PROPERTIES_VALIDATION, so a retry resumes at the
        // matching step.
        val validStatus =
            if (propertiesIds.isEmpty()) ApplicationProgressStatus.ADD_PROPERTIES
            else ApplicationProgressStatus.PROPERTIES_VALIDATION

        applicationStatus = validStatus
    }

    /**
     * Registers an individual as the PMA party; a company is handled by submitPMACompanyParty
     * below.
     */
    override fun submitPMAPersonParty(party: Party) = networkOnlyLiveData(
        { submitPMAPersonPartyRequest(party) },
        { submitPMAPersonPartyResponse(it) }
    )

    override fun submitPMACompanyParty(companyInfo: CompanyInfo) = networkOnlyLiveData(
        { submitPMACompanyPartyRequest(companyInfo) },
        { submitPMACompanyPartyResponse(it) }
    )

    /**
     * Each appendix pair is handed to the request unchanged; no ordering or de-duplication is
     * applied here.
     */
    override fun submitPMAAppendixes(appendixes: List<Pair<String, String>>) =
        networkOnlyLiveData(
            { submitPMAAppendixesRequest(appendixes) },
            { submitPMAAppendixesResponse(it) }
        )

    /**
     * The agreement details are submitted as one call. getStepAnalyticsData below builds a similar
     * request for the same step without sending it.
     */
    override fun submitPMAAgreementDetails(details: PMARepo.PMAAgreementDetails) =
        networkOnlyLiveData(
            { submitPMAAgreementDetailsRequest(details) },
            { submitPMAAgreementDetailsResponse(it) }
        )

    /**
     * Forwards explicitly to applicationRepo, so cancellation behaves exactly as in the shared
     * repository.
     */
    override fun cancelApplication(cancellationStatus: CancelApplicationStatus) =
        applicationRepo.cancelApplication(cancellationStatus)

    /**
     * A null date is passed through to the request as is.
     */
    override fun checkoutCancellation(date: String?) = networkOnlyLiveData(
        { checkoutCancellationRequest(date) },
        { checkoutCancellationResponse(it) }
    )

    override fun checkoutApplication(): LiveData<Result<Any?>> = networkOnlyLiveData(
        { checkoutApplicationRequest() },
        { checkoutApplicationResponse(it) }
    )

    /**
     * A successful load makes the loaded application the current one (id, number and status).
     * The id used for the request is the argument, not the delegated applicationId.
     */
    override fun getApplicationDetails(applicationId: Long) = networkOnlyLiveData(
        { getApplicationDetailsRequest(applicationId) },
        { applicationDetailsResultHandler(this, it) }
    )

    /**
     * The page size is fixed at 6, so page n asks for the nth block of six buildings.
     */
    override fun getAddedBuildings(page: Int) = networkOnlyLiveData(
        { getAddedBuildingsRequest(page, size = 6) },
        { getAddedBuildingsResponse(it) }
    )

    override fun removeProperty(propertyId: Long) = networkOnlyLiveData(
        { removePropertyCall(propertyId) },
        { removePropertyResultHandler(it) }
    )

    /**
     * The same call serves both directions, and the remove flag picks which one.
     */
    override fun removeUnits(unitsIds: List<Long>, remove: Boolean) =
        networkOnlyLiveData(
            { removeUnitsCall(unitsIds, remove) },
            { removeUnitsResultHandler(it) }
        )

    /**
     * Termination workflows get a fixed step list built locally, with no network call.
     * workflowGroup and source are ignored in that case, and every other workflow goes to
     * applicationRepo.
     */
    override fun getApplicationSteps(
        workflow: ApplicationWorkflow,
        workflowGroup: ApplicationWorkflowGroup,
        source: String?
    ): LiveData<Result<List<ApplicationStep>>> {
        return if (workflow is TerminatePMAWorkFlow) {
            val list = listOf(
                ApplicationStep("UPLOAD_DOCUMENTS", "UPLOAD_DOCUMENTS"),
                ApplicationStep("REVIEW", "REVIEW")
            )
            // The LiveData is created already holding the success value, so an observer receives
            // the two steps as soon as it attaches.
            MutableLiveData(Result.success(list))
        } else applicationRepo.getApplicationSteps(workflow, workflowGroup, source)
    }

    /**
     * This is the suspend variant, so the caller gets the unwrapped Result directly instead of a
     * LiveData.
     */
    override suspend fun getCreateApplicationRemoteCall(
        applicationType: ApplicationType,
        dataSource: ApplicationDataSource,
        params: ApplicationRepo.CreateApplicationParams
    ) = networkOnlySuspend(
        { createApplicationRemoteCall(applicationType, dataSource, params) },
        { createApplicationResultUnwrapper(it) }
    )

    override fun addProperties(
        validProperties: List<PropertyEntity>,
        certificateType: Long?,
        certificateNumber: String?
    ) = networkOnlyLiveData(
        { addPropertiesRequest(validProperties, certificateType, certificateNumber) },
        { addPropertiesResponse(it) }
    )

    /**
     * Single-property counterpart of addProperties, with the same certificate type and number
     * arguments.
     */
    override fun addProperty(property: PropertyEntity, certificateType: Long?, certificateNumber: String?) =
        networkOnlyLiveData(
            { addPropertyRequest(property, certificateType, certificateNumber) },
            { addPropertyResponse(it) }
        )

    /**
     * Queries by application id, for units that are added but not yet in a final contract.
     */
    override suspend fun getAddedUnitsPerBuilding(applicationId: Long, buildingRegNumber: String): Result<List<PropertyEntity>> {
        return when (val result = dataSource.getAddedUnitsPerBuilding(applicationId, buildingRegNumber)) {
            is Result.Success -> {
                // A success with a missing result or property list yields an empty list rather
                // than an error.
                val properties = result.data.result?.properties?.map { it.toPropertyEntity() } ?: emptyList()
                Result.success(properties)
            }
            is Result.Error -> {
                // The error is returned as a copy with the same fields, so its type matches the
                // declared return type.
                result.copy()
            }
            else -> Result.error()
        }
    }

    /**
     * Same mapping as getAddedUnitsPerBuilding, but looked up by the final contract id instead of
     * the application id.
     */
    override suspend fun getPmaFinalContractUnits(contractId: Long, buildingRegNumber: String): Result<List<PropertyEntity>> {
        return when (val result = dataSource.getPmaFinalContractUnits(contractId, buildingRegNumber)) {
            is Result.Success -> {
                // A missing result or property list also becomes an empty list here.
                val properties = result.data.result?.properties?.map { it.toPropertyEntity() } ?: emptyList()
                Result.success(properties)
            }
            is Result.Error -> {
                result.copy()
            }
            else -> Result.error()
        }
    }

    /**
     * Builds the request body that describes a step, without sending anything. The result is null
     * for steps other than parties and agreement details, and also when the input that the chosen
     * branch needs is null.
     */
    override fun getStepAnalyticsData(
        step: AddPMAConstants.Step,
        pmaType: PMAType,
        pmaInvolvedParties: PMAInvolvedParties?,
        isIndividual: Boolean,
        party: Party?,
        companyInfo: CompanyInfo?,
        bankInfo: CompanyInfo?,
        pmaDetails: PMARepo.PMAAgreementDetails?
    ): RegisterPMARequest? {
        // Stays null unless a branch below finds its required input.
        var request: RegisterPMARequest? = null
        when (step) {

            // Parties Details Step
            AddPMAConstants.Step.PARTIES_DETAILS -> {
                // The individual check comes first, so the bank branch only applies to
                // non-individual parties.
                if (isIndividual) {
                    // The person id is the eid, falling back to the unifiedNumber when eid is
                    // null.
                    party?.let {
                        request = RegisterPMARequest(
                            applicationRepo.applicationId,
                            "individual",
                            person = PMAPartyPerson(
                                it.eid ?: it.unifiedNumber,
                                it.nameEn,
                                it.nameAr,
                                it.email,
                                it.phoneNumber,
                                it.nationalityEn,
                                it.nationalityAr,
                                it.birthDate,
                                it.passportIssueDate,
                                it.passportExpiryDate
                            )
                        )
                    }
                } else if (pmaType == PMAType.BANK && pmaInvolvedParties == PMAInvolvedParties.BankAndPropertyOwner ) {
                    // Used only when a bank PMA involves both the bank and the property owner. In
                    // that case bankInfo is used, and companyInfo is ignored.
                    bankInfo?.let {
                        request = RegisterPMARequest(
                            applicationRepo.applicationId,
                            "bank",
                            PMAPartyCompany(
                                it.tradeLicenseNumber,
                                it.companyNameEn,
                                it.companyNameAr,
                                it.companyEmail,
                                it.companyPhone
                            )
                        )
                    }
                } else{
                    // Covers every other non-individual case, including bank PMAs with other
                    // involved parties. A null companyInfo leaves the request null.
                    companyInfo?.let {
                        request = RegisterPMARequest(
                            applicationRepo.applicationId,
                            "company",
                            PMAPartyCompany(
                                it.tradeLicenseNumber,
                                it.companyNameEn,
                                it.companyNameAr,
                                it.companyEmail,
                                it.companyPhone
                            )
                        )
                    }
                }

            }
            // Agreement Details Step
            AddPMAConstants.Step.AGREEMENT_DETAILS -> {
                // The agreement fields are renamed for the request. For example, allowSubPMA
                // becomes allowSubContract and allowAgreementTermination becomes
                // cancelPmaWithoutBothConsent.
                pmaDetails?.let {
                    // Every request built in this method carries the delegated applicationId, so
                    // it describes the current application.
                    request = PMADataSource.getSubmitPMAAgreementDetails(
                        applicationId = applicationRepo.applicationId,
                        contStartDate = it.contStartDate,
                        contEndDate = it.contEndDate,
                        amountType = it.amountType,
                        totalAmount = it.totalAmount,
                        allowFirstPartyAccess = it.allowFirstPartyAccess,
                        rentCollectionBehalfOwner = it.rentCollectionBehalfOwner,
                        allowAgreementTermination = it.allowAgreementTermination,
                        allowSubPMA = it.allowSubPMA
                    )
                }
            }
            else -> {}
        }
        // Returns the last request assigned, or null if no branch assigned one.
        return request
    }

}
