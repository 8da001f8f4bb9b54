/*
 * Predicate that is true when the given list holds at least one element.
 */
package ae.mitevel.dari.core.repos.lookups

internal val mortgageTypesNotEmpty: (List<Any>) -> Boolean = { it.isNotEmpty() }
