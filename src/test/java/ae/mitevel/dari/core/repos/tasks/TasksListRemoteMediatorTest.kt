/*
 * Exercises TasksListRemoteMediator's REFRESH against a StubServer behind the app's auth
 * interceptor and authenticator. signIn logs in as a guest and saves that token, then requests an
 * OTP for an identity pair and verifies it, which replaces the stored token with the returned one.
 * The tests read back what the mediator wrote through tasksDao.listTasks, using the mediator's
 * classHash and source. They compare it with a direct TaskDataSource.getTasks call, and check that
 * a refresh after the server stops returns Error while the stored page stays.
 */
package ae.mitevel.dari.core.repos.tasks

import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.AuthToken
import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.entity.applicationmanager.task.Task
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.LoginDataSource
import ae.mitevel.dari.core.remote.datasource.TaskDataSource
import ae.mitevel.dari.core.remote.authenticator.AuthTokenAuthenticator
import ae.mitevel.dari.core.remote.interceptors.AuthHeaderInterceptor
import ae.mitevel.dari.core.remote.response.TokenResponse
import ae.mitevel.dari.core.repos.AuthRepoImpl
import ae.mitevel.dari.core.remote.datasource.AuthDataSource
import ae.mitevel.dari.core.utils.getMoshiObject
import android.app.Application
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.Room
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
import server.StubServer

/**
 * The task list's remote mediator (BaseRemoteMediator) against the API stand-in: a refresh stores
 * the server's page with its page keys and total, and the DAO's list query reads it back in the
 * server's order.
 */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TasksListRemoteMediatorTest {

    private val server = StubServer()
    private val moshi = getMoshiObject()
    private val expiry = MutableStateFlow(SingleEvent(-1L))
    private lateinit var database: DariDatabase
    private lateinit var tasks: TaskDataSource

    @Before
    fun signIn() = runBlocking {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DariDatabase::class.java).build()
        // It is declared lateinit before the client so the interceptor and authenticator lambdas
        // can capture it. It is assigned below, before any request is made.
        lateinit var authRepo: AuthRepoImpl
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor { authRepo })
            .authenticator(AuthTokenAuthenticator { authRepo })
            .build()
        val retrofit = Retrofit.Builder().baseUrl(server.start()).client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        authRepo = AuthRepoImpl(database.authDao(), AuthDataSource(retrofit.create(), moshi, expiry))
        val login = LoginDataSource(retrofit.create(), retrofit.create(), moshi, expiry)
        tasks = TaskDataSource(retrofit.create(), moshi, expiry)
        // The same key and value pair is sent with both the generate and the verify OTP calls.
        val eid = "emiratesID" to "784-1990-1234567-1"
        // The guest token is saved before the OTP calls, so a stored token exists while they run.
        save(login.loginAsGuest().ok())
        val pin = login.generateOTPMOI(eid, "").ok().pinId
        // The verify call sends the pinId returned by the generate call together with the code
        // "1234", and its token replaces the guest's.
        save(login.verifyOTPMOI(eid, "", pin, "1234").ok())
    }

    @After
    fun stop() {
        server.stop()
        database.close()
    }

    /**
     * Unwraps a Success; anything else fails through error() with the result's toString as its
     * message.
     */
    private fun <T : Any> Result<T>.ok() = (this as? Result.Success ?: error(toString())).data

    /**
     * Deletes every stored token before inserting the new one, so exactly one row remains, stamped
     * with the current time.
     */
    private suspend fun save(token: TokenResponse) = database.authDao().run {
        deleteAllAuthTokensSuspend()
        insertAuthTokenSuspend(AuthToken(
            token.accessToken, token.refreshToken, token.expirationMilli, token.type,
            System.currentTimeMillis(), loginMethod = null,
        ))
    }

    /**
     * A state with no loaded pages, no anchor position, a page size of 20 and no leading
     * placeholders, which is what a first REFRESH sees.
     */
    private fun emptyState() = PagingState<Int, Task>(emptyList(), null, PagingConfig(20), 0)

    /**
     * Returns the ids of up to 20 tasks stored under the mediator's classHash and the given
     * source, in the DAO's query order.
     */
    private suspend fun storedIds(mediator: TasksListRemoteMediator, source: String) =
        (database.tasksDao().listTasks(mediator.classHash, source)
            .load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page)
            .data.map { it.id }

    @Test
    fun aRefreshStoresTheServersPageInItsOrderWithTheTotal() = runBlocking {
        val filters = emptyList<FilterItem>()
        // Fetches page 0 with size 20 and the same empty filters the mediator is given, converted
        // with toFilterRequest(null), to learn what the server serves.
        val served = tasks.getTasks(0, 20, filters.toFilterRequest(null)).ok().result!!
        // "all" is the source key under which the page and its total are read back below.
        val mediator = TasksListRemoteMediator(tasks, database, "all", filters, null)

        val result = mediator.load(LoadType.REFRESH, emptyState())

        assertTrue((result as MediatorResult.Success).endOfPaginationReached)
        // The lists are compared in order, so the stored rows must keep the server's order.
        assertEquals(served.tasks!!.map { it.id }, storedIds(mediator, "all"))
        assertEquals(served.totalCount, database.totalCountDao().getTotalCountById("all").first()?.count)
    }

    @Test
    fun aFailedRefreshIsAnErrorAndKeepsTheStoredPage() = runBlocking {
        val mediator = TasksListRemoteMediator(tasks, database, "all", emptyList(), null)
        // The first refresh fills the table, so there is a page that the failed refresh could
        // disturb.
        mediator.load(LoadType.REFRESH, emptyState())
        val stored = storedIds(mediator, "all")
        assertTrue(stored.isNotEmpty())

        // With the server stopped, the next request has nothing to connect to.
        server.stop()
        val result = mediator.load(LoadType.REFRESH, emptyState())

        assertTrue(result is MediatorResult.Error)
        // Equal ids show that the failed refresh removed or replaced none of the stored rows.
        assertEquals(stored, storedIds(mediator, "all"))
    }
}
