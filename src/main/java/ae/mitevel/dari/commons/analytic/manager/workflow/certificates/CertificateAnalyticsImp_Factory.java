/*
 * Supplies CertificateAnalyticsImp objects wired to the same four dependencies as the general
 * workflow analytics factory: CleverTap, Firebase Analytics, a language source and an event
 * date-time source. The Provider handles are captured once at construction. get() resolves them on
 * demand and builds a new instance on each call.
 */
package ae.mitevel.dari.commons.analytic.manager.workflow.certificates;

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
    "rawtypes"
})
public final class CertificateAnalyticsImp_Factory implements Factory<CertificateAnalyticsImp> {
  public final Provider<CleverTapAPI> cleverTapAPIProvider;

  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public final Provider<LanguageProvider> languageProvider;

  public final Provider<EventDateTimeProvider> eventDateTimeProvider;

  // Stores the handles without calling them. A dependency that cannot be supplied therefore causes
  // no failure here, only later in get().
  public CertificateAnalyticsImp_Factory(Provider<CleverTapAPI> cleverTapAPIProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<EventDateTimeProvider> eventDateTimeProvider) {
    this.cleverTapAPIProvider = cleverTapAPIProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.languageProvider = languageProvider;
    this.eventDateTimeProvider = eventDateTimeProvider;
  }

  @Override
  public CertificateAnalyticsImp get() {
    // There is no caching: two calls produce two distinct CertificateAnalyticsImp objects, even if
    // the providers return the same dependency instances.
    return new CertificateAnalyticsImp(cleverTapAPIProvider.get(), firebaseAnalyticsProvider.get(), languageProvider.get(), eventDateTimeProvider.get());
  }
}
