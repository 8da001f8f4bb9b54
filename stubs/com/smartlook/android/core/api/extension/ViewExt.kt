// Stands in for the Smartlook SDK's view extensions (com.smartlook.android.core.api), which mark a view as
// sensitive so recordings mask it. Nothing is recorded here, so marking has no effect.
package com.smartlook.android.core.api.extension

import android.view.View

fun setSensitive(view: View, sensitive: Boolean) {
}

@JvmName("setViewSensitive")
fun View.setSensitive(sensitive: Boolean) = setSensitive(view = this, sensitive = sensitive)
