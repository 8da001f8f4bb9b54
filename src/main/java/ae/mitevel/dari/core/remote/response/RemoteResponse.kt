/*
 * Wraps a server reply whose payload, of any type, may be absent.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteResponse<T>(
    val result: T?
)
