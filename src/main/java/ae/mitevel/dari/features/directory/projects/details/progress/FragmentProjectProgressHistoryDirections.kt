/*
 * Defines no navigation actions; the companion object has no members.
 */
package ae.mitevel.dari.features.directory.projects.details.progress

class FragmentProjectProgressHistoryDirections private constructor() {
    companion object {
    }
}
