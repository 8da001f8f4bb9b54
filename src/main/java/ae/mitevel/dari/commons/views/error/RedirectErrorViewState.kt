/*
 * The one state the error screen gets, holding its possibly null message.
 */
package ae.mitevel.dari.commons.views.error

sealed class RedirectErrorViewState {
    data class UpdateUI(val errorMessage: String?) : RedirectErrorViewState()
}
