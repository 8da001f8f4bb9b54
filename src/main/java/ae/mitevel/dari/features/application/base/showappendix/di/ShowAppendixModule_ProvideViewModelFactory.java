/*
 * Supplies the ShowAppendixViewModel through a ViewModelProvider scoped to the module's fragment,
 * so the view model is stored with that fragment and reused for later lookups by the same class.
 */
package ae.mitevel.dari.features.application.base.showappendix.di;

import ae.mitevel.dari.features.application.base.showappendix.ShowAppendixViewModel;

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
        "rawtypes"
})
public final class ShowAppendixModule_ProvideViewModelFactory implements Factory<ShowAppendixViewModel> {
    public final ShowAppendixModule module;

    public ShowAppendixModule_ProvideViewModelFactory(ShowAppendixModule module) {
        this.module = module;
    }

    @Override
    public final ShowAppendixViewModel get() {
        // Unlike the dialog factories, the view model factory receives the whole module, so what
        // it builds can depend on module state; the store owner is module.fragment.
        ShowAppendixViewModelFactory factory = new ShowAppendixViewModelFactory(module);
        ShowAppendixViewModel viewModel = new ViewModelProvider(module.fragment, factory)
                .get(ShowAppendixViewModel.class);
        return Preconditions.checkNotNullFromProvides(viewModel);
    }
}
