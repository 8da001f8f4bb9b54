/*
 * Stores the valuators from a remote response through the valuator DAO, turning null names into
 * empty strings and keeping each trade license number as given.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.Valuator
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.lookups.ValuatorLookup

internal suspend fun valuatorsSaver(
    response: RemoteResponse<List<ValuatorLookup>>,
    repo: LookUpsRepoImpl,
    valuationCompanyTradeLicense: String?
) {
    // A null result returns at once, so nothing is deleted or inserted.
    val list = response.result?.map {
        Valuator(
            it.professionId,
            it.valuatorNameAr ?: "",
            it.valuatorNameEn ?: "",
            it.companyTradeLicenseNumber
        )
    } ?: return

    // Only a fetch made without a license clears the table first; with a license, nothing is
    // deleted before the insert.
    if (valuationCompanyTradeLicense == null) repo.valuatorDao.deleteAll()

    repo.valuatorDao.insertAll(list)
}
