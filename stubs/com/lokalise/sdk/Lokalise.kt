// Stands in for the Lokalise over-the-air translation SDK (com.lokalise.sdk), which no registry
// serves. There is no translation service to fetch a bundle from, so the shipped strings stay in
// force: init and updateTranslations change nothing.
package com.lokalise.sdk

import android.content.Context

object Lokalise {

    @JvmStatic
    fun init(context: Context, sdkToken: String, projectId: String) {
    }

    @JvmStatic
    fun updateTranslations() {
    }
}
