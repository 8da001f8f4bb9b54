/*
 * Lists search strings as rows with a radio button and keeps one selected string, refreshing only
 * the rows whose checked state changes.
 */
package ae.mitevel.dari.commons.views.search

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.databinding.RowSearchItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Items and their contents are both compared by string content.
 */
class SearchTaskAdapter(val onSearchItemClickListener: (String) -> Unit) : BaseListAdapter<String>({old,new -> old.contentEquals(new)},
    {old,new -> old.contentEquals(new)}) {
    var selectedItem: String? = null
    class SearchItemVH(parent: ViewGroup,inflater: LayoutInflater,onSearchItemClickListener: (String) -> Unit): BaseViewHolder<RowSearchItemBinding>(RowSearchItemBinding.inflate(inflater,parent)){
        init {
            binding.root.setOnClickListener{
                // A row with no bound item reports an empty string.
                onSearchItemClickListener.invoke(binding.item?:"")
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup,inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        return SearchItemVH(parent,inflater, onSearchItemClickListener = { selected ->
            onSearchItemClickListener.invoke(selected)
            val oldIndex = selectedItem?.let {
                currentList.indexOfFirst { it.contentEquals(selectedItem) }
            } ?: run { -1 }
            val newIndex = currentList.indexOfFirst { it.contentEquals(selected) }
            selectedItem = selected
            if (oldIndex >= 0){
                notifyItemChanged(oldIndex, selectedItem)

            }
            if (newIndex >= 0){
                notifyItemChanged(newIndex, selectedItem)
            }
        })
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchItemVH).binding.apply {
            item = getItem(position)
            // Checks the row whose string equals the current selection.
            radioButton.isChecked = selectedItem.contentEquals(getItem(position))
        }
    }

}
