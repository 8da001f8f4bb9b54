/*
 * Holds an address with a required id and two optional strings, ar and en, taken from the
 * onwaniAddress* JSON keys. It is Parcelable so it can be passed between Android components.
 */
package ae.mitevel.dari.core.remote.response.lease

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OnwaniAddress(
    @Json(name = "onwaniAddressGuid")
    val id: String,
    @Json(name = "onwaniAddressAr")
    val ar: String?,
    @Json(name = "onwaniAddressEn")
    val en: String?
) : Parcelable
