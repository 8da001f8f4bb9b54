/*
 * Dagger factory for SelectProfessionalModule.provideViewModel. On each get call it reads the four
 * repositories from their providers, then builds the view model through a ViewModelProvider owned
 * by the module's fragment. It repeats the module method's steps instead of calling that method.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional.di

import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.features.application.professional.selectProfessional.SelectProfessionalViewModel

import androidx.lifecycle.ViewModelProvider

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SelectProfessionalModule_ProvideViewModelFactory(
  val module: SelectProfessionalModule,
  val lookUpsRepoProvider: Provider<LookUpsRepo>,
  val userRepoProvider: Provider<UserRepo>,
  val serviceRepoProvider: Provider<ServiceRepo>,
  val propertyRepoProvider: Provider<PropertyRepo>
) : Factory<SelectProfessionalViewModel> {
  override fun `get`(): SelectProfessionalViewModel {
    // Every provider is read on every get, even when the ViewModelProvider then returns an
    // existing view model.
    val lookUpsRepo = lookUpsRepoProvider.`get`()
    val userRepo = userRepoProvider.`get`()
    val serviceRepo = serviceRepoProvider.`get`()
    val propertyRepo = propertyRepoProvider.`get`()
    val viewModel = ViewModelProvider(module.fragment,
        SelectProfessionalViewModelFactory(lookUpsRepo, userRepo, serviceRepo, propertyRepo))
        .get(SelectProfessionalViewModel::class.java)
    // Throws if the result is null, because a Provides method is not marked nullable and may not
    // yield null.
    return Preconditions.checkNotNullFromProvides(viewModel)
  }
}
