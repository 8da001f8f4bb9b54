/*
 * Callback, usable as a lambda, that the loading button's click binding calls with no arguments.
 */
package ae.mitevel.dari.commons.views.bindings

fun interface ButtonWithLoadingAnimationClickListener {
    fun onClick()
}
