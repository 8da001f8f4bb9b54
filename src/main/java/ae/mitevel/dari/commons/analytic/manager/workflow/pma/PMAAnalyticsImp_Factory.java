/*
 * Produces PMAAnalyticsImp objects from five dependencies: CleverTap, Firebase Analytics, a
 * LanguageProvider, an EventDateTimeProvider and a WorkflowAnalytics. It holds one Provider per
 * dependency and defers every lookup to get(). get() builds a new instance on each call.
 */
package ae.mitevel.dari.commons.analytic.manager.workflow.pma;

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
public final class PMAAnalyticsImp_Factory implements Factory<PMAAnalyticsImp> {
  public final Provider<CleverTapAPI> cleverTapAPIProvider;

  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public final Provider<LanguageProvider> languageProvider;

  public final Provider<EventDateTimeProvider> eventDateTimeProvider;

  public final Provider<WorkflowAnalytics> workflowAnalyticsProvider;

  // Accepts the providers without null checks. A null handle is only noticed when get()
  // dereferences it, as a NullPointerException.
  public PMAAnalyticsImp_Factory(Provider<CleverTapAPI> cleverTapAPIProvider,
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
  public PMAAnalyticsImp get() {
    // Each call builds a separate PMAAnalyticsImp. Whether the injected dependencies are shared
    // between those objects is decided by the providers, not by this factory.
    return new PMAAnalyticsImp(cleverTapAPIProvider.get(), firebaseAnalyticsProvider.get(), languageProvider.get(), eventDateTimeProvider.get(), workflowAnalyticsProvider.get());
  }
}
