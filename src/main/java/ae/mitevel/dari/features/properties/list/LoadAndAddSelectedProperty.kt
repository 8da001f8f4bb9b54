package ae.mitevel.dari.features.properties.list

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/** Loads the property with [propertyId] and adds it to the current selection. */
internal suspend fun PropertiesListViewModel.loadAndAddSelectedProperty(propertyId: Long) {
    // An unknown id leaves the selection and view state unchanged.
    repo.getPropertyById(propertyId)?.let {
        selectedProperties.add(it)
        showSelectedCountAndUpdateViewState()
    }
}

/** Runs [loadAndAddSelectedProperty] in the view model's scope, for the list's selection taps. */
internal fun PropertiesListViewModel.addSelectedProperty(propertyId: Long) {
    viewModelScope.launch { loadAndAddSelectedProperty(propertyId) }
}
