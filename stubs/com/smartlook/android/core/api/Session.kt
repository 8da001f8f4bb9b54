// Stands in for the Smartlook SDK's Session (com.smartlook.android.core.api). The app only implements its
// listener; with no recording, no session URL is ever reported.
package com.smartlook.android.core.api

import java.net.URL

class Session private constructor() {

    interface Listener {
        fun onUrlChanged(url: URL)
    }
}
