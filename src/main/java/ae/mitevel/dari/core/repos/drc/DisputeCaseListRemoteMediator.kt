/*
 * Fetches dispute cases page by page from the remote source, filtered by application number, and
 * keeps them in the local database for BaseRemoteMediator. loadPage turns each response item into
 * a DisputeCase entity and returns it with the server's total count. savePage inserts the list,
 * deleteAllSavedPages empties the table, and getId keys each entity by case number.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.local.dao.DisputeCaseDao
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.drc.DisputeCase
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.DRCDataSource
import ae.mitevel.dari.core.remote.response.drc.DisputeCasesResponse
import ae.mitevel.dari.core.repos.paging.base.mediator.BaseRemoteMediator

class DisputeCaseListRemoteMediator (
    val drcDataSource: DRCDataSource,
    database: DariDatabase,
    val searchText: String,
    source: String,
) : BaseRemoteMediator<DisputeCase>(DisputeCase::class, database, source){

    /**
     * DAO taken once from the database passed in, and shared by the delete and save overrides.
     */
    val disputeCaseDao: DisputeCaseDao = database.disputeCaseDao()


    /**
     * The key is ignored: every stored dispute case is removed, whatever search produced it.
     */
    override suspend fun deleteAllSavedPages(key: String) {
        disputeCaseDao.deleteAll()
    }

    override fun getId(item: DisputeCase): String = "${item.caseNumber}"

    /**
     * Sorted newest appointment date first; searchText goes out as the applicationNumber filter,
     * and page and pageSize are sent as strings.
     */
    override suspend fun loadPage(page: Int, pageSize: Int): Result<Pair<Int, List<DisputeCase>>> {
        return with(drcDataSource) {
            val response = listDisputeCases(
                mapOf(
                    "page" to page.toString(),
                    "size" to pageSize.toString(),
                    "sort" to "appointment_date",
                    "direction" to "desc",
                    "applicationNumber" to searchText,
                )
            )
            // A failed response is returned as is when it is a Result.Error; any other non-success
            // becomes a fresh Result.error().
            if (response is Result.Success) {
                val dr: DisputeCasesResponse? = response.data.result
                // A missing result or count yields total 0, and a missing list yields no cases.
                val total = dr?.recordsTotal ?: 0
                // Missing ids and initiator names fall back to -1 and empty strings
                val cases = (dr?.cases?.map {
                    DisputeCase(
                        it.id?: -1L,
                        it.submitDate,
                        it.initiatorName?: "",
                        it.initiatorNameAr?: ""
                    )
                } ?: emptyList())
                // For example, recordsTotal 37 with 10 returned items gives Pair(37, those 10
                // cases).
                Result.success(total to cases)
            } else {
                (response as? Result.Error) ?: Result.error()
            }
        }
    }

    override suspend fun savePage(list: List<DisputeCase>, key: String) {
        disputeCaseDao.insertAll(list)
    }
}
