/*
 * Replaces the locally stored employees with a fetched list, inside a single database transaction.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.employee.EmployeeResponse

import androidx.room.withTransaction

internal suspend fun EmployeeRepoImpl.persistAllEmployees(
    response: RemoteResponse<EmployeeResponse>
) {
    // If the result or its employee list is null, the function returns without touching the
    // database.
    val list = response.result?.employees ?: return
    // Room's transaction makes the replacement writes commit or roll back together.
    db.withTransaction {
        replaceLocalEmployees(list)
    }
}
