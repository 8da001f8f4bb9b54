/*
 * Provides TasksAnalyticsImp instances to Dagger. Its constructor records four providers:
 * CleverTap, Firebase Analytics, language and event date-time. get() turns one value from each
 * into a new TasksAnalyticsImp.
 */
package ae.mitevel.dari.commons.analytic.manager.task;

import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider;
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TasksAnalyticsImp_Factory implements Factory<TasksAnalyticsImp> {
  /**
   * Named apiProvider but typed for CleverTapAPI; its value becomes the first TasksAnalyticsImp
   * argument.
   */
  public final Provider<CleverTapAPI> apiProvider;

  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public final Provider<LanguageProvider> languageProvider;

  public final Provider<EventDateTimeProvider> eventDateTimeProvider;

  public TasksAnalyticsImp_Factory(Provider<CleverTapAPI> apiProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<EventDateTimeProvider> eventDateTimeProvider) {
    // These are plain assignments with no validation, so get() uses whatever providers are passed
    // in as they are.
    this.apiProvider = apiProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.languageProvider = languageProvider;
    this.eventDateTimeProvider = eventDateTimeProvider;
  }

  @Override
  public TasksAnalyticsImp get() {
    // Returns a fresh object on every call. Any sharing of instances is decided by the providers
    // or an outer scope, not by this method.
    return new TasksAnalyticsImp(apiProvider.get(), firebaseAnalyticsProvider.get(), languageProvider.get(), eventDateTimeProvider.get());
  }
}
