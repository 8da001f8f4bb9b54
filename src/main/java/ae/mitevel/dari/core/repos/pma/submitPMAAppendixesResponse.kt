/*
 * Returns the appendixes submission response as received, without any mapping.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.remote.response.RemoteResponse

internal fun submitPMAAppendixesResponse(response: RemoteResponse<Any>): RemoteResponse<Any> = response
