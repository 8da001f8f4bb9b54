/*
 * Holds two nullable contract term strings, E and A.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Permission(
    val contractTermE: String?,
    val contractTermA: String?,
)
