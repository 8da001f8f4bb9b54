/*
 * Hands back the set-primary-lessor response unchanged, without mapping it.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun setPrimaryLessorResponse(response: RemoteResponse<Any?>) = response
