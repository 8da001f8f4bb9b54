/*
 * Declares no navigation actions from this fragment; nothing can instantiate it.
 */
package ae.mitevel.dari.features.application.prevalidation

class FragmentPreValidationDirections private constructor() {
    companion object {
    }
}
