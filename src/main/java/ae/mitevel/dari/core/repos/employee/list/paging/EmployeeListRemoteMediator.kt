/*
 * Fills in the employee-specific hooks of BaseRemoteMediator: it fetches a page of company
 * employees, optionally filtered by name, and converts them to local entities. It stores each page
 * through EmployeeDao, wipes stored employees on request, and identifies each row by its userId.
 */
package ae.mitevel.dari.core.repos.employee.list.paging

import ae.mitevel.dari.core.local.dao.EmployeeDao
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.employee.EmployeeEntity
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.EmployeeDataSource
import ae.mitevel.dari.core.repos.paging.base.mediator.BaseRemoteMediator

class EmployeeListRemoteMediator(
    private val remote: EmployeeDataSource,
    database: DariDatabase,
    source: String,
    private val employeeNameFilter: String? = null
) : BaseRemoteMediator<EmployeeEntity>(EmployeeEntity::class, database, source) {

    private val employeeDao: EmployeeDao = database.employeeDao()

    /**
     * The key is ignored, so every stored employee row is deleted, whatever the filter or source.
     */
    override suspend fun deleteAllSavedPages(key: String) {
        employeeDao.deleteAllEmployees()
    }

    override fun getId(item: EmployeeEntity): String {
        return item.userId.toString()
    }

    override suspend fun loadPage(page: Int, pageSize: Int): Result<Pair<Int, List<EmployeeEntity>>> {
        val result = remote.getCompanyEmployees(page, pageSize, employeeNameFilter)
        // A success whose body has no result yields (0, empty list); otherwise the pair is
        // (recordsTotal, mapped employees).
        return if (result is Result.Success) {
            val resultBody = result.data.result
            Result.success(
                Pair(resultBody?.recordsTotal ?: 0, resultBody?.employees?.map { it.toLocal() } ?: emptyList())
            )
        } else {
            // A failure that is already a Result.Error passes through unchanged; any other
            // non-success result becomes a plain Result.error().
            result as? Result.Error ?: Result.error()
        }
    }

    override suspend fun savePage(list: List<EmployeeEntity>, key: String) {
        employeeDao.insertAll(list)
    }
}
