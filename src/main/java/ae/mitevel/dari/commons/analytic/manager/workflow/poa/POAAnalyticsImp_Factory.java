/*
 * Assembles POAAnalyticsImp objects from CleverTap, Firebase Analytics, language and event-time
 * providers plus a WorkflowAnalytics provider, the same set the lease, PMA and waiver factories
 * use. The providers are stored once as public final fields. get() is the only place they are
 * called, once each per invocation.
 */
package ae.mitevel.dari.commons.analytic.manager.workflow.poa;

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
public final class POAAnalyticsImp_Factory implements Factory<POAAnalyticsImp> {
  public final Provider<CleverTapAPI> cleverTapAPIProvider;

  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public final Provider<LanguageProvider> languageProvider;

  public final Provider<EventDateTimeProvider> eventDateTimeProvider;

  // Supplies the WorkflowAnalytics object passed as the last constructor argument of
  // POAAnalyticsImp.
  public final Provider<WorkflowAnalytics> workflowAnalyticsProvider;

  public POAAnalyticsImp_Factory(Provider<CleverTapAPI> cleverTapAPIProvider,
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
  public POAAnalyticsImp get() {
    // Every call resolves all five providers anew, left to right, and hands the results to a new
    // POAAnalyticsImp. Nothing from earlier calls is reused.
    return new POAAnalyticsImp(cleverTapAPIProvider.get(), firebaseAnalyticsProvider.get(), languageProvider.get(), eventDateTimeProvider.get(), workflowAnalyticsProvider.get());
  }
}
