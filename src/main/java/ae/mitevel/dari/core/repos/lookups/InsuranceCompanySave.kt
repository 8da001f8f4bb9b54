/*
 * Maps insurance company lookups from a response to InsuranceCompany rows, then calls deleteAll
 * and insertAll on the insurance company DAO.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.InsuranceCompany
import ae.mitevel.dari.core.remote.response.InsuranceCompanyLookup
import ae.mitevel.dari.core.remote.response.RemoteResponse

class InsuranceCompanySave(private val impl: LookUpsRepoImpl) {
    suspend operator fun invoke(response: RemoteResponse<List<InsuranceCompanyLookup>>) {
        // A null result leaves the DAO untouched, but an empty list still runs deleteAll and then
        // an empty insertAll.
        response.result?.let {
            val insuranceCompanies = it.map { lookup ->
                InsuranceCompany(
                    id = lookup.id,
                    nameAr = lookup.nameAr ?: "",
                    nameEn = lookup.nameEn ?: ""
                )
            }
            // Replace the stored companies with the fresh list
            impl.insuranceCompanyDao.deleteAll()
            // Unlike EmiratesSave, this insert has no emptiness guard.
            impl.insuranceCompanyDao.insertAll(insuranceCompanies)
        }
    }
}
