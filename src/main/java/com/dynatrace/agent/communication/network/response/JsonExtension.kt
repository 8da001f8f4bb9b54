/*
 * Lenient JSON readers: getLongOrNull reads the revision key from a number or numeric string, and
 * getStringOrNull returns any value under a key as text.
 */
package com.dynatrace.agent.communication.network.response

import org.json.JSONObject

internal fun JSONObject.getLongOrNull(): Long? {
    val value = opt(REVISION)
    return when {
        value is Long -> value
        value is Number -> value.toLong()
        value is String -> try {
            // Parsing through Double also accepts forms such as "12.0" or "1e3" and truncates
            // fractions.
            value.toDouble().toLong()
        } catch (e: NumberFormatException) {
            null
        }
        else -> null
    }
}

internal fun String.getStringOrNull(json: JSONObject): String? =
    (json.opt(this) as? String) ?: json.opt(this)?.toString()
