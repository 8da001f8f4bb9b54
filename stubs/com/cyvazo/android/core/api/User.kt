// Stands in for the Smartlook SDK's User (here under com.cyvazo): the identity the app hands to the
// recorder, kept in memory.
package com.cyvazo.android.core.api

import com.cyvazo.android.core.api.model.Properties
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
