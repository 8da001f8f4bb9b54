/*
 * Holds navigation directions but declares no actions; the private constructor prevents instances.
 */
package ae.mitevel.dari.commons.views.selectprimarycontact

class SelectPrimaryContactFragmentDirections private constructor() {
    companion object {
    }
}
