/*
 * Dagger Factory that produces the Firebase Analytics client by passing the Context from
 * contextProvider to CleverTapModule.provideFirebaseAnalytic.
 */
package ae.mitevel.dari.commons.analytic.manager.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticModule_CleverTapModule_ProvideFirebaseAnalyticFactory implements Factory<FirebaseAnalytics> {
    public final AnalyticModule.CleverTapModule module;

    public final Provider<Context> contextProvider;

    public AnalyticModule_CleverTapModule_ProvideFirebaseAnalyticFactory(
            AnalyticModule.CleverTapModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Nothing is cached here, so each call runs the module method anew.
     * FirebaseAnalytics.getInstance itself returns one shared instance per app.
     */
    @Override
    public FirebaseAnalytics get() {
        return module.provideFirebaseAnalytic(contextProvider.get());
    }
}
