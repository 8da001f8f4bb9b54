/*
 * Creates MainActivityViewModel for ViewModelProvider from dependencies fixed at construction. The
 * factory only keeps references and builds the view model when create runs. ViewModelProvider
 * calls create only when no instance is stored yet for the owner.
 */
package ae.mitevel.dari.activity.di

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

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kotlinx.coroutines.flow.Flow

class MainActivityViewModelFactory(
    private val navigationAnalytic: NavigationAnalytic,
    private val loginAnalytic: LoginAnalytic,
    private val db: DariDatabase,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val tokenExpirationFlow: Flow<SingleEvent<Long>>,
    private val appConfigRepo: AppConfigRepo,
    private val loginRepo: LoginRepo,
    private val liveChatManager: LiveChatManager,
    private val application: Application,
    private val keyValueDatabase: KeyValueDatabase,
    private val geofenceAnalytic: GeofenceAnalytic

) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted: every call builds a MainActivityViewModel. The unchecked cast
     * to T holds only when the caller asks for that class, as provideViewModel does.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The field isUserLoggedInUseCase is passed under the view model's parameter name
        // isLoggedInUseCase; all other arguments keep their names.
        return MainActivityViewModel(
            navigationAnalytic = navigationAnalytic,
            loginAnalytic = loginAnalytic,
            db = db,
            isLoggedInUseCase = isUserLoggedInUseCase,
            tokenExpirationFlow = tokenExpirationFlow,
            appConfigRepo = appConfigRepo,
            loginRepo = loginRepo,
            liveChatManager = liveChatManager,
            application = application,
            keyValueDatabase = keyValueDatabase,
            geofenceAnalytic = geofenceAnalytic
        ) as T
    }
}
