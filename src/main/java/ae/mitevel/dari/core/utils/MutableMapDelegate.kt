/*
 * Presents two backing maps as one map: lists of (value, flag) pairs live in multiple, other
 * values in single. Reads check multiple first, so a key in both resolves to its list, and removal
 * clears the key from both. Non-String keys are ignored, except by put, whose cast throws. Members
 * not overridden, such as size or entries, use the inherited HashMap storage, which these
 * overrides never touch.
 */
package ae.mitevel.dari.core.utils

import kotlin.Pair

internal class MutableMapDelegate(
    private val multiple: MutableMap<String, MutableList<Pair<Any?, Boolean>>>,
    private val single: MutableMap<String, Any?>,
) : HashMap<Any?,Any?>() {
    override fun remove(key: Any?): Any? {
        if (key !is String) {
            return null
        }
        val old = get(key)
        multiple.remove(key)
        single.remove(key)
        return old
    }

    override fun remove(key: Any?, value: Any?): Boolean {
        if (key !is String) {
            return false
        }
        if (!containsKey(key) || get(key) != value) {
            return false
        }
        remove(key)
        return true
    }

    override fun containsKey(key: Any?): Boolean {
        if (key !is String) {
            return false
        }
        return multiple.containsKey(key) || single.containsKey(key)
    }

    override fun get(key: Any?): Any? {
        if (key !is String) {
            return null
        }
        return listOf(multiple, single).firstOrNull { it.containsKey(key) }?.get(key)
    }

    override fun getOrDefault(key: Any?, defaultValue: Any?): Any? {
        if (key !is String) {
            return defaultValue
        }
        return if (containsKey(key)) get(key) else defaultValue
    }

    // null clears an existing entry; mutable lists go to multiple, everything else to single
    override fun put(key: Any?, value: Any?): Any? {
        key as String
        val old = get(key)
        when {
            value == null -> {
                when {
                    single.containsKey(key) -> single[key] = null
                    // A null for a list key leaves an empty list behind, so containsKey stays
                    // true.
                    multiple.containsKey(key) -> multiple[key] = mutableListOf()
                }
            }

            value is MutableList<*> -> multiple[key] = value as MutableList<Pair<Any?, Boolean>>
            else -> single[key] = value
        }
        return old
    }
}
