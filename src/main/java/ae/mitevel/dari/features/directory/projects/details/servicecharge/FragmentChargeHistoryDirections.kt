/*
 * Declares no navigation actions from this screen; the companion is empty.
 */
package ae.mitevel.dari.features.directory.projects.details.servicecharge

class FragmentChargeHistoryDirections {
    companion object
}
