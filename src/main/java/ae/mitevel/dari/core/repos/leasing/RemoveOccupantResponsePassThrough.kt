/*
 * Returns the occupant-removal response as it is, with no mapping.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.remote.response.RemoteResponse

fun removeOccupantFromLeasing(response: RemoteResponse<Any>): RemoteResponse<Any> =
    response
