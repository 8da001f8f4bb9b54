/*
 * Request body selecting a contact id; isDefault is true unless given explicitly.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectUserPrimaryContactRequest(
    @Json(name = "id") val id: Long,
    @Json(name = "isDefault") val isDefault: Boolean = true
)
