/*
 * Declares the employee-management contract on top of ApplicationRepo. Most operations hand back
 * LiveData of a Result, while the full listing, paged listing and final save return Flow, so
 * callers observe streams instead of receiving values directly.
 */
package ae.mitevel.dari.core.repos.employee.list

import androidx.lifecycle.LiveData
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.employee.AddEmployeeApplicationDetails
import ae.mitevel.dari.core.remote.response.employee.PermissionGroupResponse
import ae.mitevel.dari.core.remote.response.employee.ProfileEnabledService
import ae.mitevel.dari.core.local.entity.employee.EmployeeEntity
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.remote.request.AddEmployeeDetails
import ae.mitevel.dari.core.remote.request.CompanyDetailDTO
import ae.mitevel.dari.core.remote.request.EditEmployeeEntity
import ae.mitevel.dari.core.remote.request.EmployeeEditKey
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface EmployeeRepo : ApplicationRepo {
    /**
     * Nullable, so callers must cope with no user being present.
     */
    val user: User?
    val allPermissions: LiveData<Result<List<PermissionGroupResponse>>>
    fun checkProfileEnabledServices(): LiveData<Result<ProfileEnabledService>>
    fun getAddEmployeeApplicationDetails(applicationId: Long): LiveData<Result<AddEmployeeApplicationDetails>>
    fun checkoutAddEmployeeApplication(): LiveData<Result<RemoteResponse<Any>>>
    fun checkoutCompanyAdmin(): LiveData<Result<RemoteResponse<String>>>
    /**
     * Emits one EmployeeDetailsResponseData whose three parts can each be null.
     */
    fun getEmployeeDetails(userId: Long): LiveData<Result<EmployeeDetailsResponseData>>
    /**
     * Emits a Result over the whole list at once, whereas listEmployees pages its data.
     */
    fun listAllEmployees(): Flow<Result<List<EmployeeEntity>>>
    /**
     * Both query and coroutineScope are nullable, and each page of data comes paired with its
     * source.
     */
    fun listEmployees(query: String?, coroutineScope: CoroutineScope?): Flow<PagingDataWithSource<EmployeeEntity>>
    fun deleteEmployee(userId: Long): LiveData<Result<RemoteResponse<Any>>>
    fun saveCompany(companyDetailDTO: CompanyDetailDTO): LiveData<Result<RemoteResponse<Any>>>
    fun saveEmployee(employee: AddEmployeeDetails): LiveData<Result<RemoteResponse<Any>>>
    /**
     * Either date may be null, so the period can be left open at one end or both.
     */
    fun deactivateEmployee(userId: Long, fromDate: Date?, toDate: Date?): LiveData<Result<RemoteResponse<Any>>>
    fun reActivateEmployee(userId: Long): LiveData<Result<RemoteResponse<Any>>>
    fun saveEmployeeProperties(properties: List<Long>): LiveData<Result<RemoteResponse<Any>>>
    fun saveEmployeePermissions(permissions: List<Long>): LiveData<Result<RemoteResponse<Any>>>
    /**
     * Because key comes after two defaulted parameters, it must be passed by name whenever ids or
     * employeeEntity are left at null.
     */
    fun saveToFinalEmployee(
        userId: Long,
        ids: List<Long>? = null,
        employeeEntity: EditEmployeeEntity? = null,
        key: EmployeeEditKey
    ): Flow<Result<RemoteResponse<Any>>>

    /**
     * A stateless singleton that fills the ApplicationRepo.CreateApplicationParams role and
     * carries no fields.
     */
    object CreateApplicationParams : ApplicationRepo.CreateApplicationParams
}
