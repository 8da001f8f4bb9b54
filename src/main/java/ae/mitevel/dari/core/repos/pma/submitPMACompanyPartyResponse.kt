/*
 * Hands back the company party response exactly as it is given.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.remote.response.RemoteResponse

internal fun submitPMACompanyPartyResponse(response: RemoteResponse<Any>): RemoteResponse<Any> = response
