package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent or null "notes" both produce null.
 */
@JsonClass(generateAdapter = true)
data class MortgageRejectionReason(
    @Json(name = "notes")
    val reason: String?
)
