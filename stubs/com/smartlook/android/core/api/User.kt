// Stands in for the Smartlook SDK's User (com.smartlook.android.core.api): the identity the app hands to the
// recorder, kept in memory.
package com.smartlook.android.core.api

import com.smartlook.android.core.api.model.Properties
import java.net.URL

class User internal constructor() {

    var identifier: String? = null
    var email: String? = null
    var name: String? = null
    val properties = Properties()

    interface Listener {
        fun onUrlChanged(url: URL)
    }
}
