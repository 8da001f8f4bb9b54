package ae.mitevel.dari.features.application.lease.multipleunits.onwanilist.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.lease.multipleunits.onwanilist.OnwaniListFragment
import dagger.Component

@FeatureScope
@Component(dependencies = [CoreComponent::class], modules = [OnwaniModule::class])
interface OnwaniComponent {
    /**
     * What the fragment injects comes from OnwaniModule, and what that needs from the core
     * component.
     */
    fun inject(fragment: OnwaniListFragment)
}
