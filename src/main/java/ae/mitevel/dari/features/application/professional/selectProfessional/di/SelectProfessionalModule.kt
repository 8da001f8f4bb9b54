/*
 * Supplies the select-professional view model to Dagger. The module keeps the fragment it was
 * built with. provideViewModel takes four repositories from the graph, wraps them in
 * SelectProfessionalViewModelFactory and asks a ViewModelProvider owned by that fragment for the
 * instance.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional.di

import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.features.application.professional.selectProfessional.FragmentSelectProfessional
import ae.mitevel.dari.features.application.professional.selectProfessional.SelectProfessionalViewModel

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class SelectProfessionalModule(val fragment: FragmentSelectProfessional) {
    @Provides
    fun provideViewModel(
        lookUpsRepo: LookUpsRepo,
        userRepo: UserRepo,
        serviceRepo: ServiceRepo,
        propertyRepo: PropertyRepo
    ): SelectProfessionalViewModel {
        // ViewModelProvider returns the view model already stored for this fragment when one
        // exists. In that case the factory is not called and the repositories passed here are not
        // used.
        return ViewModelProvider(
            fragment,
            SelectProfessionalViewModelFactory(
                lookUpsRepo,
                userRepo,
                serviceRepo,
                propertyRepo
            )
        ).get(SelectProfessionalViewModel::class.java)
    }
}
