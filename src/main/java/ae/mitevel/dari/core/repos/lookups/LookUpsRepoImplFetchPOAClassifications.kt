/*
 * Stores fetched POA classifications for one POA type. A null or empty result leaves cached rows
 * untouched; otherwise the replace runs in one Room transaction.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.poa.POATypeLookup
import androidx.room.withTransaction

internal suspend fun LookUpsRepoImpl.storePOAClassifications(
    response: RemoteResponse<List<POATypeLookup>>,
    poaType: String,
) {
    val result = response.result ?: return
    result.ifEmpty { null } ?: return
    return database.withTransaction {
        replacePOAClassifications(poaType, result)
    }
}
