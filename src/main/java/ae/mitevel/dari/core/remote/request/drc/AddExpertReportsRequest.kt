/*
 * Request body pairing an application with a term and an optional id.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddExpertReportsRequest(
    val applicationId: Long,
    val term: String,
    val id: Long? = null,

    )
