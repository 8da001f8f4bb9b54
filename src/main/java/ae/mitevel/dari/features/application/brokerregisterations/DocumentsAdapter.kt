/*
 * Shows a numbered list of document validation issues, each row labelled with its position plus
 * one and the text of the string resource named by the item's type. Submitted lists are copied
 * into documentItems, and the item count and binding both read from that copy.
 */
package ae.mitevel.dari.features.application.brokerregisterations

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.extensions.getStringByStringResourceName
import ae.mitevel.dari.core.remote.response.DocumentsValidationIssues
import ae.mitevel.dari.features.application.professional.databinding.RowDocumentNameItemBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class DocumentsAdapter : BaseListAdapter<DocumentsValidationIssues>(
    { old, new -> old == new },
    { old, new -> old == new }
) {
    class DocumentVH(parent: ViewGroup, inflater: LayoutInflater) :
        BaseViewHolder<RowDocumentNameItemBinding>(
            binding = RowDocumentNameItemBinding.inflate(
                inflater, parent, false
            )
        )

    var documentItems: List<DocumentsValidationIssues> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return DocumentVH(parent, inflater)
    }

    override fun submitList(list: List<DocumentsValidationIssues>?) {
        super.submitList(list) {
            // This is set only inside the callback passed to the base submitList, so the count
            // changes when that callback runs; a null list becomes empty.
            documentItems = list ?: emptyList()
        }
    }

    override fun getItemCount(): Int = documentItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is DocumentVH -> {
                val item = documentItems[position]
                (holder.binding).apply {
                    setDocument(item)
                    docName.text = buildString {
                        // Numbering is one-based, so position 0 shows as "1. ".
                        append("${position.plus(1)}. ")
                        // The type field is used as a string resource name.
                        append(root.context.getStringByStringResourceName(item.type, null))
                    }
                }
            }
        }
    }
}
