package ae.mitevel.dari.core.local.entity.home

import androidx.room.Entity

/**
 * subItemIDs is one nullable string, not a list; it defaults to null and totalCount to 0 when
 * omitted.
 */
@Entity
data class CarouselEntity(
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
    val subItemIDs: String? = null,
    val totalCount: Int = 0
)
