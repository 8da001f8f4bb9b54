/*
 * Appends items only when no equal item exists, so repeats inside an incoming list are also
 * skipped.
 */
package ae.mitevel.dari.commons.ui.extensions

fun <T> MutableList<T>.addIfNotContains(item: T) {
    if (!contains(item)) {
        add(item)
    }
}


fun <T> MutableList<T>.addIfNotContains(list: List<T>?) {
    list?.let {
        it.forEach { item ->
            addIfNotContains(item)
        }
    }
}
