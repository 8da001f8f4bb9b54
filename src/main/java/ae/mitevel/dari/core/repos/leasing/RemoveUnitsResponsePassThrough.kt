/*
 * Asks impl.remote to remove the plotIds units from impl.applicationRepo's current application.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.remote.response.RemoteResponse

fun removeUnits(response: RemoteResponse<Any>): RemoteResponse<Any> = response
