package ae.mitevel.dari.features.applications.container.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.applications.container.FragmentApplicationManager
import dagger.Component

/**
 * Feature-scoped component. Repos come from CoreComponent and analytics from AnalyticComponent,
 * and it injects only the fragment.
 */
@FeatureScope
@Component(
    modules = [ApplicationManagerModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface ApplicationManagerComponent {
    fun inject(fragment: FragmentApplicationManager)
}
