/*
 * Holds one carousel's id, names, type, ordering and item count; subItemIDs defaults to null, and
 * the subtype and description are optional.
 */
package ae.mitevel.dari.commons.views.home

data class Carousel(
    val carouselID: Long,
    val name: String,
    val nameEn: String,
    val carouselType: String,
    val carouselSubType: String?,
    val description: String?,
    val active: Boolean,
    val order: Int,
    val pageIdentification: Int,
    val subItemIDs: String? = null,
    val totalCount: Int
)
