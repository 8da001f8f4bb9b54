/*
 * Holds three nullable strings and two nullable booleans; @JsonClass(generateAdapter = true) has
 * Moshi use RegistrationFeeDetailsJsonAdapter for it.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RegistrationFeeDetails(
    public val paidBy: String?,
    public val enrollPropertyInTawteeq: Boolean?,
    public val mortgagePaidBy: String?,
    public val payLiability: Boolean?,
    public val liabilityPaidBy: String?,
)
