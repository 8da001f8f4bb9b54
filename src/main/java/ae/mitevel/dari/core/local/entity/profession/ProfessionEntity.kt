package ae.mitevel.dari.core.local.entity.profession

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

/**
 * Room keys rows by id. JSON goes through ProfessionEntityJsonAdapter, which requires id, both
 * license numbers and rate.
 */
@Entity
@JsonClass(generateAdapter = true)
data class ProfessionEntity(
    @PrimaryKey
    val id: Long,
    val name: String?,
    val nameAr: String?,
    val ownerType: OwnerType?,
    val professionTypeEn: String?,
    val professionTypeAr: String?,
    val licenseNumber: String,
    val tradeLicenseNumber: String,
    val email: String?,
    val mobile: String?,
    val imageUrl: String?,
    val isTPCertified: Boolean?,
    val rate: Double
)
