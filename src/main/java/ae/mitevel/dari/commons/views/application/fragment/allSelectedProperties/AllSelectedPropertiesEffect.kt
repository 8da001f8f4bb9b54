/*
 * Effect type with a single case, Dismiss, carrying no data.
 */
package ae.mitevel.dari.commons.views.application.fragment.allSelectedProperties

sealed class AllSelectedPropertiesEffect {
    object Dismiss : AllSelectedPropertiesEffect()
}
