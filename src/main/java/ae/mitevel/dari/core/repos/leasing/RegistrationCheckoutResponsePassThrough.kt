/*
 * Returns the checkout response as it is, with no mapping.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.remote.response.RemoteResponse

fun registrationCheckout(response: RemoteResponse<Any>): RemoteResponse<Any> = response
