/*
 * Tests EtisalatSelectionViewModel on a real EtisalatRepoImpl and data source, wired through
 * Retrofit and Moshi to a StubServer. Every request carries a bearer token that the server's store
 * issues for id 1001, so the server sees each call as that account. A fake EtisalatAnalytic
 * records the application ids passed to confirmEtisalatProduct, so tests can check whether a
 * confirmation was reported. The await helper drains the main looper and polls the view model's
 * state until a condition holds.
 */
package ae.mitevel.dari.features.etisalat.selection

import ae.mitevel.dari.commons.analytic.manager.etisalat.EtisalatAnalytic
import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.EtisalatDataSource
import ae.mitevel.dari.core.repos.etisalat.EtisalatRepoImpl
import ae.mitevel.dari.core.utils.getMoshiObject
import android.app.Application
import android.os.Looper
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
import server.StubServer

/** The Etisalat offer screen's view model, through the app's repo and data source, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EtisalatSelectionViewModelTest {

    /**
     * JUnit makes a fresh instance for each test method, so each test gets its own server; stop()
     * shuts it down after the test.
     */
    private val server = StubServer()
    /**
     * The token is read from the issued map's "access_token" entry and stays fixed for this
     * instance's lifetime.
     */
    private val token = server.store.issueToken(1001L)["access_token"]
    /**
     * server.start() supplies the base URL, so the server starts while the repo is being built.
     */
    private val repo = EtisalatRepoImpl(
        EtisalatDataSource(
            Retrofit.Builder().baseUrl(server.start())
                .client(OkHttpClient.Builder().addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
                }.build())
                .addConverterFactory(MoshiConverterFactory.create(getMoshiObject())).build().create(),
            getMoshiObject(), MutableStateFlow(SingleEvent(-1L)),
        )
    )
    /**
     * Filled only by confirmEtisalatProduct; it stays empty when a submit fails.
     */
    private val confirmed = mutableListOf<Long>()
    private val analytic = object : EtisalatAnalytic {
        override fun openScreen(applicationId: Long, tenantNameEn: String, tenantNameAr: String) = Unit
        override fun confirmEtisalatProduct(applicationId: Long, tenantNameEn: String, tenantNameAr: String) {
            confirmed += applicationId
        }
        override fun closeEtisalatBanner(applicationId: Long, tenantNameEn: String, tenantNameAr: String) = Unit
    }

    @After
    fun stop() = server.stop()

    /**
     * Each round runs pending main-looper tasks and then checks the state. 200 rounds with a 10 ms
     * sleep give about two seconds before the helper fails with the last state in the message.
     * Passing { true } returns the state after a single drained round.
     */
    private fun EtisalatSelectionViewModel.await(done: (EtisalatSelectionState) -> Boolean): EtisalatSelectionState {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(state.value)) return state.value
            Thread.sleep(10)
        }
        throw AssertionError("state stayed ${state.value}")
    }

    @Test
    fun choosingAnOfferAndConfirmingCreatesTheLead() {
        val viewModel = EtisalatSelectionViewModel(7001L, "Sara Khalid", "", repo, analytic)
        // Confirming before choosing does nothing.
        viewModel.submit()
        // await { true } returns right after one looper drain, so this reads the state that submit
        // left: still Idle, with nothing chosen.
        assertEquals(EtisalatSelectionState.Idle(false), viewModel.await { true })

        viewModel.selectService(MobileServices.MOBILE)
        // Choosing a service flips Idle's flag to true, which submit needs before it does
        // anything.
        assertEquals(EtisalatSelectionState.Idle(true), viewModel.await { it == EtisalatSelectionState.Idle(true) })
        viewModel.submit()
        val done = viewModel.await { it is EtisalatSelectionState.OnSuccessSelection } as EtisalatSelectionState.OnSuccessSelection
        assertTrue(done.refId.startsWith("ETL-"))
        // Exactly one confirmation is reported, carrying the application id the view model was
        // built with.
        assertEquals(listOf(7001L), confirmed)
    }

    @Test
    fun anotherUsersApplicationIsRefused() {
        // The test expects this application to be refused for the token's account, so submit
        // should end in Error.
        val viewModel = EtisalatSelectionViewModel(7005L, "Ahmed Saeed", "", repo, analytic)
        viewModel.selectService(MobileServices.FIXED_SERVICES)
        viewModel.await { it == EtisalatSelectionState.Idle(true) }
        viewModel.submit()
        assertTrue(viewModel.await { it is EtisalatSelectionState.Error } is EtisalatSelectionState.Error)
        // A refused submit reports no confirmation to analytics.
        assertEquals(emptyList<Long>(), confirmed)
    }
}
