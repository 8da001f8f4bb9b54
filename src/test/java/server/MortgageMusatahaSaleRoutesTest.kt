/*
 * Checks the rent-payment, mortgage, valuation, sale and waiver flows over HTTP against a fresh
 * StubServer, with user 1001's token on every request. Each test builds its data sources from one
 * shared Retrofit and state flow. Each flow saves its steps and shows that checkout, or a later
 * step, is refused while a required part is missing or invalid. It then reads the application back
 * to check the saved values and the next status. Some applications are created through the API;
 * others use fixed ids with no creation request.
 */
package server

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.ApplicationReviewDataSource
import ae.mitevel.dari.core.remote.datasource.CertificateDataSource
import ae.mitevel.dari.core.remote.datasource.MortgageDataSource
import ae.mitevel.dari.core.remote.datasource.PartiesDataSource
import ae.mitevel.dari.core.remote.datasource.ServiceListDataSource
import ae.mitevel.dari.core.remote.datasource.RentPaymentDataSource
import ae.mitevel.dari.core.remote.datasource.WaiverMusatahaDataSource
import ae.mitevel.dari.core.remote.parser.DateAndTime
import ae.mitevel.dari.core.remote.request.AddBuyerMusatahaRequest
import ae.mitevel.dari.core.remote.request.CreateApplicationRequest
import ae.mitevel.dari.core.remote.request.CreateSellApplicationRequest
import ae.mitevel.dari.core.remote.request.CreateSellApplicationRequestParty
import ae.mitevel.dari.core.remote.response.SellApplicationReviewContainer
import ae.mitevel.dari.core.remote.service.SellAndPurchaseService
import ae.mitevel.dari.core.remote.request.RentPaymentDetailsRequest
import ae.mitevel.dari.core.utils.getMoshiObject
import android.app.Application
import java.util.Date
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

