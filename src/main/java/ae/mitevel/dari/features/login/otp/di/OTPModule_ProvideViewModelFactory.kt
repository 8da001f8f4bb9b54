/*
 * Supplies the OTP view model. It resolves four dependencies from their providers, wraps them in
 * OTPViewModelFactory and asks a ViewModelProvider scoped to the module's fragment.
 */
package ae.mitevel.dari.features.login.otp.di

import ae.mitevel.dari.commons.analytic.manager.login.LoginAnalytic
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.features.login.otp.OTPViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated

class OTPModule_ProvideViewModelFactory(
    val module: OTPModule,
    val loginRepoProvider: Provider<LoginRepo>,
    val userRepoProvider: Provider<UserRepo>,
    val taskRepoProvider: Provider<TaskRepo>,
    val loginAnalyticProvider: Provider<LoginAnalytic>
) : Factory<OTPViewModel> {

    override fun get(): OTPViewModel {
        val loginRepo = loginRepoProvider.get()
        val userRepo = userRepoProvider.get()
        val taskRepo = taskRepoProvider.get()
        val loginAnalytic = loginAnalyticProvider.get()
        val factory = OTPViewModelFactory(module, loginRepo, taskRepo, userRepo, loginAnalytic)
        // If the fragment's store already holds an OTPViewModel, that instance is returned and the
        // factory never runs. Every provider is still called on each get, and those results then
        // go unused.
        val viewModel = ViewModelProvider(module.fragment, factory).get(OTPViewModel::class.java)
        // Throws if the result is null, so callers never receive null.
        Preconditions.checkNotNullFromProvides(viewModel)
        return viewModel
    }
}
