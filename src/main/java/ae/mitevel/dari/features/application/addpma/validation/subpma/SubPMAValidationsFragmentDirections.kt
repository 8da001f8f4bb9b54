/*
 * Declares no navigation actions; its companion object has no members.
 */
package ae.mitevel.dari.features.application.addpma.validation.subpma

class SubPMAValidationsFragmentDirections {
    companion object {
    }
}
