package ae.mitevel.dari.features.application.sellAndPurchase.sell

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.application.AddView
import ae.mitevel.dari.commons.views.application.ReBindableView
import ae.mitevel.dari.commons.views.radiogroup.RadioButtonData
import ae.mitevel.dari.core.local.entity.SellApplicationDetails
import ae.mitevel.dari.core.local.entity.application.BuyerData
import ae.mitevel.dari.core.local.entity.application.OwnerSellingData
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.lease.OnlineSellingAndPurchase.Field
import ae.mitevel.dari.core.remote.response.lease.OnlineSellingAndPurchase.Step
import ae.mitevel.dari.features.application.base.DocumentPicker
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.application.base.addbuyer.AddBuyerFragment
import ae.mitevel.dari.features.contractaccepted.FragmentContractAccepted
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.services.list.sub.ServicesHub
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.lifecycle.LiveData
import java.util.Date
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A unit sold from the services hub: the review confirms the unit, the buyer is found by unified number
 * on the add-buyer screen, the whole unit sold at 600,000 (the 2% transaction fee on the higher of
 * price and valuation follows the price), the contract date, payer and payment method picked, and the
 * sale submitted to the success screen.
 */
@RunWith(RobolectricTestRunner::class)
class SellPropertyTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("robolectric.useRealSpinnerSelection", "true")
            AppHarness.startServer()
        }

        @AfterClass
        @JvmStatic
        fun spinners() {
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
    }

    @Test
    fun theSaleIsSubmittedWithItsFee() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity)
            .navigate(Uri.parse("dari://www.dari.com/subservices/5003/1001/-1/TAWTHEEQ/UNIT/TRANSACTIONS_SERVICES/-1"))
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        ServicesHub.tap(activity, R.id.RVMainServices, ServiceType.TRANSACTIONS_SERVICES)
        ServicesHub.tap(activity, R.id.RVSubServices, ServiceType.SELL_PROPERTY)
        LoginScreens.waitFor(activity, R.id.fragmentPropertyDetailsReview)
        LoginScreens.tap(activity, R.id.btnNext)

        val screen = StepScreen(activity, R.id.sellFragment)
        val controller = screen.flow.viewModel.applicationController as SellController
        screen.showsStep(Step.BUYER_DETAILS.key)
        screen.add(Field.BUYERS_LIST.key)

        // The buyer, found by unified number on the add-buyer screen.
        var buyer = addBuyerScreen(activity)
        fun field(key: String) = buyer.viewBinding.fieldsLL.children.filterIsInstance<ReBindableView>().first { it.key == key } as View
        fun fields() = buyer.viewBinding.fieldsLL.children.filterIsInstance<ReBindableView>().map { it.key }.toList()
        fun radio(view: View, id: String): View? = when {
            view.id == R.id.radioButton && (view.tag as? RadioButtonData)?.id == id -> view
            view is ViewGroup -> view.children.firstNotNullOfOrNull { radio(it, id) }
            else -> null
        }
        // A company buyer is asked for its licence; the individual again for the unified number.
        radio(buyer.viewBinding.fieldsLL, "company")!!.performClick()
        AppHarness.waitUntil { "TRADE_LICENCE_NUMBER" in fields() }
        radio(buyer.viewBinding.fieldsLL, "person")!!.performClick()
        AppHarness.waitUntil { "un/eid" in fields() }
        field("un/eid").findViewById<EditText>(R.id.edit)!!.setText("300400")
        val fetch = field("un/eid").findViewById<View>(R.id.fetchButton)!!
        AppHarness.waitUntil { fetch.isEnabled }
        fetch.findViewById<View>(R.id.btn)!!.performClick()
        AppHarness.waitUntil { buyer.viewBinding.nextBtn.isEnabled }
        // The buyer's title is chosen among words.
        AppHarness.waitUntil { "titleId" in fields() }
        val titles = field("titleId").findViewById<Spinner>(R.id.spinner)!!
        assertTrue((0 until titles.count).map { "${titles.getItemAtPosition(it)}" }.containsAll(listOf("Mr", "Mrs", "His Highness Sheikh")))
        buyer.viewBinding.nextBtn.findViewById<View>(R.id.btn)!!.performClick()
        LoginScreens.waitFor(activity, R.id.sellFragment)
        screen.shows("Sara Khalid")
        screen.next()

        // The owner sells his whole share; the one buyer buys all of it.
        screen.showsStep(Step.SELLING_DETAILS.key)
        // The steps are named in words, as the toolbar shows them, and the form names its panel.
        val steps = screen.flow.viewModel.steps.value!!.map { it.name }
        assertEquals(listOf("Buyer details", "Selling details", "Add power of attorney", "Documents", "Review"), steps)
        assertTrue(DetailsScreens.shownTexts(screen.flow.requireView()).any { it in steps })
        screen.shows("Property selling details")
        // The unit's owner is added as a seller by a tap on the button's words; added, its words still read on it.
        fun sellerButtons(words: Int) = activity.window.decorView.allViews.filter { it is TextView && it.isShown && it.text.toString() == activity.getString(words) }.toList()
        fun sellers() = screen.flow.viewModel.getSubmitStepDataRequest().data[Field.OWNER_SELLING_PERCENTAGE.key]!!.map { (it as OwnerSellingData).name }
        AppHarness.waitUntil { sellerButtons(R.string.add_as_a_seller).size == 1 }
        // His card reads the share he holds: the whole unit, as its details say.
        assertEquals(1, DetailsScreens.shownTexts(screen.flow.requireView()).count { it == "Ownership share percentage: 100%" })
        AppHarness.touch(sellerButtons(R.string.add_as_a_seller)[0])
        AppHarness.waitUntil { sellerButtons(R.string.added_as_a_seller).size == 1 }
        // Removed, his card reads add again; added back, he alone sells.
        AppHarness.touch(sellerButtons(R.string.added_as_a_seller)[0])
        val words = listOf(R.string.add_as_a_seller, R.string.added_as_a_seller).map(activity::getString)
        assertEquals(words.take(1), DetailsScreens.shownTexts(screen.flow.requireView()).filter { it in words })
        AppHarness.touch(sellerButtons(R.string.add_as_a_seller)[0])
        assertEquals(listOf("Ahmed Saeed"), sellers())
        StepScreen.readable(activity)
        screen.type(Field.OWNER_SELLING_PERCENTAGE.key, "100")
        screen.type(Field.BUYERS_BUYING_PERCENTAGE.key, "100")
        // The price typed in: the transaction fee follows, 2% of the higher of price and valuation.
        screen.type(Field.SELL_PRICE.key, "600000")
        screen.shows("12,000.00")
        screen.date(Field.CONTRACT_DATE.key, Date())
        screen.pick(Field.PAID_BY.key, "SELLER")
        screen.pick(Field.PAYMENT_METHOD.key, "BANK")
        screen.next()
        screen.showsStep(Step.ADD_POA.key)
        // Read back at the stand-in as the sale flow reads a draft.
        @Suppress("UNCHECKED_CAST")
        fun saved(id: Long = controller.repo.applicationId) = (controller.repo.getSellApplication(id) as LiveData<Result<SellApplicationDetails>>)
            .also { it.observeForever {} }.let { AppHarness.waitUntil { it.value is Result.Success }; (it.value as Result.Success).data }
        // The seller's attorney, found by unified number, is listed: its Edit opens the attorney's details, its Remove takes it off.
        val addPoa = activity.getString(R.string.add_poa)
        screen.touch(addPoa)
        buyer = addBuyerScreen(activity)
        field("un/eid").findViewById<EditText>(R.id.edit)!!.setText("300400")
        field("un/eid").findViewById<View>(R.id.fetchButton)!!.also { AppHarness.waitUntil { it.isEnabled } }.findViewById<View>(R.id.btn)!!.performClick()
        AppHarness.waitUntil { buyer.viewBinding.nextBtn.isEnabled }
        // Her power of attorney attached, its upload makes her the owner's attorney at the stand-in.
        buyer.view!!.allViews.first { it is AddView && it.key == "POA_DOC" }.performClick()
        DocumentPicker.pick(activity, "poa.pdf")
        buyer.viewBinding.nextBtn.findViewById<View>(R.id.btn)!!.performClick()
        LoginScreens.waitFor(activity, R.id.sellFragment)
        assertEquals(listOf("300400"), saved().representatives.map { it.unifiedNumber })
        screen.touch(activity.getString(R.string.edit))
        buyer = addBuyerScreen(activity)
        AppHarness.waitUntil { "nameEn" in fields() && field("nameEn").findViewById<EditText>(R.id.edit)!!.text.toString() == "Sara Khalid" }
        activity.onBackPressedDispatcher.onBackPressed()
        LoginScreens.waitFor(activity, R.id.sellFragment)
        screen.touch(activity.getString(R.string.remove))
        AppHarness.waitUntil { DetailsScreens.shownTexts(screen.flow.requireView()).let { activity.getString(R.string.remove) !in it && it.count { t -> t == addPoa } == 2 } }
        AppHarness.waitUntil { saved().representatives.isEmpty() }
        screen.next()
        // Above the valuation the payment's proof is asked for.
        screen.showsStep(Step.UPLOAD_DOCUMENTS.key)
        screen.upload(Field.BANK_TRANSFER.key)
        screen.next()
        screen.showsStep(Step.REVIEW.key)
        // The review names the plot the unit lies on, and who pays the fee in words.
        screen.shows("C-14")
        assertTrue("SELLER" !in DetailsScreens.shownTexts(activity.window.decorView))
        // Its attorneys' documents are named in words, the municipality and community under their labels.
        val said = DetailsScreens.shownTexts(activity.window.decorView)
        assertTrue("POA_DOC" !in said && said.any { it.startsWith("Power of attorney document") })
        assertEquals("Abu Dhabi City", said[said.indexOf("Municipality") + 1])
        assertEquals("Shams", said[said.indexOf("Community") + 1])
        screen.shows(activity.getString(R.string.SELLER))
        val id = controller.repo.applicationId
        screen.next()
        LoginScreens.waitFor(activity, R.id.sellSuccessFragment)

        // Kept at the stand-in: the price and both parties.
        val details = saved(id)
        assertEquals(600000.0, details.sellPrice)
        assertEquals(listOf(1002L), details.buyers.map { it.id })
        assertEquals("BANK", details.paymentMethod)

        // Once its contract is accepted, the sale shows its property and the fee on its price.
        AppHarness.navController(activity)
            .navigate(Uri.parse("dari://www.dari.com/application/accept/contract/SELL_AND_PURCHASE/$id/SP_BOOK_APPOINTMENT"))
        LoginScreens.waitFor(activity, R.id.fragmentContractAccepted)
        val accepted = DetailsScreens.host(activity).childFragmentManager.primaryNavigationFragment as FragmentContractAccepted
        AppHarness.waitUntil { accepted.viewModel.paidByInfo.value != null && accepted.viewModel.data.value != null }
        assertEquals("12,000.00 AED", accepted.viewBinding.TVTransationFeeValue.text.toString())
        assertEquals("Abu Dhabi City, Al Reem Island", accepted.viewBinding.sellPurchace.binding.TVPropertyName.text.toString())
        // The buyers follow their own title (ContractAcceptedTest reads the property heading the page).
        val page = DetailsScreens.shownTexts(accepted.requireView())
        assertEquals("Buyer 1: Sara Khalid", page[page.indexOf("Buyer details") + 1])
        AppHarness.assertReadable(activity)
    }

    /** A company buyer, found by its trade licence on the add-buyer screen, is saved and listed. */
    @Test
    fun aCompanyBuyerIsAdded() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity)
            .navigate(Uri.parse("dari://www.dari.com/subservices/5003/1001/-1/TAWTHEEQ/UNIT/TRANSACTIONS_SERVICES/-1"))
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        ServicesHub.tap(activity, R.id.RVMainServices, ServiceType.TRANSACTIONS_SERVICES)
        ServicesHub.tap(activity, R.id.RVSubServices, ServiceType.SELL_PROPERTY)
        LoginScreens.waitFor(activity, R.id.fragmentPropertyDetailsReview)
        LoginScreens.tap(activity, R.id.btnNext)
        val screen = StepScreen(activity, R.id.sellFragment)
        screen.showsStep(Step.BUYER_DETAILS.key)
        screen.add(Field.BUYERS_LIST.key)

        var buyer = addBuyerScreen(activity)
        fun field(key: String) = buyer.viewBinding.fieldsLL.children.filterIsInstance<ReBindableView>().first { it.key == key } as View
        fun radio(view: View): View? = when {
            view.id == R.id.radioButton && (view.tag as? RadioButtonData)?.id == "company" -> view
            view is ViewGroup -> view.children.firstNotNullOfOrNull { radio(it) }
            else -> null
        }
        radio(buyer.viewBinding.fieldsLL)!!.performClick()
        AppHarness.waitUntil { buyer.viewBinding.fieldsLL.children.filterIsInstance<ReBindableView>().any { it.key == "TRADE_LICENCE_NUMBER" } }
        field("TRADE_LICENCE_NUMBER").findViewById<EditText>(R.id.edit)!!.setText("CN-7654321")
        val fetch = field("TRADE_LICENCE_NUMBER").findViewById<View>(R.id.fetchButton)!!
        AppHarness.waitUntil { fetch.isEnabled }
        fetch.findViewById<View>(R.id.btn)!!.performClick()
        AppHarness.waitUntil { buyer.viewBinding.nextBtn.isEnabled }
        buyer.viewBinding.nextBtn.findViewById<View>(R.id.btn)!!.performClick()
        LoginScreens.waitFor(activity, R.id.sellFragment)
        screen.shows("Falcon Trading LLC")
        AppHarness.assertReadable(activity)
        // With a second buyer added, the first's Remove takes the company off and leaves her (she alone would be sent); hers then takes her off.
        screen.add(Field.BUYERS_LIST.key)
        buyer = addBuyerScreen(activity)
        AppHarness.waitUntil { buyer.viewBinding.fieldsLL.children.filterIsInstance<ReBindableView>().any { it.key == "un/eid" } }
        field("un/eid").findViewById<EditText>(R.id.edit)!!.setText("300400")
        field("un/eid").findViewById<View>(R.id.fetchButton)!!.also { AppHarness.waitUntil { it.isEnabled } }.findViewById<View>(R.id.btn)!!.performClick()
        AppHarness.waitUntil { buyer.viewBinding.nextBtn.isEnabled }
        buyer.viewBinding.nextBtn.findViewById<View>(R.id.btn)!!.performClick()
        LoginScreens.waitFor(activity, R.id.sellFragment)
        screen.shows("Sara Khalid")
        screen.touch(activity.getString(R.string.remove))
        AppHarness.waitUntil { DetailsScreens.shownTexts(screen.flow.requireView()).let { "Falcon Trading LLC" !in it && "Sara Khalid" in it } }
        assertEquals(listOf("Sara Khalid"), screen.flow.viewModel.getSubmitStepDataRequest().data[Field.BUYERS_LIST.key]!!.map { (it as BuyerData).buyer.nameEn })
        screen.touch(activity.getString(R.string.remove))
        AppHarness.waitUntil { "Sara Khalid" !in DetailsScreens.shownTexts(screen.flow.requireView()) }
        assertEquals(emptyList<Any?>(), screen.flow.viewModel.getSubmitStepDataRequest().data[Field.BUYERS_LIST.key])
    }

    /** Waits for the add-buyer screen (a buyer's, or the seller's attorney's) to be shown, and returns it. */
    private fun addBuyerScreen(activity: MainActivity): AddBuyerFragment {
        LoginScreens.waitFor(activity, R.id.addBuyerFragment)
        lateinit var buyer: AddBuyerFragment
        AppHarness.waitUntil { (DetailsScreens.host(activity).childFragmentManager.primaryNavigationFragment as? AddBuyerFragment)?.also { buyer = it }?.view != null }
        return buyer
    }
}
