package ae.mitevel.dari.core.repos.applicationproperties

import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.applicationbuilding.ApplicationBuildings
import androidx.lifecycle.CoroutineLiveData
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Source of the properties attached to an application or a contract, as paged data, live data or
 * one-shot suspend calls.
 */
interface ApplicationPropertyRepo {
    fun getApplicationUnits(applicationType: ApplicationType, applicationId: Long, contractId: Long, applicationID: String): CoroutineLiveData<Result<ApplicationBuildings>>
    /**
     * Paged variant of the unit lookup; the caller supplies the scope the paging flow is tied to.
     */
    fun getApplicationUnitsFlow(applicationType: ApplicationType, applicationId: Long, contractId: Long, scope: CoroutineScope): Flow<PagingData<ApplicationProperty>>
    suspend fun getApplicationUnits(applicationId: Long): Result<ApplicationBuildings>
    suspend fun getContractUnit(contractId: Long): List<ApplicationProperty>
    fun getLeaseApplicationUnits(applicationId: Long): CoroutineLiveData<*>
    suspend fun getMortgageApplicationProperties(applicationId: Long): Result<*>
}
