/*
 * Calls several of the app's remote data sources against one StubServer per test instance, signed
 * in as user 1001 by a token issued straight from the server's store and added to each request by
 * an interceptor, with no sign-in flow. Results are unwrapped with ok(), which turns any other
 * result into a failed assertion that prints it. Some checks read the server's store directly to
 * see a call's effect. The cases cover listing, filtering and paging applications, including ones
 * made during the test, task read marks, lookups, lead creation, returned applications and
 * certificate downloads, each with a refusal for a record that is not the caller's or of the wrong
 * kind.
 */
package server

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.ApplicationsDataSource
import ae.mitevel.dari.core.remote.datasource.CertificateDataSource
import ae.mitevel.dari.core.remote.datasource.CompanyDataSource
import ae.mitevel.dari.core.remote.datasource.DocumentsDataSource
import ae.mitevel.dari.core.remote.datasource.EtisalatDataSource
import ae.mitevel.dari.core.remote.datasource.LookUpDataSource
import ae.mitevel.dari.core.remote.datasource.POADataSource
import ae.mitevel.dari.core.remote.datasource.TaskDataSource
import ae.mitevel.dari.core.remote.request.ApplicationServiceRequest
import ae.mitevel.dari.core.remote.request.CreateApplicationRequest
import ae.mitevel.dari.core.remote.request.etisalat.EtisalatRequest
import ae.mitevel.dari.core.repos.AppLanguageRepo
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

