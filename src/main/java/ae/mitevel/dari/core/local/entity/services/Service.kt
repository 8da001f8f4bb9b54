package ae.mitevel.dari.core.local.entity.services

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Room keeps one row per id, its primary key; Moshi generates the JSON adapter; only id and
 * serviceNameEn are non-null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
@Entity
data class Service(
    @PrimaryKey val id: String,
    val serviceNameEn: String,
    val serviceNameAr: String?,
    val serviceDescEn: String? = null,
    val serviceDescAr: String? = null,
    val serviceDescResName: String? = null,
    val isMobileEnabled: Boolean? = null,
    val serviceIDBE: Long? = null,
    val parentServiceId: String? = null,
): Parcelable
