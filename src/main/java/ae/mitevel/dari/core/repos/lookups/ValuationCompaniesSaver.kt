/*
 * Replaces the cached valuation companies with those from a remote response, turning null names
 * and trade license numbers into empty strings.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.ValuationCompany
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.lookups.ValuationCompanyLookup

internal suspend fun valuationCompaniesSaver(
    response: RemoteResponse<List<ValuationCompanyLookup>>,
    repo: LookUpsRepoImpl
) {
    // A null result skips the whole chain, so the existing rows stay as they were.
    response.result?.map {
        ValuationCompany(
            it.professionId,
            it.companyNameAr ?: "",
            it.companyNameEn ?: "",
            it.tradeLicenseNumber ?: ""
        )
    }?.apply {
        // Deleting before inserting leaves only this response's companies, and an empty result
        // list still clears the table.
        repo.valuationCompanyDao.deleteAll()
        repo.valuationCompanyDao.insertAll(this)
    }
}
