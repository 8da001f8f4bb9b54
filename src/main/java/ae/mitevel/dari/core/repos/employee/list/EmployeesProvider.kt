/*
 * Wraps a DAO employee query as a no-argument function that passes the stored source string on
 * each call.
 */
package ae.mitevel.dari.core.repos.employee.list

internal class EmployeesProvider(
    private val impl: EmployeeRepoImpl,
    private val source: String
) : () -> Any? {
    override fun invoke() = 
        impl.employeeDao.listEmployees(
            -1784756135, source
        )
}
