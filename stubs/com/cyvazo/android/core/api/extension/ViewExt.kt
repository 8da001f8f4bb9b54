// Stands in for the Smartlook SDK's view extensions (here under com.cyvazo), which mark a view as
// sensitive so recordings mask it. Nothing is recorded here, so marking has no effect.
package com.cyvazo.android.core.api.extension

import android.view.View

fun setSensitive(view: View, sensitive: Boolean) {
}

@JvmName("setViewSensitive")
fun View.setSensitive(sensitive: Boolean) = setSensitive(view = this, sensitive = sensitive)
