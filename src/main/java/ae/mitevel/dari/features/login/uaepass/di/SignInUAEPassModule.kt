/*
 * Supplies SignInUAEPassViewModel to the feature component and ties it to the fragment passed into
 * the module's constructor.
 */
package ae.mitevel.dari.features.login.uaepass.di

import ae.mitevel.dari.commons.analytic.manager.login.LoginAnalytic
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.features.login.uaepass.FragmentSignInUAEPass
import ae.mitevel.dari.features.login.uaepass.SignInUAEPassViewModel

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class SignInUAEPassModule(val fragment: FragmentSignInUAEPass) {
    /**
     * This method is not scoped. However, ViewModelProvider keyed on the fragment returns the
     * existing instance while the fragment's ViewModelStore lives, so the factory only runs on
     * first creation; the factory receives this module so it can reach the fragment.
     */
    @Provides
    fun provideViewModel(
        loginRepo: LoginRepo,
        userRepo: UserRepo,
        taskRepo: TaskRepo,
        keyValueDatabase: KeyValueDatabase,
        loginAnalytic: LoginAnalytic,
    ): SignInUAEPassViewModel =
        ViewModelProvider(
            fragment,
            SignInUAEPassViewModelFactory(
                this, loginRepo, userRepo, taskRepo, keyValueDatabase, loginAnalytic
            )
        )[SignInUAEPassViewModel::class.java]
}
