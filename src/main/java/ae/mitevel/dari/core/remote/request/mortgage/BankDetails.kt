/*
 * Holds a single bankCompanyId for Moshi to read and write.
 */
package ae.mitevel.dari.core.remote.request.mortgage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankDetails(
    val bankCompanyId: Long,
)
