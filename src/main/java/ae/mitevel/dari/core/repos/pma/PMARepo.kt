/*
 * Declares the repository contract for property management agreement applications, on top of the
 * shared ApplicationRepo. Calls that drive screens return LiveData wrapping a Result. Unit lookups
 * per building are suspend functions that return a Result directly, and added buildings are also
 * offered as a paged Flow. Two nested classes carry the parameters for creating an application and
 * the agreement details. Both hand-write equals, hashCode and toString with rules that differ in
 * how some fields are compared.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse
import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.PropertiesValidation
import ae.mitevel.dari.core.local.entity.pma.PMAAddedBuildings
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.pma.RegisterPMARequest
import ae.mitevel.dari.core.remote.response.pma.AddPMAConstants
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import androidx.lifecycle.LiveData
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Extends ApplicationRepo, so an implementation must also satisfy that contract's application
 * lifecycle methods.
 */
interface PMARepo : ApplicationRepo {
    /**
     * Pages of buildings are collected within the given scope and emitted as paging data paired
     * with its source.
     */
    fun listAddedBuildings(
        applicationId: Long,
        contractId: Long,
        scope: CoroutineScope
    ): Flow<PagingDataWithSource<PropertyEntity>>
    /**
     * Takes property ids and returns one validation result for the whole list.
     */
    fun validateProperties(propertiesIds: List<Long>): LiveData<Result<PropertiesValidation>>
    fun submitPMAPersonParty(party: Party): LiveData<Result<RemoteResponse<Any>>>
    fun submitPMACompanyParty(companyInfo: CompanyInfo): LiveData<Result<RemoteResponse<Any>>>
    fun submitPMAAppendixes(appendixes: List<Pair<String, String>>): LiveData<Result<RemoteResponse<Any>>>
    fun submitPMAAgreementDetails(details: PMARepo.PMAAgreementDetails): LiveData<Result<RemoteResponse<Any>>>
    /**
     * The date is a nullable string, not a Date, so any formatting is up to the caller.
     */
    fun checkoutCancellation(date: String?): LiveData<Result<RemoteResponse<Any>>>
    /**
     * Unlike the submit calls, the result payload is an untyped nullable value rather than a
     * RemoteResponse.
     */
    fun checkoutApplication(): LiveData<Result<Any?>>
    fun getApplicationDetails(applicationId: Long): LiveData<Result<AddPMAApplicationDetailsResponse>>
    fun getAddedBuildings(page: Int): LiveData<Result<PMAAddedBuildings>>
    fun removeProperty(propertyId: Long): LiveData<Result<RemoteResponse<Any>>>
    fun removeUnits(unitsIds: List<Long>, remove: Boolean): LiveData<Result<RemoteResponse<Any>>>
    fun addProperties(
        validProperties: List<PropertyEntity>,
        certificateType: Long?,
        certificateNumber: String?
    ): LiveData<Result<RemoteResponse<Any>>>
    fun addProperty(property: PropertyEntity, certificateType: Long?, certificateNumber: String?): LiveData<Result<RemoteResponse<Any>>>
    /**
     * Being suspend, this and the next method must be called from a coroutine. They return the
     * Result once, with nothing to observe.
     */
    suspend fun getAddedUnitsPerBuilding(applicationId: Long, buildingRegNumber: String): Result<List<PropertyEntity>>
    suspend fun getPmaFinalContractUnits(contractId: Long, buildingRegNumber: String): Result<List<PropertyEntity>>
    /**
     * Builds a nullable request from the step and whichever party, company, bank and agreement
     * inputs are supplied. Every input after isIndividual may be null.
     */
    fun getStepAnalyticsData(
        step: AddPMAConstants.Step,
        pmaType: PMAType,
        pmaInvolvedParties: PMAInvolvedParties?,
        isIndividual: Boolean,
        party: Party?,
        companyInfo: CompanyInfo?,
        bankInfo: CompanyInfo?,
        pmaDetails: PMARepo.PMAAgreementDetails?
    ): RegisterPMARequest?

