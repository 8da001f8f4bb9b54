/*
 * ViewModelProvider factory that builds BrokerRegistrationViewModel from the module's fragment and
 * the injected repositories. create reads the fragment's navigation arguments through NavArgsLazy
 * and wraps the hosting activity in a ResourcesLoader. It passes the parsed arguments on, ignores
 * modelClass, and casts the result to T.
 */
package ae.mitevel.dari.features.application.brokerregisterations.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.professional.ProfessionalRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.features.application.brokerregisterations.BrokerRegistrationViewModel
import ae.mitevel.dari.features.application.brokerregisterations.FragmentBrokerRegistrationArgs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

/**
 * The suppression covers the cast to T; create always builds a BrokerRegistrationViewModel
 * whatever class is requested.
 */
@Suppress("UNCHECKED_CAST")
class BrokerRegistrationViewModelFactory(
    private val module: BrokerRegistrationModule,
    private val professionalRepo: ProfessionalRepo,
    private val applicationReviewRepo: ApplicationReviewRepo,
    private val lookUpsRepo: LookUpsRepo,
    private val userRepo: UserRepo,
    private val loginRepo: LoginRepo,
    private val serviceRepo: ServiceRepo,
    private val propertyRepo: PropertyRepo
) : ViewModelProvider.Factory {

    /**
     * requireActivity throws if the fragment is not attached, so create must run while it is.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // NavArgsLazy calls fromBundle on first access. A fragment without arguments, or a missing
        // or null applicationTypeKey, therefore fails here with an exception.
        val arguments by NavArgsLazy(
            FragmentBrokerRegistrationArgs::class,
            BrokerRegistrationArgumentsProvider(module.fragment)
        )
        // An application id of -1 means none was passed
        return BrokerRegistrationViewModel(
            ResourcesLoader(module.fragment.requireActivity()),
            ApplicationTypeKey.getType(arguments.applicationTypeKey.key),
            professionalRepo,
            applicationReviewRepo,
            lookUpsRepo,
            arguments.documentErrors,
            userRepo, loginRepo, serviceRepo, propertyRepo, if (arguments.applicationId == -1L) null else arguments.applicationId

        ) as T
    }
}
