/*
 * Data holder pairing a nullable applicationId with a nullable list of property items; @JsonClass
 * asks Moshi's code generator for its adapter.
 */
package ae.mitevel.dari.core.remote.request.pma

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PMAAddPropertyRequest(
    val applicationId : Long?,
    val properties : List<PMAAddPropertyRequestItem>?
)
