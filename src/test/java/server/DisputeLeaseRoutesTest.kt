/*
 * Drives the dispute, lease and dispute-review data sources over HTTP against a StubServer, with
 * user 1001's token attached to every request. The DRC and leasing data sources share one Retrofit
 * instance and one state flow, and the tests create further services from that same Retrofit. Each
 * test walks an application through its steps in the order the server demands and checks that a
 * premature or incomplete step is refused. It then reads the details back to see every saved step.
 * JUnit builds a new instance per test, so each test gets a fresh server and store changes do not
 * leak between tests.
 */
package server

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.ApplicationReviewDataSource
import ae.mitevel.dari.core.remote.datasource.DRCDataSource
import ae.mitevel.dari.core.remote.datasource.LeasingDataSource
import ae.mitevel.dari.core.remote.request.CreateApplicationRequest
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequest
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequestIndividual
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequestRentDetails
import ae.mitevel.dari.core.remote.request.drc.AddRemoveManualPartyRequest
import ae.mitevel.dari.core.remote.request.drc.DRCAddClaimRequest
import ae.mitevel.dari.core.remote.service.ApplicationService
import ae.mitevel.dari.core.remote.service.LeasingService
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

/** The app's dispute and leasing data sources against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DisputeLeaseRoutesTest {

    private val server = StubServer()
    private val token = server.store.issueToken(1001L)["access_token"]
    private val retrofit = Retrofit.Builder().baseUrl(server.start())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(getMoshiObject())).build()
    private val flow = MutableStateFlow(SingleEvent(-1L))
    private val drc = DRCDataSource(retrofit.create(), getMoshiObject(), flow)
    private val leasing = LeasingDataSource(retrofit.create(), getMoshiObject(), flow)

    @After
    fun stop() = server.stop()

    /**
     * Unwraps a Result.Success. Anything else, including a success with null data, fails the test
     * with the result printed.
     */
    private fun <T> Result<T>.ok() = (this as? Result.Success)?.data ?: throw AssertionError("$this")

    @Test
    fun disputeKeepsItsStepsAndIsSubmittedOnlyWhenComplete() = runBlocking {
        val workflow = retrofit.create<ApplicationService>()
        // The workflow service is called directly, so its Response body is unwrapped with !! and a
        // failed call throws instead of returning Result.Error.
        val steps = workflow.getApplicationSteps("DRC_REGISTRATION_ONLINE", null).body()!!.result!!.steps
        assertEquals("DISPUTE_TYPE", steps.first().key)
        val id = workflow.createApplication(CreateApplicationRequest("DRC_REGISTRATION")).body()!!.result!!.applicationId
        val subjects = drc.getDisputeSubjectLookup().ok()!!.result!!
        assertTrue(subjects.any { it.categoryId == 1L })
        // Each step's result goes through ok() only to fail fast; its payload is not needed.
        drc.submitDisputeType(id, 1, 1, 1, 1, "", "DISPUTE_TYPE").ok()
        drc.submitDisputeProperties(id, listOf(5003L)).ok()
        // Only the eid is sent, so the plaintiff's name read back below is filled in by the
        // server, not by this request.
        drc.addManualParty(AddRemoveManualPartyRequest(id, eid = "784-1990-1234567-1", partyType = "PLAINTIFF")).ok()
        // A party with no identity is refused and not kept.
        assertTrue(drc.addManualParty(AddRemoveManualPartyRequest(id, partyType = "DEFENDANT")) is Result.Error)
        // Checkout before a defendant and a description is refused.
        assertTrue(drc.checkoutRegisterApplication(id) is Result.Error)
        drc.addManualParty(AddRemoveManualPartyRequest(id, passportNo = "P1234567", partyType = "DEFENDANT")).ok()
        // The claim's id is kept to check that it is the only demand listed in the details.
        val claim = drc.addClaim(DRCAddClaimRequest(id, 12000.0, "Unpaid rent", 0.0)).ok()!!.result!!
        drc.submitDisputeDesc(id, "Rent unpaid since June", "DISPUTE_DETAILS").ok()
        // Now that a defendant and the description are saved, checkout goes through and moves the
        // status to PARTIES_APPROVAL, which is checked below.
        drc.checkoutRegisterApplication(id).ok()

        val details = drc.getApplicationDetails(id).ok()!!.result!!
        assertEquals("Unpaid rent", details.disputeDetail!!.disputeSubjectNameEn)
        assertEquals(listOf(5003L), details.disputeProperties!!.plotIds)
        assertEquals("Ahmed Saeed", details.plaintiffs!!.single().nameEn)
        assertEquals("P1234567", details.defendants!!.single().passportNo)
        assertEquals(listOf(claim.id), details.demands!!.map { it.id })
        assertEquals("PARTIES_APPROVAL", details.applicationDetails!!.applicationStatus)
    }

    @Test
    fun settledCasesAndExpertOpinion() = runBlocking {
        val cases = drc.listDisputeCases(mapOf("page" to "0", "size" to "10")).ok()!!.result!!
        // The caller's case list holds only 8101 and 8102, so 8103, refused below, is not among
        // them.
        assertEquals(listOf(8101L, 8102L), cases.cases.map { it.id })
        // An execution stamp is asked for one of the caller's settled cases only.
        assertTrue(drc.initiateRequestExecutionStamp(8101L).ok()!!.result!!.applicationId > 0)
        assertTrue(drc.initiateRequestExecutionStamp(8103L) is Result.Error)
        // 9002 is used without being created in this test.
        val id = 9002L
        drc.submitDisputeDesc(id, "Boundary", "DISPUTE_DETAILS").ok()
        // The expert cannot approve a report without terms.
        assertTrue(drc.expertOpinionApplicationApproval(id, true, "ok") is Result.Error)
        drc.addExpertReport(id, "Site visited", null).ok()
        drc.expertOpinionApplicationApproval(id, true, "ok").ok()
        // The report text becomes the dispute's only term, which is what lets the approval above
        // go through.
        assertEquals(listOf("Site visited"), drc.getApplicationDetails(id).ok()!!.result!!.disputeTerms!!.map { it.term })
    }

    @Test
    fun leaseStepsAreKeptAndCheckoutNeedsTenantAndRent() = runBlocking {
        // Lease steps are saved through LeasingService directly and their Responses are not
        // checked. The later successful checkout and read-back are what prove both steps were
        // kept.
        val service = retrofit.create<LeasingService>()
        // Only an application the workflow service made has a lease.
        assertTrue(leasing.getLeasingApplication(9101L) is Result.Error)
        val id = retrofit.create<ApplicationService>().createApplication(CreateApplicationRequest("LEASE_REGISTRATION", propertyId = 5003L))
            .body()!!.result!!.applicationId
        // The tenant lookup by number and birth date gives the same eid that is sent for the
        // tenant below.
        assertEquals("784-1990-1234567-1", leasing.getIndividualTenantInfo("100200", "1990-03-02").ok()!!.result!!.eid)
        // Checkout right after creation is refused, while no tenant or rent details exist.
        assertTrue(leasing.registrationCheckout(id) is Result.Error)
        service.registerLeasingApplication(LeaseRegistrationRequest(id, "TENANT_DETAILS",
            individual = LeaseRegistrationRequestIndividual("Ahmed Saeed", "ahmed@mail.example", "971501234567",
                "784-1990-1234567-1", null, dateOfBirth = "1990-03-02")))
        service.registerLeasingApplication(LeaseRegistrationRequest(id, "RENT_DETAILS",
            rentDetails = LeaseRegistrationRequestRentDetails(null, null, "5000", "85000", "85000", "CHEQUE", "4",
                null, null, false, false, false)))
        leasing.registrationCheckout(id).ok()
        val lease = leasing.getLeasingApplication(id).ok()!!.result!!
        assertEquals("Ahmed Saeed", lease.individual!!.name)
        assertEquals("85000", lease.rentDetails!!.annualRentAmount)
        assertEquals("LESSOR_APPROVAL", lease.applicationDetails!!.applicationStatus)
    }

    @Test
    fun aPartyReturnsItsDisputeTaskAndTheDisputeGoesBackToItsApplicant() = runBlocking {
        // A second token for user 1002 and a second Retrofit on server.baseUrl() reach the same
        // running server and store, so both users act on the same dispute 7062.
        val sara = server.store.issueToken(1002L)["access_token"]
        val asSara = Retrofit.Builder().baseUrl(server.baseUrl())
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $sara").build())
            }.build())
            .addConverterFactory(MoshiConverterFactory.create(getMoshiObject())).build()
        val step = ApplicationStep.PLAINTIFF_SUBMIT_APPROVAL
        // Ahmed holds no task of Sara's dispute.
        assertTrue(ApplicationReviewDataSource(retrofit.create(), getMoshiObject(), flow).drcApproval(7062L, false, "No", step) is Result.Error)
        val review = ApplicationReviewDataSource(asSara.create(), getMoshiObject(), flow)
        // Rejecting with a reason answers Sara's task and sets the dispute's progress status to
        // RETURNED.
        review.drcApproval(7062L, false, "The claimed amount is wrong", step).ok()
        val details = DRCDataSource(asSara.create(), getMoshiObject(), flow).getApplicationDetails(7062L).ok()!!.result!!.applicationDetails!!
        assertEquals("RETURNED", details.progressStatus)
        // The task is answered once.
        assertTrue(review.drcApproval(7062L, false, "Again", step) is Result.Error)
    }
}
