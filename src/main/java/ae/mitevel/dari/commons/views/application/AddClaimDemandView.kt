/*
 * Shows a list of claim demands in one RecyclerView, followed by a total-amount footer and then an
 * "add demand" footer. setAddDemandField stores the field, wires the item click callbacks and
 * fills the list and both footers. rebind refills them from the stored field and does nothing
 * until a field has been set. Set onRemoveClickListener before setAddDemandField, because its
 * value is handed to the adapter only at that moment.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.ui.bindings.setItemDecorationSpacing
import ae.mitevel.dari.commons.ui.extensions.appendCurrency
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.views.adapter.AddedClaimDemandAdapter
import ae.mitevel.dari.commons.views.adapter.TextFooterAdapter
import ae.mitevel.dari.core.local.entity.application.AddClaimDemandField

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

class AddClaimDemandView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attr, defStyle), ReBindableView {
    @JvmField
    var addDemandField: AddClaimDemandField? = null
    @JvmField
    val addedDemandAdapter: AddedClaimDemandAdapter
    @JvmField
    val addButtonAdapter: TextFooterAdapter
    @JvmField
    val totalAdapter: TextFooterAdapter
    var onRemoveClickListener: (Long) -> Unit = {}
    var onEditClickListener: (Long) -> Unit = {}
    var onAddDemandListener: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.view_add_claim_demand, this)
        // Throws if the inflated layout lacks this RecyclerView, so a bad layout fails here rather
        // than later.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(this, R.id.added_info_recycler_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.added_info_recycler_view)
            )

        addedDemandAdapter = AddedClaimDemandAdapter()
        addButtonAdapter = TextFooterAdapter()
        addButtonAdapter.onAddClick = {
            onAddDemandListener()
        }

        totalAdapter = TextFooterAdapter()

        // The adapter order sets the screen order: demands first, then the total, with the add
        // button last.
        recyclerView.adapter = ConcatAdapter(addedDemandAdapter, totalAdapter, addButtonAdapter)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val spacing = recyclerView.resources.getDimensionPixelSize(R.dimen.spacing_normal)
        recyclerView.setItemDecorationSpacing(spacing, spacing)
    }

    /**
     * Stays null until setAddDemandField has been called.
     */
    override val key: String?
        get() = addDemandField?.key

    @SuppressLint("SetTextI18n")
    fun handleAddButton(field: AddClaimDemandField) {
        // The add footer appears only when adding and removing demands is allowed.
        addButtonAdapter.showFooter = field.canAddRemove

        addButtonAdapter.footerText = if (field.values.isEmpty()) {
            "+ ${resources.getString(R.string.add_demands)}"
        } else {
            "+ ${resources.getString(R.string.add_another_demand)}"
        }
    }

    /**
     * Works out the sum shown in the total footer and styles it to match the add footer.
     */
    fun handleTotal(field: AddClaimDemandField) {
        // Each claim counts with its interest percentage added on top
        val total =
            field.values.map {
                // The interest is a percentage of the claim value. For example, a claim of 200
                // with interest 100 adds 200, so that claim counts as 400.
                val interest = (it.interest / 100) * it.claimValue
                interest + it.claimValue
            }.sum()


        // With no demands, the total footer is hidden, though its text is still set.
        totalAdapter.showFooter = field.values.isNotEmpty()
        totalAdapter.footerText =
            resources.getString(R.string.total_amount_currency_egp)
                .format(appendCurrency(context, total.formatCurrency()))
        // When the add button follows, the total keeps square top corners and rounds only the
        // bottom ones. Otherwise it is the last card and rounds all corners.
        totalAdapter.bgResource = if (field.canAddRemove) R.drawable.bg_background100_bottom_corners else R.drawable.bg_background100_eight_corners
    }

    override fun rebind() {
        addDemandField?.run {
            // orderNum starts at 1, so the first demand is labelled 1.
            addedDemandAdapter.submitList(values.mapIndexed { index, it ->
                AddedClaimDemandAdapter.Companion.ClaimDemandItem(
                    it,
                    orderNum = index + 1
                )
            })
            handleAddButton(this)
            handleTotal(this)
        }
    }

    fun setAddDemandField(field: AddClaimDemandField) {
        addDemandField = field
        field.run {
            // Passes the current lambda itself. Assigning onRemoveClickListener again later does
            // not reach the adapter until this method runs again.
            addedDemandAdapter.onRemoveClickListener = onRemoveClickListener
            // Wrapped in a lambda, so each click calls whatever onEditClickListener holds at that
            // time.
            addedDemandAdapter.onEditClickListener = { onEditClickListener(it) }
            addedDemandAdapter.canRemove = canAddRemove

            addedDemandAdapter.submitList(values.mapIndexed { index, it ->
                AddedClaimDemandAdapter.Companion.ClaimDemandItem(
                    it,
                    orderNum = index + 1
                )
            })

            handleAddButton(this)
            handleTotal(this)
        }
    }
}
