/*
 * Actions the error screen passes to its view model's processAction.
 */
package ae.mitevel.dari.commons.views.error

sealed class RedirectErrorAction {
    object Dismiss : RedirectErrorAction()
    object OpenWebPage : RedirectErrorAction()
}
