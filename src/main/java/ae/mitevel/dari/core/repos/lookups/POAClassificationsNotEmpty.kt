/*
 * Predicate that holds for a POA classification list with at least one entry.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.POAClassification

private val poaClassificationsNotEmpty: (List<POAClassification>) -> Boolean = { it.isNotEmpty() }
