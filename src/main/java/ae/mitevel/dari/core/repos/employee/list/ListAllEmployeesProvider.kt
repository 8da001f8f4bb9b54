/*
 * Exposes the DAO's full employee listing as a no-argument function, re-queried on each call.
 */
package ae.mitevel.dari.core.repos.employee.list

internal class ListAllEmployeesProvider(
    private val impl: EmployeeRepoImpl
) : () -> Any? {
    override fun invoke() = 
        impl.employeeDao.listAllEmployees()
}
