/*
 * Paging counterpart of BaseListAdapter: the same lambda-based DiffCallback feeds a
 * PagingDataAdapter, and view holder creation goes through the same final two-step with an
 * inflater from the parent's context. T must be non-null, as PagingDataAdapter requires.
 */
package ae.mitevel.dari.commons.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BasePagedListAdapter<T : Any>(
    areItemsTheSame: (T, T) -> Boolean,
    areContentsTheSame: (T, T) -> Boolean
) : PagingDataAdapter<T, RecyclerView.ViewHolder>(
    BaseListAdapter.DiffCallback(areItemsTheSame, areContentsTheSame)
) {

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateViewHolder(parent, LayoutInflater.from(parent.context), viewType)

    abstract fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder
}
