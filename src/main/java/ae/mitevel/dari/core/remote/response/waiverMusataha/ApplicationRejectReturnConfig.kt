/*
 * Holds one reject-or-return action option with English and Arabic labels; every field is
 * nullable, and the class is readable from JSON and passable as an Android Parcelable.
 */
package ae.mitevel.dari.core.remote.response.waiverMusataha

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
@JsonClass(generateAdapter = true)
data class ApplicationRejectReturnConfig(
    val id: Long?,
    val action: String?,
    val labelEn: String?,
    val labelAr: String?,
    val active: Boolean?
): Parcelable
