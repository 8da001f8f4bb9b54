/*
 * Two kinds of directory listing: projects and professions.
 */
package ae.mitevel.dari.core.local.entity.directory

enum class DirectoryType{

    PROJECTS,
    PROFESSIONS,
}
