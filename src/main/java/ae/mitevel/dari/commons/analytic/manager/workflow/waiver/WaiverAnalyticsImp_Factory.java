/*
 * Constructs WaiverAnalyticsImp objects on request and resolves five dependencies at that moment:
 * CleverTap, Firebase Analytics, a LanguageProvider, an EventDateTimeProvider and a
 * WorkflowAnalytics. The constructor records the providers without invoking them. get() is the
 * single point where they are queried.
 */
package ae.mitevel.dari.commons.analytic.manager.workflow.waiver;

import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider;
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;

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
public final class WaiverAnalyticsImp_Factory implements Factory<WaiverAnalyticsImp> {
  public final Provider<CleverTapAPI> cleverTapAPIProvider;

  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public final Provider<LanguageProvider> languageProvider;

  public final Provider<EventDateTimeProvider> eventDateTimeProvider;

  // Unlike the first four providers, this one supplies another analytics object, which get()
  // passes last to the WaiverAnalyticsImp constructor.
  public final Provider<WorkflowAnalytics> workflowAnalyticsProvider;

  public WaiverAnalyticsImp_Factory(Provider<CleverTapAPI> cleverTapAPIProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<EventDateTimeProvider> eventDateTimeProvider,
      Provider<WorkflowAnalytics> workflowAnalyticsProvider) {
    this.cleverTapAPIProvider = cleverTapAPIProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.languageProvider = languageProvider;
    this.eventDateTimeProvider = eventDateTimeProvider;
    this.workflowAnalyticsProvider = workflowAnalyticsProvider;
  }

  @Override
  public WaiverAnalyticsImp get() {
    // Returns a new WaiverAnalyticsImp on every call. An exception thrown by any provider surfaces
    // here before the constructor runs.
    return new WaiverAnalyticsImp(cleverTapAPIProvider.get(), firebaseAnalyticsProvider.get(), languageProvider.get(), eventDateTimeProvider.get(), workflowAnalyticsProvider.get());
  }
}
