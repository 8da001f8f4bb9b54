package ae.mitevel.dari.features.properties.list

/** Dismisses the list when it is set to close on back from the building selection. */
internal fun PropertiesListViewModel.dismissOnBuildingSelectionBack(showKnowLocation: Boolean) {
    // Without dismissOnBackFromBuildingSelection set, the list stays open.
    if (dismissOnBackFromBuildingSelection) _event.value = PropertiesListEvent.Dismiss
}
