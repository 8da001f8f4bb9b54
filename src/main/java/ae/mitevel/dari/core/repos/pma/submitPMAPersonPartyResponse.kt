/*
 * Returns the person party response unchanged, with no mapping applied.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.remote.response.RemoteResponse

internal fun submitPMAPersonPartyResponse(response: RemoteResponse<Any>): RemoteResponse<Any> = response
