package ae.mitevel.dari.features.application.waiverMusataha

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.application.BuyerData
import ae.mitevel.dari.core.local.entity.application.BuyerField
import ae.mitevel.dari.core.local.entity.application.BuyersBuyingPercentageField
import ae.mitevel.dari.core.local.entity.application.OwnersSellingPercentageField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.waiverMusataha.WaiverMusatahaConstants.Step
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.application.valuationCertificate.FormFlowSteps
import ae.mitevel.dari.features.application.waiverMusataha.success.WaiverMusatahaSuccessFragmentArgs
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.login.LoginScreens
import androidx.lifecycle.Observer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The holder of a Musataha right waives it to a buyer: the buyer added, the whole right waived to
 * them (the caller is the contract's tenant at the stand-in), the seller paying the fee, checked out
 * and sent to the buyer for approval.
 */
@RunWith(RobolectricTestRunner::class)
class WaiverMusatahaTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun theRightIsWaivedToTheBuyer() {
        // Started as the services hub starts it once the property review confirms the plot (the review
        // screen belongs to the properties part).
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        activity.runOnUiThread {
            AppHarness.navController(activity).navigate(WaiverMusatahaFragmentDirections.openWaiverMusatahaFlow(propertyId = 5001L))
        }
        val vm = FormFlowSteps.viewModel(activity, R.id.waiverMusatahaFragment)
        val controller = vm.applicationController as WaiverMusatahaController

        val buyers = FormFlowSteps.stepFields(vm, Step.CONTRACT_DETAILS.key).filterIsInstance<BuyerField>().single()
        StepScreen.readable(activity)
        AppHarness.waitUntil { vm.applicationNumber.value != null }
        val number = vm.applicationNumber.value
        vm.addToMultipleField(buyers, listOf(BuyerData(Buyer(id = 1003L, nameEn = "Sara Buyer", eid = "784-1990-1234567-3"), listOf())))
        FormFlowSteps.next(vm)

        // The caller, the contract's tenant, waives all of the right to the one buyer.
        val selling = FormFlowSteps.stepFields(vm, Step.SELLING_DETAILS.key)
        StepScreen.readable(activity)
        // The contract's rent still to pay, as the stand-in holds it.
        AppHarness.waitUntil { "AED 760,000.00" in DetailsScreens.shownTexts(activity.window.decorView) }
        // The tenant's card reads the share of the right held.
        AppHarness.waitUntil { "Musataha share percentage: 100%" in DetailsScreens.shownTexts(activity.window.decorView) }
        val tenants = selling.filterIsInstance<OwnersSellingPercentageField>().single()
        assertEquals(1, tenants.values.size)
        tenants.values.forEach { it.sellingPercentage = it.ownerPercentage; it.addedAsASeller = true }
        vm._event.value = CreateApplicationEvent.NotifyMultipleFieldValueChanged(tenants.key, tenants.values)
        val shares = selling.filterIsInstance<BuyersBuyingPercentageField>().single()
        shares.values.forEach { it.buyer.buyingPercentage = 100.0 }
        vm._event.value = CreateApplicationEvent.NotifyMultipleFieldValueChanged(shares.key, shares.values)
        FormFlowSteps.next(vm, mapOf("FEE_PAID_BY_FIELD" to "SELLER"))
        FormFlowSteps.stepFields(vm, Step.DOCUMENTS.key)
        StepScreen.readable(activity)
        FormFlowSteps.next(vm)
        FormFlowSteps.stepFields(vm, Step.REVIEW.key)
        StepScreen.readable(activity)
        // The registration fee: 1 % of that remaining amount; each section and the contract's start date under their titles.
        AppHarness.waitUntil {
            DetailsScreens.shownTexts(activity.window.decorView).containsAll(listOf("7,600.00 AED", "Registration fee", "Contract start date",
                "Selling percentage", "Seller 1", "Buying percentage", "Property details", "Owner details"))
        }
        val id = controller.repo.applicationId
        // Numbered as the seeded waivers are (WM-7013).
        assertEquals("WM-$id", number)
        FormFlowSteps.next(vm)
        LoginScreens.waitFor(activity, R.id.waiverMusatahaSuccessFragment)
        StepScreen.readable(activity)
        // The success screen names the waiver by the number its first step showed.
        assertEquals(number, WaiverMusatahaSuccessFragmentArgs.fromBundle(
            AppHarness.navController(activity).currentBackStackEntry!!.arguments!!).applicationNumber)

        // Checked out at the stand-in: the buyer and the fee payer kept, sent to the buyer.
        fun details() = runBlocking { controller.repo.getApplicationDetailsResponse(id) }
        AppHarness.waitUntil {
            (details() as? Result.Success)?.data?.applicationDetails?.applicationStatus == "BUYER_APPROVAL"
        }
        val saved = (details() as Result.Success).data
        assertEquals(listOf(1003L), saved.buyers?.map { it.userId })
        assertEquals("SELLER", saved.selectedPartyToPay)

        // Reopened, the waiver looks its buyer up again. Left before the stand-in answers (holding its
        // store stalls it) and shown again, the screen looks the buyer up anew instead of loading forever.
        val reopened = ApplicationAndPropertyDetailsFunction(controller)(Unit)
        var shown: Result<*>? = null
        val show = Observer<Result<*>> { shown = it }
        synchronized(AppHarness.store) {
            reopened.observeForever(show)
            AppHarness.waitUntil { shown == Result.Loading }
            reopened.removeObserver(show)
        }
        controller.buyers = null
        reopened.observeForever(show)
        AppHarness.waitUntil(20_000) { shown != Result.Loading }
        reopened.removeObserver(show)
        assertEquals(1, controller.buyers?.size)
    }
}
