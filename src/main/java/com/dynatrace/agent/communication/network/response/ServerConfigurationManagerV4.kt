package com.dynatrace.agent.communication.network.response

import org.json.JSONObject

internal const val REVISION = "revision"

private const val RC_KEY_OK = "OK"
private const val RC_KEY_ERROR = "ERROR"

/**
 * The accepted status strings.
 */
val STATUS_VALUES = arrayOf(RC_KEY_OK, RC_KEY_ERROR)

/**
 * Reads an int (also from a number or numeric string) and clamps it into [min]..[max];
 * returns [default] if the value is missing or not parseable.
 */
internal fun JSONObject.getIntOrClosest(key: String, min: Int, max: Int, default: Int): Int {
    val value = when (val raw = opt(key)) {
        is Int -> raw
        is Number -> raw.toInt()
        is String -> try {
            raw.toDouble().toInt()
        } catch (e: NumberFormatException) {
            null
        }
        else -> null
    }
    // Clamps the value: with 0..100, "250" gives 100 and "abc" gives default. If min exceeds max,
    // the result is min.
    return value?.let { maxOf(minOf(it, max), min) } ?: default
}
