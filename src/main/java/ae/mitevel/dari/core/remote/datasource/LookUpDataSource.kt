/*
 * Turns each lookup request into a suspending call that runs one LookUpService request inside the
 * inherited getResult wrapper, so every lookup shares one result-handling path. The Moshi instance
 * and the token-expiration state flow are not used here directly; they go straight to
 * BaseDataSource, where getResult lives. Callers only pick a method and its arguments, and the
 * class keeps no state beyond the service.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.service.LookUpService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * service is public, so callers can also reach LookUpService directly without going through
 * getResult.
 */
class LookUpDataSource(
    val service: LookUpService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {

    /**
     * poaType is forwarded unchanged, null included, so the service decides what a missing type
     * means.
     */
    suspend fun fetchPOAClassifications(poaType: String?) = getResult { service.fetchPOAClassifications(poaType) }
    suspend fun fetchPOACustomers() = getResult { service.fetchPOACustomers() }
    suspend fun fetchPOATypes() = getResult { service.fetchPOATypes() }

    suspend fun getApplicationTypes() = getResult { service.getApplicationTypes() }
    suspend fun getBankSignatories(applicationId: Long) = getResult { service.getBankSignatories(applicationId) }
    suspend fun getCitiesLookUps() = getResult { service.getCities() }
    suspend fun getContractClassificationLookup() = getResult { service.getContractClassificationLookup() }
    suspend fun getCountries() = getResult { service.getCountries() }
    suspend fun getCountriesLookUpsDotNet() = getResult { service.getCountriesDotNet() }
    /**
     * Unlike getProjectNamesLookUps, this always sends true for the flag, so callers cannot choose
     * its value.
     */
    suspend fun getElmsProjectNamesLookUps() = getResult { service.getElmsProjectNamesLookUps(true) }
    suspend fun getEmiratesLookUps() = getResult { service.getEmirates() }
    suspend fun getInsuranceCompanyLookUps() = getResult { service.getInsuranceCompany() }
    suspend fun getInternationalExhibtionsLookUps() = getResult { service.getInternationalExhibtion() }
    suspend fun getLocalExhibtionsLookUps() = getResult { service.getLocalExhibtion() }
    suspend fun getLocationsLookUps() = getResult { service.getLocationsLookUps() }
    suspend fun getMortgageBanksLookUps() = getResult { service.getMortgageBanks() }
    suspend fun getMortgageTypes() = getResult { service.getMortgageTypes() }
    /**
     * The NHL methods call their own service endpoints rather than the plain ones, even with the
     * same arguments; for example, this one and getBankSignatories both take an applicationId.
     */
    suspend fun getNHLBankSignatories(applicationId: Long) = getResult { service.getNHLBankSignatories(applicationId) }
    suspend fun getNHLMortgageBanksLookUps() = getResult { service.getNHLMortgageBanks() }
    suspend fun getNHLMortgageTypes() = getResult { service.getNHLMortgageTypes() }
    suspend fun getNHLValuationCompanies() = getResult { service.getNHLValuationCompanies() }
    suspend fun getNHLValuator(valuationCompanyTradeLicense: String?) = getResult {
        service.getNHLValuator(valuationCompanyTradeLicense)
    }

    suspend fun getProfessionClassification(professionId: Long) = getResult {
        service.getProfessionClassification(professionId)
    }

    suspend fun getProfessionTypes() = getResult {
        service.getProfessionTypes()
    }

    /**
     * The nullable flag is passed through exactly as given, so null reaches the service as is.
     */
    suspend fun getProjectNamesLookUps(isElmsProjectId: Boolean?) = getResult {
        service.getProjectNamesLookUps(isElmsProjectId)
    }

    suspend fun getSurveyingCompany() = getResult { service.getSurveyingCompany() }
    suspend fun getSurveyingEmployee() = getResult { service.getSurveyingEmployee() }
    suspend fun getValuationCompanies() = getResult { service.getValuationCompanies() }
    /**
     * The trade license may be null and is forwarded unchanged, the same as in getNHLValuator.
     */
    suspend fun getValuator(valuationCompanyTradeLicense: String?) = getResult {
        service.getValuator(valuationCompanyTradeLicense)
    }
}
