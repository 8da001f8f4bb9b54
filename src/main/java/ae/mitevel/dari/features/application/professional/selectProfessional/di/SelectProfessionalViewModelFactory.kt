/*
 * Creates SelectProfessionalViewModel on behalf of a ViewModelProvider. It holds the four
 * repositories until the provider needs a new instance.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional.di

import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.features.application.professional.selectProfessional.SelectProfessionalViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SelectProfessionalViewModelFactory(
    private val lookUpsRepo: LookUpsRepo,
    private val userRepo: UserRepo,
    private val serviceRepo: ServiceRepo,
    private val propertyRepo: PropertyRepo
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted. The result is always a new SelectProfessionalViewModel, given
     * the four repositories in constructor order and cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SelectProfessionalViewModel(
            lookUpsRepo,
            userRepo,
            serviceRepo,
            propertyRepo
        ) as T
    }
}
