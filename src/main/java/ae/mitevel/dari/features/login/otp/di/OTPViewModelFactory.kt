/*
 * Turns the fragment held by OTPModule into an OTPViewModel. create reads the fragment's arguments
 * bundle through FragmentArgumentsGetter and parses it with OTPFragmentArgs. It then passes the
 * login method and phone number along with the repositories and analytics.
 */
package ae.mitevel.dari.features.login.otp.di

import ae.mitevel.dari.commons.analytic.manager.login.LoginAnalytic
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.features.login.otp.OTPFragmentArgs
import ae.mitevel.dari.features.login.otp.OTPViewModel
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

// Builds the view model from the fragment's navigation arguments, whatever class is requested.
class OTPViewModelFactory(
    private val module: OTPModule,
    private val loginRepo: LoginRepo,
    private val taskRepo: TaskRepo,
    private val userRepo: UserRepo,
    private val loginAnalytic: LoginAnalytic
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // NavArgsLazy parses only when args is first read on the next line, so a missing or null
        // argument throws there.
        val args: OTPFragmentArgs by NavArgsLazy(OTPFragmentArgs::class, FragmentArgumentsGetter(module.fragment))
        val viewModel = OTPViewModel(args.loginMethod, args.phoneNumber, loginRepo, taskRepo, userRepo, loginAnalytic)
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}

private class FragmentArgumentsGetter(private val fragment: Fragment) : () -> Bundle {
    /**
     * A fragment created without arguments throws IllegalStateException here, before any key is
     * checked.
     */
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
