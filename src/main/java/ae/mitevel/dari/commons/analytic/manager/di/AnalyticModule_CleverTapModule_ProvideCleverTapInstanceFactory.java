/*
 * Dagger Factory that produces the CleverTap client by passing the Context from contextProvider to
 * CleverTapModule.provideCleverTapInstance.
 */
package ae.mitevel.dari.commons.analytic.manager.di;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticModule_CleverTapModule_ProvideCleverTapInstanceFactory implements Factory<CleverTapAPI> {
    public final AnalyticModule.CleverTapModule module;

    public final Provider<Context> contextProvider;

    public AnalyticModule_CleverTapModule_ProvideCleverTapInstanceFactory(
            AnalyticModule.CleverTapModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * The binding is unscoped, so each call reads the Context again and runs the module method
     * again with no caching. Any reuse of one instance rests on the CleverTap library.
     */
    @Override
    public CleverTapAPI get() {
        return module.provideCleverTapInstance(contextProvider.get());
    }
}
