package ae.mitevel.dari.core.remote.request.pma

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * One property sent when adding properties to a PMA; the fields follow its checked-in adapter.
 * Only count and id have defaults.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class PMAAddPropertyRequestItem(
    @Json(name = "municipalityId")
    val municipalityID: Long?,
    val communityId: Long?,
    val municipalityNameAr: String?,
    val municipalityNameEn: String?,
    val districtNameAr: String?,
    val districtNameEn: String?,
    @Json(name = "communityNameAr")
    val commUnityNameAr: String?,
    @Json(name = "communityNameEn")
    val commUnityNameEn: String?,
    val propertyType: Int?,
    val plotId: Long?,
    val plotNumber: String?,
    val unitNumber: String?,
    val unitRegNumber: String?,
    val buildingRegNumber: String?,
    val premiseNumber: String?,
    val unitUsageEn: String?,
    val unitUsageAr: String?,
    val bedrooms: Int?,
    @Json(name = "area")
    val unitArea: Double?,
    val buildingNameAr: String?,
    val buildingNameEn: String?,
    val buildingNumber: String?,
    val roadEn: String?,
    val roadAr: String?,
    val plotAddress: String?,
    val roadNumber: String?,
    val unitClassificationId: Long?,
    val unitClassificationEn: String?,
    val unitClassificationAr: String?,
    val landUseNameEn: String?,
    val landUseNameAr: String?,
    val certificateType: Long?,
    val certificateNo: String?,
    val count: Int? = null,
    val id: Long? = null
) : Parcelable
