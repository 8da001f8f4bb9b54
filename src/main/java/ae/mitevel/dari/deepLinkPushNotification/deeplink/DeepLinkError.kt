/*
 * Data holder pairing a nullable numeric code with a nullable message.
 */
package ae.mitevel.dari.deepLinkPushNotification.deeplink

data class DeepLinkError(
    val code: Int?,
    val message: String?,
)
