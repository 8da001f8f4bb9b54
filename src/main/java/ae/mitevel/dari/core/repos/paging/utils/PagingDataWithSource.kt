/*
 * Pairs PagingData with a source name and a total count, all defaulting to empty.
 */
package ae.mitevel.dari.core.repos.paging.utils

import androidx.paging.PagingData

data class PagingDataWithSource<T : Any>(
    val pagingData: PagingData<T> = PagingData.empty(),
    val source: String = "",
    val totalCount: Int = 0
)
