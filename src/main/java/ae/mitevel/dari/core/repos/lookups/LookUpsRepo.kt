/*
 * Declares how callers get reference lists such as emirates, banks, valuators and
 * power-of-attorney options, each wrapped in Result so that a caller can tell success from failure
 * on the same stream. Most lookups are cold Flows, and contract classifications and ELMS project
 * names are also or only offered as LiveData. Some queries are narrowed by an application type, a
 * bank id or another key that the caller must supply.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.Emirate
import ae.mitevel.dari.core.local.entity.lookup.POACustomer
import ae.mitevel.dari.core.local.entity.lookup.ProfessionType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.local.entity.ContractClassification
import ae.mitevel.dari.core.local.entity.lookup.Country
import ae.mitevel.dari.core.local.entity.lookup.ProjectName
import ae.mitevel.dari.core.local.entity.lookup.POAClassification
import ae.mitevel.dari.core.local.entity.lookup.POAType
import ae.mitevel.dari.core.local.entity.lookup.ProfessionClassification
import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.local.entity.lookup.City
import ae.mitevel.dari.core.remote.response.lookups.BankSignatoryLookup
import ae.mitevel.dari.core.local.entity.lookup.District
import ae.mitevel.dari.core.local.entity.lookup.Survey
import ae.mitevel.dari.core.local.entity.lookup.ValuationCompany
import ae.mitevel.dari.core.local.entity.lookup.Valuator
import ae.mitevel.dari.core.local.entity.lookup.Community
import ae.mitevel.dari.core.local.entity.lookup.MortgageBank
import ae.mitevel.dari.core.local.entity.lookup.MortgageType
import ae.mitevel.dari.core.local.entity.lookup.Exhibtion
import ae.mitevel.dari.core.local.entity.lookup.InsuranceCompany
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

interface LookUpsRepo {
    /**
     * The POA type is passed as a plain String, and the returned classifications depend on it.
     */
    fun fetchPOAClassifications(poaType: String): Flow<Result<List<POAClassification>>>
    fun listPOATypes(): Flow<Result<List<POAType>>>
    /**
     * The element type is the lookup-package ApplicationType, written fully qualified because the
     * imported ApplicationType taken by the mortgage and valuation methods is a different class.
     */
    fun getApplicationTypes(): Flow<Result<List<ae.mitevel.dari.core.local.entity.lookup.ApplicationType>>>
    fun getProfessionTypes(): Flow<Result<List<ProfessionType>>>
    /**
     * The licence type is identified by a Long id rather than a ProfessionType object.
     */
    fun getProfessionClassification(professionLicenceType: Long): Flow<Result<List<ProfessionClassification>>>
    fun getSurveyingCompany(): Flow<Result<List<Survey>>>
    fun getSurveyingEmployee(): Flow<Result<List<Survey>>>
    fun getLocalExhibtions(): Flow<Result<List<Exhibtion>>>
    fun getInternationalExhibtions(): Flow<Result<List<Exhibtion>>>
    /**
     * Flow counterpart of getContractClassificationLookup.
     */
    fun getContractClassificationLookupFlow(): Flow<Result<List<ContractClassification>>>
    fun getContractClassificationLookup(): LiveData<Result<List<ContractClassification>>>
    /**
     * applicationType is nullable here, unlike in getValuators, getMortgageBanks,
     * getValuationCompanies and getBankSignatories, so null is an accepted argument for this
     * lookup.
     */
    fun getMortgageTypes(applicationType: ApplicationType?): Flow<Result<List<MortgageType>>>
    /**
     * isElmsProjectId is a nullable Boolean, so callers can pass true, false or null.
     */
    fun getProjectNamesLookUps(isElmsProjectId: Boolean?): Flow<Result<List<ProjectName>>>
    fun getDistrictsLookUps(): Flow<Result<List<District>>>
    fun getCommunitiesLookUps(): Flow<Result<List<Community>>>
    fun getInsuranceCompany(): Flow<Result<List<InsuranceCompany>>>
    fun getMunicipalitiesLookUps(): Flow<Result<List<Municipality>>>
    fun getEmirates(): Flow<Result<List<Emirate>>>
    /**
     * Exposed only as LiveData, so it is observed with a LifecycleOwner instead of being collected
     * in a coroutine.
     */
    fun getElmsProjectNamesLookUps(): LiveData<Result<List<ProjectName>>>
    fun getCities(): Flow<Result<List<City>>>
    fun getCountries(): Flow<Result<List<Country>>>
    fun fetchPOACustomers(): Flow<Result<List<POACustomer>>>
    fun getCountriesDotNet(): Flow<Result<List<Country>>>
    fun getValuators(applicationType: ApplicationType): Flow<Result<List<Valuator>>>
    fun getMortgageBanks(applicationType: ApplicationType): Flow<Result<List<MortgageBank>>>
    fun getValuationCompanies(applicationType: ApplicationType): Flow<Result<List<ValuationCompany>>>
    /**
     * Signatories belong to the bank given by bankId, and each element is the remote response
     * class BankSignatoryLookup rather than a local entity.
     */
    fun getBankSignatories(bankId: Long, applicationType: ApplicationType): Flow<Result<List<BankSignatoryLookup>>>
}
