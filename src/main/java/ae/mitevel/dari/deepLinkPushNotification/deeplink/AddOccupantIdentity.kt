/*
 * A function object that returns the URL it receives, unchanged.
 */
package ae.mitevel.dari.deepLinkPushNotification.deeplink

internal object AddOccupantIdentity : (String) -> String {
    override fun invoke(url: String): String {
        return url
    }
}
