/*
 * Shows the parties of an OwnersSelectorField as a single-choice list. Each row has an avatar, a
 * numbered label, a name, an optional nested list of extra text fields and a radio checkbox.
 * rebind pushes the field into the view: it marks the party whose id equals the field's value,
 * reports that party (or Party.EMPTY) through onPartySelected, and shows at most threshold parties
 * plus a show-more row. Tapping a row moves the selection inside the inner Adapter and reports it
 * through the same callback. Set ownersSelectorField and onPartySelected before calling rebind,
 * because rebind reads both.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.WidgetApplicationOwnerSelectionItemBinding
import ae.mitevel.dari.commons.ui.extensions.defaultConfigs
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.adapter.ShowMoreCountAdapter
import ae.mitevel.dari.commons.views.adapter.TextInfoAdapter
import ae.mitevel.dari.commons.views.adapter.TextInfoData
import ae.mitevel.dari.core.local.entity.application.OwnersSelectorField
import ae.mitevel.dari.core.local.entity.application.Party
import ae.mitevel.dari.core.local.entity.application.TextField
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

class OwnerSelectionView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attributes, defStyle), ReBindableView {

    override val key: String?
        get() = ownersSelectorField?.key

    var ownersSelectorField: OwnersSelectorField? = null
    /**
     * Called on every rebind with the current selection and again on every tap; the default does
     * nothing.
     */
    var onPartySelected: (field: OwnersSelectorField, party: Party) -> Unit = { _, _ -> }

    init {
        layoutManager = LinearLayoutManager(context)
        defaultConfigs()
        addDividerDecorator(R.drawable.rc_divider_22_dp)
        setHasFixedSize(true)
    }

    override fun rebind() {
        ownersSelectorField?.let {
            isEnabled = it.isEnabled
            for (party in it.parties) {
                // The selection is rebuilt from field.value each time, so flags left by earlier
                // taps are overwritten.
                party.isSelected = party.id == it.value
            }
            // Fires even when no party matches, passing Party.EMPTY, so the listener always learns
            // the current state.
            it.parties.find { party -> party.isSelected }?.let { party ->
                onPartySelected.invoke(it, party)
            } ?: onPartySelected.invoke(it, Party.EMPTY)
            // For example, 5 parties with threshold 3 give the first 3 parties here and models 5,
            // so bindParties adds a show-more row with a count of 2.
            val ownerModels =
                it.parties.subList(0, min(it.parties.size, it.threshold))
            val models = it.parties.size
            bindParties(ownerModels, it.partiesExtraInfo, models)
            visibility = if (it.isHidden) View.GONE else View.VISIBLE
        }
    }

    /**
     * models is the total party count; a show-more row is added only when it is greater than the
     * number of rows given.
     */
    fun bindParties(parties: List<Party>, extraInfoMap: Map<String, List<TextField>>, models: Int) {
        if (models > parties.size) {
            val showMoreCountAdapter = ShowMoreCountAdapter().also {
                // Expanding rebinds with the full list and threshold as models. With 5 parties and
                // threshold 3, 3 > 5 is false, so a plain adapter with all 5 rows replaces the
                // concat one.
                it.onShowMoreClick = {
                    ownersSelectorField?.let { field ->
                        bindParties(field.parties, field.partiesExtraInfo, field.threshold)
                    }
                }
                it.moreCount = models - parties.size
                it.notifyItemChanged(0, it.moreCount)
            }
            adapter =
                ConcatAdapter(
                    Adapter(parties, extraInfoMap), showMoreCountAdapter
                )
        } else {
            adapter = Adapter(parties, extraInfoMap)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Dims the whole list when disabled. Rows already created keep the click wiring their
        // holder got when it was built.
        alpha = if (enabled) 1F else 0.6F
    }

    /**
     * Item sameness and content sameness both compare only id. Rows are read directly from parts
     * through getItemCount.
     */
    inner class Adapter(val parts: List<Party>, val partsExtras: Map<String, List<TextField>>) :
        BaseListAdapter<Party>(areItemsTheSame = { oldItem, newItem ->
            oldItem.id == newItem.id
        },
            areContentsTheSame = { oldItem, newItem ->
                oldItem.id == newItem.id
            }) {

        // Clears the flag on every other party, refreshes the old and new rows with the party as
        // payload, and reports the new one. Tapping the party that is already selected refreshes
        // that row twice and reports it again.
        val onRadioClickListener = { selected: Party ->
            val idxOfPrev = parts.indexOfFirst { it.id == (pervSelected?.id) }
            val idxOfSelectedItem = parts.indexOfFirst { it.id == (selected.id) }
            pervSelected = selected
            parts.forEach {
                it.isSelected = it.id == selected.id
            }
            if (idxOfPrev >= 0) {
                notifyItemChanged(idxOfPrev, selected)
            }
            if (idxOfSelectedItem >= 0) {
                notifyItemChanged(idxOfSelectedItem, selected)
                // Reports the instance held in parts rather than the tapped tag object.
                ownersSelectorField?.let {
                    onPartySelected.invoke(it, parts[idxOfSelectedItem])
                }
            }
        }

        // Starts from the party that rebind marked as selected. It is null when none was marked,
        // so idxOfPrev is -1 on the first tap.
        var pervSelected: Party? = parts.find { it.isSelected }

        override fun onCreateViewHolder(
            parent: ViewGroup, inflater: LayoutInflater, viewType: Int
        ): RecyclerView.ViewHolder {
            // The radio is hidden only when there is at most one party and the field asks for it.
            // The enabled state is read once per holder here.
            return VH(
                parent,
                inflater,
                onRadioClickListener,
                this@OwnerSelectionView.isEnabled,
                !(parts.size <= 1 && ownersSelectorField?.hideRadioButtonIfSingleSelection == true)
            )
        }

        override fun getItemCount(): Int {
            return parts.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = parts[position]
            val vh = holder as VH
            val partyExtraInfo = partsExtras[item.id]
            vh.binding.apply {
                checkbox.tag = item
                checkbox.isChecked = item.isSelected
                avatarIMG.setImageResource(if (item.isCompany) R.drawable.ic_avatar_company else R.drawable.ic_avatar)
                root.alpha = if (item.isEnabled) 1F else 0.6F
                // Labels are one-based: position 0 shows "1", passed to infoText as a format
                // argument or to the owner_x string.
                val index = (position + 1).toString()
                ownerIndexTV.text = item.infoText?.format(index) ?: root.resources.getString(
                    R.string.owner_x, index
                )
                nameTV.text = item.partyName
            }
            vh.binding.extraInfoRV.apply {
                // Extra info is looked up by party id; with no entry the nested list is hidden.
                // The cast depends on VH installing a TextInfoAdapter.
                if (partyExtraInfo != null) {
                    setVisible(true)
                    (adapter as TextInfoAdapter).submitList(
                        partyExtraInfo.map { textFieldValue ->
                            TextInfoData(
                                title = textFieldValue.title, value = textFieldValue.value
                            )
                        })
                } else {
                    setVisible(false)
                }
            }
        }
    }

    class VH(
        parent: ViewGroup,
        inflater: LayoutInflater,
        onClickListener: (Party) -> Unit,
        isEnabled: Boolean,
        radioVisibility: Boolean
    ) : BaseViewHolder<WidgetApplicationOwnerSelectionItemBinding>(
        WidgetApplicationOwnerSelectionItemBinding.inflate(
            inflater, parent
        )
    ) {
        init {
            // Disabled holders get no click listeners, so their rows stay fixed until a new
            // adapter is built.
            if (isEnabled) {
                // Row taps go through the checkbox, so both paths share one listener.
                binding.root.setOnClickListener {
                    binding.checkbox.performClick()
                }
                // The Party comes from the tag set in onBindViewHolder, so a click follows
                // whichever item the holder currently shows.
                binding.checkbox.setOnClickListener {
                    (it.tag as? Party)?.let { it1 ->
                        onClickListener(it1)
                    }
                }
            } else {
                binding.checkbox.isEnabled = false
            }
            binding.extraInfoRV.apply {
                layoutManager = LinearLayoutManager(context)
                defaultConfigs()
                setHasFixedSize(true)
                adapter = TextInfoAdapter().apply {
                    show = true
                    notifyDataSetChanged()
                }
            }
            binding.checkbox.setVisible(radioVisibility)
        }
    }
}
