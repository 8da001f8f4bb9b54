/*
 * An empty holder for navigation actions from the project details screen.
 */
package ae.mitevel.dari.features.directory.projects.details

class DirectoryProjectDetailsFragmentDirections {
  companion object {
  }
}
