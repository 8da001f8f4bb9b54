package ae.mitevel.dari.features.application.sellAndPurchase.sell

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.SellApplicationDetails
import ae.mitevel.dari.core.local.entity.application.BuyerData
import ae.mitevel.dari.core.local.entity.application.BuyerField
import ae.mitevel.dari.core.local.entity.application.BuyersBuyingPercentageField
import ae.mitevel.dari.core.local.entity.application.CurrencyEditField
import ae.mitevel.dari.core.local.entity.application.OwnersSellingPercentageField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.lease.OnlineSellingAndPurchase.Field
import ae.mitevel.dari.core.remote.response.lease.OnlineSellingAndPurchase.Step
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.valuationCertificate.FlowsJob13
import ae.mitevel.dari.features.login.LoginScreens
import android.net.Uri
import androidx.lifecycle.LiveData
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A property sold from its sell link: one buyer added, the whole property sold at 600,000 (the 2%
 * transaction fee on the higher of price and valuation follows the price), submitted.
 */
@RunWith(RobolectricTestRunner::class)
class SellPropertyTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun theSaleIsSubmittedWithItsFee() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity).navigate(Uri.parse(DeepLinks.Destination.SellFlow(propertyId = 5001L).uri))
        val vm = FlowsJob13.viewModel(activity, R.id.sellFragment)

        val buyers = FlowsJob13.stepFields(vm, Step.BUYER_DETAILS.key).filterIsInstance<BuyerField>().single()
        val buyer = BuyerData(Buyer(id = 1003L, nameEn = "Sara Buyer", eid = "784-1990-1234567-3"), listOf())
        vm.addToMultipleField(buyers, listOf(buyer))
        FlowsJob13.next(vm)

        val selling = FlowsJob13.stepFields(vm, Step.SELLING_DETAILS.key)
        val owners = selling.filterIsInstance<OwnersSellingPercentageField>().single()
        // The whole property sold to the one buyer, as the percentage views report it.
        owners.values.forEach { it.sellingPercentage = it.ownerPercentage }
        vm._event.value = CreateApplicationEvent.NotifyMultipleFieldValueChanged(owners.key, owners.values)
        val buyersShares = selling.filterIsInstance<BuyersBuyingPercentageField>().single()
        buyersShares.values.forEach { it.buyer.buyingPercentage = 100.0 }
        vm._event.value = CreateApplicationEvent.NotifyMultipleFieldValueChanged(buyersShares.key, buyersShares.values)
        // The price typed in: the transaction fee follows, 2% of the higher of price and valuation.
        vm._event.value = CreateApplicationEvent.NotifySingleFieldValueChanged(Field.SELL_PRICE.key, "600000")
        val fee = selling.filterIsInstance<CurrencyEditField>().single { it.key == Field.TRANSACTION_FEE.key }
        AppHarness.waitUntil { fee.value.orEmpty().replace(",", "").toDoubleOrNull() == 12000.0 }
        FlowsJob13.next(vm, mapOf(Field.CONTRACT_DATE.key to Date(), Field.PAID_BY.key to "SELLER",
            Field.PAYMENT_METHOD.key to "BANK"))
        FlowsJob13.stepFields(vm, Step.ADD_POA.key)
        FlowsJob13.next(vm)
        FlowsJob13.stepFields(vm, Step.UPLOAD_DOCUMENTS.key)
        FlowsJob13.next(vm)
        FlowsJob13.stepFields(vm, Step.REVIEW.key)
        val controller = vm.applicationController as SellController
        val id = controller.repo.applicationId
        FlowsJob13.next(vm)

        // Saved at the stand-in: read back as the sale flow reads a draft, the price and both parties kept.
        @Suppress("UNCHECKED_CAST")
        val saved = controller.repo.getSellApplication(id) as LiveData<Result<SellApplicationDetails>>
        saved.observeForever {}
        AppHarness.waitUntil { saved.value is Result.Success }
        val details = (saved.value as Result.Success).data
        assertEquals(600000.0, details.sellPrice)
        assertEquals(listOf(1003L), details.buyers.map { it.id })
        assertEquals(1, details.owners.size)
    }
}
