/*
 * Binds residential breakdown sections, one BreakdownSection per property type, each holding a
 * nested list of that type's String and Int pairs. A section shows a type icon and label, then a
 * fresh ResidentialRoomsBreakdownAdapter filled with the pairs.
 */
package ae.mitevel.dari.features.directory.projects.details

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.bindings.setHorizontalItemDecorationSpacing
import ae.mitevel.dari.commons.ui.extensions.getProjectPropertyTypeStringRes
import ae.mitevel.dari.core.local.entity.project.ProjectPropertyType
import ae.mitevel.dari.features.directory.R
import ae.mitevel.dari.features.directory.projects.details.widget.BreakdownSection
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Identity and content both use full pair equality, so a section whose pair list changes counts as
 * a different item rather than an updated one.
 */
class ResidentialBreakdownAdapter :
    BaseListAdapter<Pair<ProjectPropertyType, List<Pair<String, Int>>>>(
        areItemsTheSame = { oldItem, newItem ->
            oldItem == newItem
        },
        areContentsTheSame = { oldItem, newItem ->
            oldItem == newItem
        }
    ) {
    class VH(context: Context) : RecyclerView.ViewHolder(BreakdownSection(context)) {
        init {
            // BreakdownSection is created in code with no parent params, so width is set to match
            // the list and height to wrap its content.
            itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (group, data) = getItem(position)

        with((holder as VH).itemView as BreakdownSection){
            val resources = context.resources
            with(binding){
                breakdownTypeIV.setImageResource(
                    when(group){
                        // Only VILLA gets the villa image; every other type shows the apartment
                        // image.
                        ProjectPropertyType.VILLA -> R.drawable.type_villa
                        else -> R.drawable.type_apartment
                    }
                )
                breakdownTypeTV.text = resources.getString(group.getProjectPropertyTypeStringRes())
                // A new nested adapter is created on every bind, so a recycled section never shows
                // the list of the item it held before.
                val breakdownAdapter = ResidentialRoomsBreakdownAdapter().apply {
                    submitList(data)
                }
                breakdownRV.adapter = breakdownAdapter
                // The nested list leaves scrolling to the enclosing container.
                breakdownRV.isNestedScrollingEnabled = false
                breakdownRV.setHasFixedSize(true)
                breakdownRV.setHorizontalItemDecorationSpacing(
                    0,
                    breakdownRV.resources.getDimensionPixelSize(R.dimen.space_7dp)
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int
    ): RecyclerView.ViewHolder = VH(parent.context)
}
