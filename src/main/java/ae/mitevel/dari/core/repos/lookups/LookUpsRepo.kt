package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

interface LookUpsRepo {
    fun fetchPOAClassifications(poaType: String): Any?
    fun listPOATypes(): Any?
    fun getApplicationTypes(): Any?
    fun getProfessionTypes(): Any?
    fun getProfessionClassification(professionLicenceType: Long): Any?
    fun getSurveyingCompany(): Any?
    fun getSurveyingEmployee(): Any?
    fun getLocalExhibtions(): Any?
    fun getInternationalExhibtions(): Any?
    /**
     * Flow counterpart of getContractClassificationLookup. Here the emitted list itself may be
     * null, so collectors must handle a null emission.
     */
    fun getContractClassificationLookupFlow(): Any?
    fun getContractClassificationLookup(): Any?
    fun getMortgageTypes(applicationType: ApplicationType): Any?
    fun getProjectNamesLookUps(isElmsProjectId: Boolean?): Any?
    fun getDistrictsLookUps(): Any?
    fun getCommunitiesLookUps(): Any?
    fun getInsuranceCompany(): Any?
    fun getMunicipalitiesLookUps(): Any?
    fun getEmirates(): Any?
    /**
     * Returns LiveData rather than a Flow, so callers observe it with a LifecycleOwner instead of
     * collecting it in a coroutine.
     */
    fun getElmsProjectNamesLookUps(): Any?
    fun getCities(): Any?
    /**
     * Here and in most lookups below, list elements are nullable, so consumers must skip null
     * entries before using them.
     */
    fun getCountries(): Any?
    fun fetchPOACustomers(): Any?
    fun getCountriesDotNet(): Any?
    fun getValuators(applicationType: ApplicationType): Any?
    fun getMortgageBanks(applicationType: ApplicationType): Any?
    fun getValuationCompanies(applicationType: ApplicationType): Any?
    fun getBankSignatories(bankId: Long, applicationType: ApplicationType): Any?
}
