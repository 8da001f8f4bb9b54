/*
 * Builds SignInUAEPassViewModel from three inputs: the fragment's navigation arguments, a check
 * for the installed UAE PASS app and the injected repositories. It ignores modelClass and always
 * returns that type through an unchecked cast.
 */
package ae.mitevel.dari.features.login.uaepass.di

import ae.mitevel.dari.commons.analytic.manager.login.LoginAnalytic
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.features.login.uaepass.FragmentSignInUAEPassArgs
import ae.mitevel.dari.features.login.uaepass.SignInUAEPassViewModel
import ae.mitevel.dari.features.login.uaepass.UAEPassLoginResponse

import android.content.pm.PackageManager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class SignInUAEPassViewModelFactory(
    private val module: SignInUAEPassModule,
    val loginRepo: LoginRepo,
    val userRepo: UserRepo,
    val taskRepo: TaskRepo,
    val keyValueDatabase: KeyValueDatabase,
    val loginAnalytic: LoginAnalytic
): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The navArgs delegate throws IllegalStateException if the fragment has no arguments when
        // it is first read below.
        val navArgs: FragmentSignInUAEPassArgs by module.fragment.navArgs()
        // Starts as true and becomes false only when the package lookup throws
        // NameNotFoundException.
        var isUAEInstalled = true

        // Checks whether the UAE PASS app is installed on the device
        try {
            // requireContext throws IllegalStateException if the fragment is not attached when
            // create runs.
            module.fragment.requireContext().packageManager.getPackageInfo("ae.uaepass.mainapp", 0)
        } catch (e: PackageManager.NameNotFoundException) {
            isUAEInstalled = false
        }

        val uaePassLoginResponse = UAEPassLoginResponse(
            url = navArgs.url,
            sessionDataKey = navArgs.sessionDataKey,
            relyingParty = navArgs.relyingParty
        )

        // modelClass is never checked; both callers request SignInUAEPassViewModel::class.java.
        return SignInUAEPassViewModel(isUAEInstalled, uaePassLoginResponse, loginRepo, userRepo, taskRepo, keyValueDatabase, loginAnalytic) as T
    }
}
