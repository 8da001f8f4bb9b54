package ae.mitevel.dari.features.directory.professions.details

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.core.local.entity.profession.ProfessionalDetails
import ae.mitevel.dari.features.directory.databinding.ProfessionDetailsItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Items are matched by title alone and judged unchanged only when the value is the same too, so a
 * new value under the same title is rebound by the diff.
 */
class ProfessionDetailsAdapter : BaseListAdapter<ProfessionalDetails>(
  areItemsTheSame = { first, second -> first.title == second.title },
  areContentsTheSame = { first, second -> first == second },
) {
  override fun onCreateViewHolder(
    parent: ViewGroup,
    inflater: LayoutInflater,
    viewType: Int,
  ): RecyclerView.ViewHolder = DataViewHolder(parent, inflater)

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val data = getItem(position)
    (holder as DataViewHolder).binding.apply {
      titleTV.text = data.title
      valueTV.text = data.value
    }
  }

  // Item view is inflated without attaching to parent; RecyclerView attaches it.
  class DataViewHolder(parent: ViewGroup, inflater: LayoutInflater) :
    BaseViewHolder<ProfessionDetailsItemBinding>(
      ProfessionDetailsItemBinding.inflate(inflater, parent, false)
    )
}
