package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.professional.Step
import ae.mitevel.dari.features.application.base.StepScreen
import ae.mitevel.dari.features.application.brokerregisterations.FragmentBrokerRegistration
import ae.mitevel.dari.features.applications.details.DetailsScreens
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.myprofile.ProfileScreens
import ae.mitevel.dari.features.services.list.sub.ServicesHub
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/**
 * Registering as a professional: a broker employee's licence asks for professional documents the
 * user has not registered, and the licence screen's action opens the registration form, which runs
 * through its basic details (the user's ThinkProp certificate checked by Emirates ID), documents and
 * review to its success screen.
 */
@RunWith(RobolectricTestRunner::class)
class ProfessionalRegistrationTest {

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
    fun aDraftIsResumedFromTheApplicationsList() {
        // Sara's draft registration as a broker employee opens on its basic details with her saved municipality.
        val activity = DetailsScreens.tapApplication("UC-7094", LoginScreens::signInWithUnifiedNumber)
        val screen = StepScreen(activity, R.id.professionalFragment)
        screen.showsStep(Step.BASIC_DETAILS.key)
        screen.shows("Broker employee")
        val controller = screen.flow.viewModel.applicationController as ProfessionalController
        assertEquals(7094L, controller.professionalRepo.applicationId)
        screen.next()
        screen.showsStep(Step.DOCUMENTS.key)
    }

    @Test
    fun aBrokerEmployeeWithoutDocumentsRegistersAsAProfessional() {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity).navigate(
            Uri.parse("dari://www.dari.com/subservices/-1/-1/-1/TAWTHEEQ/UNIT/PROFESSIONS_LICENSING_SERVICES/-1")
        )
        LoginScreens.waitFor(activity, R.id.fragmentSubServices)
        ServicesHub.tap(activity, R.id.RVMainServices, ServiceType.PROFESSIONS_LICENSING_SERVICES)
        ServicesHub.tap(activity, R.id.RVSubServices, ServiceType.LICENSE_BROKER_EMPLOYEE)
        LoginScreens.waitFor(activity, R.id.fragmentBrokerRegistration)

        // The licence screen lists the missing documents; once it knows the profession, its action opens the form.
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
        lateinit var licence: FragmentBrokerRegistration
        AppHarness.waitUntil {
            (host.childFragmentManager.primaryNavigationFragment as? FragmentBrokerRegistration)?.also { licence = it }
                ?.viewModel?.currentProfessionType() != null
        }
        LoginScreens.tap(activity, R.id.btnDownload)

        val screen = StepScreen(activity, R.id.professionalFragment)
        screen.showsStep(Step.BASIC_DETAILS.key)
        screen.shows("Broker employee")
        // Ticking the ThinkProp box looks up the user's certificates and shows the broker employee's.
        screen.check("FIELD_THINK_PROP_CERTIFICATE_CHECK")
        screen.shows("TP-2026-88231")
        // Unticking hides the certificate again, with no lookup; ticking again shows it.
        val certificateShown = { activity.window.decorView.allViews.any { it is TextView && it.isShown && "TP-2026-88231" in it.text } }
        AppHarness.waitUntil(condition = certificateShown)
        screen.check("FIELD_THINK_PROP_CERTIFICATE_CHECK")
        AppHarness.waitUntil { !certificateShown() }
        screen.check("FIELD_THINK_PROP_CERTIFICATE_CHECK")
        AppHarness.waitUntil(condition = certificateShown)
        // With no municipality the stand-in refuses the step: its message shows and the form is usable again.
        screen.next()
        AppHarness.waitUntil {
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView
                ?.findViewById<TextView>(R.id.TVMsg)?.text?.toString() == "The municipality is required"
        }
        val fields = activity.findViewById<View>(R.id.fieldsLL)!!
        AppHarness.waitUntil { fields.alpha == 1f && activity.findViewById<View>(R.id.touchInterceptorView)?.isShown != true }
        screen.pick("FIELD_MUNICIPALITY_TYPE", "2")
        screen.next()

        // A broker employee hands in the police clearance: issued today, with its reference number.
        screen.showsStep(Step.DOCUMENTS.key)
        screen.date("POLICE_CLEARANCE_CERTIFICATEISSUE_DATE_SUFFIX", Date())
        screen.type("POLICE_CLEARANCE_CERTIFICATEREFERENCE_NUMBER", "PCC-2026-0415")
        screen.upload("POLICE_CLEARANCE_CERTIFICATE", "police-clearance.pdf")
        screen.next()

        screen.showsStep(Step.REVIEW.key)
        screen.shows("police-clearance.pdf")
        screen.shows("Police clearance certificate")
        // The pending document has no remark, so no empty warning shows under it.
        assertEquals(null, ProfileScreens.imageView(screen.flow.requireView(), R.drawable.ic_alert_orange))
        val controller = screen.flow.viewModel.applicationController as ProfessionalController
        val id = controller.professionalRepo.applicationId
        screen.next()

        // Checked out: the stand-in's registration holds the municipality and waits for the DMT's review.
        screen.endsOn(R.id.professionalSuccessFragment)
        val saved = runBlocking { controller.professionalRepo.getApplicationDetails(id) } as Result.Success
        assertEquals("DMT_REVIEW", saved.data.applicationDetails?.applicationStatus)
        assertEquals(2L, saved.data.basicDetail?.municipalityId)
        assertEquals("TP-2026-88231", saved.data.thinkPropDetails?.certificateNumber)
    }
}
