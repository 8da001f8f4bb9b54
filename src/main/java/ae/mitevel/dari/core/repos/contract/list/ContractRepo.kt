/*
 * Declares the repository API for contracts. It offers one details lookup per contract type, keyed
 * by a Long contract id, and a filtered, paged listing of contracts. Most lookups return LiveData
 * of Result, while listContracts returns a Flow.
 */
package ae.mitevel.dari.core.repos.contract.list

import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.local.entity.contract.ContractEntity
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.remote.response.contract.MortgageContractResponseContainer
import ae.mitevel.dari.core.remote.response.contract.MusatahaRegistrationContractDetailsResponse
import ae.mitevel.dari.core.remote.response.contract.POAContractDetailsResponse
import ae.mitevel.dari.core.repos.contract.review.PmaApplicationDetailsWithDocumentResponse
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface ContractRepo {
    /**
     * Lease details arrive as one ContractDetailsResponse whose review, documents and property
     * parts are each nullable, so a caller must handle any of them being absent.
     */
    fun getLeaseContractDetails(contractId: Long): LiveData<Result<ContractDetailsResponse>>
    /**
     * Unlike the LiveData lookups, mortgage and POA details are suspend calls that return a
     * Result.
     */
    suspend fun getMortgageContractDetails(contractId: Long): Result<MortgageContractResponseContainer>
    /**
     * Musataha and off-plan details are wrapped in entities with a single nullable data field,
     * while registration details arrive as the raw response.
     */
    fun getMusatahaContractDetails(contractId: Long): LiveData<Result<MusatahaContractDetailsEntity>>
    fun getMusatahaRegistrationContractDetails(contractId: Long): LiveData<Result<MusatahaRegistrationContractDetailsResponse>>
    fun getOffPlanContractDetails(contractId: Long): LiveData<Result<OffPlanContractDetailsEntity>>
    suspend fun getPOAContractDetails(contractId: Long): Result<POAContractDetailsResponse>
    fun getPmaContractDetails(contractId: Long): LiveData<Result<PmaApplicationDetailsWithDocumentResponse>>
    /**
     * Takes the filter items, the system type, an optional status, an optional service type and an
     * optional CoroutineScope, and yields a Flow of PagingDataWithSource of ContractEntity.
     */
    fun listContracts(
        filters: List<FilterItem>,
        contractSystemType: ContractSystemType,
        contractStatus: String?,
        serviceType: ServiceType?,
        scope: CoroutineScope?,
    ): Flow<PagingDataWithSource<ContractEntity>>
}
