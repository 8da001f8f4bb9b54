package ae.mitevel.dari.core.repos.contract.list

import ae.mitevel.dari.core.local.entity.contract.Contract
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.remote.RepositoryResponse
import ae.mitevel.dari.core.remote.Resource
import androidx.lifecycle.CoroutineLiveData
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Lease, Musataha registration and mortgage details share ContractDetailsEntity, while Musataha,
 * PMA, POA and off-plan each have their own entity type.
 */
interface ContractRepo {
    /**
     * Returns a paged stream of contracts for one system type. The filter list and status may be
     * null.
     */
    fun listContracts(
        filterList: ArrayList<FilterItem>?,
        systemType: ContractSystemType,
        contractStatus: String?,
        serviceType: ServiceType,
        searchCoroutineScope: CoroutineScope
    ): Flow<PagingData<Contract>>

    fun getLeaseContractDetails(contractID: Long): CoroutineLiveData<Resource<ContractDetailsEntity>>

    fun getMusatahaContractDetails(contractID: Long): CoroutineLiveData<Resource<MusatahaContractDetailsEntity>>

    fun getMusatahaRegistrationContractDetails(contractID: Long): CoroutineLiveData<Resource<ContractDetailsEntity>>
    fun getPmaContractDetails(contractID: Long): CoroutineLiveData<Resource<PmaContractDetailsEntity>>

    /**
     * Unlike the LiveData lookups, mortgage and POA details are suspend calls that return a
     * RepositoryResponse.
     */
    suspend fun getMortgageContractDetails(contractID: Long): RepositoryResponse<ContractDetailsEntity>

    suspend fun getPOAContractDetails(contractID: Long): RepositoryResponse<POAContractDetailsEntity>

    fun getOffPlanContractDetails(contractId: Long): CoroutineLiveData<Resource<OffPlanContractDetailsEntity>>
}
