/*
 * Dagger module tied to one fragment that builds the broker registration view model from seven
 * repositories. provideViewModel passes the module and the repositories to
 * BrokerRegistrationViewModelFactory. It then asks a ViewModelProvider owned by the fragment.
 * Repeated calls while the fragment's ViewModelStore lives therefore return the same instance, and
 * the factory runs only the first time.
 */
package ae.mitevel.dari.features.application.brokerregisterations.di

import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.professional.ProfessionalRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.features.application.brokerregisterations.BrokerRegistrationViewModel
import ae.mitevel.dari.features.application.brokerregisterations.FragmentBrokerRegistration

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class BrokerRegistrationModule(val fragment: FragmentBrokerRegistration) {
    @Provides
    fun provideViewModel(
        professionalRepo: ProfessionalRepo,
        lookUpsRepo: LookUpsRepo,
        userRepo: UserRepo,
        loginRepo: LoginRepo,
        serviceRepo: ServiceRepo,
        propertyRepo: PropertyRepo,
        applicationReviewRepo: ApplicationReviewRepo
    ): BrokerRegistrationViewModel {
        // The module itself is passed so the factory can reach the fragment later for its
        // arguments and activity. The factory takes the review repository second, unlike this
        // method's parameter order.
        val viewModelFactory = BrokerRegistrationViewModelFactory(
            this, professionalRepo, applicationReviewRepo,lookUpsRepo,
            userRepo, loginRepo, serviceRepo, propertyRepo
        )
        return ViewModelProvider(fragment, viewModelFactory)
            .get(BrokerRegistrationViewModel::class.java)
    }
}
