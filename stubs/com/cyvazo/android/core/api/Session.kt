// Stands in for the Smartlook SDK's Session (here under com.cyvazo). The app only implements its
// listener; with no recording, no session URL is ever reported.
package com.cyvazo.android.core.api

import java.net.URL

class Session private constructor() {

    interface Listener {
        fun onUrlChanged(url: URL)
    }
}
