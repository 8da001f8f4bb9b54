/*
 * Paged list adapter whose select keeps selectedContacts to a single contact, matched by id. A tap
 * on an enabled row's radio or card calls select, which reports the previous contact through
 * onContactUnSelectedListener, then records and reports the new one through
 * onContactSelectedListener, and redraws both rows. A row shows as checked when its id is in
 * selectedContacts, so the checked state survives paging and view recycling.
 */
package ae.mitevel.dari.commons.views.selectprimarycontact

import ae.mitevel.dari.commons.ui.base.BasePagedListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.views.databinding.AdapterPrimaryContactSelectionItemBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Single choice list of contacts: checking a row unchecks the one checked before.
 */
class SelectPrimaryContactAdapter : BasePagedListAdapter<ContactItem>(
    { old, new -> old.id == new.id },
    { old, new -> old == new }
) {

    // Called after a contact has been added to selectedContacts; the defaults do nothing until a
    // caller assigns a listener.
    var onContactSelectedListener: (ContactItem) -> Unit = {}
    var onContactUnSelectedListener: (ContactItem) -> Unit = {}

    // Public and mutable: any contact added here shows as checked on its next bind, but select
    // compares and reports only the first entry, then clears the whole list.
    val selectedContacts = mutableListOf<ContactItem>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholders in the paged list come back as null and bind nothing.
        val item = getItem(position) ?: return
        (holder as ContactVH).bind(item, selectedContacts.any { it.id == item.id })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder =
        ContactVH(AdapterPrimaryContactSelectionItemBinding.inflate(inflater, parent, false))

    private fun select(item: ContactItem) {
        // Tapping the contact that is already checked returns early, so no listener fires and the
        // row cannot be unchecked this way.
        selectedContacts.firstOrNull()?.let { previous ->
            if (previous.id == item.id) return
            selectedContacts.clear()
            onContactUnSelectedListener(previous)
            // The row to redraw is found by id in the current snapshot.
            notifyItemChanged(snapshot().indexOfFirst { it?.id == previous.id })
        }
        // Example: with contact 7 checked, tapping 9 clears the list, reports 7 as unselected and
        // redraws it, then adds 9, reports it as selected and redraws it.
        selectedContacts += item
        onContactSelectedListener(item)
        notifyItemChanged(snapshot().indexOfFirst { it?.id == item.id })
    }

    inner class ContactVH(binding: AdapterPrimaryContactSelectionItemBinding) :
        BaseViewHolder<AdapterPrimaryContactSelectionItemBinding>(binding) {

        fun bind(item: ContactItem, isChecked: Boolean) {
            binding.item = item
            binding.radio.isChecked = isChecked
            // Taps on disabled rows are ignored, but those rows still show their checked state
            // from selectedContacts.
            binding.radio.setOnClickListener { if (item.isEnabled) select(item) }
            binding.card.setOnClickListener { if (item.isEnabled) select(item) }
            // Applies the new item right away, so a recycled row does not briefly show the
            // previous contact.
            binding.executePendingBindings()
        }
    }
}
