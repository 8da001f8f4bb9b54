/*
 * Predicate that accepts every POA customer list, including an empty one.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.POACustomer

private val poaCustomersAlwaysTrue: (List<POACustomer>) -> Boolean = { true }
