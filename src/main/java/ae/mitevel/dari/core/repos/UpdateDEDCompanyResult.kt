package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.response.RemoteResponse

/**
 * Extracts the update result from the response; it must not be null.
 */
internal fun extractUpdateDEDCompanyResult(response: RemoteResponse<Any>): Any =
    response.result!!
