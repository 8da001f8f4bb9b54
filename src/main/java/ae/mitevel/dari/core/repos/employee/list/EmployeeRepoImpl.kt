package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.local.entity.employee.EmployeeEntity
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import ae.mitevel.dari.core.local.dao.EmployeeDao
import ae.mitevel.dari.core.local.dao.lookup.PermissionsDao
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflow
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflowGroup
import ae.mitevel.dari.core.local.entity.employee.Employee
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.EmployeeDataSource
import ae.mitevel.dari.core.remote.request.AddEmployeeDetails
import ae.mitevel.dari.core.remote.request.ApplicantPropertiesDetails
import ae.mitevel.dari.core.remote.request.CompanyDetailDTO
import ae.mitevel.dari.core.remote.request.EditEmployeeEntity
import ae.mitevel.dari.core.remote.request.EmployeeEditKey
import ae.mitevel.dari.core.remote.request.PermissionItem
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.employee.list.paging.EmployeeListRemoteMediator
import ae.mitevel.dari.core.repos.paging.utils.createPagingFlow
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.networkOnlyFlow
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.networkOnlySuspend
import ae.mitevel.dari.core.utils.resultFlow
import ae.mitevel.dari.core.utils.resultLiveData
import ae.mitevel.dari.core.utils.switchMapOnSuccess

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData

