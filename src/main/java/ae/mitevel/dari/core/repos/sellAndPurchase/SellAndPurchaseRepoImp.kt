/*
 * Handles sell-and-purchase applications by sending sell-specific calls to the remote sell data
 * source. General application behaviour and the shared current-application state (applicationId,
 * applicationNumber, applicationStatus) are delegated to the injected ApplicationRepo through
 * Kotlin class delegation. Create, remove-representative and checkout calls read the delegated
 * applicationId at call time. getSellApplication overwrites that state from the loaded response,
 * so later calls act on the application it loaded. Each call is wrapped in networkOnlyLiveData or
 * networkOnlySuspend, where the first lambda performs the request and the second maps the response
 * to the emitted value.
 */
package ae.mitevel.dari.core.repos.sellAndPurchase

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.local.entity.SellApplicationDetails
import ae.mitevel.dari.core.local.entity.SellParty
import ae.mitevel.dari.core.local.entity.SellRepresentative
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.SellAndPurchaseDataSource
import ae.mitevel.dari.core.remote.request.CreateApplicationRequest
import ae.mitevel.dari.core.remote.request.CreateSellApplicationRequest
import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.SalePartyType
import ae.mitevel.dari.core.remote.response.lease.OnlineSellingAndPurchase
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.networkOnlySuspend

import androidx.lifecycle.LiveData

import javax.inject.Inject

/**
 * Any ApplicationRepo member not overridden here goes straight to applicationRepo, so this class
 * and the delegate read and write the same application state.
 */
