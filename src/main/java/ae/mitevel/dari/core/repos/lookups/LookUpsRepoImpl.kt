/*
 * Repository for lookup data, backed by DariDatabase DAOs and the LookUpDataSource remote. Most
 * lookups hand three steps to resultFlow or resultLiveData: a database read, a remote call, and a
 * store step that writes the response back where the read side sees it. Network-only lookups give
 * networkOnlyFlow a request and a mapper instead. Location lookups share one throttled remote call
 * through a timestamp field. The save helpers replace table contents inside Room transactions, so
 * deletes and inserts commit together.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.dao.lookup.CityDao
import ae.mitevel.dari.core.local.dao.lookup.CommunityDao
import ae.mitevel.dari.core.local.dao.lookup.ContractClassificationDao
import ae.mitevel.dari.core.local.dao.lookup.CountryDao
import ae.mitevel.dari.core.local.dao.lookup.DistrictDao
import ae.mitevel.dari.core.local.dao.lookup.EmirateDao
import ae.mitevel.dari.core.local.dao.lookup.InsuranceCompanyDao
import ae.mitevel.dari.core.local.dao.lookup.MortgageBankDao
import ae.mitevel.dari.core.local.dao.lookup.MortgageTypeDao
import ae.mitevel.dari.core.local.dao.lookup.MunicipalityDao
import ae.mitevel.dari.core.local.dao.lookup.POAClassificationDao
import ae.mitevel.dari.core.local.dao.lookup.POACustomerDao
import ae.mitevel.dari.core.local.dao.lookup.POATypeDao
import ae.mitevel.dari.core.local.dao.lookup.ProjectNamesDao
import ae.mitevel.dari.core.local.dao.lookup.ValuationCompanyDao
import ae.mitevel.dari.core.local.dao.lookup.ValuatorDao
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.ContractClassification
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.lookup.Exhibtion
import ae.mitevel.dari.core.local.entity.lookup.ProjectName
import ae.mitevel.dari.core.local.entity.lookup.POAClassification
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.LookUpDataSource
import ae.mitevel.dari.core.remote.response.LocationsLookUpResponse
import ae.mitevel.dari.core.remote.response.ProjectsLookUpResponse
import ae.mitevel.dari.core.remote.response.contract.ContractClassificationLookup
import ae.mitevel.dari.core.remote.response.lookups.ExhibtionLookup
import ae.mitevel.dari.core.remote.response.poa.POATypeLookup
import ae.mitevel.dari.core.utils.networkOnlyFlow
import ae.mitevel.dari.core.utils.resultFlow
import ae.mitevel.dari.core.utils.resultLiveData
import androidx.room.withTransaction
import kotlinx.coroutines.flow.Flow

import javax.inject.Inject

class LookUpsRepoImpl @Inject constructor(
    val database: DariDatabase, val remote: LookUpDataSource
) : LookUpsRepo {

    /**
     * Each DAO is obtained once at construction and is internal, so the extension functions and
     * helper classes in this package can read and write it.
     */
    internal val municipalityDao =
        database.municipalityDao()
    internal val projectNamesDao =
        database.projectNamesDao()

    internal val districtDao =
        database.districtDao()

    internal val communityDao =
        database.communityDao()

    internal val contractClassificationDao =
        database.contractClassificationDao()

    internal val poaCustomerDao =
        database.poaCustomerDao()

    internal val insuranceCompanyDao =
        database.insuranceCompanyDao()

    internal val emirateDao =
        database.emirateDao()

    internal val cityDao =
        database.cityDao()

    internal val countryDao =
        database.countryDao()

    internal val poaTypeDao =
        database.poaTypeDao()

    /**
     * Holds the POA classification DAO. Rows are keyed by poaType: reads and deletes filter on it,
     * and inserted rows carry it.
     */
    internal val poaClassification =
        database.poaClassificationDao()

    internal val mortgageTypeDao =
        database.mortgageTypeDao()
    internal val valuationCompanyDao =
        database.valuationCompanyDao()
    internal val valuatorDao =
        database.valuatorDao()
    internal val mortgageBankDao = database.mortgageBankDao()

    /**
     * Time of the last location lookups request, in milliseconds. Because it starts at 0, the
     * first call reaches the network.
     */
    private var networkCallTimeStamp: Long = 0L

    /**
     * The same poaType filters the database read, goes to the remote call and keys the stored
     * rows, so each type is cached separately.
     */
    override fun fetchPOAClassifications(poaType: String) = resultFlow(
        { poaClassification.getAllByPOAType(poaType) },
        { remote.fetchPOAClassifications(poaType) },
        { storePOAClassifications(it, poaType) }
    )

    override fun listPOATypes() = resultFlow(
        { poaTypesQuery(this) },
        { fetchPoaTypesResult() },
        { storePOATypes(it) }
    )

    /**
     * Network-only lookups store nothing locally.
     */
    override fun getApplicationTypes() = networkOnlyFlow(
        { fetchApplicationTypesRemote() },
        { it.toApplicationTypes() }
    )

    /**
     * A fresh request and mapper are built on each call, and their invoke functions are passed as
     * the two steps.
     */
    override fun getProfessionTypes() = networkOnlyFlow(
        GetProfessionTypesRequest(this)::invoke,
        GetProfessionTypesMapper()::invoke
    )

    /**
     * professionLicenceType is captured by the request object only; the mapper does not receive
     * it.
     */
    override fun getProfessionClassification(professionLicenceType: Long) = networkOnlyFlow(
        GetProfessionClassificationRequest(this, professionLicenceType)::invoke,
        GetProfessionClassificationMapper()::invoke
    )

    override fun getSurveyingCompany() = networkOnlyFlow(
        GetSurveyingCompanyRequest(this)::invoke,
        GetSurveyingCompanyMapper()::invoke
    )

    override fun getSurveyingEmployee() = networkOnlyFlow(
        { surveyingEmployeeRemoteCall(this) },
        { surveyingEmployeeMapper(it) }
    )

    override fun getLocalExhibtions() = networkOnlyFlow(
        { getLocalExhibtionsRemote() },
        { mapLocalExhibtions(it) }
    )

    override fun getInternationalExhibtions() = networkOnlyFlow(
        { ExhibtionsFetch(this)() },
        { ExhibtionsMap(this)(it) }
    )

    /**
     * Shares saveContractClassifications and the DAO with the LiveData variant below, so rows
     * saved by either are read by both.
     */
    override fun getContractClassificationLookupFlow() = resultFlow(
        { contractClassificationDao.getAllContractClassificationsFlow() },
        { fetchContractClassificationLookupForFlow(this) },
        { saveContractClassifications(this, it) }
    )

    override fun getContractClassificationLookup() = resultLiveData(
        { contractClassificationDao.getAllContractClassificationsLiveData() },
        { fetchContractClassificationLookup(this) },
        { saveContractClassifications(this, it) }
    )

    /**
     * applicationType, which may be null, reaches only the remote call; the local read and store
     * do not take it, so cached rows are not split by type.
     */
    override fun getMortgageTypes(applicationType: ApplicationType?) = resultFlow(
        { mortgageTypesSource() },
        { getMortgageTypesRemote(applicationType) },
        { storeMortgageTypes(it) }
    )

    /**
     * isElmsProjectId only shapes the remote request; the read and save steps ignore it.
     */
    override fun getProjectNamesLookUps(isElmsProjectId: Boolean?) = resultFlow(
        GetProjectNamesFlow(this)::invoke,
        GetProjectNamesLookUpsRequest(this, isElmsProjectId)::invoke,
        GetProjectNamesLookUpsSave(this)::invoke
    )

    override fun getDistrictsLookUps() = resultFlow(
        DistrictsLookUpsFlowGetter(this),
        DistrictsLookUpsRemoteFetcher(this),
        DistrictsLookUpsSaver(this)
    )

    override fun getCommunitiesLookUps() = resultFlow(
        { communityDao.getAllCommunitiesFlow() },
        { fetchCommunitiesLookUps(this) },
        { saveCommunitiesLookUps(this, it) }
    )

    override fun getInsuranceCompany() = resultFlow(
        InsuranceCompanyDbRead(this)::invoke,
        InsuranceCompanyFetch(this)::invoke,
        InsuranceCompanySave(this)::invoke
    )

    override fun getMunicipalitiesLookUps() = resultFlow(
        { municipalitiesSource() },
        { getMunicipalitiesRemote() },
        GetMunicipalitiesLookUpsSave(this)::invoke
    )

    override fun getEmirates() = resultFlow(
        EmiratesDbRead(this)::invoke,
        EmiratesFetch(this)::invoke,
        EmiratesSave(this)::invoke
    )

    override fun getElmsProjectNamesLookUps() = resultLiveData(
        ElmsProjectNamesLookUpsGetter(this),
        ElmsProjectNamesFetch(this)::invoke,
        ElmsProjectNamesSave(this)::invoke
    )

    override fun getCities() = resultFlow(
        { cityDao.getAll() },
        { fetchCities(this) },
        { saveCities(this, it) }
    )

    override fun getCountries() = resultFlow(
        CountriesDaoGetter(this),
        CountriesRemoteFetcher(this),
        CountriesSaver(this)
    )

    override fun fetchPOACustomers() = resultFlow(
        { allPOACustomersFlow() },
        { fetchPOACustomersRemote() },
        { storePOACustomers(it) }
    )

    override fun getCountriesDotNet() = resultFlow(
        CountriesDotNetDaoGetter(this),
        CountriesDotNetRemoteFetcher(this),
        CountriesDotNetSaver(this)
    )

    /**
     * applicationType reaches only the remote call, and the saver gets null as its third argument.
     */
    override fun getValuators(applicationType: ApplicationType) = resultFlow(
        { valuatorsLocalQuery(this) },
        { valuatorsRemoteCall(applicationType, this) },
        { valuatorsSaver(it, this, null) }
    )

    /**
     * Unlike valuators, mortgage banks pass applicationType to all three steps.
     */
    override fun getMortgageBanks(applicationType: ApplicationType) = resultFlow(
        { mortgageBankSource(applicationType) },
        { getMortgageBanksRemote(applicationType) },
        { storeMortgageBanks(it, applicationType) }
    )

    override fun getValuationCompanies(applicationType: ApplicationType) = resultFlow(
        { valuationCompaniesLocalCall(this) },
        { valuationCompaniesRemoteCall(applicationType, this) },
        { valuationCompaniesSaver(it, this) }
    )

    override fun getBankSignatories(bankId: Long, applicationType: ApplicationType) = networkOnlyFlow(
        { fetchBankSignatories(applicationType, bankId) },
        { bankSignatoriesOrEmpty(it) }
    )

    // Several location lookups share one remote call; repeated calls within the interval report loading instead.
    internal suspend fun callLocationsLookupsRemote() =
        if (System.currentTimeMillis() - networkCallTimeStamp > NETWORK_CALL_INTERVAL_MS) {
            // The timestamp is set before the request, so even a failing call blocks repeats for
            // the interval.
            networkCallTimeStamp = System.currentTimeMillis()
            remote.getLocationsLookUps()
        } else {
            // Example: calls at 10000 ms and 12000 ms give the network result and then Loading. A
            // call at 13001 ms goes out again, while one at exactly 13000 ms still gets Loading
            // because the check is strict.
            Result.Loading
        }

    /**
     * Null ids become -1 and null names become empty strings, so several id-less entries all share
     * -1.
     */
    internal fun exhibtionLocalMapper(exhibitions: List<ExhibtionLookup>) = exhibitions.map { lookup ->
        Exhibtion(lookup.id ?: -1L, lookup.exhibitionNameAr ?: "", lookup.exhibitionNameEn ?: "")
    }

    internal suspend fun saveContractClassification(classifications: List<ContractClassificationLookup>?) {
        // A null list returns before the delete and keeps the stored rows; an empty list still
        // clears the table.
        if (classifications == null) return
        // Deleting first means the table holds exactly the new set afterwards, with no stale
        // classifications.
        contractClassificationDao.deleteAllContractClassifications()
        contractClassificationDao.insertContractClassifications(ArrayList(classifications.map { lookup ->
            ContractClassification(lookup.id, lookup.nameEn, lookup.nameAr, lookup.classificationConst)
        }))
    }

    internal suspend fun saveLookUps(response: LocationsLookUpResponse) {
        // Conversion runs before the transaction, so only the database writes happen inside it.
        val lookUps = response.toLocal()
        // Room's withTransaction commits all writes in replaceLookUps together or rolls them all
        // back on failure.
        database.withTransaction {
            replaceLookUps(lookUps)
        }
    }

    internal suspend fun saveProjectNamesLookUps(response: ProjectsLookUpResponse) {
        // Missing project ids become -1 and missing names become empty strings.
        val projectNames = response.projects.map { project ->
            ProjectName(project.projectId ?: -1L, project.projectNameAr ?: "", project.projectNameEn ?: "")
        }
        // The replace runs in one transaction, so the old names are not removed without the new
        // ones being written.
        database.withTransaction {
            replaceProjectNamesLookUps(projectNames)
        }
    }

    companion object {
        /**
         * Minimum gap, in milliseconds, between two location lookups requests.
         */
        private const val NETWORK_CALL_INTERVAL_MS = 3000L
    }
}

/**
 * Replaces stored classifications for one poaType, leaving rows of other types in place. Run it
 * inside a transaction, as storePOAClassifications does, so the delete and insert commit together.
 */
internal suspend fun LookUpsRepoImpl.replacePOAClassifications(poaType: String, lookUps: List<POATypeLookup>) {
    poaClassification.deleteAllByPOAType(poaType)
    // Null names and key become empty strings, and every row is stamped with the given poaType so
    // the type-filtered read finds it.
    lookUps.map {
        POAClassification(
            id = it.id,
            nameAr = it.nameAr.orEmpty(),
            nameEn = it.nameEn.orEmpty(),
            key = it.key.orEmpty(),
            poaType = poaType,
        )
    }.also { poaClassification.insertAll(ArrayList(it)) }
}
