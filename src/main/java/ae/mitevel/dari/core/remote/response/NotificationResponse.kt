/*
 * Wraps a single required Notification under the JSON key notification.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationResponse(
    val notification: Notification,
)
