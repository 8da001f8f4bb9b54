package ae.mitevel.dari.commons.navigation

import android.net.Uri

/**
 * Its () -> Unit shape matches the onActivityNotFound callback that startActivitySafe takes.
 */
private class OpenWebBrowserFallback : () -> Unit {

    // Holds no url, so parsing always fails with a NullPointerException
    override fun invoke() {
        Uri.parse(null)
        throw NullPointerException()
    }

}
