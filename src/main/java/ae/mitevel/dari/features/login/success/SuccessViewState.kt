/*
 * Single state the success screen renders, carrying title and message texts that may be null.
 */
package ae.mitevel.dari.features.login.success

sealed class SuccessViewState {
    data class UpdateView(val title: String?, val message: String?) : SuccessViewState()
}
