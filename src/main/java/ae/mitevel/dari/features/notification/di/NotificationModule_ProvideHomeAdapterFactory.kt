/*
 * Dagger factory for NotificationsAdapter. On each call it wraps the view model that the injected
 * provider returns in a new adapter. The module is kept as a field but not read.
 */
package ae.mitevel.dari.features.notification.di

import ae.mitevel.dari.features.notification.NotificationViewModel
import ae.mitevel.dari.features.notification.NotificationsAdapter

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Suppress(
    names = ["KotlinInternal", "KotlinInternalInJava", "cast", "deprecation", "nullness:initialization.field.uninitialized"]
)
public class NotificationModule_ProvideHomeAdapterFactory(
  private val module: NotificationModule,
  private val viewModelProvider: Provider<NotificationViewModel>
) : Factory<NotificationsAdapter> {
  /**
   * Every call constructs a new adapter. The provider is asked for the view model each time.
   */
  public override fun `get`(): NotificationsAdapter =
      NotificationsAdapter(viewModelProvider.get())
}
