package ae.mitevel.dari.features.application.mortgage.release.propertydetails.di

import ae.mitevel.dari.core.usecase.property.GetPropertyDetailsUseCase
import ae.mitevel.dari.features.application.mortgage.release.propertydetails.MortgagePropertyDetailsViewModel

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

/**
 * Supplies the property details view model from the module, with a fresh use case from its
 * provider on every get.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class MortgagePropertyDetailsModule_ProvideViewModelFactory(
    private val module: MortgagePropertyDetailsModule,
    private val getPropertyDetailsUseCaseProvider: Provider<GetPropertyDetailsUseCase>
) : Factory<MortgagePropertyDetailsViewModel> {
  override fun `get`(): MortgagePropertyDetailsViewModel =
    Preconditions.checkNotNullFromProvides(module.provideViewModel(getPropertyDetailsUseCaseProvider.get()))
}
