/*
 * Binds plot breakdown rows, one BreakdownDetailsItem view per ProjectPlotBreakdownDetails. Each
 * row shows the formatted area, a usage-type label looked up by resource name from the type's key,
 * and an icon chosen from the usage type.
 */
package ae.mitevel.dari.features.directory.projects.details

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.getStringByStringResourceName
import ae.mitevel.dari.core.local.entity.project.ProjectPlotBreakdownDetails
import ae.mitevel.dari.core.local.entity.project.ProjectPlotUsageType
import ae.mitevel.dari.features.directory.R
import ae.mitevel.dari.features.directory.projects.details.widget.BreakdownDetailsItem
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows are matched by id, and a matched row is rebound only when the whole item differs by
 * equality.
 */
class PlotsBreakdownAdapter : BaseListAdapter<ProjectPlotBreakdownDetails>(
    areItemsTheSame = { oldItem, newItem ->
        oldItem.id == newItem.id
    },
    areContentsTheSame = { oldItem, newItem ->
        oldItem == newItem
    } ,
) {
    inner class VH(context: Context) : RecyclerView.ViewHolder(BreakdownDetailsItem(context)) {
        init {
            // The row view is built in code with no parent params, so they are set here: full
            // width, height wrapping its content.
            itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val breakdownItem = (holder as VH).itemView as BreakdownDetailsItem
        val data = getItem(position)
        with(breakdownItem.binding) {
            // When area is null the format argument is null too.
            breakdownCountTV.text = breakdownItem.context.getString(
                R.string.breakdown_units_number,
                data.area?.formatAreaSize()
            )
            breakdownUsageTypeTV.text = with(breakdownItem.context){
                // A null usage type passes a null key to the lookup.
                getStringByStringResourceName(data.usageType?.key, null)
            }

            // Residential gets the home icon, the three commercial and mixed types the business
            // icon, and any other type, null included, the building icon.
            val itemIcon = when (data.usageType) {
                ProjectPlotUsageType.RE_RESIDENTIAL -> R.drawable.ic_home_filled
                ProjectPlotUsageType.RE_COMMERCIAL -> R.drawable.ic_business
                ProjectPlotUsageType.RE_MIHCOMMERCIAL -> R.drawable.ic_business
                ProjectPlotUsageType.RE_MIXED -> R.drawable.ic_business
                else -> R.drawable.ic_building
            }
            breakdownItemIV.setImageResource(itemIcon)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int
    ): RecyclerView.ViewHolder = VH(parent.context)
}
