/*
 * Runs the property, contract, wallet, transaction-history and payment data sources against a
 * StubServer. Tests change the acting user by reassigning token between calls; the interceptor
 * reads token on each request, so the change takes effect without rebuilding the client. Every
 * data source shares one Retrofit and one event flow. Gateway payments start unpaid: a test takes
 * the payment id from the redirection URL and calls server.markPaid before the credit or the card
 * row appears.
 */
package server

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.datasource.ContractDataSource
import ae.mitevel.dari.core.remote.datasource.LoginDataSource
import ae.mitevel.dari.core.remote.datasource.PaymentDataSource
import ae.mitevel.dari.core.remote.datasource.PropertyDataSource
import ae.mitevel.dari.core.remote.datasource.TransactionsDataSource
import ae.mitevel.dari.core.remote.datasource.WalletDataSource
import ae.mitevel.dari.core.remote.request.InitPaymentRequest
import ae.mitevel.dari.core.remote.request.PaymentServiceRequest
import ae.mitevel.dari.core.remote.request.PropertiesFilterRequest
import ae.mitevel.dari.core.remote.request.contract.ContractFilterRequest
import ae.mitevel.dari.core.remote.service.DocumentsService
import ae.mitevel.dari.core.repos.payment.enums.PaymentMethod
import ae.mitevel.dari.core.repos.payment.enums.PaymentTask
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

