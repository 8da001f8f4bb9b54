/*
 * Builds an ApplicationsAnalyticImp from four providers held by the factory. The constructor only
 * stores them, and no value is asked for until get(). get() then calls each provider once, in the
 * order CleverTapAPI, FirebaseAnalytics, LanguageProvider, EventDateTimeProvider, and passes the
 * results positionally to the ApplicationsAnalyticImp constructor.
 */
package ae.mitevel.dari.commons.analytic.manager.application;

import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider;
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies ApplicationsAnalyticImp to Dagger. The scope metadata is empty, so this factory never caches;
 * every get() yields a separate instance.
 */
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
public final class ApplicationsAnalyticImp_Factory implements Factory<ApplicationsAnalyticImp> {
  // The fields hold providers, not instances, so what get() receives depends on the scope each
  // provider applies.
  public final Provider<CleverTapAPI> cleverTapAPIProvider;

  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public final Provider<LanguageProvider> languageProvider;

  public final Provider<EventDateTimeProvider> eventDateTimeProvider;

  public ApplicationsAnalyticImp_Factory(Provider<CleverTapAPI> cleverTapAPIProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<EventDateTimeProvider> eventDateTimeProvider) {
    // Storing does not call the providers, so creating the factory never builds a dependency.
    this.cleverTapAPIProvider = cleverTapAPIProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.languageProvider = languageProvider;
    this.eventDateTimeProvider = eventDateTimeProvider;
  }

  @Override
  public ApplicationsAnalyticImp get() {
    // If a provider hands out one shared object, every ApplicationsAnalyticImp gets that same
    // dependency instance.
    return new ApplicationsAnalyticImp(cleverTapAPIProvider.get(), firebaseAnalyticsProvider.get(), languageProvider.get(), eventDateTimeProvider.get());
  }
}
