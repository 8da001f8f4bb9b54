/*
 * Turns an update-primary-contact response into a PrimaryContact and never returns null.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.mappers.toPrimaryContact
import ae.mitevel.dari.core.remote.response.PrimaryContactResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

/**
 * With no result, this yields a PrimaryContact with id -1, empty strings, false and null.
 */
internal fun updatedPrimaryContact(response: RemoteResponse<PrimaryContactResponse>) = response.result?.toPrimaryContact() ?: PrimaryContact(-1L, "", "", "", "", "", false, "", "", null)
