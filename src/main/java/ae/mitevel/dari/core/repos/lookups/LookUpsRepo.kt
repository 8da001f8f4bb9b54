package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import androidx.lifecycle.CoroutineLiveData
import kotlinx.coroutines.flow.Flow

interface LookUpsRepo {
    fun getProjectNamesLookUps(active: Boolean?): Flow<EntityLookUp>
    fun fetchPOACustomers(): Flow<List<POACustomerResponse>>
    fun listPOATypes(): Flow<List<POATypeResponse>>
    fun fetchPOAClassifications(classification: String): Flow<List<POAClassificationResponse>>
    fun getDistrictsLookUps(): Flow<DistrictResponseEntity>
    fun getMunicipalitiesLookUps(): Flow<List<MunicipalitiesResponseEntity>>
    fun getCommunitiesLookUps(): Flow<List<CommunitiesResponseEntity>>
    /**
     * Returns LiveData rather than a Flow, so callers observe it with a LifecycleOwner instead of
     * collecting it in a coroutine.
     */
    fun getElmsProjectNamesLookUps(): CoroutineLiveData<List<ProjectNameEntity>>
    fun getContractClassificationLookup(): CoroutineLiveData<List<ClassificationEntity>>
    /**
     * Flow counterpart of getContractClassificationLookup. Here the emitted list itself may be
     * null, so collectors must handle a null emission.
     */
    fun getContractClassificationLookupFlow(): Flow<List<ClassificationEntity>?>
    fun getProfessionTypes(): Flow<List<ProfessionsTypesEntity>?>
    /**
     * Here and in most lookups below, list elements are nullable, so consumers must skip null
     * entries before using them.
     */
    fun getCountries(): Flow<List<CountryEntity?>>
    fun getCountriesDotNet(): Flow<List<CountryDotNetEntity?>>

    fun getEmirates(): Flow<List<EmiratesEntity?>>
    fun getCities(): Flow<List<CitiesEntity?>>
    fun getProfessionClassification(professionTypeId: Long): Flow<List<ProfessionsClassificationEntity?>>
    fun getValuators(applicationType: ApplicationType): Flow<List<ValuatorsLookupEntity?>>
    fun getValuationCompanies(applicationType: ApplicationType): Flow<List<ValuationCompanyLookupEntity?>>
    fun getMortgageTypes(applicationType: ApplicationType): Flow<List<MortgageTypeEntity?>>
    fun getMortgageBanks(applicationType: ApplicationType): Flow<List<MortgageBankEntity?>>
    fun getInsuranceCompany(): Flow<List<InsuranceEntity?>>
    fun getSurveyingCompany(): Flow<List<SurveyingCompanyEntity?>>
    fun getSurveyingEmployee(): Flow<List<SurveyingEmployeeEntity?>>
    fun getBankSignatories(bankId: Long, applicationType: ApplicationType): Flow<List<SignatoriesEntity?>>
    fun getLocalExhibtions(): Flow<List<LocalExhibitionsEntity?>>
    fun getInternationalExhibtions(): Flow<List<InternationalExhibitionsEntity?>>
    fun getApplicationTypes(): Flow<List<ApplicationTypeEntity?>>
}
