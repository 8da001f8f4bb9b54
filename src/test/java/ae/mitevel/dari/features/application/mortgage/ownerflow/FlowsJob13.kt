package ae.mitevel.dari.features.application

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.features.application.base.CreateApplicationFragment
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.login.LoginScreens
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment

/**
 * Drives a form flow the way its step screen does: signs in, opens the services hub on a property
 * or contract with the service picked, then fills each step's fields and presses next.
 */
object FlowsJob13 {

    fun openService(path: String): MainActivity {
        val activity = LoginScreens.openLanding()
        LoginScreens.signInWithEid(activity)
        AppHarness.navController(activity).navigate(Uri.parse("dari://www.dari.com/subservices/$path"))
        return activity
    }

    fun viewModel(activity: MainActivity, destination: Int): CreateApplicationViewModel {
        LoginScreens.waitFor(activity, destination)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
        lateinit var fragment: CreateApplicationFragment
        AppHarness.waitUntil {
            (host.childFragmentManager.primaryNavigationFragment as? CreateApplicationFragment)?.also { fragment = it } != null
        }
        return fragment.viewModel
    }

    /** The fields of the current step, once the step [key] is loaded. */
    fun stepFields(vm: CreateApplicationViewModel, key: String): List<ApplicationField> {
        try {
            AppHarness.waitUntil { vm.currentStepKey == key && !vm._stepFields.value.isNullOrEmpty() }
        } catch (e: IllegalStateException) {
            throw AssertionError("step $key not reached: steps=${vm.steps.value?.map { it.key }} current=" +
                "${runCatching { vm.currentStepKey }.getOrNull()} state=${vm._state.value} fields=${vm._stepFields.value?.keys}", e)
        }
        return vm._stepFields.value!!.values.flatten()
    }

    /** Enters [values] (field key to input) as the step screen does and presses next. */
    fun next(vm: CreateApplicationViewModel, values: Map<String, Any?> = emptyMap()) {
        values.forEach { (key, value) -> vm.singleFieldsUserInput[key] = value }
        vm._event.value = vm.getSubmitStepDataRequest()
    }
}
