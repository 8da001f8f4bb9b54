/*
 * Runs ContractListRemoteMediator's refresh against a StubServer and reads what it stored back out
 * of an in-memory Room database. The Retrofit client adds a bearer token for the store's first
 * user to every request. The refresh helper builds a new LEASE mediator for each call, loads
 * REFRESH from an empty paging state, and pages the contract DAO by the mediator's classHash and
 * the given source key. The test refreshes by status, then by a contract-number filter, then by
 * status again, and checks each stored list and one stored total.
 */
package ae.mitevel.dari.core.repos.contract.list.paging

import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.entity.contract.ContractEntity
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.TextInputFilterItem
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.core.remote.datasource.ContractDataSource
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType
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
 * The lease contract list's remote mediator against the API stand-in: the status and the
 * contract-number filter reach the search, and a refresh stores the matches with their total.
 */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContractListRemoteMediatorTest {

    private val server = StubServer()
    /**
     * JUnit creates a new instance for each test method, so every test starts with its own empty
     * database and its own server.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DariDatabase::class.java).build()
    /**
     * Field initializers run top to bottom, so the token is taken from the store before
     * server.start() runs in the next initializer.
     */
    private val token = server.store.issueToken(server.store.users.first()["userId"] as Long)["access_token"]
    /**
     * The fresh MutableStateFlow holding SingleEvent(-1L) is passed only to this data source and
     * is shared with nothing else in the test.
     */
    private val contracts = ContractDataSource(
        Retrofit.Builder().baseUrl(server.start())
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            }.build())
            .addConverterFactory(MoshiConverterFactory.create(getMoshiObject())).build().create(),
        getMoshiObject(), MutableStateFlow(SingleEvent(-1L)),
    )

    @After
    fun stop() {
        server.stop()
        database.close()
    }

    /**
     * Returns the contract numbers on the first page of up to 20 rows stored under source after
     * one refresh. It asserts endOfPaginationReached, so every match must arrive in that single
     * refresh. The casts fail the test if the mediator does not succeed or the DAO returns
     * anything but a Page.
     */
    private suspend fun refresh(source: String, filters: List<FilterItem>, status: String?): List<String> {
        val mediator = ContractListRemoteMediator(contracts, database, filters, ContractSystemType.LEASE, status, source, null)
        val result = mediator.load(LoadType.REFRESH, PagingState<Int, ContractEntity>(emptyList(), null, PagingConfig(20), 0))
        assertTrue((result as MediatorResult.Success).endOfPaginationReached)
        // The PagingSource is loaded directly with a Refresh of size 20 rather than through a
        // Pager, using the mediator's classHash and the source string.
        return (database.contractDao().listContracts(mediator.classHash, source)
            .load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page)
            .data.map { it.contractNumber }
    }

    @Test
    fun theStatusAndTheContractNumberFilterTheStoredList() = runBlocking {
        assertEquals(listOf("LC-2026-0001"), refresh("active", emptyList(), "ACTIVE"))
        // The total is looked up by the source key "active"; first() takes the flow's current
        // value.
        assertEquals(1, database.totalCountDao().getTotalCountById("active").first()?.count)

        // Only LC-2024-0417 is expected to match the value "0417"; the empty second argument is
        // passed as it stands.
        val number = TextInputFilterItem(FilterConstants.Key.CONTRACT_NUMBER, "", value = "0417")
        // The status is null here, so only the contract-number filter narrows the search.
        assertEquals(listOf("LC-2024-0417"), refresh("number", listOf(number), null))
        // Each filter keeps its own page under its own key.
        assertEquals(listOf("LC-2026-0001"), refresh("active", emptyList(), "ACTIVE"))
    }
}
