/*
 * Drives the add-company flow of CompanyDataSource for application 9101 as user 1001. Checkout
 * must be refused until the details step is submitted and a trade licence document is uploaded
 * through DocumentsService. The data source and the service share one Retrofit whose client adds
 * the Bearer token. The steps run in the order shown, because each refusal is checked before the
 * step that would allow checkout.
 */
package server

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.CompanyDataSource
import ae.mitevel.dari.core.remote.response.company.AddCompanyConst.Field
import ae.mitevel.dari.core.remote.service.DocumentsService
import ae.mitevel.dari.core.utils.getMoshiObject
import android.app.Application
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

/** The add-company data source against the stand-in: the details step is kept, checkout needs it and the licence copy. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationRoutesTest {

    private val server = StubServer()
    private val token = server.store.issueToken(1001L)["access_token"]
    private val retrofit = Retrofit.Builder().baseUrl(server.start())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(getMoshiObject())).build()
    private val company = CompanyDataSource(retrofit.create(), getMoshiObject(), MutableStateFlow(SingleEvent(-1L)))
    private val documents = retrofit.create<DocumentsService>()

    @After
    fun stop() = server.stop()

    private fun <T> Result<T>.ok() = (this as? Result.Success)?.data ?: throw AssertionError("$this")

    @Test
    fun companyDetailsStepThenCheckout(): Unit = runBlocking {
        // Checkout before the details step is refused.
        assertTrue(company.companySubmissionCheckout(9101L) is Result.Error)
        // The form's inputs come as lists per field key.
        val details = mapOf(
            Field.COMPANY_NAME_EN.key to listOf("Falcon Trading"),
            Field.TRADE_LICENSE_NUMBER.key to listOf("CN-1100"),
            Field.LEGAL_FORM.key to listOf("1"),
        )
        // Stores the details for application 9101.
        company.submitAddCompanyStep(9101L, details).ok()
        // Without the trade licence number the step fails. It is tried on a different application,
        // 9102, so the details stored for 9101 stay as they are.
        assertTrue(company.submitAddCompanyStep(9102L, details - Field.TRADE_LICENSE_NUMBER.key) is Result.Error)
        // So is checkout before the trade licence copy is uploaded.
        assertTrue(company.companySubmissionCheckout(9101L) is Result.Error)
        // A multipart part named file, sent as licence.pdf, with a short text body.
        val file = MultipartBody.Part.createFormData("file", "licence.pdf", "%PDF-1.4".toRequestBody())
        // Links the upload to 9101 with ADD_COMPANY and LICENSE; the remaining arguments are left
        // empty or null.
        assertTrue(documents.uploadDocument(file, 9101L, "ADD_COMPANY", "LICENSE", "", null, null, null).isSuccessful)
        // With both the details and the licence copy in place, checkout must now succeed.
        company.companySubmissionCheckout(9101L).ok()
    }
}
