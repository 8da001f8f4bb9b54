/*
 * Dagger component at feature scope that builds the long-lease-to-Musataha screen's graph from its
 * module plus the core and analytics components, then injects the fragment.
 */
package ae.mitevel.dari.features.application.longleasemusataha.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.longleasemusataha.LongLeaseToMusatahaFragment
import dagger.Component

@FeatureScope
@Component(
    modules = [LongLeaseMusatahaModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface LongLeaseMusatahaComponent {
	fun inject(fragment: LongLeaseToMusatahaFragment)
}
