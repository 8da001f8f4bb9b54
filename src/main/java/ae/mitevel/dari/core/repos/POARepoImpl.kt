/*
 * Runs the power-of-attorney application's remote calls and turns each response into a LiveData
 * stream or a suspend Result, using networkOnlyLiveData or networkOnlySuspend with a call lambda
 * and a mapping lambda. ApplicationRepo is delegated to the injected applicationRepo, so
 * applicationId, applicationNumber and applicationStatus are one shared state.
 * fetchPOAApplicationDetails writes that state, and addParty, checkoutPOA, removeParty and
 * toRequest read it. A details fetch or an application creation therefore has to come before those
 * calls, or they send whatever id is currently stored.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.poa.ApplicationDetail
import ae.mitevel.dari.core.local.entity.poa.POAApplicationDetails
import ae.mitevel.dari.core.local.entity.poa.POADetails
import ae.mitevel.dari.core.local.entity.poa.POAInitiatorType
import ae.mitevel.dari.core.local.entity.poa.POARejectReason
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.mappers.toLocalOwner
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.POADataSource
import ae.mitevel.dari.core.remote.datasource.PartiesDataSource
import ae.mitevel.dari.core.remote.request.AddPartyRequest
import ae.mitevel.dari.core.remote.request.AddPoaDetailsRequest
import ae.mitevel.dari.core.remote.request.CreateApplicationRequest
import ae.mitevel.dari.core.remote.request.PoaRequestInfo
import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.PartySide
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.poa.AddPOAConstants
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.networkOnlySuspend

import javax.inject.Inject

/**
 * Because of the delegation, the inherited applicationId used here reads and writes the same
 * property as applicationRepo.applicationId.
 */
