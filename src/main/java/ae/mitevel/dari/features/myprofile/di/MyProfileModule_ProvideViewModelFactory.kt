/*
 * Dagger factory that resolves six dependencies from their providers on every get call. It wraps
 * them, together with the module, in a MyProfileViewModelFactory and asks a ViewModelProvider
 * scoped to the module's fragment for MyProfileViewModel. The provider consults that factory only
 * when the fragment's store has no instance yet, so repeated calls return the same view model
 * while the fragment keeps it.
 */
package ae.mitevel.dari.features.myprofile.di

import ae.mitevel.dari.commons.analytic.manager.profile.ProfileAnalytics
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.features.myprofile.MyProfileViewModel
import ae.mitevel.dari.livechat.LiveChatManager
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
class MyProfileModule_ProvideViewModelFactory(
  private val module: MyProfileModule,
  private val userRepoProvider: Provider<UserRepo>,
  private val loginRepoProvider: Provider<LoginRepo>,
  private val taskRepoProvider: Provider<TaskRepo>,
  private val keyValueDatabaseProvider: Provider<KeyValueDatabase>,
  private val profileAnalyticsProvider: Provider<ProfileAnalytics>,
  private val liveChatManagerProvider: Provider<LiveChatManager>
) : Factory<MyProfileViewModel> {
  public override fun `get`(): MyProfileViewModel {
    val userRepo = userRepoProvider.`get`()
    val loginRepo = loginRepoProvider.`get`()
    val taskRepo = taskRepoProvider.`get`()
    val keyValueDatabase = keyValueDatabaseProvider.`get`()
    val profileAnalytics = profileAnalyticsProvider.`get`()
    val liveChatManager = liveChatManagerProvider.`get`()
    // Arguments follow MyProfileViewModelFactory's constructor order, where keyValueDatabase comes
    // before taskRepo, not the order the providers are read above.
    val factory = MyProfileViewModelFactory(userRepo, loginRepo, keyValueDatabase, taskRepo, module,
        profileAnalytics, liveChatManager)
    val model = ViewModelProvider(module.fragment, factory).get(MyProfileViewModel::class.java)
    // Dagger's check throws a NullPointerException if the result is null.
    return Preconditions.checkNotNullFromProvides(model)
  }
}
