/*
 * Shows a wallet's formatted balance with its currency and a selection radio button, and decides
 * what a tap means. bindWallet sets the text and the checked state, then installs two handlers. A
 * tap on the whole view goes through bindWalletClick, while the top-up button always calls the
 * top-up callback. bindWalletClick sits in the companion object so PaymentWalletViewClickListener
 * can apply the same rule with any binding.
 */
package ae.mitevel.dari.commons.views.payment

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.databinding.PaymentWalletItemBinding
import ae.mitevel.dari.commons.ui.extensions.appendCurrency
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.core.local.entity.Wallet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

class PaymentWalletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    companion object {
        /**
         *  selects the wallet only if it has a balance available, otherwise asks for a top-up
         * */
        fun bindWalletClick(
            wallet: Wallet,
            paymentWalletItemBinding: PaymentWalletItemBinding,
            onSelectedListener: (id: String) -> Unit,
            onTopUpListener: () -> Unit,
        ) {
            val constQ = 0.0
            // With a positive balance, a wallet that is already checked does nothing, so selecting
            // it again never fires the callback twice. For example, a balance of 50.0 while
            // unchecked reports the id, and a balance of 0.0 or -5.0 asks for a top-up whether or
            // not it is checked.
            if (wallet.balance > constQ && !paymentWalletItemBinding.radioButton.isChecked) {
                onSelectedListener.invoke(wallet.id.toString())
            } else if (wallet.balance <= constQ) {
                onTopUpListener.invoke()
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.payment_wallet_item, this)
    }

    private val binding: PaymentWalletItemBinding = bindViews()

    private fun bindViews(): PaymentWalletItemBinding = PaymentWalletItemBinding.bind(this)

    /**
     * Shows the wallet's balance and selection; a tap selects it or asks for a top-up, as
     * bindWalletClick decides.
     */
    fun bindWallet(
        wallet: Wallet,
        isSelected: Boolean,
        onSelectedListener: (id: String) -> Unit,
        onTopUpListener: () -> Unit,
    ) {
        binding.TVAvailableFunds.text = appendCurrency(context, wallet.balance.formatCurrency())
        binding.radioButton.isChecked = isSelected
        setOnClickListener { bindWalletClick(wallet, binding, onSelectedListener, onTopUpListener) }
        binding.topUpBtn.setOnClickListener { onTopUpListener() }
    }
}
