/*
 * Defines the search screen's events; only Dismiss exists.
 */
package ae.mitevel.dari.features.services.search

sealed class ServiceSearchEvent {
    object Dismiss : ServiceSearchEvent()
}
