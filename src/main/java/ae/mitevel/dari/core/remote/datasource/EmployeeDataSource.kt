/*
 * Wraps each EmployeeServices call in the inherited getResult, so callers receive whatever
 * getResult yields rather than the raw service response. The class keeps only the service; Moshi
 * and the token-expiration flow pass straight to BaseDataSource. Four save methods share one
 * saveEmployee endpoint, each building an AddEmployeeRequest with the same applicationId plus a
 * distinct key string and its matching payload field. No state is kept between calls, so any order
 * the add-employee steps need is set by the caller.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.request.AddEmployeeDetails
import ae.mitevel.dari.core.remote.request.AddEmployeeRequest
import ae.mitevel.dari.core.remote.request.CompanyDetailDTO
import ae.mitevel.dari.core.remote.request.DeactivateEmployeeRequest
import ae.mitevel.dari.core.remote.request.SaveEmployeeRequest
import ae.mitevel.dari.core.remote.service.EmployeeServices
import com.squareup.moshi.Moshi
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * moshi and tokenExpirationFlow are plain constructor parameters, not properties, so they are
 * reachable here only through BaseDataSource.
 */
class EmployeeDataSource(
    private val service: EmployeeServices,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
): BaseDataSource(moshi, tokenExpirationFlow) {
    suspend fun checkProfileEnabledServices() = getResult {
        service.checkProfileEnabledServices()
    }

    // Fetches the first page of up to 100 properties
    suspend fun getEmployeeProperties(userId: Long) = getResult {
        service.getEmployeePropertiesByUserId(userId,100,0)
    }

    /**
     * All three arguments are forwarded unchanged; a null name reaches the service as null, with
     * no substitution here.
     */
    suspend fun getCompanyEmployees(pageNumber:Int, pageSize:Int,name:String?) = getResult {
        service.getEmployeeListByPage(pageNumber,pageSize,name)
    }

    suspend fun saveFinalEmployee(employee: SaveEmployeeRequest) = getResult {
        service.saveToFinalEmployee(employee)
    }

    suspend fun getSystemPermissions() = getResult {
        service.getSystemPermissions()
    }

    /**
     * The key string tells the shared endpoint which payload to read; only companyDetailDTO is
     * set, so the other AddEmployeeRequest fields keep their default values.
     */
    suspend fun saveCompany(applicationId:Long,companyDetailDTO: CompanyDetailDTO) = getResult {
        service.saveEmployee(
            empRequestModel = AddEmployeeRequest(
                applicationId = applicationId,
                key = "companyDetail",
                companyDetailDTO = companyDetailDTO)
        )
    }

    /**
     * Same endpoint as saveCompany, with key employeeDetail and only the employeeDetail field
     * filled.
     */
    suspend fun saveEmployee(applicationId:Long,employee: AddEmployeeDetails) = getResult {
        service.saveEmployee(
            empRequestModel = AddEmployeeRequest(
                applicationId = applicationId,
                key = "employeeDetail",
                employeeDetail = employee)
        )
    }

    /**
     * The property ids travel as plotIds; an empty list is sent as is, since nothing here checks
     * its size.
     */
    suspend fun saveEmployeeProperties(applicationId:Long, properties: List<Long>) = getResult {
        service.saveEmployee(
            empRequestModel = AddEmployeeRequest(
                applicationId = applicationId,
                key = "property",
                plotIds = properties)
        )
    }

    /**
     * Permission ids go in the permissions field under key permission; as with properties, the
     * list is not checked or deduplicated.
     */
    suspend fun saveEmployeePermissions(applicationId:Long, permissions: List<Long>) = getResult {
        service.saveEmployee(
            empRequestModel = AddEmployeeRequest(
                applicationId = applicationId,
                key = "permission",
                permissions = permissions)
        )
    }

    suspend fun checkoutAddEmployeeApplication(applicationId:Long) = getResult {
        service.checkoutAddEmployeeApplication(applicationId)
    }

    suspend fun checkoutCompanyAdmin(applicationID:Long) = getResult {
        service.checkoutCompanyAdmin(applicationID)
    }

    suspend fun getAllPermissions() = getResult {
        service.getAllPermissions()
    }

    suspend fun getAddEmployeeApplicationDetails(appId:Long) = getResult {
        service.getAddEmployeeApplicationDetails(appId)
    }

    suspend fun deleteEmployee(userId:Long) = getResult {
        service.deleteEmployee(userId)
    }

    suspend fun getEmployeeDetails(userId:Long) = getResult {
        service.getEmployeeDetailsByUser(userId)
    }

    /**
     * The userId argument is sent as comEmployeeId; a date left null is sent as null.
     */
    suspend fun deActivateEmployee(userId:Long,fromDate:Date?,toDate:Date?)= getResult {
        // Both dates are optional and travel with the user id in one request body rather than as
        // separate service arguments.
        service.deActivateEmployee(
            DeactivateEmployeeRequest(
                userId = userId,
                fromDate = fromDate,
                toDate = toDate
            )
        )
    }

    /**
     * Unlike deActivateEmployee, only the user id is sent, with no date range.
     */
    suspend fun reActivate(userId:Long)= getResult {
        service.reActivateEmployee(userId)
    }
}