    companion object {}

    /**
     * Every field has a default, so a no-argument instance is valid and means no type, no parties,
     * no contract and not a sub-agreement.
     */
    class CreateApplicationParams(
        val pmaType: PMAType? = null,
        val involvedParties: PMAInvolvedParties? = null,
        val contractId: Long? = null,
        val isSubPMA: Boolean = false
    ) : ApplicationRepo.CreateApplicationParams {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreateApplicationParams) return false

            // pmaType and involvedParties are compared by reference, so two instances holding
            // equal but distinct objects compare unequal. contractId and isSubPMA are compared by
            // value.
            if (pmaType !== other.pmaType) return false
            if (involvedParties !== other.involvedParties) return false
            if (contractId != other.contractId) return false
            if (isSubPMA != other.isSubPMA) return false

            return true
        }

        /**
         * With 31 as multiplier, null fields count as 0 and true as 1. For example, pmaType and
         * involvedParties null, contractId 5 and isSubPMA true give 31*(31*0+0)+5 = 5, then 31*5+1
         * = 156.
         */
        override fun hashCode(): Int {
            var result = pmaType?.hashCode() ?: 0
            result = 31 * result + (involvedParties?.hashCode() ?: 0)
            result = 31 * result + (contractId?.hashCode() ?: 0)
            result = 31 * result + (if (isSubPMA) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "CreateApplicationParams(pmaType=$pmaType, involvedParties=$involvedParties, contractId=$contractId, isSubPMA=$isSubPMA)"
        }
    }
    /**
     * The agreement terms passed to submitPMAAgreementDetails and getStepAnalyticsData. The dates,
     * amount type and total are nullable, while the four permission flags are required.
     */
    class PMAAgreementDetails(
        val contStartDate: Date?,
        val contEndDate: Date?,
        val amountType: String?,
        val totalAmount: Double?,
        val allowFirstPartyAccess: Boolean,
        val rentCollectionBehalfOwner: Boolean,
        val allowAgreementTermination: Boolean,
        val allowSubPMA: Boolean
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PMAAgreementDetails) return false
            // Unlike CreateApplicationParams, every field here is compared by value, including the
            // two Date fields.
            if (contStartDate != other.contStartDate) return false
            if (contEndDate != other.contEndDate) return false
            if (amountType != other.amountType) return false
            if (totalAmount != other.totalAmount) return false
            if (allowFirstPartyAccess != other.allowFirstPartyAccess) return false
            if (rentCollectionBehalfOwner != other.rentCollectionBehalfOwner) return false
            if (allowAgreementTermination != other.allowAgreementTermination) return false
            if (allowSubPMA != other.allowSubPMA) return false

            return true
        }

        /**
         * Combines the fields in declaration order, each null counting as 0 and each true flag as
         * 1. Any field added to equals must be added here too, or equal objects could hash
         * differently.
         */
        override fun hashCode(): Int {
            var result = contStartDate?.hashCode() ?: 0
            result = 31 * result + (contEndDate?.hashCode() ?: 0)
            result = 31 * result + (amountType?.hashCode() ?: 0)
            result = 31 * result + (totalAmount?.hashCode() ?: 0)
            result = 31 * result + (if (allowFirstPartyAccess) 1 else 0)
            result = 31 * result + (if (rentCollectionBehalfOwner) 1 else 0)
            result = 31 * result + (if (allowAgreementTermination) 1 else 0)
            result = 31 * result + (if (allowSubPMA) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "PMAAgreementDetails(contStartDate=$contStartDate, contEndDate=$contEndDate, amountType=$amountType, totalAmount=$totalAmount, allowFirstPartyAccess=$allowFirstPartyAccess, rentCollectionBehalfOwner=$rentCollectionBehalfOwner, allowAgreementTermination=$allowAgreementTermination, allowSubPMA=$allowSubPMA)"
        }
    }
}
