/*
 * One-shot outcomes the Onwani screen reacts to. Only dismissal is defined.
 */
package ae.mitevel.dari.features.application.lease.multipleunits.onwanilist

sealed class OnwaniEffect {

    object Dismiss : OnwaniEffect()

}
