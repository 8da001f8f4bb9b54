package ae.mitevel.dari.features.properties.list

/** Replaces the selection with the properties of the given ids, hands it back and dismisses. */
internal suspend fun PropertiesListViewModel.restoreSelectedPropertiesByIds(ids: List<Long>) {
    // Cleared first so the result holds only the given ids, not earlier selections.
    selectedProperties.clear()
    selectedProperties.addAll(repo.getAllPropertiesByIds(ids))
    prevSavedStateHandle?.set(
        "selected_properties",
        SelectedProperties(selectedProperties, selectedPropertySystemType)
    )
    _event.value = PropertiesListEvent.Dismiss
}
