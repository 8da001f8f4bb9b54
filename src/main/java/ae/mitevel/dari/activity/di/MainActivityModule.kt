/*
 * Builds MainActivityViewModel for the main activity. It hands the injected dependencies to
 * MainActivityViewModelFactory and resolves the view model through the activity's
 * ViewModelProvider. The module holds the activity, so the component builder must receive an
 * instance of this module before inject can run.
 */
package ae.mitevel.dari.activity.di

import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.activity.MainActivityViewModel
import ae.mitevel.dari.commons.analytic.manager.geofence.GeofenceAnalytic
import ae.mitevel.dari.commons.analytic.manager.login.LoginAnalytic
import ae.mitevel.dari.commons.analytic.manager.navigation.NavigationAnalytic
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.AppConfigRepo
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.core.usecase.user.IsUserLoggedInUseCase
import ae.mitevel.dari.livechat.LiveChatManager

import android.app.Application

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.flow.Flow

@Module
class MainActivityModule(
    private val activity: MainActivity
) {

    /**
     * A new factory is made on every call. ViewModelProvider still hands back the view model
     * already stored for this activity, so the factory builds it only the first time, and that
     * instance survives configuration changes.
     */
    @Provides
    fun provideViewModel(
        navigationAnalytic: NavigationAnalytic,
        loginAnalytic: LoginAnalytic,
        isUserLoggedInUseCase: IsUserLoggedInUseCase,
        tokenExpirationFlow: Flow<SingleEvent<Long>>,
        appConfigRepo: AppConfigRepo,
        loginRepo: LoginRepo,
        db: DariDatabase,
        liveChatManager: LiveChatManager,
        application: Application,
        keyValueDatabase: KeyValueDatabase,
        geofenceAnalytic: GeofenceAnalytic

    ): MainActivityViewModel {
        val factory = MainActivityViewModelFactory(
            navigationAnalytic = navigationAnalytic,
            loginAnalytic = loginAnalytic,
            db = db,
            isUserLoggedInUseCase = isUserLoggedInUseCase,
            tokenExpirationFlow = tokenExpirationFlow,
            appConfigRepo = appConfigRepo,
            loginRepo = loginRepo,
            liveChatManager = liveChatManager,
            application = application,
            keyValueDatabase = keyValueDatabase,
            geofenceAnalytic = geofenceAnalytic
        )
        // The lookup is keyed by the class in the activity's ViewModelStore, so a second call with
        // the same class returns the stored instance.
        return ViewModelProvider(activity, factory)[MainActivityViewModel::class.java]
    }
}
