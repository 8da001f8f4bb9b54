/*
 * Predicate reporting whether a list of any element type has elements.
 */
package ae.mitevel.dari.core.repos.lookups

internal val isNotEmptyList: (List<*>) -> Boolean = { it.isNotEmpty() }
