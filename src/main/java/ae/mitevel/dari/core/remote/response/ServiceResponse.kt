/*
 * Declares two JSON response shapes under one sealed parent: a main service that nests a list of
 * sub services, both parsed by generated Moshi adapters.
 */
package ae.mitevel.dari.core.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

sealed class ServiceResponse {
    /**
     * JSON keys differ from property names here: slugLocalizationKey fills descLocalizationKey and
     * servicesList fills subService.
     */
    @JsonClass(generateAdapter = true)
    data class MainServiceResponse(
        val serviceNameEn: String,
        val serviceNameAr: String?,
        @Json(name = "slugLocalizationKey")
        val descLocalizationKey: String?,
        val slug: String,
        @Json(name = "servicesList")
        val subService: List<SubServiceResponse>,
    ) : ServiceResponse()

    /**
     * Parcelable, unlike MainServiceResponse, so a sub service can be written to a Parcel.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class SubServiceResponse(
        val serviceNameEn: String,
        val serviceNameAr: String?,
        @Json(name = "descriptionEn")
        val serviceDescEn: String?,
        @Json(name = "descriptionAr")
        val serviceDescAr: String?,
        val slug: String,
        val mobileEnabled: Boolean?,
        val serviceId: Long?,
    ) : Parcelable, ServiceResponse()
}
