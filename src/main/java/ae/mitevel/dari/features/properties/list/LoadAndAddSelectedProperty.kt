package ae.mitevel.dari.features.properties.list

/** Loads the property with [propertyId] and adds it to the current selection. */
internal suspend fun PropertiesListViewModel.loadAndAddSelectedProperty(propertyId: Long) {
    // An unknown id leaves the selection and view state unchanged.
    repo.getPropertyById(propertyId)?.let {
        selectedProperties.add(it)
        showSelectedCountAndUpdateViewState()
    }
}
