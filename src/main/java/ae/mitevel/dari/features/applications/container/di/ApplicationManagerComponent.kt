package ae.mitevel.dari.features.applications.container.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.applications.container.FragmentApplicationManager
import dagger.Component

/**
 * Feature-scoped component. Repos and analytics come from CoreComponent, and it injects only the
 * fragment.
 */
@FeatureScope
@Component(modules = [ApplicationManagerModule::class], dependencies = [CoreComponent::class])
interface ApplicationManagerComponent {
    fun inject(fragment: FragmentApplicationManager)
}
