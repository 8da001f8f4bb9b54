/*
 * Holds one contract term with an id, an index, two texts and an optional primary flag.
 */
package ae.mitevel.dari.core.remote.response.musataharegistration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusatahaContractTerm(
    val id: Int,
    val contractTermIndex: Int,
    val contractTermA: String,
    val contractTermE: String,
    val isPrimary: Boolean?
)
