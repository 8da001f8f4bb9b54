/*
 * Builds the component that injects a SelectLeaseTypeFragment with its SelectLeaseTypeViewModel.
 * The Builder collects a CoreComponent and a SelectLeaseTypeModule; each setter throws on null,
 * and build throws IllegalStateException when either was not set, checking the module first. Only
 * the module is used to create the view model, and its factory is wrapped so the instance is made
 * once and reused.
 */
package ae.mitevel.dari.commons.views.selectleasetype.di;

import ae.mitevel.dari.commons.views.selectleasetype.SelectLeaseTypeFragment;
import ae.mitevel.dari.commons.views.selectleasetype.SelectLeaseTypeViewModel;
import ae.mitevel.dari.core.di.CoreComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerSelectLeaseTypeComponent {
  private DaggerSelectLeaseTypeComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

    public static final class Builder {
        public CoreComponent coreComponent;

        public SelectLeaseTypeModule selectLeaseTypeModule;
    public Builder coreComponent(CoreComponent coreComponent) {
      // Rejects null at once so build never sees a null core component.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder selectLeaseTypeModule(SelectLeaseTypeModule selectLeaseTypeModule) {
      this.selectLeaseTypeModule = Preconditions.checkNotNull(selectLeaseTypeModule);
      return this;
    }


        public final SelectLeaseTypeComponent build() {
            // The module is validated before the core component, so a builder missing both reports
            // SelectLeaseTypeModule.
            Preconditions.checkBuilderRequirement(this.selectLeaseTypeModule, SelectLeaseTypeModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            SelectLeaseTypeComponentImpl selectLeaseTypeComponentImpl = new SelectLeaseTypeComponentImpl();
            // The wrapped factory runs on the first get only; later gets return the cached view
            // model.
            selectLeaseTypeComponentImpl.provideViewModelProvider = DoubleCheck.provider(new SelectLeaseTypeModule_ProvideViewModelFactory(this.selectLeaseTypeModule));
            return selectLeaseTypeComponentImpl;
        }
    }

    public static final class SelectLeaseTypeComponentImpl implements SelectLeaseTypeComponent {
        public Provider<SelectLeaseTypeViewModel> provideViewModelProvider;

        @Override
        public final void inject(SelectLeaseTypeFragment fragment) {
            // Every fragment injected through this component receives that one shared view model.
            fragment.viewModel = provideViewModelProvider.get();
        }
    }
}
