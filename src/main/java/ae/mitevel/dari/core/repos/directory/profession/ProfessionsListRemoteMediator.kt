/*
 * Serves paged profession data to the paging layer. loadPage turns the filter list into a request
 * map, adds the page and size, calls the directory source, and returns the total count with the
 * mapped local entities. The base mediator decides when to call deleteAllSavedPages and savePage,
 * which clear and fill the profession table through the DAO. getId gives each entity a string key.
 */
package ae.mitevel.dari.core.repos.directory.profession

import ae.mitevel.dari.core.local.dao.ProfessionDao
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.profession.ProfessionEntity
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.DirectoryDataSource
import ae.mitevel.dari.core.repos.directory.toDirectoryProfessionsRequestMap
import ae.mitevel.dari.core.repos.paging.base.mediator.BaseRemoteMediator

class ProfessionsListRemoteMediator(
    private val remote: DirectoryDataSource,
    database: DariDatabase,
    private val filters: List<FilterItem>,
    source: String
) : BaseRemoteMediator<ProfessionEntity>(
    ProfessionEntity::class, database, source
) {
    private val professionDao: ProfessionDao = database.professionDao()

    /**
     * The same map is reused for every page, so the page and size entries are overwritten on each
     * call rather than accumulating.
     */
    private val filterRequest by lazy { filters.toDirectoryProfessionsRequestMap().toMutableMap() }
    override suspend fun loadPage(page: Int, pageSize: Int): Result<Pair<Int, List<ProfessionEntity>>> {

        filterRequest["page"] = page.toString()
        filterRequest["size"] = pageSize.toString()
        val result = remote.listProfessions(filterRequest)
        return if (result is Result.Success) {
            val container = result.data.result
            // A missing container gives (0, empty list), so a successful response with no result
            // still counts as a valid empty page.
            val totalCount = container?.recordsTotal ?: 0
            val list = (container?.profession ?: listOf())
                .map { it.toLocal() }
            Result.success(totalCount to list)
        } else (result as? Result.Error) ?: Result.error()
    }

    /**
     * The source argument is ignored, and every saved profession is deleted whatever source it
     * came from.
     */
    override suspend fun deleteAllSavedPages(source: String) {
        professionDao.deleteProfessions()
    }

    override suspend fun savePage(list: List<ProfessionEntity>, source: String) {
        professionDao.insertAll(list)
    }

    override fun getId(item: ProfessionEntity): String {
        return item.id.toString()
    }
}
