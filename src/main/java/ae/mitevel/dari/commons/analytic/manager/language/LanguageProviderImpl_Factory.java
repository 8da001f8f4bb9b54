/*
 * Supplies language provider objects by holding a provider of the Android Context and, on each
 * get, building a new instance around the Context it returns.
 */
package ae.mitevel.dari.commons.analytic.manager.language;

import android.content.Context;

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
public final class LanguageProviderImpl_Factory implements Factory<LanguageProviderImpl> {
  public final Provider<Context> contextProvider;

  public LanguageProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageProviderImpl get() {
    // The Context is fetched at call time, not at construction.
    return new LanguageProviderImpl(contextProvider.get());
  }
}
