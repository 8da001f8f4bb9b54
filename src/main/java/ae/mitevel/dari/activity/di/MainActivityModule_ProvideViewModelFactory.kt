/*
 * Supplies MainActivityViewModel to the component through Dagger's Factory interface. Each get()
 * pulls one value from every provider, in the order provideViewModel declares its parameters. It
 * passes them to the held module and checks the result before returning it. Nothing here caches
 * the result, so each get() asks every provider again.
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

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import kotlinx.coroutines.flow.Flow

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava"
)
/**
 * Holds the module instance and one Provider per parameter of provideViewModel; none is resolved
 * until get() is called.
 */
class MainActivityModule_ProvideViewModelFactory(
    private val `module`: MainActivityModule,
    private val navigationAnalyticProvider: Provider<NavigationAnalytic>,
    private val loginAnalyticProvider: Provider<LoginAnalytic>,
    private val isUserLoggedInUseCaseProvider: Provider<IsUserLoggedInUseCase>,
    private val tokenExpirationFlowProvider: Provider<Flow<SingleEvent<Long>>>,
    private val appConfigRepoProvider: Provider<AppConfigRepo>,
    private val loginRepoProvider: Provider<LoginRepo>,
    private val dbProvider: Provider<DariDatabase>,
    private val liveChatManagerProvider: Provider<LiveChatManager>,
    private val applicationProvider: Provider<Application>,
    private val keyValueDatabaseProvider: Provider<KeyValueDatabase>,
    private val geofenceAnalyticProvider: Provider<GeofenceAnalytic>
) : Factory<MainActivityViewModel> {
    /**
     * checkNotNullFromProvides throws a NullPointerException if provideViewModel returns null, so
     * a null never reaches the injected field. Providers are read left to right, so one that
     * throws stops the build before later ones run.
     */
    override fun get(): MainActivityViewModel = Preconditions.checkNotNullFromProvides(`module`.provideViewModel(navigationAnalyticProvider.get(), loginAnalyticProvider.get(), isUserLoggedInUseCaseProvider.get(), tokenExpirationFlowProvider.get(), appConfigRepoProvider.get(), loginRepoProvider.get(), dbProvider.get(), liveChatManagerProvider.get(), applicationProvider.get(), keyValueDatabaseProvider.get(), geofenceAnalyticProvider.get()))
}
