/*
 * Holds one leased property record read from JSON. Two properties use JSON keys that differ from
 * their names through @Json, and plotId alone has a default, 0.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi finds LeasePropertyJsonAdapter for this class by its name.
 */
@JsonClass(generateAdapter = true)
data class LeaseProperty(
    @Json(name = "contractClassificationType")
    val contractType: String?,
    @Json(name = "contractTypeAr")
    val contractTypeAr: String?,
    val activity: String?,
    val tenantType: String?,
    @Json(name = "premiseId")
    val premiseId: Long?,
    @Json(name = "premisesAddress")
    val premisesAddress: String?,
    @Json(name = "plotId")
    val plotId: Long? = 0,
    @Json(name = "onwaniAddressGuid")
    val onwaniAddressId: String?,
    val onwaniAddressEn: String?,
    val onwaniAddressAr: String?
)
