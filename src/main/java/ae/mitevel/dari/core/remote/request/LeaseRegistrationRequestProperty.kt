/*
 * Nullable request fields for the premises, contract, activity, tenant type and address in English
 * and Arabic. The last three fields default to null, so callers may omit them.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaseRegistrationRequestProperty(
    val premiseId: String?,
    val premisesAddress: String?,
    val contractType: String?,
    val activity: String?,
    val tenantType: String?,
    val onwaniAddressId: String?,
    val onwaniAddressEn: String?,
    val onwaniAddressAr: String?,
    val plotId: Long? = null,
    val contractTypeAr: String? = null,
    val contractTypeEn: String? = null
) : LeaseRegistrationDataPart
