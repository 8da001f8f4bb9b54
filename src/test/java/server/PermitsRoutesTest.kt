/*
 * Checks DeveloperPermitsDataSource over HTTP against a fresh StubServer, with user 1002's token
 * on every request. The test starts a permit application and shows the permit is withheld until
 * the fee is confirmed through PaymentService. It then downloads the permit and its QR code as raw
 * response bodies.
 */
package server

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.entity.application.OffPlanAdvertisementPermit
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.DeveloperPermitsDataSource
import ae.mitevel.dari.core.remote.service.PaymentService
import ae.mitevel.dari.core.utils.getMoshiObject
import android.app.Application
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

/** The app's developer-permits data source against the stand-in: an issued permit and its QR code download. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermitsRoutesTest {

    private val server = StubServer()
    private val token = server.store.issueToken(1002L)["access_token"]
    private val retrofit = Retrofit.Builder().baseUrl(server.start())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(getMoshiObject())).build()
    private val permits = DeveloperPermitsDataSource(retrofit.create(), getMoshiObject(), MutableStateFlow(SingleEvent(-1L)))

    @After
    fun stop() = server.stop()

    private fun <T> Result<T>.ok() = (this as? Result.Success)?.data ?: throw AssertionError("$this")

    @Test
    fun anIssuedPermitAndItsQrCodeDownload() = runBlocking {
        val id = permits.initPermitApplication(1L, "REQUEST_OFFPLAN_ADVERTISEMENT_PERMIT").ok()!!.result!!.applicationDetails!!.applicationId!!
        // Not issued before its fee is paid.
        assertTrue(permits.downloadPermit(id, OffPlanAdvertisementPermit) is Result.Error)
        // The payment Response is not checked; the permit download that follows is what shows the
        // fee was recorded.
        retrofit.create<PaymentService>().confirmPermitServicesPayment(id)
        // string() reads the whole body as text. The %PDF prefix is the PDF file header, and the
        // text must contain DP- followed by the application id.
        val permit = permits.downloadPermit(id, OffPlanAdvertisementPermit).ok()!!.string()
        // The body text is the failure message, so a wrong download shows what came back.
        assertTrue(permit, permit.startsWith("%PDF") && permit.contains("DP-$id"))
        // contentType() can be null, in which case run yields null and the assertion fails.
        assertEquals("image/png", permits.downQRCode(id, OffPlanAdvertisementPermit).ok()!!.contentType()?.run { "$type/$subtype" })
    }
}
