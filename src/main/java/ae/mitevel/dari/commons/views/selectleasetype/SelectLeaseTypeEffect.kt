/*
 * One-off events from the lease-type view model; Dismiss makes the fragment pop the back stack.
 */
package ae.mitevel.dari.commons.views.selectleasetype

sealed class SelectLeaseTypeEffect {
    object Dismiss : SelectLeaseTypeEffect()
}
