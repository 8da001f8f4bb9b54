/*
 * Gives the three screen states for loading, failed loading and loaded payment requests.
 */
package ae.mitevel.dari.features.payment.adpay

import ae.mitevel.dari.commons.ui.base.BaseViewState

sealed class AdPayViewState : BaseViewState {
    object Loading : AdPayViewState()
    object LoadingFailure : AdPayViewState()
    object Loaded : AdPayViewState()
}
