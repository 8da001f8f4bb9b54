/*
 * Directory navigation events: dismiss, open a project or a profession's details, or show the
 * professions or projects list.
 */
package ae.mitevel.dari.features.directory

sealed class DirectoryEvent {
    object Dismiss: DirectoryEvent()
    data class OpenDetails(val projectId: Long): DirectoryEvent()
    data class OpenProfessionDetails(val licenseNumber: String, val professionId: Long): DirectoryEvent()
    object ShowProfessions: DirectoryEvent()
    object ShowProjects: DirectoryEvent()
}
