/*
 * A click listener that holds one wallet, its item binding and both callbacks. Each click applies
 * PaymentWalletView's shared rule: it selects a funded wallet that is not yet checked, or asks to
 * top up an empty one.
 */
package ae.mitevel.dari.commons.views.payment

import ae.mitevel.dari.commons.ui.databinding.PaymentWalletItemBinding
import ae.mitevel.dari.core.local.entity.Wallet
import android.view.View

class PaymentWalletViewClickListener(
    private val wallet: Wallet,
    private val binding: PaymentWalletItemBinding,
    private val onSelectedListener: (id: String) -> Unit,
    private val onTopUpListener: () -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        PaymentWalletView.bindWalletClick(wallet, binding, onSelectedListener, onTopUpListener)
    }
}
