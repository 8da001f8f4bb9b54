/*
 * Contract for views that can redraw themselves from their stored state, identified by an optional
 * key.
 */
package ae.mitevel.dari.commons.views.application

interface ReBindableView {
    val key :String?
    fun rebind()
}
