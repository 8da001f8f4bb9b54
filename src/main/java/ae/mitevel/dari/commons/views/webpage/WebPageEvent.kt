/*
 * Events the web page screen emits; Dismiss makes WebPageFragment pop the back stack.
 */
package ae.mitevel.dari.commons.views.webpage

sealed class WebPageEvent {
    object Dismiss : WebPageEvent()
}
