package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequest
import ae.mitevel.dari.core.remote.response.PrimaryContactResponse
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration
import ae.mitevel.dari.core.repos.application.ApplicationRepo

import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Extends ApplicationRepo, so a lease repository can be passed wherever an ApplicationRepo is
 * expected.
 */
interface LeasingRepo : ApplicationRepo {

    data class CreateApplicationParams(
        @JvmField val propertyId: Long? = null,
        @JvmField val municipalityId: Long? = null,
        @JvmField val contractId: Long? = null,
        @JvmField val propertiesIds: List<Long>? = null
    ) : ApplicationRepo.CreateApplicationParams

    fun setLeaseUnitType(leaseUnitType: LeaseUnitType)
    /**
     * Takes the same step inputs as submitApplicationStepForm, minus applicationType and id, and
     * returns the request object directly instead of a LiveData.
     */
    fun getStepAnalyticsData(
        stepForm: LeaseRegistration.Step,
        tenantType: LeaseRegistration.TenantType,
        contractType: LeaseRegistration.ContractType,
        categoryData: Map<String, Any?>,
        primaryTenantData: PrimaryContactResponse?,
        secondaryTenantData: Map<String, Any?>,
        propertyDetails: ArrayList<Any?>,
        paymentDetails: Map<String, Any?>,
        units: ArrayList<Any?>,
        propertyType: PropertyType,
        tenantDetails: LinkedHashMap<String, Any?>,
        applicationNo: String?
    ): LeaseRegistrationRequest

    /**
     * The result is star-projected, so observers must cast the emitted value to read it.
     */
    fun submitApplicationStepForm(
        applicationType: ApplicationType,
        stepForm: LeaseRegistration.Step,
        tenantType: LeaseRegistration.TenantType,
        contractType: LeaseRegistration.ContractType,
        categoryData: Map<String, Any?>,
        primaryTenantData: PrimaryContactResponse?,
        secondaryTenantData: Map<String, Any?>,
        propertyDetails: ArrayList<Any?>,
        paymentDetails: Map<String, Any?>,
        units: ArrayList<Any?>,
        propertyType: PropertyType,
        tenantDetails: LinkedHashMap<String, Any?>,
        applicationNo: String?,
        id: Long?
    ): MediatorLiveData<*>

    val isSharedPremiseNumber: Boolean
    fun getPremiseInfo(
        plotNo: String?,
        municipalityNo: String?
    ): MediatorLiveData<*>

    /**
     * Suspending counterpart of getPremiseInfo with the same arguments; its result is untyped, so
     * callers must cast it.
     */
    suspend fun getPremiseInfoResult(
        plotNo: String?,
        municipalityNo: String?
    ): Any?

    fun fetchIndividualTenantInfo(
        nationalID: String?,
        tenantType: String?
    ): CoroutineLiveData<*>

    fun registrationCheckout(): CoroutineLiveData<*>
    suspend fun getOnwaniAddresses(unitNo: List<String?>): Any?
    val addedOccupantSuccessfully: Boolean
    suspend fun updatePrimaryContact(
        id: Long,
        emiratesId: String?,
        phoneNumber: String?
    ): Any?
    suspend fun getPrimaryContacts(
        pageNumber: Long?,
        pageSize: String?,
        query: String?,
        contractId: String?
    ): Any?
    val occupantRelationsLookup: CoroutineLiveData<*>
    suspend fun addPrimaryContact(
        primaryContact: PrimaryContact,
        contractId: Long?,
        tenantId: String?,
        name: String?,
        pcnType: String?
    ): Any?

    suspend fun addUnits(units: List<String?>): Any?
    suspend fun removeUnits(units: List<String?>): Any?

    fun removeOccupantFromLeasing(
        rec_id: Long?,
        tenant_id: String?
    ): CoroutineLiveData<*>

    fun getLeasingApplication(id: Long): CoroutineLiveData<*>
}
