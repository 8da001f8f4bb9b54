/*
 * Holds a term whose four properties are all nullable and default to null.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisputeTerm(
    val id: Long? = null,
    val applicationId: Long? = null,
    val term: String? = null,
    val isExpert: Boolean? = null
)
