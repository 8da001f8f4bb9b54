/*
 * Two effects without data: a plain dismissal, or cancelling the application.
 */
package ae.mitevel.dari.features.application.lease.multipleunits

sealed class AllSelectedPropertiesEffect {
    object Dismiss : AllSelectedPropertiesEffect()
    object CancelApp : AllSelectedPropertiesEffect()
}
