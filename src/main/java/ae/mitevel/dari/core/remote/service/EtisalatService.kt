package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.etisalat.EtisalatRequest
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.etisalat.EtisalatLeadResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface EtisalatService {

    /**
     * Sends the selected Etisalat service for a contract; the reply carries the lead id.
     */
    @POST("lease-service/api/v1/etisalat/lead")
    suspend fun selectService(@Body request: EtisalatRequest): Response<RemoteResponse<EtisalatLeadResponse>>
}
