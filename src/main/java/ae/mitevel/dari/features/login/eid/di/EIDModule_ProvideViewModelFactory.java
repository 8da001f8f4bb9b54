/*
 * Supplies the EIDViewModel for injection by asking a ViewModelProvider, scoped to the module's
 * fragment, for that class, passing a fresh EIDViewModelFactory each time.
 */
package ae.mitevel.dari.features.login.eid.di;

import ae.mitevel.dari.features.login.eid.EIDViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EIDModule_ProvideViewModelFactory implements Factory<EIDViewModel> {
    public final EIDModule module;

    public EIDModule_ProvideViewModelFactory(EIDModule eIDModule) {
        this.module = eIDModule;
    }

    @Override
    public final EIDViewModel get() {
        EIDModule eIDModule = this.module;
        // Throws NullPointerException here if the module is null.
        eIDModule.getClass();
        EIDViewModelFactory factory = new EIDViewModelFactory();
        // The provider returns the instance already stored for that fragment when there is one, so
        // the new factory is used only on first creation.
        EIDViewModel eIDViewModel = (EIDViewModel) new ViewModelProvider(eIDModule.getFragment(), factory).get(EIDViewModel.class);
        // Throws NullPointerException if the provider ever returns null.
        Preconditions.checkNotNullFromProvides(eIDViewModel);
        return eIDViewModel;
    }
}
