/*
 * Holds a party's optional English and Arabic names for JSON mapping and parcelling.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@JsonClass(generateAdapter = true)
@Parcelize
data class SubPMAParty(
    val nameEn: String?,
    val nameAr: String?,
) : Parcelable
