/*
 * Buyer details read from a contract response; all ten properties are nullable, so absent or null
 * JSON keys simply leave them null.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyerDetails(
    val buyerNameEn: String?,
    val buyerNameAr: String?,
    val emiratesId: String?,
    val tradeLicenseNumber: String?,
    val nationalityEn: String?,
    val nationalityAr: String?,
    val passportNumber: String?,
    val email: String?,
    val phoneNumber: String?,
    val contractPercentage: Double?
)
