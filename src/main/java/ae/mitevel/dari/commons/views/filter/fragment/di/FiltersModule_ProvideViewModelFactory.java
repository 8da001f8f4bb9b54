/*
 * Supplies a FiltersViewModel by passing the module's fragment to
 * FragmentExtKt.mainFiltersViewModel. Each get call asks again, so caching comes only from the
 * component's DoubleCheck wrapper.
 */
package ae.mitevel.dari.commons.views.filter.fragment.di;

import ae.mitevel.dari.commons.views.filter.fragment.FiltersViewModel;
import ae.mitevel.dari.commons.views.utils.FragmentExtKt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FiltersModule_ProvideViewModelFactory implements Factory<FiltersViewModel> {
    public final FiltersModule module;

    public FiltersModule_ProvideViewModelFactory(FiltersModule module) {
        this.module = module;
    }

    @Override
    public final FiltersViewModel get() {
        FiltersViewModel viewModel = FragmentExtKt.mainFiltersViewModel(module.getFragment());
        // Fails with NullPointerException when the helper returns null, so injection never stores
        // a null view model.
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
