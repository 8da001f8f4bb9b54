package ae.mitevel.dari.commons.views.application.fragment.editParty.di;

import ae.mitevel.dari.commons.views.application.fragment.editParty.EditPartyViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditPartyModule_ProvideViewModelFactory implements Factory<EditPartyViewModel> {
  public final EditPartyModule module;

  public EditPartyModule_ProvideViewModelFactory(EditPartyModule module) {
    this.module = module;
  }

  @Override
  public final EditPartyViewModel get() {
    EditPartyModule module = this.module;
    // View model factory generated for the module's inlined viewModel call
    EditPartyViewModelFactory factory =
        new EditPartyViewModelFactory(module);
    // Scoped to module.getFragment(): an EditPartyViewModel already in its ViewModelStore is reused and
    // the factory is skipped. A null result throws NullPointerException.
    EditPartyViewModel model = (EditPartyViewModel) new ViewModelProvider(module.getFragment(), factory)
        .get(EditPartyViewModel.class);
    Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
