/*
 * Describes one carousel entry decoded from JSON. subItemIDs and totalCount are mutable and
 * default to null and 0 when their keys are absent.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarouselResponse(
    val carouselID: Long,
    val name: String,
    val nameAr: String?,
    val carouselType: String,
    val carouselSubType: String?,
    val description: String?,
    val descriptionAr: String?,
    val active: Boolean,
    val order: Int,
    val pageIdentification: Int,
    var subItemIDs: String? = null,
    var totalCount: Int = 0,

)
