/*
 * Replaces stored POA customers with a remote response. A null result returns early and keeps the
 * old rows.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.POACustomer
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.poa.POACustomer as RemotePOACustomer

internal suspend fun LookUpsRepoImpl.storePOACustomers(response: RemoteResponse<List<RemotePOACustomer>>) {
    val data = response.result ?: return
    // A null userId becomes -1 and null names become empty strings.
    val localData = data.map { p ->
        POACustomer(
            id = p.userId ?: -1L, nameAr = p.nameAr.orEmpty(), nameEn = p.nameEn.orEmpty()
        )
    }
    // The delete comes before the insert, so an empty list clears the table.
    poaCustomerDao.deleteAllPOACustomers()
    poaCustomerDao.insertPOACustomers(localData)
}
