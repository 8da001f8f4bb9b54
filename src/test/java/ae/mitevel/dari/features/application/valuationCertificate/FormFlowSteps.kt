package ae.mitevel.dari.features.application.valuationCertificate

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
 * Drives a form flow as its step screen does: signs in, opens the services hub on a property with
 * the service picked, then enters each step's input and presses next.
 */
object FormFlowSteps {

    fun openService(path: String, signIn: (MainActivity) -> Unit = LoginScreens::signInWithEid): MainActivity {
        val activity = LoginScreens.openLanding()
        signIn(activity)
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

    /** The fields of the step left by [next], until the next step's replace them. */
    private var left: Map<String, List<ApplicationField>>? = null

    /** The fields of step [key], once loaded. */
    fun stepFields(vm: CreateApplicationViewModel, key: String): List<ApplicationField> {
        AppHarness.waitUntil {
            vm.currentStepKey == key && !vm._stepFields.value.isNullOrEmpty() && vm._stepFields.value !== left
        }
        return vm._stepFields.value!!.values.flatten()
    }

    /**
     * Enters [values] (field key to input) and presses next; once the step is saved, the next
     * step's screen loads its fields (as its onStart does). On the last step next checks out.
     */
    fun next(vm: CreateApplicationViewModel, values: Map<String, Any?> = emptyMap()) {
        val index = vm.currentStepIndex
        val last = vm.isCheckoutStep()
        values.forEach { (key, value) -> vm.singleFieldsUserInput[key] = value }
        vm._event.value = vm.getSubmitStepDataRequest()
        if (last) return
        AppHarness.waitUntil { vm.currentStepIndex > index }
        left = vm._stepFields.value
        vm.loadStepFields()
    }
}
