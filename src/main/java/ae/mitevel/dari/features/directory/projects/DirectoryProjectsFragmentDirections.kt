/*
 * Declares an empty class holding only an empty companion object.
 */
package ae.mitevel.dari.features.directory.projects

class DirectoryProjectsFragmentDirections {
    companion object
}
