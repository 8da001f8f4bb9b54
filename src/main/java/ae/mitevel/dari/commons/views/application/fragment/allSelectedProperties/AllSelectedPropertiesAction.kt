/*
 * Actions for the all-selected-properties flow: remove a property by its id, or dismiss.
 */
package ae.mitevel.dari.commons.views.application.fragment.allSelectedProperties

sealed class AllSelectedPropertiesAction {

    data class RemoveProperty(val propertyId: Long) : AllSelectedPropertiesAction()

    object Dismiss : AllSelectedPropertiesAction()
}
