/*
 * Turns each map value into its toString text for Smartlook, so null values become "null".
 */
@file:JvmName("SmartlookManagerKt")

package ae.mitevel.dari.commons.analytic.manager

import com.smartlook.android.core.api.model.Properties

internal fun Map<String, Any?>.toProperties(): Properties {
    val properties = Properties()
    forEach { (key, value) ->
        properties.putString(key, value.toString())
    }
    return properties
}
