/*
 * Repository for the waiver musataha application flow: it builds requests from the parties the
 * user entered, sends them through the waiver data source, and maps the responses into local
 * entities. The shared ApplicationRepo members are delegated to the injected applicationRepo, so
 * applicationId, applicationNumber and applicationStatus live there. getApplicationDetails writes
 * those values, while createApplication, checkoutApplication and getStepAnalyticsData read
 * applicationId. Those calls therefore act on whichever id the shared repository holds at the
 * time. Every remote call is wrapped in networkOnlyLiveData or networkOnlySuspend, each given the
 * call and a mapper for its response.
 */
package ae.mitevel.dari.core.repos.waiverMusataha

import ae.mitevel.dari.core.local.entity.ContractDetails
import ae.mitevel.dari.core.local.entity.MusatahaParty
import ae.mitevel.dari.core.local.entity.WaiverMusatahaApplicationDetails
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.mappers.toEntity
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.WaiverMusatahaDataSource
import ae.mitevel.dari.core.remote.request.CreateApplicationRequest
import ae.mitevel.dari.core.remote.request.waiverMusataha.SaveWaiverMusatahaApplicationRequest
import ae.mitevel.dari.core.remote.request.waiverMusataha.WaiverMusatahaPartyRequest
import ae.mitevel.dari.core.remote.response.waiverMusataha.WaiverMusatahaConstants
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.networkOnlySuspend

import javax.inject.Inject

class WaiverMusatahaRepoImpl @Inject constructor(
    private val dataSource: WaiverMusatahaDataSource,
    private val applicationRepo: ApplicationRepo
) : WaiverMusatahaRepo, ApplicationRepo by applicationRepo {

    /**
     * Uses the application id currently held by the shared repository, and the identity mapper
     * returns the raw response unchanged.
     */
    override fun createApplication(details: WaiverMusatahaRepo.CreateWaiverDetails) = networkOnlyLiveData({
        val applicationId = applicationRepo.applicationId
        val request = details.toRequest(applicationId)
        dataSource.createApplication(request)
    }, { it })

    /**
     * Tenants and buyers become the same request type built from userId, companyId and
     * transactionShare, with list order kept. The fee payer value is passed through as is.
     */
    private fun WaiverMusatahaRepo.CreateWaiverDetails.toRequest(applicationId: Long) =
        SaveWaiverMusatahaApplicationRequest(
            applicationId = applicationId,
            tenants = tenants.map { 
                WaiverMusatahaPartyRequest(it.userId, it.companyId, it.transactionShare) 
            },
            buyers = buyers.map { 
                WaiverMusatahaPartyRequest(it.userId, it.companyId, it.transactionShare) 
            },
            feePaidBy = feesPaidBy
        )

    override fun getApplicationDetails(applicationId: Long) = networkOnlyLiveData({
        dataSource.getApplicationDetails(applicationId)
    }, { response ->
        val result = response.result!!
        // This updates the shared repository so that later calls target this application. If
        // applicationDetails is missing, the id becomes -1.
        this.applicationId = result.applicationDetails?.applicationId ?: -1L
        applicationNumber = result.applicationDetails?.applicationNumber
        applicationStatus = ApplicationProgressStatus.getTaskState(result.applicationDetails?.applicationStatus)
        // Null buyers, tenants or owners become empty lists, and a missing plotID gives propertyId
        // -1. A missing contract still yields a ContractDetails whose fields are all null except
        // feesPaidBy, which comes from selectedPartyToPay.
        WaiverMusatahaApplicationDetails(
            propertyId = result.applicationDetails?.plotID ?: -1L,
            contractDetails = result.contractDetails.let { contract ->
                ContractDetails(
                    contractNo = contract?.contractNo,
                    contStartDate = contract?.contStartDate,
                    contEndDate = contract?.contEndDate,
                    dateOfWaiver = contract?.dateOfWaiver,
                    paidUntil = contract?.paidUntil,
                    annualAmount = contract?.annualAmount,
                    contractRemainingAmount = contract?.contractRemainingAmount,
                    feesPaidBy = result.selectedPartyToPay
                )
            },
            buyers = result.buyers?.map { it.toEntity() } ?: emptyList(),
            tenants = result.tenants?.map { it.toEntity() } ?: emptyList(),
            owners = result.owners?.map {
                // Owners are mapped here field by field, with ownerNameAr and ownerNameEn becoming
                // nameAr and nameEn.
                MusatahaParty(
                    tradeLicenseNo = it.tradeLicenseNo,
                    userId = it.userId,
                    companyId = it.companyId,
                    eid = it.eid,
                    nameAr = it.ownerNameAr,
                    nameEn = it.ownerNameEn
                )
            } ?: emptyList()
        )
    })

    /**
     * Makes the same remote call as getApplicationDetails but returns the raw result and leaves
     * the shared id, number and status untouched.
     */
    override suspend fun getApplicationDetailsResponse(applicationId: Long) = networkOnlySuspend({
        dataSource.getApplicationDetails(applicationId)
    }) { it.result!! }

    /**
     * Suspend form of getApplicationRegistrationFee; both map the payment breakdown with toLocal.
     */
    override suspend fun getApplicationRegistrationFeeFlow(
        applicationId: Long,
    ) = networkOnlySuspend({
        dataSource.getApplicationPaymentBreakDown(applicationId)
    }, { it.result!!.toLocal() })

    override fun getApplicationRegistrationFee(applicationId: Long) = networkOnlyLiveData({
        dataSource.getApplicationPaymentBreakDown(applicationId)
    }, { it.result!!.toLocal() })

    override suspend fun getCreateApplicationRemoteCall(
        type: ApplicationType,
        dataSource: ApplicationDataSource,
        params: ApplicationRepo.CreateApplicationParams
    ) = networkOnlySuspend({
        // Params of any other ApplicationRepo type throw inside the network block instead of being
        // sent.
        val mParams = (params as? WaiverMusatahaRepo.CreateApplicationParams) ?: throw Exception("params not correct type")
        // Only the remote key of the application type and the property id go into the creation
        // request.
        val request = CreateApplicationRequest(
            applicationType = type.getRemoteKey().key,
            propertyId = mParams.propertyId
        )
        dataSource.createApplication(
            request = request,
            useDotNetApi = false,
        )
    }, { it.result!! })

    override fun checkoutApplication() = networkOnlyLiveData({
        dataSource.checkoutApplication(applicationId = applicationRepo.applicationId)
    }, { it })

    override fun getStepAnalyticsData(
        step: WaiverMusatahaConstants.Step, details: WaiverMusatahaRepo.CreateWaiverDetails?
    ) : SaveWaiverMusatahaApplicationRequest? = when (step){
        // Only the selling-details step produces an analytics payload, namely the same request
        // createApplication would send. Other steps, or null details, give null.
        WaiverMusatahaConstants.Step.SELLING_DETAILS -> details?.toRequest(applicationRepo.applicationId)
        else -> null
    }
}
