/*
 * Shows the parties of an AddPartyField as a vertical list that does not scroll on its own, with
 * each party's content built by toOwnerShipView. Callers set applicationField and optionally
 * addButton, then call rebind to push the field's values into PartiesAdapter and update
 * visibility. Remove and edit taps go from the generated views through PartyVH to the adapter's
 * callbacks, which forward them to this view's current listener properties.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.bindings.setItemDecorationSpacing
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.TextFooterBinding
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.databinding.ItemPartyBinding
import ae.mitevel.dari.commons.views.utils.toOwnerShipView
import ae.mitevel.dari.core.local.entity.application.AddPartyField
import ae.mitevel.dari.core.local.entity.application.OwnerShipField

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AddPartyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), ReBindableView {


    override val key: String?
        get() = applicationField?.key
    var applicationField: AddPartyField? = null
    var onRemoveClickListener: ((Long?) -> Unit) = {}
    var onEditClickListener: ((Long?) -> Unit) = {}
    /**
     * The adapter gets wrapping lambdas rather than the listeners themselves, so listeners
     * assigned after construction are still the ones called.
     */
    val partiesAdapter: PartiesAdapter = PartiesAdapter(
        context = context,
        onRemoveClickListener = {
            onRemoveClickListener.invoke(it)
        },
        onEditClickListener = {
            onEditClickListener.invoke(it)
        }
    )
    var addButton: TextFooterBinding? = null

    init {
        adapter = partiesAdapter
        layoutManager = LinearLayoutManager(context)
        isNestedScrollingEnabled = false
        val margin = resources.getDimensionPixelSize(R.dimen.margin_small)
        setItemDecorationSpacing(itemSpacing = 0, borderSpacing = margin)
        addDividerDecorator(R.drawable.shape_divider_normal_margin, margin)
    }


    /**
     * Does nothing while applicationField is null; toList gives the adapter its own list rather
     * than the field's values collection.
     */
    override fun rebind() {
        applicationField?.let {
            partiesAdapter.submitList(it.values.toList())
            setVisible(!it.isHidden)
            addButton?.textTv?.text = "+ ${applicationField?.addBtnTitle}"
            // The add button shows unless multiple parties are disallowed and a party already
            // exists; for example, allowAddMultipleParties = false hides it with one value and
            // shows it with none, and null counts as allowed.
            addButton?.rootView?.setVisible(
                applicationField?.allowAddMultipleParties != false || applicationField?.values.isNullOrEmpty()
            )
        }
    }

    /**
     * Rows are matched by id and redrawn when not equal, so an edited party with the same id
     * updates its existing row.
     */
    class PartiesAdapter(
        val context: Context,
        val onRemoveClickListener: ((Long?) -> Unit),
        val onEditClickListener: ((Long?) -> Unit),
    ) : BaseListAdapter<OwnerShipField>(
        { old, new ->
            old.id == new.id
        }, { old, new ->
            old == new
        }
    ) {
        override fun onCreateViewHolder(
            parent: ViewGroup, inflater: LayoutInflater, viewType: Int
        ): RecyclerView.ViewHolder {
            return PartyVH(
                parent,
                inflater,
                onRemoveClickListener,
                onEditClickListener
            )
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
        ) {
            // The cast holds because onCreateViewHolder only creates PartyVH.
            val vh = holder as PartyVH
            val data = getItem(position)
            with(vh.binding.fieldsLL) {
                // Holders are recycled, so views from an earlier bind are removed first; otherwise
                // they would pile up.
                removeAllViews()
                // The edit callback's id arrives untyped; any id that is not a Long is passed on
                // as null.
                data.toOwnerShipView(this@PartiesAdapter.context, onRemoveFromInputFieldById = { id, _ ->
                    vh.onRemoveClickListener.invoke(id)
                }, onAddToInputField = { _, id ->
                    vh.onEditClickListener.invoke(id as? Long)
                }).forEach {
                    addView(it)
                }
            }
        }

        class PartyVH(
            parent: ViewGroup,
            inflater: LayoutInflater,
            val onRemoveClickListener: ((Long?) -> Unit),
            val onEditClickListener: ((Long?) -> Unit)
        ) : BaseViewHolder<ItemPartyBinding>(ItemPartyBinding.inflate(inflater, parent, false))
    }
}
