/*
 * Accepts a list only when it has at least one element, whatever its element type.
 */
package ae.mitevel.dari.core.repos.lookups

internal fun valuationCompaniesNotEmptyFilter(list: List<*>) = list.isNotEmpty()
