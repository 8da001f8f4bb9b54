/*
 * Converts a primary contact response into a PrimaryContact. When the response has no result, it
 * returns a fallback contact built from fixed default values, starting with -1L.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.mappers.toPrimaryContact
import ae.mitevel.dari.core.remote.response.PrimaryContactResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

class PrimaryContactResponseMapper {

    suspend operator fun invoke(response: RemoteResponse<PrimaryContactResponse>): PrimaryContact {
        return response.result?.toPrimaryContact() ?: PrimaryContact(-1L, "", "", "", "", "", false, "", "", null)
    }
}
