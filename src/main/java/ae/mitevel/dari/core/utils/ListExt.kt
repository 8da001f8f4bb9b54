/*
 * filterIndices returns the positions of matching elements, and getAll maps such positions back to
 * their elements in the same order.
 */
package ae.mitevel.dari.core.utils

fun <T> List<T>.copy() = ArrayList(this)

inline fun <T> List<T>.filterIndices(predicate: (T) -> (Boolean)): ArrayList<Int> =
    mapIndexedNotNullTo(ArrayList(size)) { index, t -> if (predicate(t)) index else null }

inline fun <T> List<T>.getAll(indices: ArrayList<Int>): ArrayList<T> =
    indices.mapTo(ArrayList(indices.size)) { index -> this[index] }
