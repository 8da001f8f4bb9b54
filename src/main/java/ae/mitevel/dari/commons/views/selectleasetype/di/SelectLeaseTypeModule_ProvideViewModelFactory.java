/*
 * Supplies a SelectLeaseTypeViewModel from the held module and rejects a null result with
 * NullPointerException. Each get asks the module again, so reuse of one instance depends on the
 * DoubleCheck wrapper the component adds.
 */
package ae.mitevel.dari.commons.views.selectleasetype.di;

import ae.mitevel.dari.commons.views.selectleasetype.SelectLeaseTypeViewModel;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectLeaseTypeModule_ProvideViewModelFactory implements Factory<SelectLeaseTypeViewModel> {
    public final SelectLeaseTypeModule module;

    public SelectLeaseTypeModule_ProvideViewModelFactory(SelectLeaseTypeModule module) {
        this.module = module;
    }

    @Override
    public final SelectLeaseTypeViewModel get() {
    // Dagger calls the module's @Provides method; it builds the view model with an explicit
    // ViewModelProvider.Factory.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel());
    }
}
