package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.ui.base.BasePagedListAdapter
import ae.mitevel.dari.commons.ui.extensions.collectLatestWhenStarted
import ae.mitevel.dari.commons.views.swipeToRefresh.SwipeToRefreshMultiListener
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import ae.mitevel.dari.core.repos.paging.utils.PagingException
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

fun BasePagedListAdapter<*>.listenToLoadingSate(
    scope: LifecycleCoroutineScope,
    loadingState: (PagingLoadingState) -> Unit
) {
    scope.launch {
        loadStateFlow
            // isEmpty reads itemCount, so it is worked out again when the pages change: a new
            // generation's items can come with the same load states as the empty list before them.
            .combine(onPagesUpdatedFlow.onStart { emit(Unit) }) { states, _ -> states }
            .map {
                it.run {
                    val hasLoaded = refresh is LoadState.NotLoading
                    val refreshing =
                        (mediator?.refresh ?: source.refresh) is LoadState.Loading
                    // Always false without a mediator, because mediator?.refresh is then null.
                    val isEmpty =
                        mediator?.refresh is LoadState.NotLoading
                                && append.endOfPaginationReached
                                && itemCount == 0
                    val refreshFailed =
                        mediator?.refresh is LoadState.Error && itemCount == 0
                    // Refresh errors take precedence over append, then prepend.
                    val error =
                        (refresh as? LoadState.Error
                            ?: append as? LoadState.Error
                            ?: prepend as? LoadState.Error)
                            ?.error?.let {
                                (it as? PagingException)?.let {
                                    // PagingException keeps its own cause, message and code rather
                                    // than being wrapped.
                                    Result.error(it.errorCause, it.errorMessage, it.errorCode)
                                } ?: Result.error(it)
                            }

                    PagingLoadingState(
                        isSuccess = hasLoaded,
                        isEmpty = isEmpty,
                        isLoading = refreshing,
                        showRetry = refreshFailed,
                        error = error
                    )
                }
            }
            .distinctUntilChanged()
            .collect { loadingState(it) }
    }
}

/**
 * scroll to top when a paginated list is reloaded either after filter change or swipe to refresh.
 *
 * @param owner the lifecycle owner for listening to the swipe to refresh events.
 * @param pagingDataFlow the paged list flow used to detect if the list was reloaded.
 * @param listener the swipeToRefresh Listener
 * */
fun RecyclerView.scrollToTopOnRefresh(
    owner: LifecycleOwner,
    pagingDataFlow: Flow<PagingDataWithSource<*>>,
    listener: SwipeToRefreshMultiListener?
) {
    listener?.let {
        owner.collectLatestWhenStarted(it.onRefreshFlow().debounce(DEBOUNCE)) { scrollToPosition(0) }
    }
    //to make sure changing source triggers another event after scrolling
    val scrollEmitter = callbackFlow {
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Layout passes call onScrolled with zero offsets, so only real scrolls count.
                if (dy != 0) {
                    trySend(dy)
                }
            }
        }
        addOnScrollListener(listener)
        awaitClose { removeOnScrollListener(listener) }
    }.onStart { emit(EMPTY_FLOW_START) }

    owner.collectLatestWhenStarted(
        pagingDataFlow
            .combine(
                pagingDataFlow.combine(scrollEmitter) { a, b -> a.source to b }
            ) { pagedList, sourceWithOffset ->
                pagedList.source != sourceWithOffset.first || sourceWithOffset.second == EMPTY_FLOW_START
            }
            .debounce(DEBOUNCE)
    ) {
        if (it) scrollToPosition(0)
    }
}

// Emits once on start and then on every swipe to refresh.
private fun SwipeToRefreshMultiListener.onRefreshFlow(): Flow<Boolean> = callbackFlow {
    // Fires immediately so collection starts with a scroll to top.
    trySend(true)
    val onRefreshListener = SwipeRefreshLayout.OnRefreshListener { trySend(true) }
    listeners.add(onRefreshListener)
    // Removing the listener on close keeps cancelled collectors from piling up in listeners.
    awaitClose { listeners.remove(onRefreshListener) }
}

private const val EMPTY_FLOW_START = -876121
private const val DEBOUNCE = 300L
