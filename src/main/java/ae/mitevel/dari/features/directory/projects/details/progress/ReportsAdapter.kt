/*
 * Binds paged project reports to list rows and forwards download taps to the two callbacks passed
 * in. Each holder stores its current report in the item view's tag when bound, and the click
 * listeners, set once in init, read that tag at tap time, so a recycled holder acts on the report
 * it last showed. Rows count as the same item when ids match and as unchanged when the reports are
 * equal.
 */
package ae.mitevel.dari.features.directory.projects.details.progress

import ae.mitevel.dari.commons.ui.base.BasePagedListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.core.local.entity.project.ProjectReport
import ae.mitevel.dari.features.directory.R
import ae.mitevel.dari.features.directory.databinding.ItemProjectProgressReportBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale

class ReportsAdapter(
    private val onDownloadReport: (url: String?) -> Unit,
    private val onDownloadImages: (images: List<String>) -> Unit
) : BasePagedListAdapter<ProjectReport>(
    areItemsTheSame = { old, new -> old.id == new.id },
    areContentsTheSame = { old, new -> old == new }
) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item leaves the holder showing its previous content; the cast always succeeds
        // because onCreateViewHolder only creates ReportVH.
        getItem(position)?.let { (holder as ReportVH).apply(it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ReportVH(parent, inflater, onDownloadReport, onDownloadImages)
    }

    class ReportVH(
        parent: ViewGroup,
        inflater: LayoutInflater,
        private val onDownloadReport: (url: String?) -> Unit,
        private val onDownloadImages: (images: List<String>) -> Unit
    ) : BaseViewHolder<ItemProjectProgressReportBinding>(
        ItemProjectProgressReportBinding.bind(inflater.inflate(R.layout.item_project_progress_report, parent, false))
    ) {
        /**
         * Locale.US keeps the formatted digits independent of the device locale.
         */
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)

        init {
            // The bound report is kept in the item view's tag
            binding.apply {
                reportHistoryBtn.setOnClickListener {
                    (itemView.tag as? ProjectReport)?.let {
                        onDownloadReport(it.reportUrl)
                    }
                }
                downloadImagesBtn.setOnClickListener {
                    (itemView.tag as? ProjectReport)?.let {
                        // A null image list is sent as empty, while the report button passes a
                        // possibly null URL through.
                        onDownloadImages(it.images.orEmpty())
                    }
                }
            }
        }

        fun apply(report: ProjectReport) = binding.apply {
            itemView.tag = report
            // A null date sets null text, clearing the previous row's date.
            inspectionDateValue.text = report.date?.let { sdf.format(it) }
            requestedByValue.text = report.requestedBy
            companyNameValue.text = report.inspectionCompany
            // The report controls show only when the URL contains non-whitespace text.
            reportGroup.setVisible(report.reportUrl.isNullOrBlank().not())
        }
    }
}
