/*
 * Shows a RecyclerView list of saved payment cards, with an optional wallet row first and an
 * add-card row always last. Positions map to rows through cardOffset: the wallet takes position 0
 * when set, cards follow, and the add row comes after them. Each card row is a PaymentCardView
 * with either a menu or a radio button, chosen by cardType. Selection is tracked by id in
 * selectedCardId, and a tap on a card repaints only the previously selected row and the new one.
 * cardType and the wallet and add-card listeners are read when a holder is created, so they need
 * to be set before the list is first laid out.
 */
package ae.mitevel.dari.features.payment.adapter

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.databinding.PaymentCardAddBinding
import ae.mitevel.dari.commons.views.databinding.PaymentCardItemBinding
import ae.mitevel.dari.commons.views.payment.PaymentCardView
import ae.mitevel.dari.commons.views.payment.PaymentWalletView
import ae.mitevel.dari.core.local.entity.PaymentCard
import ae.mitevel.dari.core.local.entity.Wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

class PaymentCardsAdapter(
    private val cards: List<PaymentCard>,
) : BaseListAdapter<PaymentCard>(
    areItemsTheSame = { old, new -> old.id == new.id },
    areContentsTheSame = { old, new -> old.id == new.id }
) {

    // When non-null, adds a row at position 0 and shifts every card row down by one, because
    // getItemCount and cardOffset read it on every call.
    var wallet: Wallet? = null

    val onRemoveCardClickListener: (String) -> Unit = {}
    var onCardSelectedListener: (String) -> Unit = {}
    var onAddNewCardClickListener: () -> Unit = {}
    var onWalletTopUpListener: () -> Unit = {}

    // Read only in onCreateViewHolder, so it must be set before card holders are created; a value
    // other than the two CARD_WITH constants makes bind show neither a menu nor a radio button.
    var cardType: Int = CARD_WITH_MENU_OPTION

    // Holds a card id, or the wallet id converted to text, and marks which row is drawn as
    // checked.
    var selectedCardId = ""

    override fun getItemCount(): Int {
        // For example, 3 cards and a wallet give 3 + 1 + 1 = 5 rows, where one of the 1s is the
        // add-card row.
        return cards.size + 1 + (if (wallet == null) 0 else 1)
    }

    private fun cardOffset(): Int = if (wallet == null) 0 else 1

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && wallet != null -> WALLET_ITEM
            // With a wallet and 3 cards, positions 1 to 3 are cards (each is below 4) and position
            // 4 is the add row; without a wallet, positions 0 to 2 are cards and 3 is the add row.
            position < cards.size + cardOffset() -> CARD_ITEM
            else -> ADD_NEW_CARD
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CardVH -> {
                // Subtracts the wallet row, so position 1 maps to cards[0] when a wallet is shown.
                val card = cards[position - cardOffset()]
                holder.bind(
                    card = card,
                    isSelected = card.id == selectedCardId
                )
            }

            is WalletVH -> {
                // Copied to a local so the null-safe id read and the bind call both use the same
                // value.
                val wallet = wallet
                holder.bindWallet(
                    wallet = wallet,
                    isSelected = wallet?.id.toString() == selectedCardId
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // The selection lambda finds the old and new indexes before it overwrites
            // selectedCardId. If the old id matches no card, the wallet row is refreshed instead,
            // since the selection may have been held there. Each notify passes the id as a
            // payload.
            CARD_ITEM -> CardVH(
                parent = parent,
                cardType = cardType,
                onCardMenuClickListener = onRemoveCardClickListener,
                onCardSelectedListener = { card ->
                    val oldIndex = cards.indexOfFirst { it.id == selectedCardId }
                    val newIndex = cards.indexOfFirst { it.id == card }
                    selectedCardId = card

                    if (oldIndex >= 0) notifyItemChanged(oldIndex + cardOffset(), selectedCardId)
                    else if (wallet != null) notifyItemChanged(0, selectedCardId)
                    notifyItemChanged(newIndex + cardOffset(), selectedCardId)

                    onCardSelectedListener(selectedCardId)
                }
            )
            // Receives the current value of onCardSelectedListener, so reassigning that listener
            // later does not reach wallet holders that already exist.
            WALLET_ITEM -> WalletVH(
                parent = parent,
                onWalletTopUpListener = onWalletTopUpListener,
                onWalletSelectedListener = onCardSelectedListener
            )
            else -> AddCardVH(parent, inflater, onAddNewCardClickListener)
        }
    }

    class AddCardVH(
        parent: ViewGroup,
        inflater: LayoutInflater,
        onAddNewCardClickListener: () -> Unit
    ) : BaseViewHolder<PaymentCardAddBinding>(PaymentCardAddBinding.inflate(inflater, parent, false)) {
        init {
            // The whole add row is the click target.
            binding.root.setOnClickListener {
                onAddNewCardClickListener.invoke()
            }
        }
    }

    class CardVH(
        parent: ViewGroup,
        private val cardType: Int,
        private val onCardMenuClickListener: (String) -> Unit,
        private val onCardSelectedListener: (String) -> Unit = {}
    ) : RecyclerView.ViewHolder(PaymentCardView(parent.context)) {
        init {
            // Gives every card row full width and a fixed height taken from a dimension resource.
            itemView.layoutParams = RecyclerView.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                itemView.resources.getDimensionPixelSize(R.dimen.dimen_100dp)
            )
        }

        fun bind(
            card: PaymentCard,
            isSelected: Boolean
        ) {
            val view: PaymentCardView = itemView as PaymentCardView
            val binding: PaymentCardItemBinding = view.binding
            when (cardType) {
                CARD_WITH_MENU_OPTION -> {
                    view.bindCard(card = card, onMenuClickListener = { onCardMenuClickListener(it) })
                    binding.moreActionGroup.setVisible(true)
                }

                CARD_WITH_RADIO_BUTTON -> {
                    view.bindCard(card = card, onCardClickListener = { onCardSelectedListener(it) })
                    binding.radioButton.apply {
                        setVisible(true)
                        this.isChecked = isSelected
                        // Being unclickable means the button changes state only through isSelected
                        // when the row is rebound.
                        isClickable = false
                    }
                }
            }
        }
    }

    class WalletVH(
        parent: ViewGroup,
        private val onWalletTopUpListener: () -> Unit,
        private val onWalletSelectedListener: (String) -> Unit = {}
    ) : RecyclerView.ViewHolder(PaymentWalletView(parent.context)) {
        init {
            itemView.layoutParams = RecyclerView.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                itemView.resources.getDimensionPixelSize(R.dimen.dimen_100dp)
            )
        }

        fun bindWallet(
            wallet: Wallet?,
            isSelected: Boolean
        ) {
            // A null wallet leaves the view unbound.
            wallet?.run {
                val view: PaymentWalletView = itemView as PaymentWalletView
                view.bindWallet(
                    this,
                    isSelected,
                    onSelectedListener = onWalletSelectedListener,
                    onTopUpListener = onWalletTopUpListener
                )
            }
        }
    }

    companion object {
        /**
         * Card display modes used for cardType; their values differ from the view-type constants
         * below.
         */
        const val CARD_WITH_MENU_OPTION = 11
        const val CARD_WITH_RADIO_BUTTON = 12

        const val ADD_NEW_CARD = 2
        const val CARD_ITEM = 1
        const val WALLET_ITEM = 3
    }
}