/** The app's applications, tasks, lookup and Etisalat data sources against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApplicationsRoutesTest {

    private val server = StubServer()
    /**
     * The token is issued in the store before the server starts, and its access_token entry
     * becomes the bearer value.
     */
    private val token = server.store.issueToken(1001L)["access_token"]
    /**
     * JUnit makes a new instance for each test, so this initialiser starts a fresh server per
     * test; the After method stops it.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.start())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(getMoshiObject())).build()
    private val flow = MutableStateFlow(SingleEvent(-1L))
    /**
     * A single ApplicationsDataSource serves every listing query in the test.
     */
    private val applications = ApplicationsDataSource(retrofit.create(), getMoshiObject(), flow)

    @After
    fun stop() = server.stop()

    /**
     * A Success whose data is null also fails, since the elvis throws in that case too, with the
     * result's text as the message.
     */
    private fun <T> Result<T>.ok() = (this as? Result.Success)?.data ?: throw AssertionError("$this")

    /**
     * Returns the application numbers of one page; the defaults ask for page 0 of size 20, which
     * holds all 11 of the caller's seeded applications.
     */
    private fun numbers(request: ApplicationServiceRequest, page: Int = 0, size: Int = 20) = runBlocking {
        applications.getApplications(request, page, size).ok()!!.result!!.applications!!.map { it.applicationNumber }
    }

    @Test
    fun applicationsPageIsTheCallersFilteredAndPaged() = runBlocking {
        // Newest first; the other user's SP-7005 is not listed.
        assertEquals(listOf("LR-7006", "LT-7020", "AC-7008", "SP-7002", "CO-7007", "LR-7001", "LR-7003", "AE-7081", "AP-7009", "PMA-7064", "OFF-7096"), numbers(ApplicationServiceRequest()))
        // Filters keep the same newest-first order: two drafts, two lease registrations, and an id
        // that matches a single application.
        assertEquals(listOf("LR-7006", "PMA-7064"), numbers(ApplicationServiceRequest(applicationStatus = "DRAFT")))
        assertEquals(listOf("LR-7001", "LR-7003"), numbers(ApplicationServiceRequest(applicationType = "LEASE_REGISTRATION")))
        assertEquals(listOf("SP-7002"), numbers(ApplicationServiceRequest(applicationId = "7002")))
        // Second page of two: the total still counts every match.
        val page = applications.getApplications(ApplicationServiceRequest(), 1, 2).ok()!!.result!!
        // Pages count from 0, so page 1 of size 2 is the third and fourth of the full list,
        // AC-7008 and SP-7002, while totalCount stays 11.
        assertEquals(11, page.totalCount)
        assertEquals(listOf("AC-7008", "SP-7002"), page.applications!!.map { it.applicationNumber })

        // Applications made in the app (a lease, a .NET valuation) are listed too, newest first, and filtered alike.
        val made = ApplicationDataSource(retrofit.create(), getMoshiObject(), flow)
        // Made applications get their ids and numbers from the server, so they are read from the
        // results rather than written out.
        val lease = made.createApplication(CreateApplicationRequest("LEASE_REGISTRATION", propertyId = 5003L), useDotNetApi = false).ok()!!.result!!
        val valuation = made.createApplication(CreateApplicationRequest("REQUEST_VALUATION_CERTIFICATE_LAND", propertyId = 5001L),
            useDotNetApi = true).ok()!!.result!!
        // The two made applications take the first two places, in the order asserted.
        assertEquals(listOf(lease.applicationNumber, valuation.applicationNumber), numbers(ApplicationServiceRequest()).take(2))
        // The lease filter now matches three: the made lease plus the two seeded ones.
        assertEquals(listOf(lease.applicationNumber, "LR-7001", "LR-7003"),
            numbers(ApplicationServiceRequest(applicationType = "LEASE_REGISTRATION")))
        assertEquals(listOf(valuation.applicationNumber), numbers(ApplicationServiceRequest(applicationId = "${valuation.applicationId}")))
        // A made application's row follows its flow: the valuation, checked out with its details, is no longer a draft.
        CertificateDataSource(retrofit.create(), getMoshiObject(), flow).submitValuationDetails(valuation.applicationId!!, emptyMap()).ok()
        // Submitting the valuation details and then checking out moves the application to
        // IN_PROGRESS, which the status and id query below confirms.
        made.checkoutApplication(valuation.applicationId!!, "REQUEST_VALUATION_CERTIFICATE_LAND").ok()
        assertEquals(listOf(valuation.applicationNumber),
            numbers(ApplicationServiceRequest(applicationStatus = "IN_PROGRESS", applicationId = "${valuation.applicationId}")))
    }

    @Test
    fun taskReadLookupAndEtisalatLead() = runBlocking {
        val tasks = TaskDataSource(retrofit.create(), getMoshiObject(), flow)
        tasks.markTaskAsOpened(5001L).ok()
        // The effect is read from the server store itself: task 5001's isRead entry becomes true.
        assertEquals(true, server.store.tasks.first { it["id"] == 5001L }["isRead"])
        // Another user's task is refused.
        assertTrue(tasks.markTaskAsOpened(5005L) is Result.Error)

        val types = LookUpDataSource(retrofit.create(), getMoshiObject(), flow).getApplicationTypes().ok()!!.result!!.types!!
        // A lookup type must match on both its code and its English name.
        assertTrue(types.any { it.applicationType == "LEASE_REGISTRATION" && it.nameEn == "Lease registration" })

        val etisalat = EtisalatDataSource(retrofit.create(), getMoshiObject(), flow)
        val lead = etisalat.selectService(EtisalatRequest(product = "mobile", applicationId = 7001L)).ok()!!.result!!
        // Only the lead id's ETL- prefix is checked.
        assertTrue(lead.etisalatLeadId!!.startsWith("ETL-"))
        // Application 7005 is not the caller's, so the lead request is refused.
        assertTrue(etisalat.selectService(EtisalatRequest(product = "mobile", applicationId = 7005L)) is Result.Error)
    }

    @Test
    fun returnedApplicationsReadBackWithTheirNotes() = runBlocking {
        val companies = CompanyDataSource(retrofit.create(), getMoshiObject(), flow)
        val details = companies.fetchCompanyDetails(7008L).ok()!!.result!!
        // Application 7008 reads back as a returned company registration; its notes are checked by
        // prefix only.
        assertEquals("CN-1100223", details.companyDetail.tradeLicenseNumber)
        assertEquals("RETURNED", details.applicationDetails!!.progressStatus)
        assertTrue(details.applicationDetails!!.rejectionReason!!.notes!!.startsWith("The trade licence"))
        // Not a company registration, or not the caller's: refused.
        assertTrue(companies.fetchCompanyDetails(7001L) is Result.Error)

        val poas = POADataSource(retrofit.create(), getMoshiObject(), flow)
        val poa = poas.fetchAddPOAApplicationDetails(7009L).ok()!!.result!!
        assertEquals("POA-2026-0091", poa.poaDetails!!.poaNumber)
        assertTrue(poa.applicationDetails!!.rejectionReason!!.reason!!.startsWith("The attestation"))
        // 7008 is a company application, so asking for it as a POA application is refused.
        assertTrue(poas.fetchAddPOAApplicationDetails(7008L) is Result.Error)
    }

    @Test
    fun anIssuedCertificateDownloads() = runBlocking {
        // The language repo is an inline object that only overrides getLanguageKey, returning en.
        val documents = DocumentsDataSource(retrofit.create(), getMoshiObject(), flow, object : AppLanguageRepo {
            override fun getLanguageKey() = "en"
        })
        val certificate = documents.downloadCertificate(7007L).ok()!!.string()
        // The body must start with the PDF header and contain the application number; the text
        // itself is the failure message.
        assertTrue(certificate, certificate.startsWith("%PDF") && certificate.contains("CO-7007"))
        // Not a certificate (a lease), or another's: none.
        assertTrue(documents.downloadCertificate(7001L) is Result.Error)
        assertTrue(documents.downloadCertificate(7082L) is Result.Error)
    }
}
