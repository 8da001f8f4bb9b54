/*
 * Creates ServicesAnalyticsImp instances on demand for dependency injection. The constructor sets
 * the four provider fields once and they are final, so the factory's inputs never change
 * afterwards. get() queries all four and feeds their results, in declaration order, to a new
 * ServicesAnalyticsImp.
 */
package ae.mitevel.dari.commons.analytic.manager.services;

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
public final class ServicesAnalyticsImp_Factory implements Factory<ServicesAnalyticsImp> {
  public final Provider<CleverTapAPI> cleverTapAPIProvider;

  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public final Provider<LanguageProvider> languageProvider;

  /**
   * Supplies the event date-time source, which is the last argument passed to
   * ServicesAnalyticsImp.
   */
  public final Provider<EventDateTimeProvider> eventDateTimeProvider;

  public ServicesAnalyticsImp_Factory(Provider<CleverTapAPI> cleverTapAPIProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<EventDateTimeProvider> eventDateTimeProvider) {
    this.cleverTapAPIProvider = cleverTapAPIProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.languageProvider = languageProvider;
    this.eventDateTimeProvider = eventDateTimeProvider;
  }

  @Override
  public ServicesAnalyticsImp get() {
    // If any provider's get() throws, the exception propagates and no ServicesAnalyticsImp is
    // created. Providers later in the argument list are not consulted.
    return new ServicesAnalyticsImp(cleverTapAPIProvider.get(), firebaseAnalyticsProvider.get(), languageProvider.get(), eventDateTimeProvider.get());
  }
}
