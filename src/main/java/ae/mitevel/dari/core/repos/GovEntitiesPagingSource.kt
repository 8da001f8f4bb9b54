/*
 * Pages government entity search results from PartiesDataSource, using zero-based page indexes as
 * keys and sending the same three optional filters with every request. Paging passes each page's
 * nextKey back into load, and getRefreshKey picks the page to reload after invalidation.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.PartiesDataSource
import ae.mitevel.dari.core.remote.response.GovEntity
import androidx.paging.PagingSource
import androidx.paging.PagingState

class GovEntitiesPagingSource(
	private val remote: PartiesDataSource,
	private val nameEn: String?,
	private val nameAr: String?,
	private val licenseNumber: String?
) : PagingSource<Int, GovEntity>() {

	/**
	 * Shifts a key of the page nearest the anchor: prevKey 2 gives 3, or, with no prevKey, nextKey
	 * 4 gives 3.
	 */
	override fun getRefreshKey(state: PagingState<Int, GovEntity>): Int? {
		return state.anchorPosition?.let { anchorPosition ->
			state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
				?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
		}
	}

	override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GovEntity> {
		// The first load has no key, so it starts at page 0.
		val page = params.key ?: 0
		val pageSize = params.loadSize

		return when (val result = remote.searchGovEntities(page, pageSize, nameEn, nameAr, licenseNumber)) {
			is Result.Success -> {
				val govEntities = result.data.result?.entities.orEmpty()
				// Only an empty response ends paging, so a final full page costs one more request.
				val nextKey = if (govEntities.isNotEmpty()) page.plus(1) else null
				LoadResult.Page(data = govEntities, prevKey = if (page == 0) null else page.minus(1), nextKey = nextKey)
			}
			else ->
				LoadResult.Error((result as? Result.Error)?.errorCause ?: Throwable())
		}
	}
}
