/*
 * Assembles an EIDComponent that injects an EIDViewModel into FragmentEID. Callers must give the
 * Builder both a CoreComponent and an EIDModule before calling build. build wraps the module's
 * view-model factory in a DoubleCheck provider, and inject reads that provider to set the
 * fragment's viewModel field.
 */
package ae.mitevel.dari.features.login.eid.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.features.login.eid.EIDViewModel;
import ae.mitevel.dari.features.login.eid.FragmentEID;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerEIDComponent {

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
        public CoreComponent coreComponent;
        public EIDModule eIDModule;

      public Builder coreComponent(CoreComponent coreComponent) {
        // A null argument fails here with a NullPointerException rather than later at build time.
        this.coreComponent = Preconditions.checkNotNull(coreComponent);
        return this;
      }

      public Builder eIDModule(EIDModule eIDModule) {
        this.eIDModule = Preconditions.checkNotNull(eIDModule);
        return this;
      }

        public final EIDComponent build() {
            // Throws IllegalStateException if either setter was never called.
            Preconditions.checkBuilderRequirement(this.eIDModule, EIDModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            EIDModule eIDModule = this.eIDModule;
            EIDComponentImpl eIDComponentImpl = new EIDComponentImpl();
            // DoubleCheck caches the first result, so repeated inject calls on one component hand
            // out the same view model instance.
            eIDComponentImpl.provideViewModelProvider = DoubleCheck.provider(new EIDModule_ProvideViewModelFactory(eIDModule));
            return eIDComponentImpl;
        }
    }

    public static final class EIDComponentImpl implements EIDComponent {
        public Provider provideViewModelProvider;

        @Override // ae.mitevel.dari.features.login.eid.di.EIDComponent
        public final void inject(FragmentEID fragmentEID) {
            fragmentEID.viewModel = (EIDViewModel) this.provideViewModelProvider.get();
        }
    }
}