/** The rent-payment, mortgage and valuation data sources against the stand-in: steps kept, checkout checks them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MortgageMusatahaSaleRoutesTest {

    private val server = StubServer()
    private val token = server.store.issueToken(1001L)["access_token"]
    private val retrofit = Retrofit.Builder().baseUrl(server.start())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(getMoshiObject())).build()
    private val flow = MutableStateFlow(SingleEvent(-1L))

    @After
    fun stop() = server.stop()

    /**
     * Returns a success's data. An Error, or null data, fails the test with the result as its
     * message.
     */
    private fun <T> Result<T>.ok() = (this as? Result.Success)?.data ?: throw AssertionError("$this")

    @Test
    fun rentPaymentKeepsTheYearsPaidAndChecksOut() = runBlocking {
        val rent = RentPaymentDataSource(retrofit.create(), getMoshiObject(), flow)
        // Made on land 5001, whose Musataha (MUS-9701, 40,000 a year, paid until the end of 2026) is the contract whose rent is paid.
        val id = 9301L
        // keepMade is given the store, user 1001, this id, its type, its number and property 5001;
        // no creation request goes over HTTP.
        keepMade(server.store, server.store.user(1001L)!!, id, "RENT_FEE_COLLECTION", "RF-$id", propertyId = 5001L)
        val contract = rent.getApplicationDetails(id).ok()!!.result!!
        assertEquals("MUS-9701", contract.contractDetails!!.contractNumber)
        // 19 is the most years that may be paid in advance, so 20 is refused below while 1 is
        // accepted.
        assertEquals(19, contract.maxPayInAdvanceYears)
        // Nothing saved yet, and more years than the contract has left: both refused.
        assertTrue(rent.checkoutApplication(id) is Result.Error)
        assertTrue(rent.submitRentDetails(RentPaymentDetailsRequest(id, payInAdvanceYears = 20)) is Result.Error)

        rent.submitRentDetails(RentPaymentDetailsRequest(id, payInAdvanceYears = 1)).ok()
        val saved = rent.getApplicationDetails(id).ok()!!.result!!
        assertEquals(1, saved.payInAdvanceYears)
        // One year paid in advance at 40,000 a year gives 40,000, and the delta of 0.0 demands an
        // exact match.
        assertEquals(40000.0, saved.payInAdvanceRent!!, 0.0)

        rent.checkoutApplication(id).ok()
        val details = rent.getApplicationDetails(id).ok()!!.result!!.applicationDetails!!
        assertEquals("PAYMENT", details.applicationStatus)
        // After checkout the application waits for payment and can no longer be cancelled.
        assertEquals(false, details.canCancel)
    }

    @Test
    fun mortgageGoesToTheBankOnlyWithSharesAndBank() = runBlocking {
        val mortgage = MortgageDataSource(retrofit.create(), getMoshiObject(), flow)
        val id = 9302L
        // Id 9302 is used without a create call. The property step names owner 11 as the only
        // specific shares owner.
        mortgage.submitMortgagePropertyDetails(id, listOf(11L), isSharedMortgage = false).ok()
        // Checkout with only the property step saved is refused; the bank step below is what lets
        // it through.
        assertTrue(mortgage.checkoutApplication(id) is Result.Error)
        // An unknown bank is refused; a known one reads back with its contact details.
        assertTrue(mortgage.submitMortgageBankDetails(id, 999L) is Result.Error)
        mortgage.submitMortgageBankDetails(id, 302L).ok()
        mortgage.checkoutApplication(id).ok()
        val sent = mortgage.getApplicationDetails(id).ok()!!.result!!
        assertEquals("Capital Bank", sent.bankDetails!!.nameEn)
        assertEquals(listOf(11L), sent.mortgageShares!!.specificSharesOwnerIds)

        // The bank maker's checkout needs the mortgage details.
        assertTrue(mortgage.checkoutBankMaker(id) is Result.Error)
        // Saving the mortgage details is what lets the bank maker's checkout pass and move the
        // application to CHECKER_APPROVAL.
        mortgage.submitMortgageDetails(id, Date(), Date(), 500000.0, 1L, 7L, "MC-1", null, null).ok()
        mortgage.checkoutBankMaker(id).ok()
        assertEquals("CHECKER_APPROVAL", mortgage.getApplicationDetails(id).ok()!!.result!!.applicationDetails!!.applicationStatus)
    }

    @Test
    fun aValuationIsPreValidatedMadeOnThePlotAndCheckedOutWithItsReason() = runBlocking {
        val services = ServiceListDataSource(retrofit.create(), getMoshiObject(), flow)
        val applications = ApplicationDataSource(retrofit.create(), getMoshiObject(), flow)
        val certificates = CertificateDataSource(retrofit.create(), getMoshiObject(), flow)
        val type = "REQUEST_VALUATION_CERTIFICATE_LAND"
        // Plot 666 is under an open application; plot 5001 is free.
        assertEquals(listOf("CONCURRENT_APPLICATION"),
            services.preValidateDotNet(type, null, null, 666L).ok()!!.result!!.validationErrors!!.map { it.failureCode })
        // isNullOrEmpty accepts both a missing and an empty error list for the free plot.
        assertTrue(services.preValidateDotNet(type, null, null, 5001L).ok()!!.result!!.validationErrors.isNullOrEmpty())

        // useDotNetApi = true selects that route for creation, and the new application records
        // 5001 as its plotID.
        val id = applications.createApplication(CreateApplicationRequest(type, propertyId = 5001L), useDotNetApi = true)
            .ok()!!.result!!.applicationId
        assertEquals(5001L, certificates.getValuationCertificateApplication(id).ok()!!.result!!.applicationDetails!!.plotID)
        // No details yet, then an unknown reason: both refused.
        assertTrue(applications.checkoutApplication(id, type) is Result.Error)
        // Reasons are sent as a map from a key to a list of ids, and id 9 is not an accepted
        // reason.
        assertTrue(certificates.submitValuationDetails(id, mapOf("EVALUATION_REASON" to listOf("9"))) is Result.Error)

        certificates.submitValuationDetails(id, mapOf("EVALUATION_REASON" to listOf("1"))).ok()
        applications.checkoutApplication(id, type).ok()
        val details = certificates.getValuationCertificateApplication(id).ok()!!.result!!
        // Reason 1 reads back as valuation purpose 1, and checkout has moved the application to
        // PAYMENT.
        assertEquals(1L, details.valuationDetail!!.valuationPurposeId)
        assertEquals("PAYMENT", details.applicationDetails!!.applicationStatus)
    }

    @Test
    fun aSaleReadsBackItsPartiesAsTheReviewReadsThem() = runBlocking {
        val id = 9303L
        // The sale is made through SellAndPurchaseService directly, and body()!! fails the test if
        // the response carries no body.
        retrofit.create<SellAndPurchaseService>().createSellApplication(CreateSellApplicationRequest(id, 900000, 0, DateAndTime(Date()),
            100.0, "BUYER", "CASH", listOf(CreateSellApplicationRequestParty(1001L, "SELLER", "INDIVIDUAL", 100.0),
                CreateSellApplicationRequestParty(1003L, "BUYER", "INDIVIDUAL", 100.0)))).body()!!
        val review = ApplicationReviewDataSource(retrofit.create(), getMoshiObject(), flow)
            .getLeaseRegistrationApplicationReview(id, SellAndPurchase).ok()!!.result as SellApplicationReviewContainer
        // Parties come back in the order they were sent: seller 1001, then buyer 1003.
        assertEquals(listOf("SELLER" to 1001L, "BUYER" to 1003L), review.applicationResponse.party!!.map { it.partyType to it.ownerId })
        // The request sends no party names, so the server fills in the first party's name from
        // owner 1001.
        assertEquals("Ahmed Saeed", review.applicationResponse.party!!.first().nameEn)
    }

    @Test
    fun aWaiverTakesItsBuyerBeforeItsFirstRead() = runBlocking {
        val id = ApplicationDataSource(retrofit.create(), getMoshiObject(), flow)
            .createApplication(CreateApplicationRequest("WAIVER_MUSATAHA", propertyId = 5001L), useDotNetApi = false).ok()!!.result!!.applicationId
        // The buyer is added right after creation, before any read of the waiver, and the first
        // read already lists it.
        PartiesDataSource(retrofit.create(), getMoshiObject(), flow).addBuyerMusataha(AddBuyerMusatahaRequest(id, userId = 1003L)).ok()
        val waiver = WaiverMusatahaDataSource(retrofit.create(), getMoshiObject(), flow).getApplicationDetails(id).ok()!!.result!!
        assertEquals(listOf(1003L), waiver.buyers!!.map { it.userId })
    }
}
