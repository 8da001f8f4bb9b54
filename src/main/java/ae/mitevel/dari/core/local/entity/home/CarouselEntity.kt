/*
 * Room entity for one carousel record: ID, name and nameAr, type and subtype, descriptions, active
 * flag, order and page number; subItemIDs defaults to null and totalCount to zero.
 */
package ae.mitevel.dari.core.local.entity.home

import androidx.room.Entity

@Entity
data class CarouselEntity(
    @JvmField val carouselID: Long,
    @JvmField val name: String,
    @JvmField val nameAr: String?,
    @JvmField val carouselType: String,
    @JvmField val carouselSubType: String?,
    @JvmField val description: String?,
    @JvmField val descriptionAr: String?,
    @JvmField val active: Boolean,
    @JvmField val order: Int,
    @JvmField val pageIdentification: Int,
    @JvmField val subItemIDs: String? = null,
    @JvmField val totalCount: Int = 0
)
