/*
 * Carries an optional broker name read from JSON.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Broker(
    val brokerName: String?,
)
