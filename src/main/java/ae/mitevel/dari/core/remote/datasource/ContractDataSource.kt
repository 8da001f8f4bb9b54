/*
 * Exposes contract list and detail requests as suspend functions, each forwarding its arguments to
 * one ContractServices call wrapped in getResult from BaseDataSource. The Moshi instance and the
 * token-expiration flow are handed only to the base class; this class keeps just the service. List
 * calls take a ContractFilterRequest plus a page number and size, and all but the mortgage list
 * pass the paging as separate arguments. Detail calls take a Long id. No call depends on another,
 * so they can be made in any order.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.request.contract.ContractFilterRequest
import ae.mitevel.dari.core.remote.service.ContractServices
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The service reference is the only state held here, and no method keeps anything between calls.
 */
class ContractDataSource(
    private val service: ContractServices,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {

    /**
     * Paging values are forwarded as given with no range check, so a zero or negative page reaches
     * the service unchanged.
     */
    suspend fun getOffPlanContractList(
        contractFilterBody: ContractFilterRequest,
        pageNumber: Int,
        pageSize: Int
    ) =
        getResult { service.getOffPlanContractList(contractFilterBody, pageNumber, pageSize) }

    suspend fun getOffPlanContractDetails(id: Long) =
        getResult { service.getOffPlanContractDetails(id) }

    suspend fun getLeaseContractDetails(id: Long) = getResult {
        service.getLeaseContractDetails(id)
    }

    suspend fun getMusatahaContractList(
        contractFilterBody: ContractFilterRequest,
        pageNumber: Int,
        pageSize: Int,
    ) = getResult { service.getMusatahaContractList(contractFilterBody, pageNumber, pageSize) }

    suspend fun getMusatahaContractDetails(id: Long) =
        getResult { service.getMusatahaContractDetails(id) }

    suspend fun getContractList(
        contractFilterBody: ContractFilterRequest,
        pageNumber: Int,
        pageSize: Int,
    ) = getResult { service.getContractList(contractFilterBody, pageNumber, pageSize) }

    suspend fun getPOAContractList(
        contractFilterBody: ContractFilterRequest,
        pageNumber: Int,
        pageSize: Int
    ) = getResult {
        // The filter fields go through unchanged.
        service.getPOAContractList(
            contractFilterBody,
            pageNumber,
            pageSize
        )
    }

    // The mortgage endpoint takes paging inside the filter body
    suspend fun getMortgageContractList(
        contractFilterBody: ContractFilterRequest,
        pageNumber: Int,
        pageSize: Int
    ) = getResult {
        // Any pageNumber or pageSize already in the caller's filter is replaced here; the other
        // filter fields pass through.
        service.getMortgageContractList(
            contractFilterBody.copy(pageNumber = pageNumber, pageSize = pageSize)
        )
    }

    suspend fun getPmaContractDetails(id: Long) = getResult {
        service.getPmaContractDetails(id)
    }

    suspend fun getMusatahaRegistrationContractDetails(id: Long) = getResult {
        service.getMusatahaRegistrationContractDetails(id)
    }

    suspend fun getPOAContractDetails(id: Long) = getResult {
        service.getPOAContractDetails(id)
    }

    /**
     * This takes an id like the detail calls, though its name does not follow their Details
     * pattern.
     */
    suspend fun getMortgageContractData(id: Long) = getResult {
        service.getMortgageContractData(id)
    }

    /**
     * The companion object is empty and adds no members.
     */
    companion object
}
