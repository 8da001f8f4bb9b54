/*
 * Calls deleteAllEmployees first, then inserts the given employees, each mapped through toLocal,
 * in that order.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.response.employee.EmployeeItem

internal suspend fun EmployeeRepoImpl.replaceLocalEmployees(employees: List<EmployeeItem>) {
    employeeDao.deleteAllEmployees()
    val rows = employees.map(EmployeeItem::toLocal)
    employeeDao.insertAll(rows)
}
