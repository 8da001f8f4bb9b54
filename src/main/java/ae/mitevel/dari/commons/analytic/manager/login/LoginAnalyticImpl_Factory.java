/*
 * Produces login analytics objects for dependency injection. It keeps providers for the CleverTap
 * client, Firebase Analytics, the language source and the event date-time source. When get is
 * called, each provider is asked once, left to right, and the results become constructor arguments
 * of a brand-new instance, so nothing is cached between requests.
 */
package ae.mitevel.dari.commons.analytic.manager.login;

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
public final class LoginAnalyticImpl_Factory implements Factory<LoginAnalyticImpl> {
  public final Provider<CleverTapAPI> cleverTapAPIProvider;

  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public final Provider<LanguageProvider> languageProvider;

  public final Provider<EventDateTimeProvider> eventDateTimeProvider;

  // The providers are only recorded; none is invoked, so no analytics client is created by
  // constructing this factory.
  public LoginAnalyticImpl_Factory(Provider<CleverTapAPI> cleverTapAPIProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<EventDateTimeProvider> eventDateTimeProvider) {
    this.cleverTapAPIProvider = cleverTapAPIProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.languageProvider = languageProvider;
    this.eventDateTimeProvider = eventDateTimeProvider;
  }

  @Override
  public LoginAnalyticImpl get() {
    // Swapping two arguments here would break compilation only where their types differ, so the
    // order must follow the target constructor.
    return new LoginAnalyticImpl(cleverTapAPIProvider.get(), firebaseAnalyticsProvider.get(), languageProvider.get(), eventDateTimeProvider.get());
  }
}
