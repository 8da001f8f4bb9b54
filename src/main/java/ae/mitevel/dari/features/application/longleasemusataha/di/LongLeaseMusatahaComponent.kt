package ae.mitevel.dari.features.application.longleasemusataha.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.longleasemusataha.LongLeaseToMusatahaFragment
import dagger.Component

/**
 * The module needs the fragment instance itself, so the component is built per fragment and not
 * shared.
 */
@FeatureScope
@Component(modules = [LongLeaseMusatahaModule::class])
interface LongLeaseMusatahaComponent {
	fun inject(fragment: LongLeaseToMusatahaFragment)
}
