/*
 * Modes for opening the project list: single selection or none.
 */
package ae.mitevel.dari.core.local.entity.directory.project

enum class ProjectListOpenMode{

    PROJECT_SELECTION_SINGLE,
    NONE
}
