/*
 * Declares the read operations for the units and properties tied to an application, contract or
 * mortgage. Each is offered in one shape: observable LiveData, a one-shot suspend Result, or a
 * paged Flow tagged with its source.
 */
package ae.mitevel.dari.core.repos.applicationproperties

import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.applicationbuilding.ApplicationBuildings
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface ApplicationPropertyRepo {
    fun getApplicationUnits(
        applicationType: ApplicationType,
        applicationId: Long,
        contractId: Long,
        buildingRegNumber: String
    ): LiveData<Result<List<ApplicationProperty>>>
    suspend fun getApplicationUnits(applicationId: Long): Result<List<ApplicationProperty>>
    /**
     * Note the argument order: contractId comes before applicationId, unlike the LiveData overload
     * above.
     */
    fun getApplicationUnitsFlow(
        applicationType: ApplicationType,
        contractId: Long,
        applicationId: Long,
        scope: CoroutineScope
    ): Flow<PagingDataWithSource<ApplicationProperty>>
    suspend fun getContractUnit(contractId: Long): Result<ApplicationBuildings>
    /**
     * Returns Any?, so callers must check the concrete type themselves.
     */
    fun getLeaseApplicationUnits(applicationId: Long): Any?
    suspend fun getMortgageApplicationProperties(mortgageId: Long): Result<List<ApplicationProperty>>
}
