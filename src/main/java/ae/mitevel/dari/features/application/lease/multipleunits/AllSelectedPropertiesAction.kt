/*
 * Two actions: remove a property by id, or dismiss with a cancel-application flag.
 */
package ae.mitevel.dari.features.application.lease.multipleunits

sealed class AllSelectedPropertiesAction {
    data class RemoveProperty(val propertyId: Long) : AllSelectedPropertiesAction()
    data class Dismiss(val isCancelApp: Boolean) : AllSelectedPropertiesAction()
}
