/*
 * Shows service-charge groups, one row per list of ProjectServiceCharges that share a groupId.
 * Each row has a date range, a download button and an arrow that expands an inner
 * ServiceChargesListView. Expansion is tracked in two places that are kept in step. The adapter's
 * map is keyed by groupId and read in onBindViewHolder. The holder's isExpanded flag is flipped by
 * the arrow click, which then reports the groupId back through the callback.
 */
package ae.mitevel.dari.features.directory.projects.details.widget

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.core.local.entity.project.ProjectServiceCharges
import ae.mitevel.dari.core.utils.formatNullable
import ae.mitevel.dari.features.directory.R
import ae.mitevel.dari.features.directory.databinding.ProjectServiceChargeHistoryItemBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Every item list must be non-empty, because both diff lambdas and the binding call first().
 * Groups are matched by the first charge's groupId and compared by size only.
 */
class ServiceChargesHistoryAdapter(
    private val onDownloadReportClickListener: (charge: ProjectServiceCharges) -> Unit
) :
    BaseListAdapter<List<ProjectServiceCharges>>(
        { oldItem, newItem -> oldItem.first().groupId == newItem.first().groupId },
        { oldItem, newItem -> oldItem.size == newItem.size }
    ) {

    // A missing key counts as collapsed. The map outlives view holders, so a recycled row shows
    // its group's saved state again when it is rebound.
    private val expandCollapseState = mutableMapOf<Long, Boolean>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // A missing entry becomes true on the first click, then flips on each later click.
        return ServiceChargesHistoryVH(parent, inflater, onDownloadReportClickListener) { controlerId ->
            expandCollapseState[controlerId] = !(expandCollapseState[controlerId] ?: false)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val serviceCharges = getItem(position)
        val vh = holder as ServiceChargesHistoryVH
        val expanded = expandCollapseState[serviceCharges.first().groupId] ?: false
        with(vh.binding) {
            // Reset the holder's flag from the map, because a recycled holder may still carry the
            // state of the group it showed before.
            vh.isExpanded = expanded
            // The tags carry the current data, so the click listeners set once in init act on
            // whichever group is bound now.
            latestServiceChargeDownloadBtn.tag = serviceCharges.first()
            arrowIcon.tag = serviceCharges

            periodApprovalDateValueTV.text = "${
                vh.sdf.formatNullable(serviceCharges.first().startDate)
            } - ${
                vh.sdf.formatNullable(serviceCharges.first().endDate)
            }"
            serviceChargesListView.apply {
                if (expanded) {
                    bind(serviceCharges, false)
                    setVisible(true)
                    arrowIcon.rotationX = 180f
                } else {
                    setVisible(false)
                    arrowIcon.rotationX = 0f
                }
            }
            // Only the top row gets the latest-report label; every other row gets the
            // outcome-letter label.
            latestServiceChargeDownloadTV.setText(
                if (position == 0) {
                    R.string.latest_service_charges_download_report
                } else {
                    R.string.outcome_letter_download
                }

            )
        }
    }

    class ServiceChargesHistoryVH(
        parent: ViewGroup,
        inflater: LayoutInflater,
        onDownloadReportClickListener: (charge: ProjectServiceCharges) -> Unit,
        onExpandCollapse: (controlerId: Long) -> Unit,
    ) :
        BaseViewHolder<ProjectServiceChargeHistoryItemBinding>(
            bindItem(inflater.inflate(R.layout.project_service_charge_history_item, parent, false))
        ) {

        companion object {
            private fun bindItem(view: View): ProjectServiceChargeHistoryItemBinding =
                ProjectServiceChargeHistoryItemBinding.bind(view)
        }

        var isExpanded = false
        /**
         * Formats both ends of the period as dd/MM/yyyy with the US locale, whatever the device
         * locale is.
         */
        val sdf: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

        init {
            binding.latestServiceChargeDownloadBtn.setOnClickListener {
                (it.tag as? ProjectServiceCharges)?.let { charges ->
                    onDownloadReportClickListener(charges)
                }
            }
            binding.arrowIcon.setOnClickListener {
                (it.tag as? List<ProjectServiceCharges>)?.let { charges ->
                    isExpanded = !isExpanded
                    // Reporting the groupId keeps the adapter map equal to this flag. A rotation
                    // of 180 marks the open state, as in onBindViewHolder.
                    onExpandCollapse(charges.first().groupId)
                    it.rotationX = if (isExpanded) 180f else 0f
                    binding.serviceChargesListView.setVisible(isExpanded)
                    if (isExpanded) {
                        binding.serviceChargesListView.bind(charges, false)
                    }
                }
            }
        }
    }
}
