/*
 * Adapts AddRepresentativeModule.provideViewModel to Dagger's Factory interface. Each get() takes
 * a DRCRepo from its provider and asks the module for the view model. The factory holds no
 * instance itself, so any reuse comes from the ViewModelProvider inside the module.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog.di

import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog.AddRepresentativeViewModel

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
class AddRepresentativeModule_ProvideViewModelFactory(
    private val module: AddRepresentativeModule,
    private val drcRepoProvider: Provider<DRCRepo>
) : Factory<AddRepresentativeViewModel> {
    override fun get(): AddRepresentativeViewModel {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(drcRepoProvider.get()))
    }
}
