/*
 * Reports whether a map entry's value, which must be a List, is empty.
 */
package ae.mitevel.dari.features.application.lease

object EmptyValueEntryPredicate : (Map.Entry<*, *>) -> Boolean {
    override fun invoke(entry: Map.Entry<*, *>): Boolean = (entry.value as List<*>).isEmpty()
}
