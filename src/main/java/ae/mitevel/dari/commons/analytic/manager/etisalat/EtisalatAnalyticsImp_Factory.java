/*
 * Builds the analytics object for dependency injection from four providers: the CleverTap client,
 * Firebase Analytics, a language provider and an event date-time provider. The constructor only
 * keeps the providers. get resolves each one and passes the four values into a new instance, so no
 * dependency is fetched before get runs.
 */
package ae.mitevel.dari.commons.analytic.manager.etisalat;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EtisalatAnalyticsImp_Factory implements Factory<EtisalatAnalyticsImp> {
  public final Provider<CleverTapAPI> apiProvider;

  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public final Provider<LanguageProvider> languageProvider;

  public final Provider<EventDateTimeProvider> eventDateTimeProvider;

  // Nothing is checked here: a null provider is accepted and only fails with a
  // NullPointerException once get calls it.
  public EtisalatAnalyticsImp_Factory(Provider<CleverTapAPI> apiProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<EventDateTimeProvider> eventDateTimeProvider) {
    this.apiProvider = apiProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.languageProvider = languageProvider;
    this.eventDateTimeProvider = eventDateTimeProvider;
  }

  @Override
  public EtisalatAnalyticsImp get() {
    // Each call yields a new object, and Java evaluates arguments left to right, so the providers
    // are queried in constructor order.
    return new EtisalatAnalyticsImp(apiProvider.get(), firebaseAnalyticsProvider.get(), languageProvider.get(), eventDateTimeProvider.get());
  }
}
