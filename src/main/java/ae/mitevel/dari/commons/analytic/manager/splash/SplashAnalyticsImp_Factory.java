/*
 * Builds SplashAnalyticsImp objects for dependency injection. It holds one provider for each of
 * the splash analytics manager's four collaborators and leaves all resolution to get(). Creating
 * the factory therefore touches neither CleverTap nor Firebase.
 */
package ae.mitevel.dari.commons.analytic.manager.splash;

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
public final class SplashAnalyticsImp_Factory implements Factory<SplashAnalyticsImp> {
  public final Provider<CleverTapAPI> cleverTapAPIProvider;

  /**
   * Resolved on every get(), so the Firebase Analytics instance is obtained when a
   * SplashAnalyticsImp is made, not when this factory is.
   */
  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public final Provider<LanguageProvider> languageProvider;

  public final Provider<EventDateTimeProvider> eventDateTimeProvider;

  public SplashAnalyticsImp_Factory(Provider<CleverTapAPI> cleverTapAPIProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<EventDateTimeProvider> eventDateTimeProvider) {
    this.cleverTapAPIProvider = cleverTapAPIProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.languageProvider = languageProvider;
    this.eventDateTimeProvider = eventDateTimeProvider;
  }

  @Override
  public SplashAnalyticsImp get() {
    // The four values are fetched in argument order, from CleverTap through date-time, and passed
    // straight to the constructor without checks.
    return new SplashAnalyticsImp(cleverTapAPIProvider.get(), firebaseAnalyticsProvider.get(), languageProvider.get(), eventDateTimeProvider.get());
  }
}
