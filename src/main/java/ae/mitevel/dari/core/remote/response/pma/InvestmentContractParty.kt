/*
 * Holds one contract party's names, nationalities, identifiers and mobile number as nullable
 * strings, so Moshi accepts partial records.
 */
package ae.mitevel.dari.core.remote.response.pma

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvestmentContractParty(
    val ownerNameEn: String?,
    val ownerNameAr: String?,
    val nationalityEn: String?,
    val nationalityAr: String?,
    val emiratesID: String?,
    val unifiedNo: String?,
    val licenseNumber: String?,
    val mobileNo: String?,
)
