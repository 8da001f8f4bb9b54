/*
 * Declares no navigation actions; its companion object is empty.
 */
package ae.mitevel.dari.commons.views.application.fragment.allSelectedProperties

class AllSelectedPropertiesFragmentDirections private constructor() {
    companion object {
    }
}
