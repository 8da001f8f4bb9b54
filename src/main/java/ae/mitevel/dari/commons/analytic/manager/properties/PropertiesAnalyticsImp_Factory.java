/*
 * Hands out PropertiesAnalyticsImp objects through Dagger's Factory interface, using the same four
 * inputs as the other analytics managers here: CleverTap, Firebase Analytics, language and event
 * date-time providers. Nothing is resolved in the constructor. All resolution waits for get(), the
 * only method that does work.
 */
package ae.mitevel.dari.commons.analytic.manager.properties;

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
public final class PropertiesAnalyticsImp_Factory implements Factory<PropertiesAnalyticsImp> {
  /**
   * This is kept as a Provider rather than a CleverTapAPI, so the provider is consulted again on
   * every get() instead of a client being captured once.
   */
  public final Provider<CleverTapAPI> cleverTapAPIProvider;

  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public final Provider<LanguageProvider> languageProvider;

  public final Provider<EventDateTimeProvider> eventDateTimeProvider;

  public PropertiesAnalyticsImp_Factory(Provider<CleverTapAPI> cleverTapAPIProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<EventDateTimeProvider> eventDateTimeProvider) {
    this.cleverTapAPIProvider = cleverTapAPIProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.languageProvider = languageProvider;
    this.eventDateTimeProvider = eventDateTimeProvider;
  }

  @Override
  public PropertiesAnalyticsImp get() {
    // Every call builds a separate PropertiesAnalyticsImp. Two calls give two objects, even if the
    // providers hand back shared dependencies.
    return new PropertiesAnalyticsImp(cleverTapAPIProvider.get(), firebaseAnalyticsProvider.get(), languageProvider.get(), eventDateTimeProvider.get());
  }
}
