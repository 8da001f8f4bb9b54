/*
 * Exposes directory queries on projects, professions, progress history and financial summaries,
 * each forwarding its arguments unchanged to one DirectoryService call inside BaseDataSource's
 * getResult, which receives the Moshi instance and token-expiration flow passed in here.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.service.DirectoryService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class DirectoryDataSource(
    private val service: DirectoryService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {

    suspend fun listProjectProgressHistory(projectId: Long, page: Int, size: Int) = getResult {
        // The fourth argument is always the literal "desc", so callers choose only the project,
        // page and size.
        service.listProjectProgressHistory(projectId, page, size, "desc")
    }

    suspend fun listProfessions(filters: Map<String, Any>) =
        getResult {
            service.listProfessions(
                filters
            )
        }

    suspend fun getProjectFinancialsSummary(projectId: Long) = getResult {
        service.getProjectFinancialsSummary(
            projectId
        )
    }

    suspend fun getProjectDetails(projectId: Long) = getResult {
        service.getProjectDetails(
            projectId
        )
    }

    suspend fun getProfessionDetails(professionId: Long) = getResult {
        service.getProfessionDetails(
            professionId
        )
    }

    /**
     * Unlike listProfessions, this query map allows null values and is handed to the service as
     * is.
     */
    suspend fun listProjects(requestQueries: Map<String, Any?>) =
        getResult { service.listProjects(requestQueries) }
}
