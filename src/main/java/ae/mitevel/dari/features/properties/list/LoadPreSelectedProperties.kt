package ae.mitevel.dari.features.properties.list

/** Adds the pre-selected properties to the selection and updates the view state. */
internal suspend fun PropertiesListViewModel.loadPreSelectedProperties() {
    // Appends rather than replaces, so any existing selection is kept.
    selectedProperties.addAll(repo.getAllPropertiesByIds(preSelectedPropertiesIds))
    showSelectedCountAndUpdateViewState()
}
