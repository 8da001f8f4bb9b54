/*
 * Declares one no-argument callback, tryRedirectAfterLogin, for implementers to supply.
 */
package ae.mitevel.dari.deepLinkPushNotification.deeplink

interface DeepLinkRedirectAfterLoginInterface {
    fun tryRedirectAfterLogin()
}
