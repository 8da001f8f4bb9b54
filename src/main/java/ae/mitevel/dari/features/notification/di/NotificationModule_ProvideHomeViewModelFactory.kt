/*
 * Dagger factory that gets NotificationViewModel from an AndroidX ViewModelProvider tied to the
 * module's fragment, so the instance lives in that fragment's ViewModelStore. The repository is
 * fetched first and captured by an anonymous factory, which runs only when the store has no
 * NotificationViewModel yet.
 */
package ae.mitevel.dari.features.notification.di

import ae.mitevel.dari.core.repos.notifications.NotificationRepo
import ae.mitevel.dari.features.notification.NotificationViewModel

import androidx.lifecycle.ViewModel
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
@Suppress(
    names = ["KotlinInternal", "KotlinInternalInJava", "cast", "deprecation", "nullness:initialization.field.uninitialized"]
)
public class NotificationModule_ProvideHomeViewModelFactory(
  private val module: NotificationModule,
  private val notificationRepoProvider: Provider<NotificationRepo>
) : Factory<NotificationViewModel> {
  public override fun `get`(): NotificationViewModel {
      // The repository is fetched on every get, even when the store already holds a view model and
      // the factory is never called.
      val notificationRepo = notificationRepoProvider.get()
      // View model scoped to the module's fragment, built from the repository.
      val factory = object : ViewModelProvider.Factory {
          // The cast assumes modelClass is NotificationViewModel, which is the only class
          // requested below.
          @Suppress("UNCHECKED_CAST")
          override fun <T : ViewModel> create(modelClass: Class<T>): T =
              NotificationViewModel(notificationRepo) as T
      }
      // ViewModelProvider.get returns the stored instance when one exists, so repeated calls for
      // the same fragment give the same view model. The check throws if the result is null.
      return Preconditions.checkNotNullFromProvides(
          ViewModelProvider(module.fragmentHome, factory).get(NotificationViewModel::class.java))
  }
}
