/*
 * Holds an application response whose six fields are all nullable. Its adapter reads several of
 * them from differently named JSON keys.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddPOAApplicationResponse(
    val applicationId : Long?,
    val poaDetails : POADetailResponse?,
    val partiesList : POAPartiesListResponse?,
    val notes : List<Note>?,
    val applicationDetails: POAApplicationDetailResponse?,
    val propertyServiceDetail: PropertyServiceDetail?
)
