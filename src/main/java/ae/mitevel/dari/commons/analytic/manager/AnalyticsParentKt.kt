/*
 * Copies a property map into an Android Bundle for Firebase, keeping the numeric types and storing
 * a Date as epoch milliseconds. If a bundle is passed in, entries are added to it and that same
 * bundle is returned.
 */
@file:JvmName("AnalyticsParentKt")

package ae.mitevel.dari.commons.analytic.manager

import android.os.Bundle
import java.util.Date

fun Map<String, Any?>.toBundle(bundle: Bundle = Bundle()): Bundle {
    forEach { (k, v) ->
        when (v) {
            is ShortArray -> {
                bundle.putShortArray(k, v)
            }
            is Date -> {
                bundle.putLong(k, v.time)
            }
            is Long -> {
                bundle.putLong(k, v)
            }
            is Double -> {
                bundle.putDouble(k, v)
            }
            is Int -> {
                bundle.putInt(k, v)
            }
            is Float -> {
                bundle.putFloat(k, v)
            }
            else -> {
                // Strings, booleans and nulls land here as text, so a null value is stored as
                // "null".
                bundle.putString(k, "$v")
            }
        }
    }
    return bundle
}
