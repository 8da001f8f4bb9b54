/*
 * Outcomes the main activity carries out: handling a deep link intent, navigating, starting
 * geofencing, showing the expiration screen, or one of three forced logouts. The object variants
 * carry no data.
 */
package ae.mitevel.dari.activity

import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks

import android.content.Intent

sealed class MainActivityEffect {
    data class HandleDeepLinkIntent(val intent: Intent?) : MainActivityEffect()

    /**
     * clearBackStack defaults to false, so a navigation keeps the existing back stack unless the
     * caller asks for it to be cleared.
     */
    data class NavigateToDestination(
        val destination: DeepLinks.Destination,
        val selectedBottomNavigationItemId: Int,
        val clearBackStack: Boolean = false
    ) : MainActivityEffect()

    data object StartGeofencing : MainActivityEffect()

    data class OpenExpirationScreen(val errorCode: Long) : MainActivityEffect()

    data object ForceLogOut : MainActivityEffect()

    data object ExceptionForceLogOut : MainActivityEffect()

    data object UAEPassForceLogOut : MainActivityEffect()
}
