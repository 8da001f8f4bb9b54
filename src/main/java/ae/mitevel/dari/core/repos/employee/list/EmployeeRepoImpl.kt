/*
 * Exposes employee operations: listing and paging employees, reading details, saving, deactivating
 * and reactivating employees, and saving their properties and permissions. Most operations hand a
 * request lambda and a mapping lambda to the shared network helpers, which wrap them as LiveData,
 * Flow or a suspend result. The permission list and the full employee list pass a local read, a
 * remote request and a save step to the result helpers. The paged list pairs a remote mediator
 * with a DAO query through createPagingFlow. Application behaviour comes from applicationRepo,
 * partly through delegation and partly through explicit forwarding.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.local.entity.employee.EmployeeEntity
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import ae.mitevel.dari.core.local.dao.EmployeeDao
import ae.mitevel.dari.core.local.dao.lookup.PermissionsDao
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflow
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflowGroup
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.EmployeeDataSource
import ae.mitevel.dari.core.remote.request.AddEmployeeDetails
import ae.mitevel.dari.core.remote.request.CompanyDetailDTO
import ae.mitevel.dari.core.remote.request.EditEmployeeEntity
import ae.mitevel.dari.core.remote.request.EmployeeEditKey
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
    /**
     * Both DAOs are taken once from the database at construction and shared by every call on this
     * instance.
     */
    internal val employeeDao: EmployeeDao = db.employeeDao()
    internal val permissionsDao: PermissionsDao = db.permissionsDao()
    /**
     * Starts as null; it is part of the EmployeeRepo contract and is not set anywhere in this
     * class.
     */
    override var user: User? = null

    /**
     * The mapping step dereferences result with !!, so a response whose result is null throws
     * instead of producing a value.
     */
    override fun checkProfileEnabledServices() = networkOnlyLiveData({ employeeDataSource.checkProfileEnabledServices() }) { it.result!! }
    /**
     * The same applicationId goes to both the request and the step that applies the response.
     */
    override fun getAddEmployeeApplicationDetails(applicationId: Long) = networkOnlyLiveData(
        { requestAddEmployeeApplicationDetails(applicationId) },
        { applyAddEmployeeApplicationDetails(applicationId, it) }
    )
    /**
     * Reads the current applicationId from the delegated applicationRepo when the request runs, so
     * that repo must already hold the application; the response is returned unchanged.
     */
    override fun checkoutAddEmployeeApplication() = networkOnlyLiveData({ employeeDataSource.checkoutAddEmployeeApplication(applicationRepo.applicationId) }, { it })
    override fun checkoutCompanyAdmin() = networkOnlyLiveData({ requestCheckoutCompanyAdmin() }, { checkoutCompanyAdminResponse(it) })

    /**
     * Forwards explicitly to applicationRepo, just as the delegation would.
     */
    override fun dotNetCheckoutApplication(applicationType: ApplicationType) = applicationRepo.dotNetCheckoutApplication(applicationType)
    /**
     * This reads the local permissions table and refreshes it from the remote list. Each read
     * starts a new request.
     */
    override val allPermissions
        get() = resultLiveData({ getAllPermissions() }, { requestAllPermissions() }, { AllPermissionsSaver(this).invoke(it) })

    /**
     * Forwarded unchanged to applicationRepo.
     */
    override fun cancelApplication(status: CancelApplicationStatus) = applicationRepo.cancelApplication(status)

    override fun clearCurrentApplicationCache() {
        applicationRepo.clearCurrentApplicationCache()
    }

    /**
     * The call is built from this repository and the given type only;
     * CreateApplicationResultExtractor turns the response into the returned value.
     */
    override suspend fun getCreateApplicationRemoteCall(
        type: ApplicationType,
        source: ApplicationDataSource,
        params: ApplicationRepo.CreateApplicationParams
    ) = networkOnlySuspend({ CreateApplicationCall(this, type)() }, { CreateApplicationResultExtractor()(it) })

    /**
     * Document deletion stays with applicationRepo.
     */
    override fun deleteDocument(applicationType: ApplicationType, documentType: String, documentSubtype: String) = applicationRepo.deleteDocument(applicationType, documentType, documentSubtype)

    /**
     * The step list is joined with the user profile, and each pair is combined with and. Only a
     * successful combined result is switched through UserStepsFilter, which receives this
     * repository.
     */
    override fun getApplicationSteps(
        workflow: ApplicationWorkflow,
        workflowGroup: ApplicationWorkflowGroup,
        stepKey: String?
    ) = applicationRepo.getApplicationSteps(workflow, workflowGroup, stepKey)
        .join(userRepo.getUserProfile()) { steps, profile -> steps and profile }
        .switchMapOnSuccess(UserStepsFilter(this))

    /**
     * Every argument is passed straight to applicationRepo, including the output path.
     */
    override fun downloadDocument(
        applicationWorkflow: ApplicationWorkflow,
        applicationType: ApplicationType,
        documentType: String,
        documentSubtype: String,
        outOutputPath: String,
        documentName: String,
        documentId: Long
    ) = applicationRepo.downloadDocument(applicationWorkflow, applicationType, documentType, documentSubtype, outOutputPath, documentName, documentId)

    /**
     * The details, then the employee's properties and the system permissions with the employee's
     * steps marked selected.
     */
    override fun getEmployeeDetails(userId: Long) = networkOnlyLiveData(
        { EmployeeDetailsLoader(this, userId)() },
        { mapEmployeeDetails(it) }
    )

    /**
     * The three lambdas follow the same pattern as allPermissions: a local read through
     * ListAllEmployeesProvider, the remote fetch, and a step that persists the fetched response.
     */
    override fun listAllEmployees() = resultFlow(
        { ListAllEmployeesProvider(this)() },
        { fetchAllEmployees() },
        { response ->
            persistAllEmployees(response)
        }
    )

    /**
     * For example, a null query gives the hint "" and "ali" gives "ali". The mediator receives
     * both the hint and the raw nullable query.
     */
    override fun listEmployees(query: String?, coroutineScope: CoroutineScope?): Flow<PagingDataWithSource<EmployeeEntity>> {
        val hint: String = query ?: ""
        // Each call builds a new mediator, so every returned flow has its own mediator and
        // classHash.
        val remoteMediator = EmployeeListRemoteMediator(employeeDataSource, db, hint, query)
        val totalCountDao = db.totalCountDao()
        // The page source lists the rows matching this mediator's classHash and the hint; the
        // total count DAO, scope and hint go to the same helper.
        return createPagingFlow(
            remoteMediator,
            { employeeDao.listEmployees(remoteMediator.classHash, hint) },
            totalCountDao,
            coroutineScope,
            hint
        )
    }

    /**
     * The delete request goes out by userId, and the response goes through deleteEmployeeResponse.
     */
    override fun deleteEmployee(userId: Long) = networkOnlyLiveData(
        { requestDeleteEmployee(userId) },
        { response ->
            deleteEmployeeResponse(response)
        }
    )

    override fun saveCompany(companyDetailDTO: CompanyDetailDTO) = networkOnlyLiveData(
        { saveCompanyRequest(companyDetailDTO) },
        { unwrapSaveCompanyResponse(it) }
    )

    override fun saveEmployee(employee: AddEmployeeDetails) = networkOnlyLiveData(
        { saveEmployeeRequest(employee) },
        { unwrapSaveEmployeeResponse(it) }
    )

    /**
     * Either date may be null; both are passed to the request unchanged.
     */
    override fun deactivateEmployee(userId: Long, fromDate: Date?, toDate: Date?) = networkOnlyLiveData(
        { requestDeactivateEmployee(userId, fromDate, toDate) },
        { deactivateEmployeeResponse(it) }
    )

    override fun reActivateEmployee(userId: Long) = networkOnlyLiveData(
        { reActivateEmployeeRequest(userId) },
        { unwrapReActivateResponse(it) }
    )

    /**
     * The property ids are sent as given, and the response is passed through without change.
     */
    override fun saveEmployeeProperties(properties: List<Long>) = networkOnlyLiveData(
        { saveEmployeePropertiesRequest(properties) },
        { passThroughEmployeePropertiesResponse(it) }
    )

    /**
     * Mirrors saveEmployeeProperties for permission ids.
     */
    override fun saveEmployeePermissions(permissions: List<Long>) = networkOnlyLiveData(
        { saveEmployeePermissionsRequest(permissions) },
        { passThroughEmployeePermissionsResponse(it) }
    )

    /**
     * The ids go out as the property or the permission list, as the key names; the other list
     * stays null.
     */
    override fun saveToFinalEmployee(
        userId: Long,
        ids: List<Long>?,
        employeeEntity: EditEmployeeEntity?,
        key: EmployeeEditKey
    ) = networkOnlyFlow(
        {
            // For example, key PROPERTY with ids [3, 5] sends [3, 5] as the property list and null
            // as the permission list. Any other key sends null for both lists, while userId, key
            // and employeeEntity are always sent.
            saveFinalEmployeeRequest(
                ids.takeIf { key == EmployeeEditKey.PROPERTY },
                ids.takeIf { key == EmployeeEditKey.PERMISSION },
                userId, key, employeeEntity
            )
        },
        { passThroughFinalEmployeeResponse(it) }
    )

    /**
     * Step fields and groups come directly from applicationRepo.
     */
    override fun getApplicationStepFields(stepKey: String) = applicationRepo.getApplicationStepFields(stepKey)

    override fun getApplicationGroups(stepKey: String) = applicationRepo.getApplicationGroups(stepKey)
}
