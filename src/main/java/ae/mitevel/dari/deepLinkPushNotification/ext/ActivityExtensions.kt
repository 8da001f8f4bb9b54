/*
 * Lets an activity navigate to a DeepLinks.Destination through the NavHostFragment in
 * navHostContainer; navigation is handed to the Fragment.navigate extension.
 */
package ae.mitevel.dari.deepLinkPushNotification.ext

import ae.mitevel.dari.deepLinkPushNotification.R
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment

fun AppCompatActivity.navigate(destination: DeepLinks.Destination, popUp: Boolean) {
    val navController =
        (supportFragmentManager.findFragmentById(R.id.navHostContainer) as? NavHostFragment)

    // The ?. call skips navigation when the container is empty or holds another fragment type.
    navController?.navigate(destination, popUp)
}
