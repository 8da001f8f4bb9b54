package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.JsonClass

/**
 * An absent or null "reason" both produce null.
 */
@JsonClass(generateAdapter = true)
data class MortgageRejectionReason(
    val reason: String?
)
