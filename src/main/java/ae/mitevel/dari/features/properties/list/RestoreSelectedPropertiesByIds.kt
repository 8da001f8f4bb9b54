package ae.mitevel.dari.features.properties.list

/** Replaces the selection with the properties of the given ids, hands it back and dismisses. */
internal suspend fun PropertiesListViewModel.restoreSelectedPropertiesByIds(ids: List<Long>) {
    // Cleared first so the result holds only the given ids, not earlier selections.
    selectedProperties.clear()
    val entities = repo.getAllPropertiesByIds(ids)
    selectedProperties.addAll(entities.map { it.toPropertyUiModel(this) })
    prevSavedStateHandle?.set(
        "selected_properties",
        SelectedProperties(entities, selectedPropertySystemType)
    )
    _event.value = PropertiesListEvent.Dismiss
}
