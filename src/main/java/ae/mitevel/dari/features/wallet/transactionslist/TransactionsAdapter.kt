/*
 * Paged RecyclerView adapter that shows wallet transactions as cards of labelled rows and reports
 * taps on a card to the caller. Each bind stores the current Transaction in the card's root tag.
 * The view holder's click listener is set once, when the holder is created, and reads that tag
 * back. A click therefore always refers to the item last bound to that recycled view. Items are
 * matched by id and redrawn when their contents differ by equality.
 */
package ae.mitevel.dari.features.wallet.transactionslist

import ae.mitevel.dari.commons.ui.base.BasePagedListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.core.local.entity.transaction.Transaction
import ae.mitevel.dari.core.local.entity.transaction.TransactionApplicationType
import ae.mitevel.dari.core.repos.payment.enums.PaymentMethod
import ae.mitevel.dari.features.wallet.R
import ae.mitevel.dari.features.wallet.databinding.AdapterTransactionItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.absoluteValue

/**
 * The first lambda treats two entries as the same item when their ids match. The second redraws
 * that item when the two instances are not equal.
 */
class TransactionsAdapter(val onClickListener: (Transaction) -> Unit) :
    BasePagedListAdapter<Transaction>({ old, new -> old.id == new.id }, { old, new -> old == new }) {

    companion object {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder =
        TransactionVH(parent, inflater, onClickListener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TransactionVH).apply {
            val item = getItem(position) as Transaction
            binding.apply {
                // The tag must be refreshed on every bind because holders are reused, and the
                // click listener relies on it instead of a position.
                root.tag = item
                val context = itemView.context

                // Only WALLET_TOPUP gets the top-up label and green. Every other application type,
                // including unrecognised ones, gets the service fee label and red.
                val (typeResId, amountTextColor) =
                    if (TransactionApplicationType.getTransactionType(item.applicationType) == TransactionApplicationType.WALLET_TOPUP) {
                        R.string.wallet_top_up to R.color.green
                    } else {
                        R.string.service_fee to R.color.red
                    }
                with(amountRow) {
                    TitleTV.setText(R.string.amount_col)
                    // The sign is dropped, so direction shows only through the label and colour.
                    // For example, a totalAmount of -150.5 is formatted from 150.5 and combined
                    // with the type label and currency code.
                    ValueTV.text = context.resources.getString(
                        R.string.amount_type_amount_text,
                        context.resources.getString(typeResId),
                        context.resources.getString(R.string.currency_code),
                        item.totalAmount.absoluteValue.formatCurrency()
                    )
                    ValueTV.setTextColor(
                        ContextCompat.getColor(
                            amountRow.root.context,
                            amountTextColor
                        )
                    )
                }
                with(applicationNoRow) {
                    TitleTV.setText(R.string.title_transaction_application_no)
                    ValueTV.text = item.applicationNumber
                }
                with(paymentDateRow) {
                    TitleTV.setText(R.string.payment_date)
                    // A null completion date leaves the value blank. Otherwise the date is written
                    // as a two-digit day and month and a four-digit year.
                    ValueTV.text = item.trxCompletionDate?.let { sdf.format(it) }
                }

                with(nameRow) {
                    TitleTV.setText(R.string.paid_for)
                    ValueTV.text = item.paidForNameAr.ifArabic(context.isAr())
                        .then(item.paidForNameEn)
                }

                with(transactionIdRow) {
                    TitleTV.setText(R.string.transaction_id)
                    ValueTV.text = item.transactionId
                }

                with(methodRow) {
                    TitleTV.setText(R.string.payment_method)
                    // Any payment mode that getPaymentMethod maps to neither WALLET nor CARD shows
                    // the unknown-type label.
                    ValueTV.text = when (PaymentMethod.getPaymentMethod(item.paymentMode)) {
                        PaymentMethod.WALLET -> context.getString(R.string.wallet)
                        PaymentMethod.CARD -> context.getString(R.string.payment_datatrans_type)
                        else -> context.getString(R.string.unknown_type)
                    }
                    // Only the method row hides its divider here. The other rows keep whatever
                    // visibility their layout gives them.
                    Divider.setVisible(false)
                }

            }
        }
    }

    class TransactionVH(
        parent: ViewGroup,
        inflater: LayoutInflater,
        onClickListener: (Transaction) -> Unit
    ) :
        BaseViewHolder<AdapterTransactionItemBinding>(
            AdapterTransactionItemBinding.inflate(
                inflater,
                parent,
                false
            )
        ) {
        /**
         * Each holder has its own formatter with a fixed US locale, so the date pattern and digits
         * do not follow the device language.
         */
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)

        init {
            // The listener is attached once per holder. If the tag is missing or is not a
            // Transaction, the click does nothing.
            binding.root.setOnClickListener {
                val data = it.tag as? Transaction
                data?.let(onClickListener)
            }
        }
    }
}
