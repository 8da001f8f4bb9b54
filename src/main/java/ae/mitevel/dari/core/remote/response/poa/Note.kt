/*
 * Holds one note text together with its application id. Both fields are required and non-null.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Note(
    val applicationId: Long,
    val notes: String
)
