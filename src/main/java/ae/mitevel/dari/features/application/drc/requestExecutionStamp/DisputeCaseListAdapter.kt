/*
 * Paged RecyclerView adapter that lists dispute cases as single-choice rows, each showing the case
 * number, a submission date and the initiator. Selection lives in selectedId, compared with each
 * case's caseNumber. A row click reaches the holder's listener, which calls the caller's callback,
 * moves selectedId and redraws the old and new rows, so only one radio button stays checked.
 * onBindViewHolder stores the case on the holder, which the click handler needs, and builds the
 * two multi-line texts with spans.
 */
package ae.mitevel.dari.features.application.drc.requestExecutionStamp

import ae.mitevel.dari.commons.ui.base.BasePagedListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.core.local.entity.drc.DisputeCase
import ae.mitevel.dari.features.application.drc.R
import ae.mitevel.dari.features.application.drc.databinding.AdapterDisputeCaseItemBinding
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale

class DisputeCaseListAdapter(

    private val onCaseSelectedListener: ((DisputeCase) -> Unit) = {}
) : BasePagedListAdapter<DisputeCase>(
    areItemsTheSame = { oldItem, newItem -> oldItem.caseNumber == newItem.caseNumber },
    areContentsTheSame = { oldItem, newItem -> oldItem == newItem }
) {
    // The fixed US locale keeps the day/month/year digits in Western form whatever the device
    // language.
    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    // Starts at -1L; a row is drawn checked only when its caseNumber equals this value.
    var selectedId: Long = -1L
    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return DisputeCaseVH(parent, inflater) { dispute ->
            onCaseSelectedListener(dispute)
            // Redraw both the previously and the newly selected rows
            val currentList = snapshot()
            // Looked up before selectedId changes, since afterwards the old row could no longer be
            // found; indexOfFirst gives -1 for a case not in the snapshot. Example: row 2
            // selected, row 5 tapped, so rows 2 and 5 are redrawn.
            val previousSelectedPosition =
                currentList.indexOfFirst { it?.caseNumber == selectedId }
            selectedId = dispute.caseNumber
            val newSelectedPosition =
                currentList.indexOfFirst { it?.caseNumber == selectedId }
            notifyItemChanged(previousSelectedPosition)
            notifyItemChanged(newSelectedPosition)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null items are skipped, and the holder keeps whatever it showed before.
        getItem(position)?.let { disputeCase ->
            holder as DisputeCaseVH
            val binding = holder.binding
            holder.disputeCase = disputeCase
            binding.radioButton.isChecked = selectedId == disputeCase.caseNumber
            binding.titleTV.text = disputeCase.caseNumber.toString()
            val submittedTVSB = SpannableStringBuilder()
            // The start argument reads length before append runs, so each span covers exactly the
            // text just appended: a 12-character label spans 0 to 12. The label comes from
            // formatting submitted_on with an empty argument and trimming the leftover whitespace.
            submittedTVSB.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.gray600
                    )
                ),
                submittedTVSB.length,
                submittedTVSB.append(
                    holder.itemView.context.resources.getString(R.string.submitted_on, "").trim()
                ).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The bold date goes on a new line; after a 12-character label, "\n" plus dd/MM/yyyy
            // spans 12 to 23, and a null submitDate leaves only the newline.
            submittedTVSB.setSpan(
                StyleSpan(Typeface.BOLD),
                submittedTVSB.length,
                submittedTVSB.append("\n" + disputeCase.submitDate?.let(sdf::format).orEmpty())
                    .length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            binding.submittedTV.text = submittedTVSB
            val isArabic = holder.itemView.context.isArabic()
            val initiator = disputeCase.initiatorAr
                .ifArabic(isArabic)
                .then(disputeCase.initiatorEn)

            val initiatedBySB = SpannableStringBuilder()


            // The label keeps the default style; only the initiator line after it is bold.
            initiatedBySB.append(holder.itemView.context.resources.getString(R.string.initiated_by))

            initiatedBySB.setSpan(
                StyleSpan(Typeface.BOLD),
                initiatedBySB.length,
                initiatedBySB.append("\n$initiator").length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            binding.initiatedTV.text = initiatedBySB
        }
    }

    inner class DisputeCaseVH(
        parent: ViewGroup,
        inflater: LayoutInflater,
        onCaseSelectedListener: (DisputeCase) -> Unit
    ) : BaseViewHolder<AdapterDisputeCaseItemBinding>(
        AdapterDisputeCaseItemBinding.inflate(inflater, parent, false)
    ) {
        var disputeCase: DisputeCase? = null
        init {
            itemView.setOnClickListener {

                // A holder clicked before its first bind holds no case and ignores the click.
                disputeCase?.let(onCaseSelectedListener)
            }
        }
    }
}
