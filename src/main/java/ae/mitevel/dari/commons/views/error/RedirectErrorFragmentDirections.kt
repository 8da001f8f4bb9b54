/*
 * Declares no navigation actions, and its private constructor prevents instances.
 */
package ae.mitevel.dari.commons.views.error

class RedirectErrorFragmentDirections private constructor() {
    companion object {
    }
}
