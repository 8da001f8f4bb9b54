/*
 * Navigates from a fragment to a destination by parsing its uri string as a deep link, optionally
 * trimming the back stack first.
 */
package ae.mitevel.dari.deepLinkPushNotification.ext

import ae.mitevel.dari.deepLinkPushNotification.R
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks

import android.net.Uri

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions

fun Fragment.navigate(destination: DeepLinks.Destination, popUp: Boolean) {
    // With popUp, entries above communityMembershipFragment are popped and that entry stays;
    // without it, null means default options.
    val options = if (popUp)
        navOptions {
            popUpTo(R.id.communityMembershipFragment)
        }
    else null
    // Throws IllegalStateException when the fragment has no NavController.
    val deepLinkNavController = findNavController()

    deepLinkNavController.navigate(Uri.parse(destination.uri), options)

}
