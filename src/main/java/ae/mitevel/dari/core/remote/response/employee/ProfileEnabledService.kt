/*
 * Carries one required flag, updateCustomerDataEnabled, which its generated adapter reads from
 * JSON.
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileEnabledService(
    val updateCustomerDataEnabled: Boolean
)