/**
 * The app's property, contract, wallet, payment-history and payment data sources against the
 * stand-in and its gateway.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PropsRoutesTest {

    private val server = StubServer()
    /**
     * A var, unlike the other test classes: assigning a new token switches the user for every
     * later request.
     */
    private var token = server.store.issueToken(server.store.users.first()["userId"] as Long)["access_token"]
    /**
     * followRedirects(false) hands any redirect response back to the caller instead of OkHttp
     * following it.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.start())
        .client(OkHttpClient.Builder().followRedirects(false).addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(getMoshiObject())).build()
    /**
     * This one flow is shared by every data source, including the LoginDataSource built in a test.
     */
    private val flow = MutableStateFlow(SingleEvent(-1L))
    private val wallet = WalletDataSource(retrofit.create(), getMoshiObject(), flow)
    private val history = TransactionsDataSource(retrofit.create(), getMoshiObject(), flow)
    private val payments = PaymentDataSource(retrofit.create(), getMoshiObject(), flow)
    private val properties = PropertyDataSource(retrofit.create(), getMoshiObject(), flow)
    private val contracts = ContractDataSource(retrofit.create(), getMoshiObject(), flow)

    @After
    fun stop() = server.stop()

    private fun <T> Result<T>.ok() = (this as? Result.Success)?.data ?: throw AssertionError("$this")

    /**
     * Parses everything after the first paymentId= as a Long, so a URL ending paymentId=42 gives
     * 42. A following query parameter, or no match at all (substringAfter then returns the whole
     * string), makes toLong throw.
     */
    private fun paymentId(gatewayUrl: String) = gatewayUrl.substringAfter("paymentId=").toLong()

    @Test
    fun propertyTabsChipsAndContractSearchFilterTheLists() = runBlocking {
        // With no type filter, all 4 owned properties count; filtering by UNIT's key leaves units
        // 1204 and 1507, in that order.
        val all = properties.getPropertyListOwnership(PropertiesFilterRequest(pageSize = 10)).ok().result!!
        val units = properties.getPropertyListOwnership(
            PropertiesFilterRequest(pageSize = 10, propertyType = PropertyType.UNIT.key)).ok().result!!
        assertEquals(4, all.totalCount)
        assertEquals(listOf("1204", "1507"), units.properties!!.map { it.unitNumber })
        // The building registration number filters: B-7 lists its unit 1507, B-99 nothing.
        suspend fun inBuilding(regNo: String) = properties.getPropertyListOwnership(PropertiesFilterRequest(pageSize = 10,
            propertyRegNo = regNo, unitNumber = "1507")).ok().result!!.properties!!.map { it.unitNumber }
        assertEquals(listOf("1507"), inBuilding("B-7"))
        assertEquals(emptyList<String>(), inBuilding("B-99"))
        // The leasing list is a separate query, in which only plot 5003 must appear.
        assertEquals(listOf(5003L), properties.getPropertyListLeasing(PropertiesFilterRequest(pageSize = 10))
            .ok().result!!.properties!!.map { it.plotID })

        // Filtering by status ACTIVE leaves one lease contract. A contract number matching nothing
        // gives totalCount 0, not an error.
        val active = contracts.getContractList(ContractFilterRequest(contractStatus = "ACTIVE"), 0, 10).ok().result!!
        assertEquals(listOf("LC-2026-0001"), active.contracts!!.map { it.contractNumber })
        assertEquals(0, contracts.getContractList(ContractFilterRequest(contractNumber = "XX"), 0, 10).ok().result!!.totalCount)
        // Details are fetched by contract id 7001 and must carry the same number the list showed.
        assertEquals("LC-2026-0001", contracts.getLeaseContractDetails(7001L).ok().result!!.contractNo)
    }

    @Test
    fun eachHolderListsTheirOwnPropertiesAndEachContractTabItsContracts() = runBlocking {
        // Queried again on each call, so the result follows whichever token and acting user are
        // current at that moment.
        suspend fun plots() = properties.getPropertyListOwnership(PropertiesFilterRequest(pageSize = 10)).ok().result!!.properties!!.map { it.plotID }
        // Uses DocumentsService directly, so the test sees the raw HTTP code and body for lease
        // contract 7001.
        suspend fun leaseDocument() = retrofit.create<DocumentsService>().downloadLeaseContractByContractId(7001L)
        // Ahmed: the seeded properties, his PMA contracts (a sub-PMA under PMA-9402), POA, off-plan sale and mortgage.
        assertEquals(listOf(5001L, 5002L, 5003L, 5004L), plots())
        // Without parentContractId, the PMA search lists 9401, 9402 and 9404. The sub-PMA 9403
        // appears only when parentContractId is 9402.
        assertEquals(listOf("PMA-9401", "PMA-9402", "PMA-9404"),
            contracts.getContractList(ContractFilterRequest(contractSearchType = "Pma"), 0, 10).ok().result!!.contracts!!.map { it.contractNumber })
        assertEquals(listOf("PMA-9403"), contracts.getContractList(ContractFilterRequest(contractSearchType = "Pma", parentContractId = "9402"),
            0, 10).ok().result!!.contracts!!.map { it.contractNumber })
        assertEquals(listOf("POA-2025-0410"), contracts.getPOAContractList(ContractFilterRequest(), 0, 10).ok().result!!.contracts!!.map { it.contractNumber })
        assertEquals(listOf("OP-9801"), contracts.getOffPlanContractList(ContractFilterRequest(), 0, 10).ok().result!!.contracts!!.map { it.contractNumber })
        // Mortgage rows are compared by mortgageId rather than by contract number.
        assertEquals(listOf(9104L), contracts.getMortgageContractList(ContractFilterRequest(), 1, 10).ok().result!!.contracts!!.map { it.mortgageId })
        // Each tab's contract opens its details.
        assertEquals("POA-2025-0410", contracts.getPOAContractDetails(9601L).ok()?.result?.contractNo)
        // The POA's unit, which its details show (the lease-service contract properties).
        assertEquals(listOf("1204"), properties.getContractUnit(9601L, 0, 6).ok().result!!.units!!.map { it.unitNumber })
        assertEquals("OP-9801", contracts.getOffPlanContractDetails(9801L).ok()?.result?.offPlanContractDetails?.contractNumber)
        // The document body is read as text and must contain the lease contract's number.
        assertTrue(leaseDocument().body()!!.string().contains("LC-2026-0001"))
        // Acting for his company: its land only.
        LoginDataSource(retrofit.create(), retrofit.create(), getMoshiObject(), flow).switchUser(2001L).ok()
        // After the switch to company 2001, the same token lists only plot 5006, so the list
        // follows the acting user.
        assertEquals(listOf(5006L), plots())

        // Sara: her Musataha contract, her bank PMA contract; John: his unit, no lease contract; the new investor: nothing.
        token = server.store.issueToken(1002L)["access_token"]
        assertEquals(listOf("MUS-9701"),
            contracts.getMusatahaContractList(ContractFilterRequest(), 0, 10).ok().result!!.contracts!!.map { it.contractNumber })
        assertEquals("MUS-9701", contracts.getMusatahaRegistrationContractDetails(9701L).ok()?.result?.musatahaContractDetails?.contractNumber)
        assertEquals(listOf("PMA-9405"),
            contracts.getContractList(ContractFilterRequest(contractSearchType = "Pma"), 0, 10).ok().result!!.contracts!!.map { it.contractNumber })
        // User 1003 lists plot 5005 but no contracts, and the lease document for 7001 is answered
        // with 404.
        token = server.store.issueToken(1003L)["access_token"]
        assertEquals(listOf(5005L), plots())
        assertEquals(0, contracts.getContractList(ContractFilterRequest(), 0, 10).ok().result!!.totalCount)
        assertEquals(404, leaseDocument().code())
        // User 1004 has no properties: the list comes back empty rather than as an error.
        token = server.store.issueToken(1004L)["access_token"]
        assertEquals(emptyList<Long>(), plots())
    }

    @Test
    fun topUpIsCreditedOnlyOncePaidAtTheGateway() = runBlocking {
        // Later balances are compared with delta 0.0, so any credit or charge must match exactly.
        val before = wallet.getWalletBalance().ok().result!!
        // A zero amount must be refused.
        assertTrue(wallet.topUpWallet(0f, "dari://ok", "dari://fail") is Result.Error)

        val init = wallet.topUpWallet(250f, "dari://ok", "dari://fail").ok().result!!
        assertEquals(1, init.status)
        // The gateway redirection URL in the initiation response carries the payment id that
        // markPaid needs.
        val id = paymentId(init.adPayPurchaseResponse.paymentRedirectionUrl)
        // Unpaid by default: the gateway page returns to the failure URL and nothing is credited.
        assertEquals(before, wallet.getWalletBalance().ok().result!!, 0.0)
        // An unpaid top-up leaves no history row, so the count stays 0.
        assertEquals(0, history.getTransactionsList(mapOf("page" to "0", "size" to "10")).ok().result!!.totalTransactions)

        // Only after markPaid does the balance rise, by exactly 250; for example, 1000.0 becomes
        // 1250.0.
        server.markPaid(id)
        assertEquals(before + 250, wallet.getWalletBalance().ok().result!!, 0.0)
        val rows = history.getTransactionsList(mapOf("page" to "0", "size" to "10")).ok().result!!.transactions
        // The single row pairs WALLET_TOPUP with 250.0; its id then opens details showing the same
        // amount.
        assertEquals(listOf("WALLET_TOPUP" to 250.0), rows.map { it.applicationType to it.totalAmount })
        assertEquals(250.0, history.transactionDetails(rows.single().id).ok().single().totalAmount)
    }

    @Test
    fun walletPaysAnApplicationOnceAndCardWaitsForTheGateway() = runBlocking {
        val redirects = InitPaymentRequest("dari://ok", "dari://fail")
        // The fee read for application 7 is the amount the wallet payment must deduct.
        val fee = payments.getPaymentBreakdown(7L).ok().result!!.totalAmount!!
        val before = wallet.getWalletBalance().ok().result!!

        val byWallet = PaymentServiceRequest(7L, LeaseRegistration, PaymentMethod.WALLET, PaymentTask.REGISTRATION)
        // A wallet payment takes effect at once, with no gateway step.
        payments.payServiceWithWallet(byWallet, redirects).ok()
        assertEquals(before - fee, wallet.getWalletBalance().ok().result!!, 0.0)
        // Repeating the same wallet payment must fail, so the fee is taken only once.
        assertTrue(payments.payServiceWithWallet(byWallet, redirects) is Result.Error)

        val byCard = PaymentServiceRequest(8L, LeaseRegistration, PaymentMethod.CARD, PaymentTask.REGISTRATION)
        // Paying application 8 by card only starts a gateway payment.
        val init = payments.payService(byCard, redirects).ok().result!!
        val id = paymentId(init.adPayPurchaseResponse.paymentRedirectionUrl)
        // Before markPaid, only the wallet payment is listed.
        assertEquals(1, history.getTransactionsList(mapOf("page" to "0", "size" to "10")).ok().result!!.totalTransactions)
        server.markPaid(id)
        val modes = history.getTransactionsList(mapOf("page" to "0", "size" to "10")).ok().result!!.transactions
            .map { it.paymentMode }
        // The card row, made later, is listed before the wallet row.
        assertEquals(listOf("CARD", "WALLET"), modes)
        // The card payment leaves the wallet alone: the balance still differs from the start by
        // just the fee.
        assertEquals(before - fee, wallet.getWalletBalance().ok().result!!, 0.0)
    }
}
