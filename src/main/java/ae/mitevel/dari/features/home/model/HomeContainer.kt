/*
 * Sealed base for home containers, each holding an id and an item count; its subclasses must sit
 * in this package.
 */
package ae.mitevel.dari.features.home.model

sealed class HomeContainer(val id: Long, val itemsCount: Int)
