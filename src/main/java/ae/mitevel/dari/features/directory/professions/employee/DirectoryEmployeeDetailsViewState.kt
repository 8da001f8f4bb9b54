/*
 * Root of the view-state types published through the view model's state.
 */
package ae.mitevel.dari.features.directory.professions.employee

sealed class DirectoryEmployeeDetailsViewState {
}
