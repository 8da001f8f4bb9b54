/*
 * Defines the repository contract for lease registration. It builds on the general application
 * repository and adds unit add and remove by plot ids, occupant and primary-contact handling,
 * Onwani address lookup, premise checks, step submission and checkout. Suspend functions return a
 * Result directly. The other calls hand back LiveData that callers observe. Two read-write
 * properties keep state on the repository instance between calls.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.application.OccupantData
import ae.mitevel.dari.core.local.entity.leasing.IndividualTenantInfo
import ae.mitevel.dari.core.local.entity.lookup.OccupantRelationship
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequest
import ae.mitevel.dari.core.remote.response.PrimaryContactResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.ContractType
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.Step
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.StepResponse
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.TenantType
import ae.mitevel.dari.core.remote.response.lease.OnwaniAddress
import ae.mitevel.dari.core.remote.response.lease.PlotOnwaniAddress
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import androidx.lifecycle.LiveData

/**
 * Extends ApplicationRepo, so any implementation must also satisfy that parent contract.
 */
interface LeasingRepo : ApplicationRepo {
    /**
     * This is a read-write property rather than a return value, so every holder of the same
     * instance sees the last value set.
     */
    var addedOccupantSuccessfully: Boolean
    /**
     * Takes a list, so several plots can be added in one call; the response body is untyped.
     */
    suspend fun addUnits(plotIds: List<Long>): Result<RemoteResponse<Any>>
    fun getOccupantRelationsLookup(): LiveData<Result<List<OccupantRelationship>>>
    /**
     * Takes no arguments, so its answer comes from what the implementation holds rather than from
     * caller input.
     */
    fun isSharedPremiseNumber(): Boolean
    /**
     * Mutable unit type kept on the repository, read and written by callers between calls.
     */
    var leaseUnitType: LeaseUnitType
    suspend fun removeUnits(plotIds: List<Long>): Result<RemoteResponse<Any>>
    /**
     * The single-plot overload returns a flat list of addresses for that plot.
     */
    suspend fun getOnwaniAddresses(plotId: Long): Result<List<OnwaniAddress>>
    /**
     * The multi-plot overload returns PlotOnwaniAddress entries instead of a flat list.
     */
    suspend fun getOnwaniAddresses(plotIds: List<Long>): Result<List<PlotOnwaniAddress>>
    /**
     * Every identifier is nullable, so callers pass only the ones they have.
     */
    suspend fun getPrimaryContacts(
        applicationId: Long?,
        licenseNumber: String?,
        emirateId: String?,
        unifiedNumber: String?,
    ): Result<List<PrimaryContact>>
    /**
     * Takes the same identifier set as getPrimaryContacts, plus the contact to add, and returns
     * one PrimaryContact.
     */
    suspend fun addPrimaryContact(
        primaryContact: PrimaryContact,
        applicationId: Long?,
        licenseNumber: String?,
        emirateId: String?,
        unifiedNumber: String?
    ): Result<PrimaryContact>
    /**
     * Unlike the lookup and add calls, the application id here is required and not nullable.
     */
    suspend fun updatePrimaryContact(
        applicationId: Long,
        phoneNumber: String,
        email: String,
    ): Result<PrimaryContact>
    /**
     * The tenant is looked up by one combined identifier string together with a date of birth.
     */
    fun fetchIndividualTenantInfo(eidOrUnified: String, dateOfBirth: String): LiveData<Result<IndividualTenantInfo>>
    /**
     * Returns the application as a LeaseRegistrationRequest wrapped in observable LiveData.
     */
    fun getLeasingApplication(id: Long): LiveData<Result<LeaseRegistrationRequest>>
    /**
     * Takes the same step inputs as submitApplicationStepForm, minus applicationType and the
     * primary lessor, and returns the request object directly instead of a LiveData (null for a
     * step that sends nothing).
     */
    fun getStepAnalyticsData(
        step: Step,
        tenantType: TenantType?,
        contractType: ContractType?,
        occupants: Map<Long, List<OccupantData>>,
        primaryContact: PrimaryContactResponse?,
        stepFieldsKeys: Map<String, Any?>,
        propertiesDetails: List<PropertyEntity>,
        plotOnawaniAddressMap: Map<Long, List<OnwaniAddress>>,
        premisesList: List<String>,
        propertyType: PropertyType,
        plotOnawaniAddressMapSelection: Map<Long, OnwaniAddress>,
        dateOfBirth: String?,
    ): LeaseRegistrationRequest?
    suspend fun getPremiseInfoResult(premiseNo: String, errorMessage: String?): Result<String>
    /**
     * LiveData counterpart of getPremiseInfoResult, taking the same two arguments.
     */
    fun getPremiseInfo(premiseNo: String, errorMessage: String?): LiveData<Result<String>>
    /**
     * Takes no parameters, so it acts on whichever application the repository currently holds.
     */
    fun registrationCheckout(): LiveData<Result<RemoteResponse<Any>>>
    /**
     * The property id may be null, but the occupant identifier is always required.
     */
    fun removeOccupantFromLeasing(propId: Long?, eidOrUnified: String): LiveData<Result<RemoteResponse<Any>>>
    /**
     * Occupants and the primary lessor are sent first; the step itself follows once both succeed.
     */
    fun submitApplicationStepForm(
        step: Step,
        tenantType: TenantType?,
        contractType: ContractType?,
        occupants: Map<Long, List<OccupantData>>,
        primaryContact: PrimaryContactResponse?,
        stepFieldsKeys: Map<String, Any?>,
        propertiesDetails: List<PropertyEntity>,
        plotOnawaniAddressMap: Map<Long, List<OnwaniAddress>>,
        premisesList: List<String>,
        propertyType: PropertyType,
        plotOnawaniAddressMapSelection: Map<Long, OnwaniAddress>,
        applicationType: ApplicationType,
        dateOfBirth: String?,
        primaryLessorId: Long?,
    ): LiveData<Result<LeaseRegistration.StepResponse>>

    data class CreateApplicationParams(
        @JvmField val propertyId: Long? = null,
        @JvmField val municipalityId: Long? = null,
        @JvmField val contractId: Long? = null,
        @JvmField val propertiesIds: List<Long>? = null
    ) : ApplicationRepo.CreateApplicationParams
}
