/*
 * Shows one dropdown row per property so the user can pick an Onwani address for each. Row count
 * and row data are read directly from the view model's wrapper items and its selection map, not
 * from a submitted list, so the view model must hold the new state before the adapter is notified.
 * A pick in a row's dropdown goes through the view holder's callback to the adapter's replaceable
 * onSelectedAddressListener as a property id and address pair.
 */
package ae.mitevel.dari.features.application.lease.multipleunits.onwanilist

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.views.dropdown.DropdownView
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertyOnwaniWrapper
import ae.mitevel.dari.core.remote.response.lease.OnwaniAddress
import ae.mitevel.dari.features.application.lease.databinding.ItemOnwaniAddressBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class OnwaniListAdapter(private val viewModel: OnwaniViewModel) :
    BaseListAdapter<Pair<PropertyEntity, List<OnwaniAddress>>>(
        areItemsTheSame = { old, new ->
            old == new
        },
        areContentsTheSame = { old, new ->
            old.first.id == new.first.id
        },
    ) {

    // Defaults to a no-op. Holders call this property at selection time through the lambda passed
    // in onCreateViewHolder, so reassigning it later also affects rows that already exist.
    var onSelectedAddressListener: (Pair<Long, OnwaniAddress>) -> Unit = { _ -> }

    override fun getItemCount() = viewModel.onwaniAddressWrapper.items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? OnwaniVH)?.bind(
            item = viewModel.onwaniAddressWrapper.items[position],
            selected = viewModel.selectedOnwaniAddressIds[viewModel.onwaniAddressWrapper.items[position].property.id],
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return OnwaniVH(
            viewGroup = parent,
            inflater = inflater,
            onSelectedAddressListener = {
                onSelectedAddressListener.invoke(it)
            },
        )
    }

    class OnwaniVH(
        private val viewGroup: ViewGroup,
        inflater: LayoutInflater,
        private val onSelectedAddressListener: (Pair<Long, OnwaniAddress>) -> Unit,
    ) : BaseViewHolder<ItemOnwaniAddressBinding>(
        ItemOnwaniAddressBinding.inflate(
            inflater,
            viewGroup,
            false,
        ),
    ) {
        fun bind(
            item: PropertyOnwaniWrapper,
            selected: OnwaniAddress?,
        ) {
            with(binding) {
                propertyEntity = item.property
                // Applies the property binding immediately instead of on the next frame, so a
                // recycled row shows the new property before its dropdown is reset.
                executePendingBindings()
                onwaniAddressDropDownView.options = item.onwani.map {
                    DropdownView.Option(
                        id = it.id,
                        text = it.ar.ifArabic(viewGroup.context.isAr).then(it.en),
                        isDefault = false,
                    )
                }
                // The selection is set on every bind, including to null, so a recycled holder does
                // not keep another row's choice.
                onwaniAddressDropDownView.setSelectedOptionId(selected?.id)
                // Each bind replaces the listener and captures the current item. The chosen option
                // id is matched back to an address in item.onwani, and the non-null assertion
                // throws if none has that id.
                onwaniAddressDropDownView.onItemSelectedListener = {
                    onSelectedAddressListener.invoke(item.property.id to item.onwani.firstOrNull { x -> x.id == it.id }!!)
                }

            }
        }
    }
}
