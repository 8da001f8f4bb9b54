/*
 * Base ViewHolder that keeps a ViewBinding and passes its root view to RecyclerView.ViewHolder.
 */
package ae.mitevel.dari.commons.ui.base

import androidx.viewbinding.ViewBinding
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
