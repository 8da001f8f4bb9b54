/*
 * Lists the states the properties list reports: validation running, failed with an error, idle,
 * and selection empty or not.
 */
package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.core.remote.Result

sealed class PropertiesListViewState {
    object IsValidating : PropertiesListViewState()
    data class ValidatingError(val error: Result.Error) : PropertiesListViewState()
    object IsNotValidating : PropertiesListViewState()
    object SelectionEmpty : PropertiesListViewState()
    object SelectionNotEmpty: PropertiesListViewState()
}