class POARepoImpl @Inject constructor(
    private val partiesDataSource: PartiesDataSource,
    private val poaDataSource: POADataSource,
    private val applicationRepo: ApplicationRepo,
) : POARepo,
    ApplicationRepo by applicationRepo {

    override fun searchOwner(identifier: String) =
        networkOnlyLiveData({
            partiesDataSource.searchOwner(identifier)
        }, {
            // The mapping uses `!!`, so a response with a null result throws instead of producing
            // an owner.
            it.result!!.toLocalOwner()
        })

    override fun addPOADetails(request: POARepo.POADetailsRequest) =
        networkOnlyLiveData({
            poaDataSource.addPoaDetails(request.toRequest())
        }, {
            // The remote response is passed through unchanged, so callers read its status and
            // result themselves.
            it
        })

    /**
     * The party is attached to the currently stored application id, and side.key tells the server
     * which side of the POA the party joins.
     */
    override suspend fun addParty(party: Party, side: PartySide): Result<Long> =
        networkOnlySuspend({
            poaDataSource.addParty(
                AddPartyRequest(
                    applicationRepo.applicationId,
                    party.userId,
                    party.companyId,
                    party.email,
                    party.phoneNumber,
                    side.key
                )
            )
        }, {
            // The value is -1L when the response has no result or no id, so callers can tell that
            // no party id came back.
            it.result?.id ?: -1L
        })

    override fun checkoutPOA() = networkOnlyLiveData({
        // Checkout applies to whichever application id is stored at the moment the call runs.
        poaDataSource.checkoutPOA(applicationRepo.applicationId)
    }, {
        it
    })

    /**
     * The response is returned as is, with no mapping to local entities.
     */
    override suspend fun fetchPOADail(poaNumber: String) = networkOnlySuspend({
        poaDataSource.fetchPOADetails(poaNumber)
    }, {
        it
    })

    override fun fetchPOAApplicationDetails(applicationId: Long) =
        networkOnlyLiveData({
            poaDataSource.fetchAddPOAApplicationDetails(applicationId)
        }, {
            // Cache the current application state before mapping the details
            val details = it.result
            // The qualifier is needed because the function parameter applicationId shadows the
            // delegated property. When the response has no application details, the stored id
            // becomes -1.
            this@POARepoImpl.applicationId = details?.applicationDetails?.applicationId ?: -1
            applicationNumber = details?.applicationDetails?.applicationNumber
            applicationStatus =
                ApplicationProgressStatus.getTaskState(details?.applicationDetails?.applicationStatus)
            // The state caching above accepts a null result, but this mapping needs a non-null one
            // and throws through `!!` otherwise.
            with(it.result!!) {
                // Inside `with`, this.applicationId is the response field. When that field is
                // null, the unqualified applicationId falls back to the function parameter.
                POAApplicationDetails(
                    applicationId = this.applicationId ?: applicationId,
                    poaDetails = poaDetails?.let {
                        // Missing text fields become empty strings and missing city or country ids
                        // become -1, so POADetails never holds null for them.
                        POADetails(
                            poaNumber = it.poaNumber ?: "",
                            poaSource = AddPOAConstants.POASource.getSource(it.poaSource),
                            poaTypeConst = it.poaType ?: "",
                            poaClassificationConst = it.poaClassification ?: "",
                            startDate = it.startDate,
                            endDate = it.endDate,
                            cityId = it.cityId ?: -1,
                            countryId = it.countryId ?: -1,
                            attestationNumber = it.attestationNumber,
                            applicantType = POAInitiatorType.getType(it.applicantType)
                        )
                    },
                    applicationDetail = applicationDetails?.let { dto ->
                        ApplicationDetail(
                            applicationId = dto.applicationId,
                            applicationType = dto.applicationType,
                            applicationStatusEn = dto.applicationStatusEn,
                            applicationStatusAr = dto.applicationStatusAr,
                            applicationAdminStatus = dto.applicationAdminStatus,
                            initiatorUserId = dto.initiatorUserId ?: 0,
                            initiatorName = dto.initiatorName,
                            initiatorNameAr = dto.initiatorNameAr,
                            rejectReason = dto.rejectionReason?.let { rejectDto ->
                                POARejectReason(
                                    id = rejectDto.id,
                                    reason = rejectDto.reason,
                                    status = rejectDto.rejectType,
                                    actionedUserId = rejectDto.actionedUserId,
                                )
                            },
                            canCancel = dto.canCancel ?: false,
                            creationDate = dto.creationDate,
                            applicationStatus = dto.applicationStatus,
                            applicationNumber = dto.applicationNumber,
                            progressStatus = dto.progressStatus
                        )
                    },
                    owners = partiesList?.firstParties?.map {
                        // Every first party is mapped as an owner, giving an empty list when there
                        // are none. Only the first second party becomes the representative, which
                        // is null when that list is absent or empty.
                        it.toLocal()
                    } ?: emptyList(),
                    representative = partiesList?.secondParties?.firstOrNull()?.toLocal()
                )
            }
        })

    /**
     * The party is removed from the currently stored application, not from an application passed
     * in by the caller.
     */
    override suspend fun removeParty(partyId: Long): Result<RemoteResponse<Any>> {
        return networkOnlySuspend({
            poaDataSource.removeParty(applicationRepo.applicationId, partyId)
        }, {
            it
        })
    }

    /**
     * This overrides the delegated hook, so creating an application from this repository sends the
     * type's remote key with the flag set to false. A null result throws through `!!`.
     */
    override suspend fun getCreateApplicationRemoteCall(
        type: ApplicationType,
        source: ApplicationDataSource,
        params: ApplicationRepo.CreateApplicationParams,
    ): Result<CreateApplicationResponse> {
        return networkOnlySuspend({
            source.createApplication(CreateApplicationRequest(type.getRemoteKey().key), false)
        }, {
            it.result!!
        })
    }

    override fun getStepAnalyticsData(
        step: AddPOAConstants.Step,
        request: POARepo.POADetailsRequest?,
    ): AddPoaDetailsRequest? {
        // The result is non-null only for the POA_DETAILS step with a non-null request, and every
        // other step gives null.
        var analyticsData: AddPoaDetailsRequest? = null
        when (step) {
            AddPOAConstants.Step.POA_DETAILS -> {
                analyticsData = request?.let {
                    it.toRequest()
                }
            }

            else -> {}
        }
        return analyticsData
    }

    /**
     * The stored applicationId is read when this runs. Details sent before any application exists
     * therefore carry whatever id is held at that time, such as -1 after a fetch that had no
     * details.
     */
    fun POARepo.POADetailsRequest.toRequest() = AddPoaDetailsRequest(
        applicationId = applicationRepo.applicationId,
        poaInfo = PoaRequestInfo(
            poaNumber = poaNumber,
            poaType = poaType,
            poaClassification = poaClassification,
            poaSource = poaSource,
            applicantType = applicantType,
            startDate = startDate,
            endDate = endDate,
            cityId = cityId,
            countryId = countryId,
            attestationNumber = attestationNumber
        )
    )
}
