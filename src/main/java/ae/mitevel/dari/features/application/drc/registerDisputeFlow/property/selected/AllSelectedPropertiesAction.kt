/*
 * Actions for selected properties: remove one by its id, or dismiss.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected

sealed class AllSelectedPropertiesAction {

    data class RemoveProperty(val propertyId: Long) : AllSelectedPropertiesAction()
    object Dismiss : AllSelectedPropertiesAction()
}
