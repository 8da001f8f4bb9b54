package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.application.ReBindableView
import ae.mitevel.dari.commons.views.dropdown.DropdownView
import ae.mitevel.dari.features.application.base.step.CreateApplicationStepFragment
import ae.mitevel.dari.features.login.LoginScreens
import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment

/**
 * A form flow's step screens as a user works them: the fields the current step shows, an option
 * picked in a dropdown, the Next button pressed. Needs robolectric.useRealSpinnerSelection, so a
 * spinner reports a selection at layout as a device does.
 */
class StepScreen(private val activity: MainActivity, destination: Int) {

    val flow: CreateApplicationFragment
    private var left: CreateApplicationStepFragment? = null

    init {
        LoginScreens.waitFor(activity, destination)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
        lateinit var found: CreateApplicationFragment
        AppHarness.waitUntil {
            (host.childFragmentManager.primaryNavigationFragment as? CreateApplicationFragment)?.also { found = it } != null
        }
        flow = found
    }

    private fun step(): CreateApplicationStepFragment? =
        (flow.childFragmentManager.findFragmentById(R.id.nav_directory_inner) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment as? CreateApplicationStepFragment

    private fun fields(): LinearLayout = step()!!.requireView().findViewById(R.id.fieldsLL)!!

    /** Waits until a new step screen shows the fields of step [key]. */
    fun showsStep(key: String) = AppHarness.waitUntil(30_000) {
        val step = step()
        step != null && step !== left && flow.viewModel.currentStepKey == key && step.view != null && fields().childCount > 0
    }

    /** Picks the option [optionKey] in the dropdown of field [fieldKey]. */
    fun pick(fieldKey: String, optionKey: String) {
        val dropdown = fields().children.filterIsInstance<ReBindableView>().first { it.key == fieldKey } as DropdownView
        val spinner = dropdown.findViewById<Spinner>(R.id.spinner)!!
        spinner.setSelection((0 until spinner.count).first { (spinner.getItemAtPosition(it) as DropdownView.Option).id == optionKey })
        AppHarness.waitUntil { flow.viewModel.singleFieldsUserInput[fieldKey] == optionKey }
    }

    /** Presses Next, which the step enables only once its mandatory fields are valid. */
    fun next() {
        val button = step()!!.requireView().findViewById<View>(R.id.nextBtn)!!
        AppHarness.waitUntil { button.isEnabled }
        left = step()
        button.findViewById<View>(R.id.btn)!!.performClick()
    }
}
