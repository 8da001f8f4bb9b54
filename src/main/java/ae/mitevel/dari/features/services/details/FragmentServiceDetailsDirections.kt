/*
 * Declares no outgoing navigation actions for the details screen; the companion object is empty.
 */
package ae.mitevel.dari.features.services.details

class FragmentServiceDetailsDirections {
    companion object
}
