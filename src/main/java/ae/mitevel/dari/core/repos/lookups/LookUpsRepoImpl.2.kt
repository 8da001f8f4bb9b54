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
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.LookUpDataSource
import ae.mitevel.dari.core.remote.response.LocationsLookUpResponse
import ae.mitevel.dari.core.remote.response.ProjectsLookUpResponse
import ae.mitevel.dari.core.remote.response.contract.ContractClassificationLookup
import ae.mitevel.dari.core.remote.response.lookups.ExhibtionLookup
import ae.mitevel.dari.core.utils.networkOnlyFlow
import ae.mitevel.dari.core.utils.resultFlow
import ae.mitevel.dari.core.utils.resultLiveData
import androidx.room.withTransaction
import kotlinx.coroutines.flow.Flow

import javax.inject.Inject

/**
 * Each lookup either caches the remote response in a Room table read back by localQuery, or is
 * network-only.
 */
class LookUpsRepoImpl @Inject constructor(
    val database: DariDatabase, val remote: LookUpDataSource
) : LookUpsRepo {

    private val municipalityDao =
        database.municipalityDao()
    private val projectNamesDao =
        database.projectNamesDao()

    private val districtDao =
        database.districtDao()

    private val communityDao =
        database.communityDao()

    private val contractClassificationDao =
        database.contractClassificationDao()

    private val poaCustomerDao =
        database.poaCustomerDao()

    private val insuranceCompanyDao =
        database.insuranceCompanyDao()

    private val emirateDao =
        database.emirateDao()

    private val cityDao =
        database.cityDao()

    private val countryDao =
        database.countryDao()

    private val poaTypeDao =
        database.poaTypeDao()

    private val poaClassification =
        database.poaClassificationDao()

    private val mortgageTypeDao =
        database.mortgageTypeDao()
    private val valuationCompanyDao =
        database.valuationCompanyDao()
    private val valuatorDao =
        database.valuatorDao()
    private val mortgageBankDao = database.mortgageBankDao()

    /**
     * Starting at 0 makes the first location call always fetch, since the current epoch time is
     * far past the interval.
     */
    private var networkCallTimeStamp: Long = 0L

    /**
     * Only classifications for this poaType are cleared and re-saved, and only they are read back.
     */
    override fun fetchPOAClassifications(poaType: String) = resultFlow(
        networkCall = { remote.fetchPOAClassifications(poaType) },
        saveCallResult = { poaClassification.clearAndSave(poaType, it) },
        localQuery = { poaClassification.getAllByPOAType(poaType) },
        dataMap = { it?.data }
    )

    override fun listPOATypes() = resultFlow(
        networkCall = { remote.listPOATypes() },
        saveCallResult = { poaTypeDao.clearAndUpdate(it) },
        localQuery = { poaTypeDao.getAll() },
        dataMap = { it?.data }
    )

    /**
     * Network-only lookups store nothing locally. The result is the first element of the response
     * list, or null when the list is empty.
     */
    override fun getApplicationTypes() = networkOnlyFlow(
        networkCall = { remote.getApplicationTypes() },
        dataMap = { it?.firstOrNull() }
    )

    override fun getProfessionTypes() = networkOnlyFlow(
        networkCall = { remote.getProfessionalTypes() },
        dataMap = { it?.firstOrNull() }
    )

    override fun getProfessionClassification(professionLicenceType: Long) = networkOnlyFlow(
        networkCall = { remote.getProfessionClassification(professionLicenceType) },
        dataMap = { it?.firstOrNull() }
    )

    override fun getSurveyingCompany() = networkOnlyFlow(
        networkCall = { remote.getSurveyingCompany() },
        dataMap = { it?.firstOrNull() }
    )

    override fun getSurveyingEmployee() = networkOnlyFlow(
        networkCall = { remote.getSurveyingEmployee() },
        dataMap = { it?.firstOrNull() }
    )

    override fun getLocalExhibtions() = networkOnlyFlow(
        networkCall = { remote.getLocalExhibition() },
        dataMap = { it?.let { exhibitions -> exhibtionLocalMapper(exhibitions) } }
    )

    override fun getInternationalExhibtions() = networkOnlyFlow(
        networkCall = { remote.getInternationalExhibitions() },
        dataMap = { it?.let { exhibitions -> exhibtionLocalMapper(exhibitions) } }
    )

    /**
     * Shares saving with getContractClassificationLookup. This one exposes a Flow, the other
     * LiveData.
     */
    override fun getContractClassificationLookupFlow(): Flow<Result<List<ContractClassification>>> =
        resultFlow(networkCall = { remote.getContractClassificationLookup() },
            saveCallResult = { saveContractClassification(it) },
            localQuery = { contractClassificationDao.getAll() })

    override fun getContractClassificationLookup() =
        resultLiveData(
            localQuery = { contractClassificationDao.getAll() },
            networkCall = { remote.getContractClassificationLookup() },
            saveCallResult = { saveContractClassification(it) }
        )

    /**
     * When applicationType or its apiType is null, the network call yields null instead of a
     * request.
     */
    override fun getMortgageTypes(applicationType: ApplicationType?) =
        resultFlow(networkCall = { applicationType?.apiType?.let { remote.getMortgageType(it) } },
            saveCallResult = { mortgageTypeDao.clearAndUpdate(it) },
            localQuery = { mortgageTypeDao.getAll() }, dataMap = { it?.mortgageType })

    /**
     * Only an explicit false sends the stored nextRequest and last sync time for an incremental
     * fetch. Null and true both request from nextRequest 0 with no sync time. The offset is always
     * 0.
     */
    override fun getProjectNamesLookUps(forceRefresh: Boolean?) =
        resultFlow(
            localQuery = { projectNamesDao.getAll() },
            networkCall = {
                remote.getProjectNamesLookUps(
                    offset = 0,
                    nextRequest = if (forceRefresh == false) projectNamesDao.getLastNextRequest() else 0,
                    lastSyncTime = if (forceRefresh == false) projectNamesDao.getLastSyncTime() else null
                )
            },
            saveCallResult = { saveProjectNamesLookUps(it) })

    /**
     * Saving writes municipalities and communities too, not just districts, because all three come
     * from the same response.
     */
    override fun getDistrictsLookUps() =
        resultFlow(networkCall = { callLocationsLookupsRemote() }, saveCallResult = {
            saveLookUps(it)
        }, localQuery = { districtDao.getAll() }, dataMap = {
            it?.districts
        })

    override fun getCommunitiesLookUps() =
        resultFlow(networkCall = { callLocationsLookupsRemote() }, saveCallResult = {
            saveLookUps(it)
        }, localQuery = { communityDao.getAll() }, dataMap = {
            it?.communities
        })

    override fun getInsuranceCompany() = resultFlow(
        networkCall = {
            remote.getInsuranceCompanies()
        },
        saveCallResult = { insuranceCompanyDao.clearAndUpdate(it) },
        localQuery = { insuranceCompanyDao.getAll() },
        dataMap = { it?.companies }
    )

    override fun getMunicipalitiesLookUps() =
        resultFlow(networkCall = {
            callLocationsLookupsRemote()
        }, saveCallResult = {
            saveLookUps(it)
        }, localQuery = { municipalityDao.getAll() }, dataMap = {
            it?.municipalities
        })

    override fun getEmirates() = resultFlow(networkCall = {
        remote.getEmirates()
    }, saveCallResult = {
        emirateDao.clearAndUpdate(it)

    }, localQuery = { emirateDao.getAll() }, dataMap = { it?.emirates })

    /**
     * This writes the same project names table as getProjectNamesLookUps, so whichever saves last
     * replaces the other's rows.
     */
    override fun getElmsProjectNamesLookUps() = resultLiveData(
        networkCall = { remote.getProjectNamesForElms() },
        saveCallResult = { saveProjectNamesLookUps(it) },
        localQuery = { projectNamesDao.getAll() }
    )

    override fun getCities() =
        resultFlow(networkCall = { remote.getCities() }, saveCallResult = {
            cityDao.clearAndUpdate(it)
        }, localQuery = { cityDao.getAll() }, dataMap = { it?.cityLookUps })

    override fun getCountries() =
        resultFlow(networkCall = { remote.getCountries() }, saveCallResult = {
            countryDao.clearAndUpdate(it)
        }, localQuery = { countryDao.getAll() }, dataMap = { it?.countryLookUps })

    override fun fetchPOACustomers() =
        resultFlow(saveCallResult = { poaCustomerDao.clearAndUpdate(it) },
            networkCall = { remote.getPoaCustomer() },
            localQuery = { poaCustomerDao.getAll() },
            dataMap = { it?.lookUps })

    /**
     * This writes the same country table as getCountries, so the later save wins.
     */
    override fun getCountriesDotNet() =
        resultFlow(networkCall = { remote.getCountriesDotNet() }, saveCallResult = {
            countryDao.clearAndUpdate(it)
        }, localQuery = { countryDao.getAll() }, dataMap = { it?.countryLookUps })

    override fun getValuators(applicationType: ApplicationType) =
        resultFlow(networkCall = { applicationType.apiType?.let { type -> remote.getValuators(type) } },
            saveCallResult = { valuatorDao.clearAndUpdate(it) },
            localQuery = { valuatorDao.getAll() }, dataMap = { it?.companyLookUps })

    /**
     * Both the save and the query are scoped to applicationType. Valuators and valuation companies
     * instead replace their whole table regardless of type.
     */
    override fun getMortgageBanks(applicationType: ApplicationType) =
        resultFlow(networkCall = { applicationType.apiType?.let { type -> remote.getMortgageBanks(type) } },
            saveCallResult = { mortgageBankDao.clearAndUpdate(it, applicationType) },
            localQuery = { mortgageBankDao.getAll(applicationType) },
            dataMap = { it?.mortgageBanks })

    override fun getValuationCompanies(applicationType: ApplicationType) =
        resultFlow(networkCall = { applicationType.apiType?.let { type ->
            remote.getValuationCompanies(type)
        } }, saveCallResult = {
            valuationCompanyDao.clearAndUpdate(it)
        }, localQuery = { valuationCompanyDao.getAll() }, dataMap = { it?.companyLookUps })

    override fun getBankSignatories(bankId: Long, applicationType: ApplicationType) =
        networkOnlyFlow(networkCall = { applicationType.apiType?.let { type ->
            remote.getBankSignatories(type, bankId)
        } }, dataMap = { it?.bankSignatories?.employees })

    // Several location lookups share one remote call; repeated calls within the interval report loading instead.
    private suspend fun callLocationsLookupsRemote() =
        if (System.currentTimeMillis() - networkCallTimeStamp > NETWORK_CALL_INTERVAL_MS) {
            // The timestamp is taken before the request, so a failed call still holds off the next
            // location fetch for the full interval.
            networkCallTimeStamp = System.currentTimeMillis()
            remote.getLocationsLookUps()
        } else {
            // Any location lookup started within the interval of the last fetch gets Loading
            // instead of data. Districts, communities and municipalities share one request this
            // way, so only the first caller in a window reaches the network.
            Result.Loading
        }

    /**
     * A missing id becomes -1 and missing names become empty strings, so every lookup maps to an
     * entry.
     */
    private fun exhibtionLocalMapper(exhibitions: List<ExhibtionLookup>) = exhibitions.map { lookup ->
        Exhibtion(lookup.id ?: -1L, lookup.exhibitionNameAr ?: "", lookup.exhibitionNameEn ?: "")
    }

    private suspend fun saveContractClassification(classifications: List<ContractClassificationLookup>?) {
        // A null list keeps the stored rows. An empty list clears the table.
        if (classifications == null) return
        contractClassificationDao.deleteAllContractClassifications()
        contractClassificationDao.insertContractClassifications(classifications.map { lookup ->
            ContractClassification(lookup.id, lookup.nameEn, lookup.nameAr, lookup.classificationConst)
        })
    }

    private suspend fun saveLookUps(response: LocationsLookUpResponse) {
        val lookUps = response.toLocal()
        // All three tables are replaced in one transaction, so readers never see new
        // municipalities next to old districts. A failure rolls back all three.
        database.withTransaction {
            municipalityDao.clearAndUpdate(lookUps)
            districtDao.clearAndUpdate(lookUps)
            communityDao.clearAndUpdate(lookUps)
        }
    }

    private suspend fun saveProjectNamesLookUps(response: ProjectsLookUpResponse) {
        // Uses the same defaults as the exhibition mapper: -1 for a missing id and empty strings
        // for missing names.
        val projectNames = response.projects.map { project ->
            ProjectName(project.projectId ?: -1L, project.projectNameAr ?: "", project.projectNameEn ?: "")
        }
        database.withTransaction {
            projectNamesDao.clearAndUpdate(projectNames)
        }
    }

    companion object {
        /**
         * The comparison is strictly greater than. With a fetch at t=0, a call at t=2500 or t=3000
         * gets Loading, and one at t=3001 fetches again.
         */
        private const val NETWORK_CALL_INTERVAL_MS = 3000L
    }
}
