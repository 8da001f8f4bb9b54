/*
 * Declares no navigation actions, and the private constructor blocks instantiation.
 */
package ae.mitevel.dari.commons.views.application.fragment

class PartiesListFragmentDirections private constructor() {
  companion object {
  }
}
