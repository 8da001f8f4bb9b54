/*
 * Produces ServicePreValidationAnalyticAnalyticsImp objects for Dagger from a CleverTap client,
 * Firebase Analytics, a language provider and an event date-time provider. The CleverTap provider
 * is named apiProvider here, but it fills the same first-argument slot as in the sibling
 * factories. get() resolves all four providers each time it runs.
 */
package ae.mitevel.dari.commons.analytic.manager.servicesprevalidation;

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
public final class ServicePreValidationAnalyticAnalyticsImp_Factory implements Factory<ServicePreValidationAnalyticAnalyticsImp> {
  public final Provider<CleverTapAPI> apiProvider;

  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public final Provider<LanguageProvider> languageProvider;

  public final Provider<EventDateTimeProvider> eventDateTimeProvider;

  public ServicePreValidationAnalyticAnalyticsImp_Factory(Provider<CleverTapAPI> apiProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<EventDateTimeProvider> eventDateTimeProvider) {
    // Callers must pass the providers in this order. Each parameter has a distinct type, so a
    // misordered call fails to compile rather than silently swapping dependencies.
    this.apiProvider = apiProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.languageProvider = languageProvider;
    this.eventDateTimeProvider = eventDateTimeProvider;
  }

  @Override
  public ServicePreValidationAnalyticAnalyticsImp get() {
    // Results are not cached; each call returns a distinct instance built from freshly fetched
    // provider values.
    return new ServicePreValidationAnalyticAnalyticsImp(apiProvider.get(), firebaseAnalyticsProvider.get(), languageProvider.get(), eventDateTimeProvider.get());
  }
}
