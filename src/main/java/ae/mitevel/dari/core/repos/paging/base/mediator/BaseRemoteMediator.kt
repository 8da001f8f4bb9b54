package ae.mitevel.dari.core.repos.paging.base.mediator

import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.PageKey
import ae.mitevel.dari.core.local.entity.TotalCount
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.paging.utils.PagingException
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import kotlin.reflect.KClass

/**
 * Loads pages of T from the server into Room. Each stored item gets a page_key row (its page and
 * order, under this class and source), which the DAO list queries join to keep the server order,
 * and the server's total goes to total_count under source.
 */
@OptIn(ExperimentalPagingApi::class)
abstract class BaseRemoteMediator<T : Any>(
    clazz: KClass<T>,
    private val database: DariDatabase,
    private val source: String,
    private val initialKey: Int = 0,
) : RemoteMediator<Int, T>() {

    /**
     * The class_hash the DAO list queries are called with for this type.
     */
    val classHash: Int = pageClassHash(clazz)

    private val pageKeyDao = database.pageKeysDao()
    private val totalCountDao = database.totalCountDao()

    abstract suspend fun loadPage(page: Int, pageSize: Int): Result<Pair<Int, List<T>?>>

    abstract suspend fun savePage(items: List<T>, source: String)

    abstract suspend fun deleteAllSavedPages(source: String)

    abstract fun getId(item: T): String

    override suspend fun load(loadType: LoadType, state: PagingState<Int, T>): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> initialKey
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> {
                // No last item or key yet: the refresh's page is not stored (or not read back) yet;
                // not the end, so the append asked again once its items are loaded still runs.
                val last = state.lastItemOrNull()
                    ?: return MediatorResult.Success(endOfPaginationReached = false)
                val key = pageKeyDao.getPageKey(getId(last), classHash, source)
                    ?: return MediatorResult.Success(endOfPaginationReached = false)
                key.pageKey + 1
            }
        }
        val pageSize = state.config.pageSize
        return when (val result = loadPage(page, pageSize)) {
            is Result.Success -> {
                val (total, items) = result.data
                val list = items.orEmpty()
                database.withTransaction {
                    if (loadType == LoadType.REFRESH) {
                        pageKeyDao.deleteKeysByClassHash(classHash, source)
                        deleteAllSavedPages(source)
                    }
                    pageKeyDao.insertKeys(ArrayList(list.mapIndexed { index, item ->
                        PageKey(getId(item), classHash, page, index, source)
                    }))
                    totalCountDao.insertTotalCount(TotalCount(source, total))
                    savePage(list, source)
                }
                val loaded = (page - initialKey) * pageSize + list.size
                MediatorResult.Success(endOfPaginationReached = list.isEmpty() || loaded >= total)
            }
            is Result.Error -> MediatorResult.Error(
                PagingException(result.errorCode, result.errorCause, result.errorMessage)
            )
            Result.Loading -> MediatorResult.Success(endOfPaginationReached = false)
        }
    }

    companion object {
        /**
         * Stable across runs (the class name's hash), so stored page keys stay valid.
         */
        fun pageClassHash(clazz: KClass<*>): Int = clazz.java.name.hashCode()
    }
}
