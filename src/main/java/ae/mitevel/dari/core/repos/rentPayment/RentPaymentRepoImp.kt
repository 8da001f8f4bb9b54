/*
 * Loads, submits and checks out a rent payment application, and creates one on the server. Each
 * call goes through networkOnlySuspend or networkOnlyLiveData, which take a call block and a
 * mapping block. ApplicationRepo members are delegated to applicationRepo, so
 * getApplicationDetails writes applicationId, applicationNumber and applicationStatus into that
 * shared repo. submitRentDetails and checkoutApplication then read applicationId from it, so an id
 * has to be set before they are called.
 */
package ae.mitevel.dari.core.repos.rentPayment

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.RentPaymentDataSource
import ae.mitevel.dari.core.remote.request.CreateApplicationRequest
import ae.mitevel.dari.core.remote.request.RentPaymentDetailsRequest
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.networkOnlySuspend
import javax.inject.Inject

class RentPaymentRepoImp @Inject constructor(
    val dataSource: RentPaymentDataSource,
    val applicationRepo: ApplicationRepo
) : RentPaymentRepo, ApplicationRepo by applicationRepo {

    /**
     * The mapping block copies the identifiers into the shared repo and then returns the result
     * unchanged; a null result throws at the !! on the next lines.
     */
    override suspend fun getApplicationDetails(applicationID: Long)
             = networkOnlySuspend(
        {   dataSource.getApplicationDetails(applicationID) },
        { remoteResponse ->

            val response = remoteResponse.result!!

            val applicationDetails = response.applicationDetails

            // With no details, the id becomes -1 rather than keeping an earlier value.
            applicationId = applicationDetails?.applicationId ?: -1
            applicationNumber = applicationDetails?.applicationNumber
            applicationStatus = ApplicationProgressStatus.getTaskState(applicationDetails?.applicationStatus)

            response

        }
    )


    override fun submitRentDetails(payInAdvanceYears: Int, isFullPayment: Boolean) =
        networkOnlyLiveData(
            {
                // applicationId is read when the call block runs, so it uses the id held at that
                // moment.
                val requestBody = RentPaymentDetailsRequest(
                    applicationRepo.applicationId,
                    payInAdvanceYears,
                    isFullPayment
                )
                dataSource.submitRentDetails(requestBody)   },
            { remoteResponse ->
                remoteResponse
            }
        )

    override fun checkoutApplication() =
        networkOnlyLiveData(
            { dataSource.checkoutApplication(applicationRepo.applicationId) },
            { remoteResponse ->
                remoteResponse
            }
        )


    override suspend fun getCreateApplicationRemoteCall(
        applicationType: ApplicationType,
        remote: ApplicationDataSource,
        params: ApplicationRepo.CreateApplicationParams
    ) =
        networkOnlySuspend(
            {
                // Any other CreateApplicationParams subtype throws here, before any request is
                // sent.
                val rentParams =
                    params as? RentPaymentRepo.CreateApplicationParams ?: throw Exception("params not correct type")
                remote.createApplication(
                    request = CreateApplicationRequest(
                        applicationType = applicationType.getRemoteKey().key,

                        propertyId = rentParams.propertyId
                    ),
                    useDotNetApi = false
                )


            },
            { remoteResponse ->
                remoteResponse.result!!
            }
        )

}
