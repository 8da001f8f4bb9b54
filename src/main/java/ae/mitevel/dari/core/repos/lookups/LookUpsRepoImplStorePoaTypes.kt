package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.poa.POATypeLookup
import androidx.room.withTransaction

// Cached POA types are only replaced when the response carries a non-empty list.
suspend fun LookUpsRepoImpl.storePOATypes(response: RemoteResponse<List<POATypeLookup>>) {
    response.result?.let { result ->
        if (result.isNotEmpty()) {
            // Delete and insert share one transaction, so a failed insert keeps the old rows.
            database.withTransaction {
                replacePOATypes(result)
            }
        }
    }
}
