/*
 * One-off effects for the selection screen: Dismiss pops the screen, GoToHome opens the home page.
 */
package ae.mitevel.dari.features.etisalat.selection

sealed class EtisalatSelectionEffect {
    object Dismiss : EtisalatSelectionEffect()
    object GoToHome : EtisalatSelectionEffect()
}
