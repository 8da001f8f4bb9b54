package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.OccupantData
import ae.mitevel.dari.core.local.entity.application.UploadedDocument
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequest
import ae.mitevel.dari.core.remote.response.PrimaryContactResponse
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.ContractType
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.Step
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.StepResponse
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.TenantType
import ae.mitevel.dari.core.remote.response.lease.MawaqifUnit
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Extends ApplicationRepo, so a lease repository can be passed wherever an ApplicationRepo is
 * expected.
 */
interface LeasingRepo : ApplicationRepo {
    var addedOccupantSuccessfully: Any?
    suspend fun addUnits(propertiesData: List<PropertyEntity>): Result<Unit>
    val occupantRelationsLookup: Any?
    val isSharedPremiseNumber: Boolean
    var leaseUnitType: Any?
    suspend fun removeUnits(propertiesData: List<PropertyEntity>): Result<Unit>
    suspend fun getOnwaniAddresses(properties: List<PropertyEntity>): Result<Unit>
    suspend fun getPrimaryContacts(
        id: Long?,
        eid: String?,
        unifiedNumber: String?,
        mobileNumber: String?,
    ): Result<Unit>
    suspend fun addPrimaryContact(
        primaryContact: PrimaryContact,
        id: Long?,
        eid: String?,
        unifiedNumber: String?,
        mobileNumber: String?
    ): Result<Unit>
    suspend fun updatePrimaryContact(
        primaryContactId: Long,
        primaryContactEid: String?,
        primaryContactUnifiedNumber: String?,
    ): Result<Unit>
    fun fetchIndividualTenantInfo(eid: String?, unifiedNumber: String?): Any?
    fun getLeasingApplication(id: Long): LiveData<Result<Unit>>
    /**
     * Takes the same step inputs as submitApplicationStepForm, minus applicationType and id, and
     * returns the request object directly instead of a LiveData.
     */
    fun getStepAnalyticsData(
        step: Step,
        tenantType: TenantType?,
        contractType: ContractType?,
        occupants: Map<Long, List<OccupantData>>,
        primaryContactResponse: PrimaryContactResponse?,
        fieldsInput: Map<String, String>,
        selectedProperties: ArrayList<PropertyEntity>,
        onwaniAddresses: Map<Long, ArrayList<MawaqifUnit>>,
        selectedUnits: ArrayList<MawaqifUnit>?,
        propertyType: PropertyType,
        onwaniAddressesSelections: LinkedHashMap<String, ArrayList<UploadedDocument>>,
        criteria: String?,
    ): LeaseRegistrationRequest
    /**
     * Suspending counterpart of getPremiseInfo with the same arguments; its result is untyped, so
     * callers must cast it.
     */
    suspend fun getPremiseInfoResult(premiseNo: String, errorMessage: String?): Result<String>
    fun getPremiseInfo(premiseNo: String, errorMessage: String?): LiveData<Result<String>>
    fun registrationCheckout(): LiveData<Result<Unit>>
    fun removeOccupantFromLeasing(propId: Long?, eidOrUnified: String): LiveData<Result<Unit>>
    /**
     * The result is star-projected, so observers must cast the emitted value to read it.
     */
    fun submitApplicationStepForm(
        applicationType: ApplicationType,
        step: Step,
        tenantType: TenantType?,
        contractType: ContractType?,
        occupants: Map<Long, List<OccupantData>>,
        primaryContactResponse: PrimaryContactResponse?,
        fieldsInput: Map<String, String>,
        selectedProperties: ArrayList<PropertyEntity>,
        onwaniAddresses: Map<Long, ArrayList<MawaqifUnit>>,
        selectedUnits: ArrayList<MawaqifUnit>?,
        propertyType: PropertyType,
        onwaniAddressesSelections: LinkedHashMap<String, ArrayList<UploadedDocument>>,
        criteria: String?,
        primaryLessorId: Long?,
    ): MediatorLiveData<Result<LeaseRegistration.StepResponse>>
    val uploadedDocuments: Any?

    data class CreateApplicationParams(
        @JvmField val propertyId: Long? = null,
        @JvmField val municipalityId: Long? = null,
        @JvmField val contractId: Long? = null,
        @JvmField val propertiesIds: List<Long>? = null
    ) : ApplicationRepo.CreateApplicationParams
}
