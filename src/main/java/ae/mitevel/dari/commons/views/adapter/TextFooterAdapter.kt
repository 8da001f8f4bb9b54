/*
 * Shows one optional text footer row in a RecyclerView, present only while showFooter is true.
 * Changing showFooter or footerText sends the matching insert, remove or change notification,
 * binding copies footerText and bgResource into the row, and tapping the text runs onAddClick.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.views.databinding.TextFooterBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlin.properties.Delegates

class TextFooterAdapter : RecyclerView.Adapter<TextFooterAdapter.AddVH>() {
    /**
     * Only a real false-to-true or true-to-false change notifies; assigning the current value
     * again does nothing.
     */
    var showFooter by Delegates.observable(false) { _, old, new ->
        when {
            !old && new -> notifyItemInserted(0)
            old && !new -> notifyItemRemoved(0)
        }
    }
    var onAddClick: () -> Unit = {}

    // Refreshes the visible footer only when an existing non-blank text is replaced
    var footerText: String by Delegates.observable("") { _, old, new ->
        if (old.isNotBlank() && old != new && itemCount == 1)
            // Text set while the old value was blank is not notified here; it appears on the next
            // bind, such as when showFooter inserts the row.
            notifyItemChanged(0, new)
    }
    var bgResource: Int = R.drawable.bg_text_footer

    override fun getItemCount() = if (showFooter) 1 else 0

    override fun onBindViewHolder(holder: AddVH, position: Int) {
        holder.binding.apply {
            textTv.text = footerText
            textTv.setBackgroundResource(bgResource)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddVH {
        return AddVH(parent, LayoutInflater.from(parent.context))
    }

    inner class AddVH(
        viewGroup: ViewGroup,
        inflater: LayoutInflater,
        val binding: TextFooterBinding = TextFooterBinding.inflate(inflater, viewGroup)
    ) : RecyclerView.ViewHolder(binding.rootView) {
        init {
            binding.textTv.setOnClickListener { onAddClick() }
        }
    }
}
