/*
 * Whenever Smartlook reports a new session URL, stores it as a Crashlytics custom key so that
 * later crash reports carry it.
 */
package ae.mitevel.dari.commons.analytic.manager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.smartlook.android.core.api.Session
import java.net.URL

internal class SmartlookSessionUrlListener : Session.Listener {
    override fun onUrlChanged(url: URL) {
        FirebaseCrashlytics.getInstance().setCustomKey("Smartlook session URL", url.toString())
    }
}
