/*
 * Unwraps a create-application response's payload; a null result throws NullPointerException.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

fun RemoteResponse<CreateApplicationResponse>.extractCreateApplicationResponse(): CreateApplicationResponse = result!!
