/*
 * Shows the user's documents as list rows and reports a tapped row through the constructor's
 * callback. Rows are matched across updates by documentID. submitList hands the list to the base
 * adapter and also keeps it in documentItems, which then decides the row count and what each row
 * binds.
 */
package ae.mitevel.dari.features.myprofile.editprfile

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.extensions.getStringByStringResourceName
import ae.mitevel.dari.commons.ui.model.UserDocument
import ae.mitevel.dari.features.myprofile.databinding.RowDocumentItemBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class UserDocumentsAdapter(
    val onDocumentClickListener: (UserDocument) -> Unit
) : BaseListAdapter<UserDocument>(
    areItemsTheSame = { oldItem, newItem ->
        oldItem.documentID == newItem.documentID
    },
    areContentsTheSame = { oldItem, newItem ->
        oldItem.documentType.contentEquals(newItem.documentType) &&
                oldItem == newItem
    }) {


    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        // Every view type gets the same row holder, and each holder carries the click callback.
        return DocumentVH(parent, inflater, onDocumentClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DocumentVH) {
            holder.bind(documentItems[position])
        }
    }

    // Reads documentItems, so a null list passed to submitList gives zero rows.
    override fun getItemCount(): Int = documentItems.size



    override fun submitList(list: List<UserDocument>?) {
        super.submitList(list)
        // A null list is stored as an empty list, so getItemCount and onBindViewHolder never read
        // null.
        documentItems = list ?: emptyList()
    }

    var documentItems: List<UserDocument> = listOf()




    class DocumentVH(
        parent: ViewGroup,
        inflater: LayoutInflater,
        val onDocumentClickListener: (UserDocument) -> Unit
    ) :
        BaseViewHolder<RowDocumentItemBinding>(RowDocumentItemBinding.inflate(inflater, parent, false)) {
        // Fills one row. The type label is looked up using documentType as a string resource name.
        // For a name like report.final.pdf, the last dot sits at index 12, so the extension shown
        // is pdf.
        fun bind(document: UserDocument) {
            binding.document = document
            binding.docTypeTV.text =
                binding.root.context.getStringByStringResourceName(
                    document.documentType,
                    null
                )
            // File extension: the text after the last dot, or nothing when there is no dot
            binding.fileExtTV.text =
                document.documentName.lastIndexOf('.')
                    .takeIf { it >= 0 }
                    ?.let { document.documentName.substring(it + 1) }
            // The listener is set again on every bind, so a recycled row reports the document it
            // currently shows.
            binding.container.setOnClickListener {
                onDocumentClickListener.invoke(document)
            }
        }

    }
}
