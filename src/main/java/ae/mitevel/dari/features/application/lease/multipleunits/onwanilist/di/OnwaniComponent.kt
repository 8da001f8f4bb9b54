package ae.mitevel.dari.features.application.lease.multipleunits.onwanilist.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.lease.multipleunits.onwanilist.OnwaniListFragment
import dagger.Component

@FeatureScope
@Component(dependencies = [], modules = [OnwaniModule::class])
interface OnwaniComponent {
    /**
     * Declares no component dependencies, so everything injected into the fragment comes from
     * OnwaniModule.
     */
    fun inject(fragment: OnwaniListFragment)
}
