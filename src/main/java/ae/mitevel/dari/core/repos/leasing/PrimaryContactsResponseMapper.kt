/*
 * Maps each contact response to a PrimaryContact, keeping order; a null result list gives an empty
 * list, so the return is never null.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.mappers.toPrimaryContact
import ae.mitevel.dari.core.remote.response.PrimaryContactResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

fun getPrimaryContacts(response: RemoteResponse<List<PrimaryContactResponse>>): List<PrimaryContact> =
    response.result?.map { it.toPrimaryContact() } ?: emptyList()
