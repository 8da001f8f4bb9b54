/*
 * Declares the dotnet endpoints for a professional or broker application: start it, read and save
 * its customer data, validate ThinkProp by EID, and check it out. The path constants are private,
 * so only these annotations use them.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.profession.UpdateCustomerRequest
import ae.mitevel.dari.core.remote.request.profession.ValidateThinkPropRequest
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.professional.ProfessionalApplicationDetails
import ae.mitevel.dari.core.remote.response.professional.ThinkPropContainer
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ProfessionalService {

    @POST(UpdateCustomer)
    suspend fun saveApplication(@Body body: UpdateCustomerRequest): Response<RemoteResponse<ProfessionalApplicationDetails>>

    @GET(GetCustomerApplicationField)
    suspend fun getApplicationDetails(@Path("applicationId") applicationId: Long): Response<RemoteResponse<ProfessionalApplicationDetails>>

    /**
     * The reply is a bare ThinkPropContainer, not wrapped in RemoteResponse.
     */
    @POST(PostValidateThinkProp)
    suspend fun validateThinkPropWithEID(@Body validateThinkPropRequest: ValidateThinkPropRequest): Response<ThinkPropContainer>

    /**
     * Checkout and both initiate calls send a plain string map as the request body. The caller
     * chooses the keys, and nothing here checks them.
     */
    @POST(ProfessionalApplicationCheckOut)
    suspend fun checkout(@Body body: Map<String, String>): Response<RemoteResponse<Any>>

    @POST(ProfessionalInitiatePost)
    suspend fun initApplication(@Body body: Map<String, String>): Response<RemoteResponse<ProfessionalApplicationDetails>>

    /**
     * Posts to the same initiate path as initApplication, with the same types, so the two calls
     * differ only in the map the caller passes.
     */
    @POST(BrokerInitiatePost)
    suspend fun initBrokerApplication(@Body body: Map<String, String>): Response<RemoteResponse<ProfessionalApplicationDetails>>

    companion object {
        private const val PostValidateThinkProp =
            "dotnet/api/v1/update-customer-data/ValidateThinkPropbyEID"
        private const val UpdateCustomer =
            "dotnet/api/v1/update-customer-data/save"

        private const val GetCustomerApplicationField =
            "dotnet/api/v1/application/{applicationId}"

        private const val ProfessionalApplicationCheckOut =
            "dotnet/api/v1/application/checkout"

        private const val ProfessionalInitiatePost =
            "dotnet/api/v1/application/initiate"

        // Same value as ProfessionalInitiatePost.
        private const val BrokerInitiatePost =
            "dotnet/api/v1/application/initiate"
    }
}
