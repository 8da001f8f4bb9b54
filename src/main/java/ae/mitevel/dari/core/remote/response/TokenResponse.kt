/*
 * Holds the token fields decoded by TokenResponseJsonAdapter; only refreshToken may be null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenResponse(
    val accessToken: String,
    val refreshToken: String?,
    val expirationMilli: Long,
    val type: String
)
