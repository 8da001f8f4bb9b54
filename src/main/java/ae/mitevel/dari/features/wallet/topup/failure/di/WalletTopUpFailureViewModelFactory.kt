/*
 * ViewModel factory for the top-up failure screen.
 */
package ae.mitevel.dari.features.wallet.topup.failure.di

import ae.mitevel.dari.features.wallet.topup.failure.WalletTopUpFailureViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WalletTopUpFailureViewModelFactory : ViewModelProvider.Factory {
    /**
     * Returns a new WalletTopUpFailureViewModel for whatever modelClass is requested, cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WalletTopUpFailureViewModel() as T
    }
}
