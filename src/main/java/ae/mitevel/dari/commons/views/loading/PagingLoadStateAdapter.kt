/*
 * Supplies the footer row that a Paging load-state adapter shows at the end of a list. Each holder
 * wraps a LoadingMoreFooterView that spans the full row width. Binding shows the row only while
 * the state is Loading, and hides it for NotLoading and Error.
 */
package ae.mitevel.dari.commons.views.loading

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import android.content.Context
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

class PagingLoadStateAdapter : LoadStateAdapter<PagingLoadStateAdapter.LoadStateAdapterViewHolder>() {
    override fun onBindViewHolder(holder: LoadStateAdapterViewHolder, loadState: LoadState) =
        holder.itemView.setVisible(loadState is LoadState.Loading)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateAdapterViewHolder =
        LoadStateAdapterViewHolder(parent.context)

    class LoadStateAdapterViewHolder(context: Context) : RecyclerView.ViewHolder(LoadingMoreFooterView(context)) {
        init {
            // The footer view is built in code rather than inflated into the parent, so its layout
            // params are set here. Its height comes from a dimension resource, and a bottom margin
            // adds space below it.
            itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                itemView.resources.getDimensionPixelSize(R.dimen.progress_bar_view_size),
            ).apply {
                setMargins(0, 0, 0, itemView.resources.getDimensionPixelSize(R.dimen.margin_medium))
            }
        }
    }
}
