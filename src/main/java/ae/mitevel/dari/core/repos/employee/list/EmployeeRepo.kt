package ae.mitevel.dari.core.repos.employee.list

import androidx.lifecycle.LiveData
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.employee.EmployeeDetailsResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.employee.ProfileEnabledService
import ae.mitevel.dari.core.local.entity.employee.EmployeeEntity
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.remote.request.AddEmployeeDetails
import ae.mitevel.dari.core.remote.request.ApplicantPropertiesDetails
import ae.mitevel.dari.core.remote.request.CompanyDetailDTO
import ae.mitevel.dari.core.remote.request.EditEmployeeEntity
import ae.mitevel.dari.core.remote.request.EmployeeEditKey
import ae.mitevel.dari.core.remote.request.PermissionItem
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface EmployeeRepo : ApplicationRepo {
    var user: User?
    fun checkProfileEnabledServices(): LiveData<Result<ProfileEnabledService>>
    fun getAddEmployeeApplicationDetails(arn: Long): Any?
    fun checkoutAddEmployeeApplication(): LiveData<Result<RemoteResponse<Any>>>
    fun checkoutCompanyAdmin(): LiveData<Result<RemoteResponse<Any>>>
    fun getAllPermissions(): Any?
    fun getEmployeeDetails(id: Long): LiveData<Result<EmployeeDetailsResponse>>
    fun listAllEmployees(): Flow<Result<List<EmployeeEntity>>>
    fun listEmployees(query: String?, coroutineScope: CoroutineScope?): Flow<PagingDataWithSource<EmployeeEntity>>
    fun deleteEmployee(employeeId: Long): LiveData<Result<RemoteResponse<Any>>>
    fun saveCompany(companyDetail: CompanyDetailDTO?): LiveData<Result<RemoteResponse<Any>>>
    fun saveEmployee(addEmployeeDetails: AddEmployeeDetails?): LiveData<Result<RemoteResponse<Any>>>
    fun deactivateEmployee(employeeId: Long, startDate: Date?, endDate: Date?): Any?
    fun reActivateEmployee(employeeId: Long): Any?
    fun saveEmployeeProperties(properties: ArrayList<ApplicantPropertiesDetails>?): LiveData<Result<RemoteResponse<Any>>>
    fun saveEmployeePermissions(permissions: List<PermissionItem>?): LiveData<Result<RemoteResponse<Any>>>
    /**
     * The key parameter has no default and comes after the defaulted ones, so a caller that leaves
     * any of those out must pass key by name.
     */
    fun saveToFinalEmployee(
        id: Long,
        deleteElements: List<PermissionItem>?,
        newElements: List<PermissionItem>?,
        employeeEntity: EditEmployeeEntity?,
        updateType: EmployeeEditKey
    ): Any?

    /**
     * Has no fields, so every caller shares this one instance.
     */
    object CreateApplicationParams : ApplicationRepo.CreateApplicationParams
}
