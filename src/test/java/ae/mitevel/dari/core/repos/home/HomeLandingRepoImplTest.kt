/*
 * Reads HomeLandingRepoImpl.getHomeLanding as a guest against a StubServer and an in-memory Room
 * database. The repo() helper issues a token for user id 0, starts the server and builds every
 * data source on one Retrofit client. The test observes the LiveData and pumps the main looper
 * until a Success holding at least eight carousels appears, then indexes the carousels by
 * carouselID. It checks which ids are present, that carousel 1 has no sub-items, and decodes
 * carousel 2's subItemIDs as a JSON list of MarketData rows.
 */
package ae.mitevel.dari.core.repos.home

import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.MarketData
import ae.mitevel.dari.core.local.entity.MarketDataType
import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.entity.home.CarouselEntity
import ae.mitevel.dari.core.remote.ProjectDataSource
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.CarouselDataSource
import ae.mitevel.dari.core.remote.datasource.ProfessionDataSource
import ae.mitevel.dari.core.remote.datasource.PropertyDataSource
import ae.mitevel.dari.core.remote.datasource.ServiceListDataSource
import ae.mitevel.dari.core.utils.getMoshiObject
import android.app.Application
import android.os.Looper
import androidx.room.Room
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
import server.StubServer

/**
 * The home feed against the API stand-in, for a guest: the server's carousels are stored with the
 * three the app adds, and the market-data carousel carries its SALE and MORTGAGE rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeLandingRepoImplTest {

    private val server = StubServer()
    /**
     * Room rejects queries on the main thread unless this is set, and this test observes and idles
     * the main looper from its own thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DariDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun stop() {
        server.stop()
        database.close()
    }

    private fun repo(): HomeLandingRepoImpl {
        // The token is issued for id 0 rather than for a stored user's id, which is what makes the
        // feed a guest's.
        val token = server.store.issueToken(0L)["access_token"]
        // server.start() runs inside repo(), so the server is started once for each call; the test
        // calls repo() once.
        val retrofit = Retrofit.Builder().baseUrl(server.start())
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            }.build())
            .addConverterFactory(MoshiConverterFactory.create(getMoshiObject())).build()
        val moshi = getMoshiObject()
        val expiry = MutableStateFlow(SingleEvent(-1L))
        // The constructor arguments are positional, so the data sources and DAOs must stay in this
        // order.
        return HomeLandingRepoImpl(
            CarouselDataSource(retrofit.create(), moshi, expiry),
            ServiceListDataSource(retrofit.create(), moshi, expiry),
            PropertyDataSource(retrofit.create(), moshi, expiry),
            ProfessionDataSource(retrofit.create(), moshi, expiry),
            database.homeLandingDao(),
            database.userDao(),
            database.pendingTasksDao(),
            ProjectDataSource(retrofit.create(), moshi, expiry),
        )
    }

    @Test
    fun aGuestsFeedHoldsTheServersCarouselsTheAddedOnesAndTheMarketRows() {
        var last: Result<List<CarouselEntity>>? = null
        repo().getHomeLanding(isArabic = false).observeForever { last = it }
        val deadline = System.currentTimeMillis() + 10_000
        // Waits for eight carousels, the number of ids asserted below. Loading, an Error, or a
        // Success with fewer items keeps the loop running for up to 10 seconds.
        while (((last as? Result.Success)?.data?.size ?: 0) < 8 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The cast fails the test if the last value is not a Success after the wait. associateBy
        // keeps the last carousel when two share an id.
        val carousels = (last as Result.Success).data.associateBy { it.carouselID }

        // 1 to 4 and 6 (news) come from the server; laws, offices and the guest banner are the app's own.
        assertEquals(setOf(1L, 2L, 3L, 4L, 6L, 100L, 101L, 102L), carousels.keys)
        // A guest gets no service items.
        assertNull(carousels.getValue(1L).subItemIDs)
        // The market carousel's subItemIDs holds serialized JSON. It is read with the same Moshi
        // setup the app uses, so MarketDataType decodes with that configuration.
        val rows = getMoshiObject().adapter<List<MarketData>>(
            Types.newParameterizedType(List::class.java, MarketData::class.java)
        ).fromJson(carousels.getValue(2L).subItemIDs!!)!!
        // Each row is reduced to its type and four totals and compared in stored order, with SALE
        // first and MORTGAGE second.
        assertEquals(
            listOf(
                listOf(MarketDataType.SALE, 120.0, 250_000_000.0, 510.0, 1_040_000_000.0),
                listOf(MarketDataType.MORTGAGE, 40.0, 90_000_000.0, 170.0, 380_000_000.0),
            ),
            rows.map { listOf(it.marketDataType, it.totalVolumeWeekly, it.totalValueWeekly, it.totalVolumeYearly, it.totalValueYearly) }
        )
    }
}
