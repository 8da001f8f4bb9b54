/*
 * One-time results from the view model; OpenWebpage carries the URL to open.
 */
package ae.mitevel.dari.commons.views.error

sealed class RedirectErrorEvent {
    object Dismiss : RedirectErrorEvent()
    data class OpenWebpage(val url: String) : RedirectErrorEvent()
}
