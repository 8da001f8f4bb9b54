package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.company.TradeLicenseSource
import androidx.room.withTransaction
import ae.mitevel.dari.core.local.entity.lookup.TradeLicenseSource as LocalTradeLicenseSource

/**
 * Maps the remote trade licence sources to local entities and replaces the
 * stored ones in a single transaction. A missing or empty result leaves the
 * local table untouched.
 */
internal suspend fun CompanyRepoImp.saveTradeLicenseSources(
    response: RemoteResponse<List<TradeLicenseSource>>,
) {
    val finalResult = response.result ?: emptyList()
    if (finalResult.isNotEmpty()) {
        val localList = finalResult.map {
            // Null names are stored as empty strings.
            LocalTradeLicenseSource(
                it.id,
                it.nameAr.orEmpty(),
                it.nameEn.orEmpty(),
            )
        }
        // Delete and insert share one transaction, so a failed insert rolls back the delete
        // instead of leaving the table empty.
        database.withTransaction {
            tradeLiceDao.deleteAllTradeLicenseSources()
            tradeLiceDao.insertTradeLicenseSources(localList)
        }
    }
}
