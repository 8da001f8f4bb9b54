package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

/**
 * Data class representing the details of a tenant.
 * This class is annotated with [JsonClass], indicating that it is a JSON serializable class.
 *
 * @property eidNumberOrUnified The EID number or Unified of the tenant. This field is optional and can be null.
 * @property tenantName The English name of the tenant. This field is optional and can be null.
 * @property tenantNameAr The Arabic name of the tenant. This field is optional and can be null.
 * @property tenantPhone The contact phone number of the tenant. This field is optional and can be null.
 * @property tenantEmail The contact email of the tenant. This field is optional and can be null.
 * @property rejectionReason The reason for rejection, if applicable. This field is optional and can be null.
 * @property nationalityEn The English nationality of the tenant. This field is optional and can be null.
 * @property nationalityAr The Arabic nationality of the tenant. This field is optional and can be null.
 */
@JsonClass(generateAdapter = true)
data class TenantDetails(
    val eidNumberOrUnified: String?,
    val tenantName: String?,
    val tenantNameAr: String?,
    val tenantPhone: String?,
    val tenantEmail: String?,
    val rejectionReason: String?,
    val nationalityEn: String?,
    val nationalityAr: String?,
)
