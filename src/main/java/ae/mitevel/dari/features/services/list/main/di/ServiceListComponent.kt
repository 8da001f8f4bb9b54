package ae.mitevel.dari.features.services.list.main.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.services.list.main.FragmentServices

import dagger.Component

@FeatureScope
@Component(dependencies = [])
interface ServiceListComponent {
    /**
     * Fills the fragment's injectable fields; this is the component's only entry point.
     */
    fun inject(fragment: FragmentServices)

}
