/*
 * Builds WorkflowAnalyticsImp objects from four dependencies: a CleverTapAPI client, a
 * FirebaseAnalytics instance, a LanguageProvider and an EventDateTimeProvider. The constructor
 * only stores the four Provider handles, so nothing is resolved until get() runs. Each get() call
 * queries every provider again and constructs a new object.
 */
package ae.mitevel.dari.commons.analytic.manager.workflow;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkflowAnalyticsImp_Factory implements Factory<WorkflowAnalyticsImp> {
  public final Provider<CleverTapAPI> cleverTapAPIProvider;

  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public final Provider<LanguageProvider> languageProvider;

  public final Provider<EventDateTimeProvider> eventDateTimeProvider;

  public WorkflowAnalyticsImp_Factory(Provider<CleverTapAPI> cleverTapAPIProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<EventDateTimeProvider> eventDateTimeProvider) {
    this.cleverTapAPIProvider = cleverTapAPIProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.languageProvider = languageProvider;
    this.eventDateTimeProvider = eventDateTimeProvider;
  }

  @Override
  public WorkflowAnalyticsImp get() {
    // Java evaluates these arguments left to right, so CleverTap is resolved first and the date
    // provider last. An exception from any provider stops construction and reaches the caller.
    return new WorkflowAnalyticsImp(cleverTapAPIProvider.get(), firebaseAnalyticsProvider.get(), languageProvider.get(), eventDateTimeProvider.get());
  }
}
