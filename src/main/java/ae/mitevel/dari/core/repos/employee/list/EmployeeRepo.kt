package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.remote.request.AddEmployeeDetails
import ae.mitevel.dari.core.remote.request.CompanyDetailDTO
import ae.mitevel.dari.core.remote.request.EditEmployeeEntity
import ae.mitevel.dari.core.remote.request.EmployeeEditKey
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import androidx.lifecycle.CoroutineLiveData
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface EmployeeRepo : ApplicationRepo {
    /**
     * Has no fields, so every caller shares this one instance.
     */
    object CreateApplicationParams : ApplicationRepo.CreateApplicationParams
    fun listEmployees(query: String, scope: CoroutineScope): Flow<*>
    fun listAllEmployees(): Flow<*>

    fun getEmployeeDetails(employeeId: Long): CoroutineLiveData<*>
    /**
     * The key parameter has no default and comes after the defaulted ones, so a caller that leaves
     * any of those out must pass key by name.
     */
    fun saveToFinalEmployee(
        employeeId: Long,
        permissions: List<*>? = null,
        properties: List<*>? = null,
        entity: EditEmployeeEntity? = null,
        key: EmployeeEditKey
    ): Flow<*>

    fun saveEmployee(employee: AddEmployeeDetails): CoroutineLiveData<*>
    fun saveEmployeePermissions(permissions: List<*>): CoroutineLiveData<*>
    fun saveEmployeeProperties(properties: ArrayList<*>): CoroutineLiveData<*>
    fun deleteEmployee(employeeId: Long): CoroutineLiveData<*>
    fun reActivateEmployee(employeeId: Long): CoroutineLiveData<*>

    fun getAddEmployeeApplicationDetails(employeeId: Long): CoroutineLiveData<*>

    fun deactivateEmployee(employeeId: Long, startDate: Date, endDate: Date): CoroutineLiveData<*>

    fun checkoutCompanyAdmin(): CoroutineLiveData<*>

    fun checkProfileEnabledServices(): CoroutineLiveData<*>

    fun saveCompany(company: CompanyDetailDTO): CoroutineLiveData<*>

    val user: User

    fun getAllPermissions(): CoroutineLiveData<*>

    fun checkoutAddEmployeeApplication(): CoroutineLiveData<*>
}
