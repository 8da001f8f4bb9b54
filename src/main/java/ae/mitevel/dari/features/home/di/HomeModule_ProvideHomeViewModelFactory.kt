/*
 * Resolves HomeViewModel through the Android ViewModel machinery instead of calling its
 * constructor directly. On get(), it pulls one instance from each dependency provider and wraps
 * them, with the module, in a HomeViewModelFactory. It then asks a ViewModelProvider scoped to the
 * module's FragmentHome for the view model.
 */
package ae.mitevel.dari.features.home.di

import ae.mitevel.dari.cleverTapGeofence.utils.GeofenceInterface
import ae.mitevel.dari.commons.analytic.manager.home.HomeAnalytic
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.AppConfigRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.home.HomeLandingRepo
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinkRedirectAfterLoginInterface
import ae.mitevel.dari.features.home.ui.HomeViewModel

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
class HomeModule_ProvideHomeViewModelFactory(
    val `module`: HomeModule,
    val homeLandingRepoProvider: Provider<HomeLandingRepo>,
    val userRepoProvider: Provider<UserRepo>,
    val appConfigRepoProvider: Provider<AppConfigRepo>,
    val keyValueDatabaseProvider: Provider<KeyValueDatabase>,
    val homeAnalyticProvider: Provider<HomeAnalytic>,
    val redirectAfterLoginInterfaceProvider:
        Provider<DeepLinkRedirectAfterLoginInterface>,
    val geofenceInterfaceProvider: Provider<GeofenceInterface>,
) : Factory<HomeViewModel> {
    /**
     * Every provider is queried on every call, even when the fragment already holds a view model
     * and the new factory goes unused.
     */
    override fun `get`(): HomeViewModel {
        val homeLandingRepo = homeLandingRepoProvider.get()
        val userRepo = userRepoProvider.get()
        val appConfigRepo = appConfigRepoProvider.get()
        val keyValueDatabase = keyValueDatabaseProvider.get()
        val homeAnalytic = homeAnalyticProvider.get()
        val redirectAfterLoginInterface = redirectAfterLoginInterfaceProvider.get()
        val geofenceInterface = geofenceInterfaceProvider.get()
        // The constructor order differs from the field order: keyValueDatabase and module come
        // before appConfigRepo.
        val factory = HomeViewModelFactory(homeLandingRepo, userRepo, keyValueDatabase, module,
            appConfigRepo, homeAnalytic, redirectAfterLoginInterface, geofenceInterface)
        // The fragment's ViewModelStore hands back an existing HomeViewModel if there is one, so a
        // configuration change reuses it. A null result throws rather than being injected.
        return Preconditions.checkNotNullFromProvides(
            ViewModelProvider(module.fragmentHome, factory).get(HomeViewModel::class.java))
    }
}