class SellAndPurchaseRepoImp @Inject constructor(
    private val remote: SellAndPurchaseDataSource,
    private val applicationRepo: ApplicationRepo
) : SellAndPurchaseRepo, ApplicationRepo by applicationRepo {

    //Sell Application

    override fun getStepAnalyticsData(
        step: OnlineSellingAndPurchase.Step,
        details: SellAndPurchaseRepo.SellDetails?
    ): CreateSellApplicationRequest? {
        // Builds the request only for the SELLING_DETAILS step and only when details is non-null.
        // Every other step, or null details, yields null. The request uses the same fields as
        // createSellApplication but makes no network call.
        return when (step) {
            OnlineSellingAndPurchase.Step.SELLING_DETAILS -> {
                details?.run {
                    SellAndPurchaseDataSource.getCreateSellApplicationRequest(
                        applicationId = applicationRepo.applicationId,
                        sellPrice = sellPrice,
                        valuationPrice = valuationPrice,
                        contractDate = contractDate,
                        totalSellingPercentage = totalSellingPercentage,
                        paidBy = paidBy,
                        paymentMethod = paymentMethod,
                        parties = parties
                    )
                }
            }

            else -> null
        }
    }

    /**
     * Only SellAndPurchaseRepo.CreateApplicationParams is accepted. Any other params subtype
     * throws inside the request lambda, before createApplication is called.
     */
    override suspend fun getCreateApplicationRemoteCall(
        type: ApplicationType,
        source: ApplicationDataSource,
        params: ApplicationRepo.CreateApplicationParams
    ): Result<CreateApplicationResponse> {
        return networkOnlySuspend(
            {
                source.createApplication(
                    when (params) {
                        is SellAndPurchaseRepo.CreateApplicationParams -> {
                            // The application type is sent as its remote key, together with the
                            // property and municipality ids from params.
                            CreateApplicationRequest(
                                applicationType = type.getRemoteKey().key,
                                propertyId = params.propertyId,
                                municipalityId = params.municipalityId,
                            )
                        }

                        else -> throw Exception("params not correct type")
                    },
                    useDotNetApi = false
                )
            },
            { it.result!! }
        )
    }

    /**
     * Sends the sale to the applicationId currently held by the delegate and emits the response
     * unmapped.
     */
    override fun createSellApplication(details: SellAndPurchaseRepo.SellDetails): LiveData<*> {
        return networkOnlyLiveData(
            {
                remote.createSellApplication(
                    applicationId = applicationId,
                    sellPrice = details.sellPrice,
                    valuationPrice = details.valuationPrice,
                    contractDate = details.contractDate,
                    totalSellingPercentage = details.totalSellingPercentage,
                    paidBy = details.paidBy,
                    paymentMethod = details.paymentMethod,
                    parties = details.parties
                )
            }
        ) { it }
    }

    override fun getSellApplication(applicationId: Long): LiveData<*> {
        return networkOnlyLiveData(
            { remote.getSellApplication(applicationId) },
            {
                // The mapper dereferences result with !!, so a response with a null result throws
                // here instead of being mapped.
                val response = it.result!!
                val applicationPartyDetails = response.applicationDetails
                val application = response.application

                // Keep the current application state in sync with the loaded application
                this.applicationId = application.applicationId
                // Number and status come from applicationDetails, which may be null. In that case
                // applicationNumber becomes null and getTaskState receives null.
                applicationNumber = applicationPartyDetails?.applicationNumber
                applicationStatus = ApplicationProgressStatus.getTaskState(
                    applicationPartyDetails?.applicationStatus
                )

                // Parties are split by partyType: SELLER entries become owners and BUYER entries
                // become buyers, and parties of any other type are dropped. For example, parties
                // [seller A, buyer B, seller C] give owners [A, C] and buyers [B]. A null parties
                // list gives two empty lists, not null.
                SellApplicationDetails(
                    applicationId = application.applicationId,
                    sellPrice = application.sellPrice,
                    contractDate = application.contractDate?.date,
                    adewaPaidBy = application.paidBy,
                    paymentMethod = application.paymentMethod,
                    owners = application.parties?.filter { it.partyType == SalePartyType.SELLER.type }
                        ?.map {
                            // Seller and buyer parties map the same fields, with eid stored as
                            // emiratesID.
                            SellParty(
                                id = it.partyID,
                                sharePercentage = it.sharePercentage,
                                unifiedNumber = it.unifiedNumber,
                                emiratesID = it.eid,
                                licenseNumber = it.licenseNumber,
                                isCompany = it.isCompany
                            )
                        } ?: emptyList(),
                    buyers = application.parties?.filter { it.partyType == SalePartyType.BUYER.type }
                        ?.map {
                            SellParty(
                                id = it.partyID,
                                sharePercentage = it.sharePercentage,
                                unifiedNumber = it.unifiedNumber,
                                emiratesID = it.eid,
                                licenseNumber = it.licenseNumber,
                                isCompany = it.isCompany
                            )
                        } ?: emptyList(),
                    representatives = application.representativesDetails?.map {
                        // Only the first representative of each details entry is used. If that
                        // list is empty, the result keeps ownerId but has null unifiedNumber and
                        // emiratesID.
                        val representative = it.representatives.firstOrNull()
                        SellRepresentative(
                            unifiedNumber = representative?.unifiedNumber,
                            emiratesID = representative?.eid,
                            ownerId = it.ownerId
                        )
                    } ?: emptyList()
                )
            }
        )
    }

    /**
     * Forwards to applicationRepo with the same arguments, so the result is exactly the
     * delegate's.
     */
    override suspend fun downloadPreviewContractByAppId(
        type: ApplicationType,
        id: Long,
        outputPath: String?,
        outputFile: String?
    ) = applicationRepo.downloadPreviewContractByAppId(
        type,
        id,
        outputPath,
        outputFile
    )

    /**
     * The removal is scoped to the current applicationId, so a representative id is sent together
     * with whichever application is loaded.
     */
    override fun removeRepresentative(representativeId: Long): LiveData<*> {
        return networkOnlyLiveData(
            { remote.removeRepresentative(applicationId, representativeId) },
            { it }
        )
    }

    /**
     * Checks out the current applicationId and emits the raw response without mapping.
     */
    override fun sellCheckout(): LiveData<*> {
        return networkOnlyLiveData(
            { remote.sellCheckout(applicationId) },
            { it }
        )
    }

    /**
     * Clears the delegate's cached state, which this class shares through delegation.
     */
    override fun clearCurrentApplicationCache() {
        applicationRepo.clearCurrentApplicationCache()
    }
}
