/*
 * Produces the SubPMAValidationsViewModel for the module's fragment through the AndroidX
 * ViewModelProvider. The instance is therefore scoped to that fragment's ViewModelStore rather
 * than newly built on each call.
 */
package ae.mitevel.dari.features.application.addpma.validation.subpma.di;

import ae.mitevel.dari.features.application.addpma.validation.subpma.SubPMAValidationsViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SubPMAValidationsModule_ProvideViewModelFactory implements Factory<SubPMAValidationsViewModel> {
    public final SubPMAValidationsModule module;

    public SubPMAValidationsModule_ProvideViewModelFactory(SubPMAValidationsModule subPMAValidationsModule) {
        this.module = subPMAValidationsModule;
    }

    @Override
    public final SubPMAValidationsViewModel get() {
        SubPMAValidationsModule subPMAValidationsModule = this.module;
        // A null module fails here with a NullPointerException, before any view-model factory is
        // created.
        subPMAValidationsModule.getClass();
        SubPMAValidationsViewModelFactory factory = new SubPMAValidationsViewModelFactory(subPMAValidationsModule);
        // ViewModelProvider returns the view model already stored for this fragment when one
        // exists, and asks the factory to create one only otherwise.
        SubPMAValidationsViewModel subPMAValidationsViewModel = (SubPMAValidationsViewModel) new ViewModelProvider(subPMAValidationsModule.getFragment(), factory)
                .get(SubPMAValidationsViewModel.class);
        // Throws NullPointerException if ViewModelProvider yields null, so a provider never hands
        // out null.
        Preconditions.checkNotNullFromProvides(subPMAValidationsViewModel);
        return subPMAValidationsViewModel;
    }
}
