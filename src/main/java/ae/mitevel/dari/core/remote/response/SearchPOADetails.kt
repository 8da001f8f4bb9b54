/*
 * Holds the POA start and expiry dates, either of which may be absent.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class SearchPOADetails(
    val poaStartDate: Date?,
    val poaExpiryDate: Date?
)
