/*
 * Fetches POA type lookups by delegating straight to the remote source, returning its wrapped
 * result unchanged.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.poa.POATypeLookup

internal suspend fun LookUpsRepoImpl.fetchPoaTypesResult(): Result<RemoteResponse<List<POATypeLookup>>> {
    return remote.fetchPOATypes()
}
