/*
 * Shows contact items and an add entry in one RecyclerView list and passes clicks to
 * caller-supplied callbacks. getItemViewType turns each item into a view type, and
 * onCreateViewHolder builds the holder for that type. onBindViewHolder fills only contact holders.
 * Selection is never stored here: a click reports the item, and the checked state comes only from
 * the next list the caller submits.
 */
package ae.mitevel.dari.features.myprofile.primarycontact

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.features.myprofile.databinding.AddPrimaryContactItemBinding
import ae.mitevel.dari.features.myprofile.databinding.PrimaryContactItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Diffing matches contact items by id, so an edited contact updates in place. Any other item
 * matches by equality.
 */
class PrimaryContactListAdapter(
    private val onAddClickListener: () -> Unit,
    private val onRemoveClickListener: (ContactItem) -> Unit,
    private val onSelectClickListener: (ContactItem) -> Unit,
) :
    BaseListAdapter<PrimaryContactItem>(
        areItemsTheSame = { oldItem, newItem ->
            if (oldItem !is ContactItem || newItem !is ContactItem)
                oldItem == newItem
            else
                oldItem.id == newItem.id
        },
        areContentsTheSame = { oldItem, newItem -> oldItem == newItem }
    ) {

    // Each ordinal must match the branch in onCreateViewHolder that builds the holder for that
    // item.
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            AddItem -> ViewType.ADD_CONTACT.ordinal
            is ContactItem -> ViewType.PRIMARY_CONTACT.ordinal
        }
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PrimaryContactVH -> (currentList[position] as? ContactItem)?.let { holder.bind(it) }
            is AddPrimaryContactVH -> Unit
        }
    }

    // Only PRIMARY_CONTACT's ordinal, 0, builds a contact holder. Any other value, such as 1 for
    // ADD_CONTACT, builds the add holder.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.PRIMARY_CONTACT.ordinal -> PrimaryContactVH(parent, inflater, onRemoveClickListener, onSelectClickListener)
            else -> AddPrimaryContactVH(parent, inflater, onAddClickListener)
        }
    }

    private class PrimaryContactVH(
        parent: ViewGroup,
        inflater: LayoutInflater,
        private val onRemoveClickListener: (item: ContactItem) -> Unit,
        private val onSelectClickListener: (item: ContactItem) -> Unit,
    ) :
        BaseViewHolder<PrimaryContactItemBinding>(PrimaryContactItemBinding.inflate(inflater, parent, false)) {

        /**
         * Both click listeners are set again on each bind so that a recycled holder reports its
         * current item, not the one it showed before.
         */
        fun bind(item: ContactItem) {
            binding.radioButton.apply {
                setOnClickListener {
                    // A click on a contact that is already selected does nothing. A click on an
                    // unselected contact reports it and then unchecks the button, so the button
                    // stays unchecked until a new list marks that item selected.
                    if (item.isSelected.not()) {
                        onSelectClickListener(item)
                        isChecked = false
                    }
                }
            }
            binding.ownerIndexTV.text = item.title
            binding.nameTV.text = item.name
            // This is set after the listener, so the list's value overrides any leftover checked
            // state in a recycled view.
            binding.radioButton.isChecked = item.isSelected
            binding.emailValueTV.text = item.email
            binding.phoneValueTV.text = item.phone
            binding.removeBtn.setOnClickListener {
                onRemoveClickListener(item)
            }
        }
    }

    private class AddPrimaryContactVH(parent: ViewGroup, inflater: LayoutInflater, onClickListener: () -> Unit) :
        BaseViewHolder<AddPrimaryContactItemBinding>(AddPrimaryContactItemBinding.inflate(inflater, parent, false)) {

        /**
         * The listener is set once here because this holder carries no item. This is why
         * onBindViewHolder has nothing to bind for it.
         */
        init {
            binding.root.setOnClickListener {
                onClickListener()
            }
        }
    }

    // The ordinal of each constant is used as the RecyclerView view type
    private enum class ViewType {
        PRIMARY_CONTACT,
        ADD_CONTACT
    }
}
