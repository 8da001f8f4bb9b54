/*
 * Holds one profession record, stored as a Room table keyed by id and read from or written to JSON
 * by a generated Moshi adapter.
 */
package ae.mitevel.dari.core.local.entity.profession

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

/**
 * Only id, licenseNumber, tradeLicenseNumber and rate are non-null; every other property may be
 * null.
 */
@Entity
@JsonClass(generateAdapter = true)
data class ProfessionEntity(
    @PrimaryKey
    @JvmField val id: Long,
    @JvmField val name: String?,
    @JvmField val nameAr: String?,
    @JvmField val ownerType: OwnerType?,
    @JvmField val professionTypeEn: String?,
    @JvmField val professionTypeAr: String?,
    @JvmField val licenseNumber: String,
    @JvmField val tradeLicenseNumber: String,
    @JvmField val email: String?,
    @JvmField val mobile: String?,
    @JvmField val imageUrl: String?,
    @JvmField val isTPCertified: Boolean?,
    @JvmField val rate: Double
)
