/*
 * Creates LeaseAnalyticImp objects, which need a WorkflowAnalytics instance on top of the
 * CleverTap, Firebase Analytics, language and date-time dependencies. Five Provider handles are
 * kept from construction. Each get() call resolves all five in constructor-argument order and
 * returns a new object.
 */
package ae.mitevel.dari.commons.analytic.manager.workflow.lease;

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
public final class LeaseAnalyticImp_Factory implements Factory<LeaseAnalyticImp> {
  public final Provider<CleverTapAPI> cleverTapAPIProvider;

  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public final Provider<LanguageProvider> languageProvider;

  public final Provider<EventDateTimeProvider> eventDateTimeProvider;

  // This fifth dependency is absent from the workflow and certificate factories. Which
  // implementation it yields depends on the binding that supplies this provider, not on this
  // class.
  public final Provider<WorkflowAnalytics> workflowAnalyticsProvider;

  public LeaseAnalyticImp_Factory(Provider<CleverTapAPI> cleverTapAPIProvider,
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
  public LeaseAnalyticImp get() {
    // Resolution order is CleverTap, Firebase, language, date-time, then workflow analytics. A
    // failure in any provider means no LeaseAnalyticImp is built.
    return new LeaseAnalyticImp(cleverTapAPIProvider.get(), firebaseAnalyticsProvider.get(), languageProvider.get(), eventDateTimeProvider.get(), workflowAnalyticsProvider.get());
  }
}
