/*
 * JSON request body pairing an email and password, serialized by a Moshi-generated adapter.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NonUAEPassRequestBody(
    val password: String,
    val email: String
)
