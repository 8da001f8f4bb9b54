/*
 * Builds the dependency graph that gives EditPartyFragment its view model from an EditPartyModule
 * alone, with no CoreComponent. build wraps the module's view model factory in DoubleCheck, so
 * inject hands out one shared instance per component.
 */
package ae.mitevel.dari.commons.views.application.fragment.editParty.di;

import ae.mitevel.dari.commons.views.application.fragment.editParty.EditPartyFragment;
import ae.mitevel.dari.commons.views.application.fragment.editParty.EditPartyViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
@DaggerGenerated
public final class DaggerEditPartyComponent {
  private DaggerEditPartyComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }


  public static final class Builder {
    public EditPartyModule editPartyModule;
    public Builder editPartyModule(EditPartyModule editPartyModule) {
      this.editPartyModule = Preconditions.checkNotNull(editPartyModule);
      return this;
    }


    /**
     * Throws IllegalStateException if editPartyModule was never set; a null argument would already
     * have failed in the setter.
     */
    public final EditPartyComponent build() {
      Preconditions.checkBuilderRequirement(this.editPartyModule, EditPartyModule.class);
      EditPartyModule editPartyModule = this.editPartyModule;
      EditPartyComponentImpl impl = new EditPartyComponentImpl();
      // The first get creates the view model through the module and caches it; later gets return
      // that same object.
      impl.provideViewModelProvider = DoubleCheck.provider(new EditPartyModule_ProvideViewModelFactory(editPartyModule));
      return impl;
    }
  }

  public static final class EditPartyComponentImpl implements EditPartyComponent {
    public Provider provideViewModelProvider;

    @Override
    public final void inject(EditPartyFragment fragment) {
      // Cast from the untyped provider; repeated injections through this component receive the
      // same view model.
      fragment.viewModel = (EditPartyViewModel) provideViewModelProvider.get();
    }
  }
}
