/*
 * RecyclerView adapter that lists options given as string resource ids. It shows each one as text
 * in an item_menu_option row and passes the tapped option's id to the callback.
 */
package ae.mitevel.dari.features.myprofile.editprfile

import ae.mitevel.dari.features.profile.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class MenuOptionsAdapter(val options: List<Int>, val OptionClicked: (textId: Int) -> Unit) :
    RecyclerView.Adapter<MenuOptionsAdapter.OptionVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionVH {
        return OptionVH(parent, { OptionClicked(it) })
    }

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: OptionVH, position: Int) {
        holder.apply {
            // The row's root view must be a TextView for the cast below.
            val itemRes =options[position]
            (itemView as TextView).apply {
                // The tag keeps the resource id, so the click listener, set once when the holder
                // is created, reports whichever option the row shows after recycling.
                this.tag = itemRes
                this.text = this.context.resources.getString(itemRes)
            }
        }
    }

    class OptionVH(parent: ViewGroup, val OptionClicked: (textId: Int) -> Unit) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_menu_option, parent, false)
        ) {
        init {
            itemView.setOnClickListener {
                OptionClicked(it.tag as Int)
            }
        }

    }
}
