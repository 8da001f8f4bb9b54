// Stands in for the Smartlook session-recording SDK's entry point (com.smartlook.android.core.api), which no
// registry serves. The app never starts recording (SmartlookManager.isEnabled stays false), so the
// tracking calls record nothing; the user's identity is kept on [user].
package com.smartlook.android.core.api

import com.smartlook.android.core.api.model.Properties

class Smartlook private constructor() {

    val user = User()

    fun trackEvent(name: String, properties: Properties? = null) {
    }

    fun trackNavigationEnter(name: String, properties: Properties? = null) {
    }

    fun trackNavigationExit(name: String, properties: Properties? = null) {
    }

    companion object {
        @JvmStatic
        val instance: Smartlook by lazy { Smartlook() }
    }
}
