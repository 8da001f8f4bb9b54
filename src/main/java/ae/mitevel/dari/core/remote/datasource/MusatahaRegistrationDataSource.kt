/*
 * Wraps each Musataha registration service call in the getResult helper inherited from
 * BaseDataSource, so every method suspends, makes one service request and returns what getResult
 * builds from it. The class keeps no state of its own beyond the service, and its methods can be
 * called in any order.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.response.musataharegistration.AddMusatehRequest
import ae.mitevel.dari.core.remote.response.musataharegistration.SaveContractDetail
import ae.mitevel.dari.core.remote.response.musataharegistration.SaveMusatahaRequest
import ae.mitevel.dari.core.remote.service.MusatahaRegistrationService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The moshi and tokenExpirationFlow arguments are only handed to BaseDataSource; this class uses
 * just service.
 */
class MusatahaRegistrationDataSource(
    val service: MusatahaRegistrationService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {

    suspend fun calculateMusatahaFees(applicationId: Long, amount: Double) = getResult {
        service.calculateFees(
            applicationId, amount
        )
    }

    suspend fun getMusatahaApplication(applicationId: Long) = getResult { service.getMusatahaApplication(applicationId) }

    /**
     * Permission ids are narrowed with toInt, which keeps the low 32 bits, so 4294967297L is sent
     * as 1.
     */
    suspend fun saveContractDetails(
        applicationId: Long,
        amount: Double,
        startDate: String,
        endDate: String?,
        paidBy: String?,
        permissions: List<Long>
    ) = getResult {
        // Contract fields are nested in SaveContractDetail, while applicationId and permissions
        // sit at the request's top level. A null endDate or paidBy is passed through unchanged.
        val request = SaveMusatahaRequest(
            SaveContractDetail(
                amount,
                startDate,
                endDate,
                paidBy
            ),
            applicationId,
            permissions.map { it.toInt() }
        )
        service.saveContractDetails(
            request
        )
    }
    /**
     * addMusateh and updateMusateh build the same AddMusatehRequest and differ only in the service
     * call. Null userId, companyId, email or mobile values are passed through unchanged.
     */
    suspend fun addMusateh(
        applicationId: Long,
        userId: Long?,
        companyId: Long?,
        email : String?,
        mobile : String?
    ) = getResult { service.addMusateh(AddMusatehRequest(applicationId, userId, companyId, email, mobile)) }

    suspend fun updateMusateh(
        applicationId: Long,
        userId: Long?,
        companyId: Long?,
        email : String?,
        mobile : String?
    ) = getResult { service.updateMusateh(AddMusatehRequest(applicationId, userId, companyId, email, mobile)) }

    /**
     * Unlike add and update, deleteMusateh passes its ids to the service as separate arguments
     * rather than wrapping them in a request object.
     */
    suspend fun deleteMusateh(
        applicationId: Long,
        userId: Long?,
        companyId: Long?
    ) = getResult { service.deleteMusateh(applicationId, userId, companyId) }

    suspend fun getMusatahaPermissions() = getResult { service.getPermissions() }

}
