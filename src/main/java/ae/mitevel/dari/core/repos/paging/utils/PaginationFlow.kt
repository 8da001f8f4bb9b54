/*
 * Builds paging flows that wrap each PagingData emission in PagingDataWithSource. The first
 * overload backs a Pager with a RemoteMediator and pairs each emission with a stored total count
 * looked up by source. The second wraps a plain GovEntitiesPagingSource pager and carries no
 * count.
 */
package ae.mitevel.dari.core.repos.paging.utils

import ae.mitevel.dari.core.local.dao.TotalCountDao
import ae.mitevel.dari.core.remote.response.GovEntity
import ae.mitevel.dari.core.repos.GovEntitiesPagingSource
import ae.mitevel.dari.core.repos.paging.base.mediator.BaseRemoteMediator
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalPagingApi::class)
fun <T : Any> createPagingFlow(
    mediator: BaseRemoteMediator<T>,
    function: () -> PagingSource<Int, T>,
    totalCountDao: TotalCountDao,
    scope: CoroutineScope?,
    source: String
): Flow<PagingDataWithSource<T>> {

    // Pages hold 20 items and the first load takes 40, so two pages; with placeholders off,
    // unloaded items are not counted.
    val pages = Pager(
        PagingConfig(
            pageSize = 20,
            enablePlaceholders = false,
            initialLoadSize = 40
        ),
        pagingSourceFactory = function,
        remoteMediator = mediator
    ).flow
    // Without a scope the flow stays uncached, so each collector starts its own paging.
    val flow = scope?.let { pages.cachedIn(it) } ?: pages

    // Re-emits when either the paging data or the count row changes; a missing count row gives 0.
    return flow.combine(totalCountDao.getTotalCountById(source)) { pagingData, totalCount ->
        PagingDataWithSource(
            pagingData = pagingData,
            source = source,
            totalCount = totalCount?.count ?: 0
        )
    }.distinctUntilChanged()
}

fun createPagingFlow(
    pagingSourceFactory: () -> GovEntitiesPagingSource,
    scope: CoroutineScope
): Flow<PagingDataWithSource<GovEntity>> {
    // No mediator here, so data comes only from the paging source.
    val flow = Pager(
        PagingConfig(
            pageSize = 20,
            enablePlaceholders = false,
            initialLoadSize = 40
        ),
        pagingSourceFactory = pagingSourceFactory
    ).flow.cachedIn(scope)

    return flow.map {
        // source and totalCount keep their defaults.
        PagingDataWithSource(
            pagingData = it
        )
    }.distinctUntilChanged()
}
