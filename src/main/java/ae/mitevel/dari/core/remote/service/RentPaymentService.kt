/*
 * Declares the sale-service calls for a rent fee collection application: read its details, save
 * the payment details, and check it out. Reading and checkout both take the application id as a
 * path segment.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.RentPaymentDetailsRequest
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.rentpayment.RentPaymentApplicationDetailsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RentPaymentService {

    @GET(APPLICATION_DETAILS)
    suspend fun getApplicationDetails(
        @Path("applicationID") applicationId: Long
    ): Response<RemoteResponse<RentPaymentApplicationDetailsResponse>>

    @POST(CHECKOUT)
    suspend fun checkoutApplication(
        @Path("applicationId") applicationId: Long
    ): Response<RemoteResponse<Any>>

    /**
     * Saving sends the whole RentPaymentDetailsRequest as the body to a fixed path with no id in
     * the URL.
     */
    @POST(SUBMIT_DETAILS)
    suspend fun submitPaymentDetails(
        @Body request: RentPaymentDetailsRequest
    ): Response<RemoteResponse<Any>>

    companion object {
        const val APPLICATION_DETAILS = "sale-service/api/v1/application/rent-fee-collection/{applicationID}"
        const val CHECKOUT = "sale-service/api/v1/application/rent-fee-collection/checkout/{applicationId}"
        const val SUBMIT_DETAILS = "sale-service/api/v1/application/rent-fee-collection/save"
    }
}
