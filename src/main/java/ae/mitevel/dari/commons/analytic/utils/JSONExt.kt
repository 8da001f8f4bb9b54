/*
 * Flattens nested JSON into one insertion-ordered map whose keys join the path with underscores.
 * The object and array versions call each other, passing the key built so far as the next prefix,
 * and only leaf values become entries.
 */
package ae.mitevel.dari.commons.analytic.utils

import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.toMap(keyPrefix: String = ""): LinkedHashMap<String, Any> {
    val map = linkedMapOf<String, Any>()
    // A blank prefix adds no underscore, so {"a":{"b":1},"c":[5]} yields a_b=1 and c_0=5. An empty
    // nested object or array adds no entry.
    keyPrefix.ifBlank { null }.let { prefix ->
        prefix?.plus("_") ?: ""
    }.also { prefix ->
        keys().forEach { key ->
            get(key).let { json ->
                when (json) {
                    is JSONObject -> map.putAll(json.toMap(prefix.plus(key)))
                    is JSONArray -> map.putAll(json.toMap(prefix.plus(key)))
                    else -> map[prefix.plus(key)] = json
                }
            }
        }
    }
    return map
}

fun JSONArray.toMap(keyPrefix: String = ""): LinkedHashMap<String, Any> {
    val map = linkedMapOf<String, Any>()
    keyPrefix.ifBlank { null }.let { prefix ->
        prefix?.plus("_") ?: ""
    }.also { prefix ->
        (0 until length()).forEach { index ->
            prefix.plus(index.toString()).also { key ->
                get(index).let { json ->
                    when (json) {
                        is JSONObject -> map.putAll(json.toMap(key))
                        is JSONArray -> map.putAll(json.toMap(key))
                        else -> map[key] = json
                    }
                }
            }
        }
    }
    return map
}
