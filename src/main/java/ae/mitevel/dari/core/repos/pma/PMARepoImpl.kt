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
import ae.mitevel.dari.core.remote.request.pma.PMAAddPropertyRequestItem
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
 * Members not overridden here, including applicationId and the cache and status helpers, come from
 * the delegated applicationRepo. So every call below works on that repo's current application.
 */
class PMARepoImpl @Inject constructor(
    internal val dataSource: PMADataSource,
    internal val propertyDao: PropertyDao,
    internal val applicationRepo: ApplicationRepo,
    internal val database: DariDatabase,
    internal val contractDataSource: ContractDataSource
) : PMARepo, ApplicationRepo by applicationRepo {

    override fun listAddedBuildings(
        contractId: Long,
        buildingId: Long,
        scope: CoroutineScope
    ): Flow<PagingDataWithSource<PropertyEntity>> {
        // A building id of -1 means no building was chosen, so the contract id is the key
        val key = buildingId.takeIf { it != -1L }?.toString() ?: contractId.toString()
        // The mediator stores rows under the same key that the paging source reads. If the two
        // differ, fetched rows would never show up in the list.
        val mediator = PMASelectedBuildingsRemoteMediator(
            dataSource,
            database,
            key,
            contractId,
            buildingId
        )

        val countDao = database.totalCountDao()

        // countDao and the key let the paging flow track the total for this key only.
        return createPagingFlow(mediator, { propertyDao.getAllProperties(mediator.classHash, key) }, countDao, scope, key)
    }

    /**
     * On failure the status is set back to a step the user can redo. A null or empty list goes
     * back to ADD_PROPERTIES, and a non-empty one goes back to PROPERTIES_VALIDATION.
     */
    override fun validateProperties(propertiesIds: List<Long>?) = networkOnlyLiveData(
        {
            dataSource.validatePMAProperties(
                applicationId,
                propertiesIds
            )
        },
        { it }
    ).doOnError {
        val validStatus =
            if (propertiesIds.isNullOrEmpty()) ApplicationProgressStatus.ADD_PROPERTIES
            else ApplicationProgressStatus.PROPERTIES_VALIDATION

        applicationStatus = validStatus
    }

    override fun submitPMAPersonParty(party: Party?) = networkOnlyLiveData(
        { dataSource.submitPMAPersonParty(applicationId, party, true) },
        { it }
    )

    override fun submitPMACompanyParty(companyInfo: CompanyInfo?) = networkOnlyLiveData(
        { dataSource.submitPMACompanyParty(applicationId, companyInfo, true) },
        { it }
    )

    override fun submitPMAAppendixes(requestList: ArrayList<PMAAddPropertyRequestItem>?) =
        networkOnlyLiveData(
            { dataSource.submitPMAAppendixes(applicationId, requestList) },
            { it }
        )

    override fun submitPMAAgreementDetails(details: PMARepo.PMAAgreementDetails?) =
        networkOnlyLiveData(
            { dataSource.submitPMAAgreementDetails(applicationId, details, true) },
            { it }
        )

    /**
     * This is forwarded straight to the delegated repo, with no PMA-specific handling.
     */
    override fun cancelApplication(cancellationStatus: CancelApplicationStatus) =
        applicationRepo.cancelApplication(cancellationStatus)

    override fun checkoutCancellation(notes: String?) = networkOnlyLiveData(
        { dataSource.checkoutCancellation(applicationId, notes) },
        { it }
    )

    override fun checkoutApplication() = networkOnlyLiveData(
        { dataSource.checkoutApplication(applicationId) },
        { it }
    )

    /**
     * A failed load clears the current application cache, so no stale application stays selected.
     * The id used for the request is the argument, not the delegated applicationId.
     */
    override fun getApplicationDetails(applicationId: Long) = networkOnlyLiveData(
        { dataSource.getApplicationDetails(applicationId) },
        {
            clearCurrentApplicationCache()
            it
        }
    )

    /**
     * The page size is fixed at 6, so page numbers only line up with the server when it uses the
     * same size.
     */
    override fun getAddedBuildings(page: Int) = networkOnlyLiveData(
        { dataSource.getAddedBuildings(applicationId, page, size = 6) },
        { it }
    )

    override fun removeProperty(propertyId: Long) = networkOnlyLiveData(
        { dataSource.removeProperty(applicationId, propertyId) },
        { it }
    )

    override fun removeUnits(unitsIds: List<Long>?, remove: Boolean) =
        networkOnlyLiveData(
            { dataSource.removeUnits(applicationId, unitsIds, remove) },
            { it }
        )

    override fun getApplicationSteps(
        workflow: ApplicationWorkflow,
        workflowGroup: ApplicationWorkflowGroup,
        source: String?
    ): LiveData<Result<List<ApplicationStep>>> {
        // Terminate PMA steps are built locally with no network call, so the result is always an
        // immediate success with two steps. Every other workflow asks the application repo.
        return if (workflow is TerminatePMAWorkFlow) {
            val list = listOf(
                ApplicationStep("UPLOAD_DOCUMENTS", "UPLOAD_DOCUMENTS"),
                ApplicationStep("REVIEW", "REVIEW")
            )
            MutableLiveData(Result.success(list))
        } else applicationRepo.getApplicationSteps(workflow, workflowGroup, source)
    }

    /**
     * The dataSource parameter shadows the PMADataSource property. This call goes to the
     * ApplicationDataSource passed in, not to the PMA one.
     */
    override suspend fun getCreateApplicationRemoteCall(
        applicationType: ApplicationType,
        dataSource: ApplicationDataSource,
        params: ApplicationRepo.CreateApplicationParams
    ) = networkOnlySuspend(
        { createApplicationRemoteCall(applicationType, dataSource, params) },
        { it.result!! }
    )

    override fun addProperties(
        properties: ArrayList<PropertyEntity>,
        contractId: Long?,
        contractNumber: String?
    ) = networkOnlyLiveData(
        { dataSource.addPMAProperties(applicationId, properties, contractId, contractNumber) },
        { it }
    )

    override fun addProperty(property: PropertyEntity, contractId: Long?, contractNumber: String?) =
        networkOnlyLiveData(
            { dataSource.addPMAProperty(property, contractId, contractNumber, applicationId) },
            { it }
        )

    override suspend fun getAddedUnitsPerBuilding(buildingId: Long, contractNumber: String?): Result<List<PropertyEntity>> {
        return when (val result = dataSource.getAddedUnitsPerBuilding(buildingId, contractNumber)) {
            is Result.Success -> {
                // A successful response with no result or no properties gives an empty list, not
                // an error.
                val properties = result.data.result?.properties?.map { it.toPropertyEntity() } ?: emptyList()
                Result.success(properties)
            }
            is Result.Error -> {
                // Errors are passed on as a copy. Any other Result variant becomes a generic
                // error, so callers only ever see success or error.
                result.copy()
            }
            else -> Result.error()
        }
    }

    override suspend fun getPmaFinalContractUnits(contractId: Long, contractNumber: String?): Result<List<PropertyEntity>> {
        return when (val result = dataSource.getPmaFinalContractUnits(contractId, contractNumber)) {
            is Result.Success -> {
                // The same mapping applies here: a missing result or missing properties gives an
                // empty list.
                val properties = result.data.result?.properties?.map { it.toPropertyEntity() } ?: emptyList()
                Result.success(properties)
            }
            is Result.Error -> {
                // Any result that is neither success nor error becomes a generic error.
                result.copy()
            }
            else -> Result.error()
        }
    }

    /**
     * This only builds a request for the parties and agreement steps. It gives null for any other
     * step or when the needed input for the step is null.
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
        var request: RegisterPMARequest? = null
        when (step) {

            // Parties Details Step
            AddPMAConstants.Step.PARTIES_DETAILS -> {
                // Individual is checked first and wins over pmaType. The bank branch needs both
                // BANK and BankAndPropertyOwner, and every other combination uses companyInfo. A
                // null party, bankInfo or companyInfo for the chosen branch leaves the request
                // null.
                if (isIndividual) {
                    party?.let {
                        // When eid is null the unified number goes in the same identity slot.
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
                // becomes isSubLeaseAllowed and rentCollectionBehalfOwner becomes paidOnMyBehalf.
                pmaDetails?.let {
                    request = dataSource.getSubmitPMAAgreementDetails(
                        applicationId = applicationRepo.applicationId,
                        startDate = it.contStartDate,
                        endDate = it.contEndDate,
                        amountType = it.amountType,
                        amount = it.totalAmount,
                        allowPersonalUse = it.allowFirstPartyAccess,
                        paidOnMyBehalf = it.rentCollectionBehalfOwner,
                        areBreachTerminationAllowed = it.allowAgreementTermination,
                        isSubLeaseAllowed = it.allowSubPMA
                    )
                }
            }
            else -> {}
        }
        return request
    }

}
