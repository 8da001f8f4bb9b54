/*
 * Passes the agreement details response through unchanged, with no mapping.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.remote.response.RemoteResponse

internal fun submitPMAAgreementDetailsResponse(response: RemoteResponse<Any>): RemoteResponse<Any> = response
