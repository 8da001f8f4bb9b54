/*
 * Carries a bank signatory's id and two name strings, each one optional.
 */
package ae.mitevel.dari.core.remote.response.mortgage.release

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankSignatory(
    val userId: Long?,
    val userNameE: String?,
    val userNameA: String?
)
