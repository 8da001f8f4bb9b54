package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.Valuator
import kotlinx.coroutines.flow.Flow

/**
 * Returns a flow of all cached valuators, whatever their company.
 */
internal fun valuatorsLocalQuery(
    repo: LookUpsRepoImpl
): Flow<List<Valuator>> {
    // No trade license is captured here, so all valuators are read
    val valuationCompanyTradeLicense: String? = null
    return valuationCompanyTradeLicense?.let { repo.valuatorDao.getByCompanyTradeLicenseNumber(it)}
                 ?:repo.valuatorDao.getAll()
}
