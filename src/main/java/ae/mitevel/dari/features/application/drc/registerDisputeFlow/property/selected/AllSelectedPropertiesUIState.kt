/*
 * Holds the selected-properties screen state: the properties shown, whether removal is allowed, a
 * loading flag and an optional error, with defaults that describe an empty, idle screen.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.remote.Result

data class AllSelectedPropertiesUIState(
    val properties: List<PropertyEntity> = emptyList(),
    val canRemove: Boolean = false,
    val isLoading: Boolean = false,
    val error: Result.Error? = null,
)
