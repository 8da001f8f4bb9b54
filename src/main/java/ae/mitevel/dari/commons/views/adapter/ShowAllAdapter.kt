/*
 * Shows a single tappable "show all" row, or nothing, depending on showAll, so it can sit in a
 * larger list. The holder inflates the button layout and sets the text from the string resource.
 * It tints the trailing arrow drawable and the text with the same color, and forwards taps to
 * onShowAllClick. Binding does nothing because all content is fixed when the holder is created.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.views.databinding.ButtonShowAllBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Contains a button at its first item with [text]
 */
class ShowAllAdapter(
    @StringRes val text: Int = R.string.pins_show_all,
    @ColorRes val textColor: Int = R.color.pins_show_all_text,
) : RecyclerView.Adapter<ShowAllAdapter.ShowMoreVH>() {

    /**
     * Read directly by getItemCount: true gives one row, false gives none. The adapter must be
     * notified after a change for the list to update.
     */
    var showAll = false
    /**
     * Captured when a holder is created, so assign it before the row is first shown.
     */
    var onShowAllClick: () -> Unit = {}


    class ShowMoreVH(
        viewGroup: ViewGroup,
        inflater: LayoutInflater,
        onShowAllClick: () -> Unit,
        @StringRes text: Int,
        @ColorRes textColor: Int,
        binding: ButtonShowAllBinding = ButtonShowAllBinding.inflate(inflater, viewGroup)
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                onShowAllClick()
            }

            val s = itemView.resources.getString(text)
            binding.showAll.apply {
                this.text = s
                val color =
                    ContextCompat.getColor(context, textColor)
                // Trailing arrow icon tinted with the text color
                ContextCompat.getDrawable(context, R.drawable.pins_show_all_arrow)
                    ?.also {
                        DrawableCompat.setTint(it, color)
                    }.also {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, it, null)
                    }
                setTextColor(color)
            }
        }
    }

    override fun getItemCount(): Int {
        return if (showAll) 1 else 0
    }

    override fun onBindViewHolder(holder: ShowMoreVH, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowMoreVH {
        return ShowMoreVH(
            viewGroup = parent,
            inflater = LayoutInflater.from(parent.context),
            onShowAllClick = onShowAllClick,
            text = text,
            textColor = textColor
        )
    }

}
