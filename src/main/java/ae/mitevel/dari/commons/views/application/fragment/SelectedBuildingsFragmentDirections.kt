/*
 * Declares no navigation actions: only a private constructor and an empty companion.
 */
package ae.mitevel.dari.commons.views.application.fragment

@Suppress("NewApi")
class SelectedBuildingsFragmentDirections private constructor() {
    companion object
}
