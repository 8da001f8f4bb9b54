/*
 * Shows profession details as collapsible groups, each with a header and an inner two-column grid
 * filled by ProfessionDetailsAdapter. Expanded state is stored per group key in the adapter, not
 * in the recycled view holder, so a group keeps its state after scrolling away and being rebound.
 * A click flips the views in the holder and reports the new state through onToggled, which each
 * bind points at the current group's key.
 */
package ae.mitevel.dari.features.directory.professions.details

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.bindings.visible
import ae.mitevel.dari.commons.ui.extensions.defaultConfigs
import ae.mitevel.dari.core.local.entity.profession.ProfessionalGroupDetails
import ae.mitevel.dari.features.directory.R
import ae.mitevel.dari.features.directory.databinding.ProfessionDetailsGroupItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ProfessionDetailsGroupAdapter : BaseListAdapter<ProfessionalGroupDetails>(
  areItemsTheSame = { first, second -> first.key == second.key },
  areContentsTheSame = { first, second -> first == second },
) {
  // A group missing from this map falls back to the holder's default, and groups with the same key
  // share one state.
  private val expandedStates = mutableMapOf<Any?, Boolean>()
  override fun onCreateViewHolder(
    parent: ViewGroup,
    inflater: LayoutInflater,
    viewType: Int,
  ): RecyclerView.ViewHolder = DataViewHolder(parent, inflater)

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as DataViewHolder
    val data = getItem(position)
    viewHolder.binding.apply {
      detailsGroupHeader.text = data.title
      // Expanded state is kept per group key and applied to the inner list's visibility.
      // Arrow at 180 means expanded; the divider shows only when collapsed.
      RVDetails.visible = expandedStates[data.key] ?: viewHolder.expandedByDefault
      // Reassigned on every bind because holders are reused; an old callback would record the
      // click under the previous group's key.
      viewHolder.onToggled = { expanded -> expandedStates[data.key] = expanded }
      if (RVDetails.visible) {
        collapseBtn.rotation = 180F
        Divider.visible = false
      } else {
        collapseBtn.rotation = 0F
        Divider.visible = true
      }
      // Null or empty values are dropped, so a group with only empty values shows an empty grid.
      viewHolder.subAdapter.submitList(data.details.filter { !it.value.isNullOrEmpty() })
    }
  }

  class DataViewHolder(parent: ViewGroup, inflater: LayoutInflater) :
    BaseViewHolder<ProfessionDetailsGroupItemBinding>(
      ProfessionDetailsGroupItemBinding.inflate(inflater, parent, false)
    ) {

    val subAdapter = ProfessionDetailsAdapter()

    /**
     * Read once at creation, before any bind or click changes it, so it keeps the layout's initial
     * visibility as the fallback.
     */
    val expandedByDefault = binding.RVDetails.visible

    var onToggled: ((Boolean) -> Unit)? = null

    init {
      binding.apply {
        detailsGroup.setOnClickListener {
          RVDetails.visible = !RVDetails.visible
          Divider.visible = !RVDetails.visible
          val rotate = if (RVDetails.visible) 180F else 0F
          collapseBtn.rotation = rotate
          onToggled?.invoke(RVDetails.visible)
        }
      }

      binding.RVDetails.apply {
        defaultConfigs()
        setHasFixedSize(true)
        layoutManager = GridLayoutManager(context, 2)
        addDividerDecorator(R.drawable.divider_filter_groups)
        adapter = subAdapter
      }
    }
  }
}
