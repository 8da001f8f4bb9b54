/*
 * Shows a list of Option values as a two-column grid of text cells, one cell per option. Assigning
 * options builds a fresh ListAdapter over that list, so updates replace the adapter rather than
 * notifying the old one.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.views.databinding.WidgetApplicationStaticListBinding
import ae.mitevel.dari.core.local.entity.application.Option
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class StaticListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    internal val binding =
        WidgetApplicationStaticListBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.staticListRV.apply {
            // There are two spans per row, so for example 5 options give 3 rows, and the last row
            // has a single cell.
            layoutManager = GridLayoutManager(context, 2)
            // Scrolling is left to an enclosing scroll container.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }
    }

    var options: List<Option> = emptyList()
        set(value) {
            binding.staticListRV.adapter = ListAdapter(value).apply {
                // Inside this apply, field is the property's backing field, so the getter returns
                // the last assigned list.
                field = value
            }
        }

    class ItemVH(textView: View) : RecyclerView.ViewHolder(textView)

    class ListAdapter(private val options: List<Option>) : RecyclerView.Adapter<ItemVH>() {

        override fun getItemCount(): Int {
            return options.size
        }

        override fun onBindViewHolder(holder: ItemVH, position: Int) {
            // A cell whose root view is not a TextView is left without text.
            val item = options[position]
            (holder.itemView as? TextView)?.text = item.value
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
            return ItemVH(
                LayoutInflater.from(parent.context).inflate(R.layout.item_list, parent, false)
            )
        }
    }
}
