/*
 * The only effect is Dismiss, a singleton carrying no data.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected

sealed class AllSelectedPropertiesEffect {

    object Dismiss : AllSelectedPropertiesEffect()
}
