/*
 * Inflates the sell and purchase confirmation layout into this view and builds its view binding by
 * hand. Each needed child is looked up by ID, and a missing one throws a NullPointerException
 * naming the resource. Layout mismatches therefore fail at construction rather than at first use.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.views.databinding.SellPurchaceConfirmViewBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

class SellAndPurchaceConfirmView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set once at the end of init, after every lookup has passed.
     */
    val binding: SellPurchaceConfirmViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.sell_purchace_confirm_view, this)
        val view = this

        // Views are checked in this order, so the first missing ID in the sequence is the one
        // reported.
        val sellerDetailsGroup: LinearLayout =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.sellerDetailsGroup)
                ?: throw missingViewError(R.id.sellerDetailsGroup)
        val buyerDetailsGroup: LinearLayout =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.buyerDetailsGroup)
                ?: throw missingViewError(R.id.buyerDetailsGroup)
        // Present in the layout but not kept by the binding
        ViewBindings.findChildViewById<TextView>(view, R.id.TVSellerDetailsTitle)
            ?: throw missingViewError(R.id.TVSellerDetailsTitle)
        ViewBindings.findChildViewById<TextView>(view, R.id.TVSellerCount)
            ?: throw missingViewError(R.id.TVSellerCount)
        val TVBuyerCount: TextView =
            ViewBindings.findChildViewById<TextView>(view, R.id.TVBuyerCount)
                ?: throw missingViewError(R.id.TVBuyerCount)
        ViewBindings.findChildViewById<TextView>(view, R.id.TVBuyerDetailsTitle)
            ?: throw missingViewError(R.id.TVBuyerDetailsTitle)
        // The dividers are only verified; their references are dropped.
        ViewBindings.findChildViewById<View>(view, R.id.divider1)
            ?: throw missingViewError(R.id.divider1)
        ViewBindings.findChildViewById<View>(view, R.id.divider)
            ?: throw missingViewError(R.id.divider)
        val TVSellPriceValue: AppCompatTextView =
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.TVSellPriceValue)
                ?: throw missingViewError(R.id.TVSellPriceValue)
        // The binding keeps just the two detail groups (buyers, then owners), the buyer count and the sell price.
        binding = ae.mitevel.dari.commons.views.databinding.SellPurchaceConfirmViewBinding(
            view,
            buyerDetailsGroup,
            sellerDetailsGroup,
            TVBuyerCount,
            TVSellPriceValue
        )
    }

    /**
     * Resolves the ID to its resource name for the message. Resources.getResourceName throws
     * NotFoundException if the ID itself is unknown.
     */
    private fun missingViewError(id: Int) =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
