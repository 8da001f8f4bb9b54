package ae.mitevel.dari.features.applications.details.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.applications.details.FragmentApplicationDetails

import dagger.Component

@Component(
)
@FeatureScope
interface ApplicationDetailsComponent {

    /**
     * Fills the fragment's injected members from this component's bindings.
     */
    fun inject(fragment: FragmentApplicationDetails)

}