import java.util.ArrayList
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Application members that are not overridden here are forwarded to applicationRepo.
class EmployeeRepoImpl @Inject constructor(
    internal val db: DariDatabase,
    internal val applicationRepo: ApplicationRepo,
    internal val applicationDataSource: ApplicationDataSource,
    internal val employeeDataSource: EmployeeDataSource,
    private val userRepo: UserRepo,
) : EmployeeRepo,
    ApplicationRepo by applicationRepo {
    internal val employeeDao: EmployeeDao = db.employeeDao()
    internal val permissionsDao: PermissionsDao = db.permissionsDao()
    /**
     * This is written only by getApplicationSteps, so it stays null until that call succeeds once.
     */
    override var user: User? = null
        private set

    /**
     * The remote response is assumed to always carry a result. A null result throws
     * NullPointerException.
     */
    override fun checkProfileEnabledServices() = networkOnlyLiveData({ employeeDataSource.checkProfileEnabledServices() }) { it.result!! }
    /**
     * Storing arn as applicationRepo.applicationId on success is what later checkout, property and
     * permission saves send, so these details must load before those calls.
     */
    override fun getAddEmployeeApplicationDetails(arn: Long) = networkOnlyLiveData({ employeeDataSource.getAddEmployeeApplicationDetails(arn) }, { applicationRepo.applicationId = arn; it.result })
    override fun checkoutAddEmployeeApplication() = networkOnlyLiveData({ employeeDataSource.checkoutAddEmployeeApplication(applicationRepo.applicationId) }, { it })
    override fun checkoutCompanyAdmin() = networkOnlyLiveData({ employeeDataSource.checkoutCompanyAdmin(applicationRepo.applicationId) }, { it })

    override fun dotNetCheckoutApplication(applicationType: ApplicationType) = applicationRepo.dotNetCheckoutApplication(applicationType)
    /**
     * This reads the local permissions table and refreshes it from the remote list. A remote
     * response with a null result throws before anything is saved.
     */
    override fun getAllPermissions() = resultLiveData({ permissionsDao.listAllPermissions() }, { employeeDataSource.getAllPermissions() }, { permissionsDao.savePermissions(it.result!!) })

    override fun cancelApplication(status: CancelApplicationStatus) = applicationRepo.cancelApplication(status)

    override fun clearCurrentApplicationCache() {
        applicationRepo.clearCurrentApplicationCache()
    }

    /**
     * The source and params arguments are ignored. Creation always goes through the injected
     * applicationDataSource with the type only.
     */
    override suspend fun getCreateApplicationRemoteCall(
        type: ApplicationType,
        source: ApplicationDataSource,
        params: ApplicationRepo.CreateApplicationParams
    ) = networkOnlySuspend({ applicationDataSource.createApplication(type) }, { it.result!! })

    override fun deleteDocument(applicationType: ApplicationType, documentType: String, token: String?) = applicationRepo.deleteDocument(applicationType, documentType, token)

    /**
     * The cached user is replaced only when both the steps and the profile load succeed. Until
     * then it keeps its previous value, which is null before the first success.
     */
    override fun getApplicationSteps(
        workflow: ApplicationWorkflow,
        workflowGroup: ApplicationWorkflowGroup,
        number: String?
    ) = switchMapOnSuccess(
        liveData = join(
            left = applicationRepo.getApplicationSteps(workflow, workflowGroup, number),
            right = userRepo.getUserProfile(),
            joiner = { first, second -> Pair(first, second) }
        ),
        block = { (steps, profile) ->
            user = profile
            MutableLiveData(Result.Success(steps))
        }
    )

    override fun downloadDocument(
        applicationWorkflow: ApplicationWorkflow,
        applicationType: ApplicationType,
        documentType: String,
        arn: String?,
        outOutputPath: String,
        documentName: String,
        uuid: Long
    ) = applicationRepo.downloadDocument(applicationWorkflow, applicationType, documentType, arn, outOutputPath, documentName, uuid)

    /**
     * Each fetched employee is written to the local table as well as returned. A response without
     * a result throws NullPointerException.
     */
    override fun getEmployeeDetails(id: Long) = networkOnlyLiveData(
        { employeeDataSource.getEmployeeDetails(id) },
        { response ->
            response.result!!.also { employeeDao.saveEmployee(it) }
        }
    )

    /**
     * This works the same way as the permissions lookup, but as a Flow over the local employee
     * list.
     */
    override fun listAllEmployees() = resultFlow(
        { employeeDao.listAllEmployees() },
        { employeeDataSource.listAllEmployees() },
        { response ->
            employeeDao.saveEmployees(response.result!!)
        }
    )

    override fun listEmployees(query: String?, coroutineScope: CoroutineScope?): Flow<PagingDataWithSource<EmployeeEntity>> {
        // A null query becomes an empty hint. The same hint selects rows in the local query and
        // keys the total count, while the mediator also gets the raw nullable query.
        val hint: String = query ?: ""
        val remoteMediator = EmployeeListRemoteMediator(employeeDataSource, db, hint, query)
        val totalCountDao = db.totalCountDao()
        return createPagingFlow(
            remoteMediator,
            { employeeDao.listEmployees(remoteMediator.classHash, hint) },
            totalCountDao,
            coroutineScope,
            hint
        )
    }

    override fun deleteEmployee(employeeId: Long) = networkOnlyLiveData(
        { employeeDataSource.deleteEmployee(employeeId) },
        { response ->
            response
        }
    )

    override fun saveCompany(companyDetail: CompanyDetailDTO?) = networkOnlyLiveData(
        { employeeDataSource.saveCompany(companyDetail) },
        { it }
    )

    override fun saveEmployee(addEmployeeDetails: AddEmployeeDetails?) = networkOnlyLiveData(
        { employeeDataSource.saveEmployee(addEmployeeDetails) },
        { it }
    )

    override fun deactivateEmployee(employeeId: Long, startDate: Date?, endDate: Date?) = networkOnlyLiveData(
        { employeeDataSource.deactivateEmployee(employeeId, startDate, endDate) },
        { it }
    )

    override fun reActivateEmployee(employeeId: Long) = networkOnlyLiveData(
        { employeeDataSource.reActivateEmployee(employeeId) },
        { it }
    )

    /**
     * The id is read when the request runs, so it reflects whatever
     * getAddEmployeeApplicationDetails stored last.
     */
    override fun saveEmployeeProperties(properties: ArrayList<ApplicantPropertiesDetails>?) = networkOnlyLiveData(
        { employeeDataSource.saveEmployeeProperties(applicationRepo.applicationId, properties) },
        { it }
    )

    override fun saveEmployeePermissions(permissions: List<PermissionItem>?) = networkOnlyLiveData(
        { employeeDataSource.saveEmployeePermissions(applicationRepo.applicationId, permissions) },
        { it }
    )

    /**
     * The data source takes newElements before deleteElements, unlike this method's parameter
     * order. Swapping the two arguments would swap additions and deletions.
     */
    override fun saveToFinalEmployee(
        id: Long,
        deleteElements: List<PermissionItem>?,
        newElements: List<PermissionItem>?,
        employeeEntity: EditEmployeeEntity?,
        updateType: EmployeeEditKey
    ) = networkOnlyFlow(
        {
            employeeDataSource.saveToFinalEmployee(
                newElements, deleteElements,
                id, updateType, employeeEntity
            )
        },
        { it.result }
    )

    override fun getApplicationStepFields(stepKey: String) = applicationRepo.getApplicationStepFields(stepKey)

    override fun getApplicationGroups(stepKey: String) = applicationRepo.getApplicationGroups(stepKey)
}
