/*
 * ViewModelProvider.Factory that builds HomeViewModel from its stored dependencies plus a
 * ResourcesLoader made from the host fragment's context.
 */
package ae.mitevel.dari.features.home.di

import ae.mitevel.dari.cleverTapGeofence.utils.GeofenceInterface
import ae.mitevel.dari.commons.analytic.manager.home.HomeAnalytic
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.AppConfigRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.home.HomeLandingRepo
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinkRedirectAfterLoginInterface
import ae.mitevel.dari.features.home.ui.HomeViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HomeViewModelFactory(
	val homeLandingRepo: HomeLandingRepo,
	val userRepo: UserRepo,
	val keyValueDatabase: KeyValueDatabase,
	val module: HomeModule,
	val appConfigRepo: AppConfigRepo,
	val homeAnalytic: HomeAnalytic,
	val redirectAfterLoginInterface: DeepLinkRedirectAfterLoginInterface?,
	val geofenceInterface: GeofenceInterface?
) : ViewModelProvider.Factory {
	/**
	 * modelClass is not consulted, and the HomeViewModel is cast to T. requireContext throws
	 * IllegalStateException if the fragment is not attached when the view model is first created.
	 * Both nullable dependencies pass through unchanged.
	 */
	override fun <T : ViewModel> create(modelClass: Class<T>): T =
		HomeViewModel(
			homeLandingRepo,
			userRepo,
			keyValueDatabase,
			ResourcesLoader(module.fragmentHome.requireContext()),
			appConfigRepo,
			homeAnalytic,
			redirectAfterLoginInterface,
			geofenceInterface
		) as T
}
