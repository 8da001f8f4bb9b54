/*
 * A single Service class serves as a Room table row keyed by id, a Moshi JSON model with a
 * generated adapter, and a Parcelable.
 */
package ae.mitevel.dari.core.local.entity.services

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
@Entity
data class Service(
    @PrimaryKey @JvmField val id: String,
    @JvmField val serviceNameEn: String,
    @JvmField val serviceNameAr: String?,
    @JvmField val serviceDescEn: String? = null,
    @JvmField val serviceDescAr: String? = null,
    @JvmField val serviceDescResName: String? = null,
    @JvmField val isMobileEnabled: Boolean? = null,
    @JvmField val serviceIDBE: Long? = null,
    @JvmField val parentServiceId: String? = null,
): Parcelable
