package ae.mitevel.dari.core.repos.employee.list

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
    fun checkProfileEnabledServices(): Any?
    fun getAddEmployeeApplicationDetails(arn: Long): Any?
    fun checkoutAddEmployeeApplication(): Any?
    fun checkoutCompanyAdmin(): Any?
    fun getAllPermissions(): Any?
    fun getEmployeeDetails(id: Long): Any?
    fun listAllEmployees(): Any?
    fun listEmployees(query: String?, coroutineScope: CoroutineScope?): Flow<PagingDataWithSource<EmployeeEntity>>
    fun deleteEmployee(employeeId: Long): Any?
    fun saveCompany(companyDetail: CompanyDetailDTO?): Any?
    fun saveEmployee(addEmployeeDetails: AddEmployeeDetails?): Any?
    fun deactivateEmployee(employeeId: Long, startDate: Date?, endDate: Date?): Any?
    fun reActivateEmployee(employeeId: Long): Any?
    fun saveEmployeeProperties(properties: ArrayList<ApplicantPropertiesDetails>?): Any?
    fun saveEmployeePermissions(permissions: List<PermissionItem>?): Any?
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
