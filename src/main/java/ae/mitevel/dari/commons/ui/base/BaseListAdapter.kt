/*
 * Lets subclasses build a ListAdapter from two comparison lambdas instead of a DiffUtil callback
 * class, and hands them a LayoutInflater from the parent's context when view holders are made.
 */
package ae.mitevel.dari.commons.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T>(
    areItemsTheSame: (T, T) -> Boolean,
    areContentsTheSame: (T, T) -> Boolean
) : ListAdapter<T, RecyclerView.ViewHolder>(DiffCallback(areItemsTheSame, areContentsTheSame)) {

    /**
     * Final, so subclasses implement only the three-argument form.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateViewHolder(parent, LayoutInflater.from(parent.context), viewType)

    abstract fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder

    /**
     * Internal so that BasePagedListAdapter can reuse it. DiffUtil passes only non-null items (T &
     * Any), so the lambdas never see null.
     */
    internal class DiffCallback<T>(
        private val itemsTheSame: (T, T) -> Boolean,
        private val contentsTheSame: (T, T) -> Boolean
    ) : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any) = itemsTheSame(oldItem, newItem)
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any) = contentsTheSame(oldItem, newItem)
    }
}
