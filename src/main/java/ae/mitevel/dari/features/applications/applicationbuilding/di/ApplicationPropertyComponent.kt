package ae.mitevel.dari.features.applications.applicationbuilding.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.applications.applicationbuilding.FragmentApplicationProperty

import dagger.Component

@FeatureScope
@Component
interface ApplicationPropertyComponent {
    /**
     * Fills the fragment's injected members; call before they are first read.
     */
    fun inject(applicationPropertyFragment: FragmentApplicationProperty)
}
