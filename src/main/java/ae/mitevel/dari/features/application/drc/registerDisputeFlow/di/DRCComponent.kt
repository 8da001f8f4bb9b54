package ae.mitevel.dari.features.application.drc.registerDisputeFlow.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.DRCFragment
import dagger.Component

@FeatureScope
@Component(
    modules = [DRCModule::class]
)
/**
 * Feature-scoped component that only injects DRCFragment.
 */
interface DRCComponent {
    fun inject(fragment: DRCFragment)
}
