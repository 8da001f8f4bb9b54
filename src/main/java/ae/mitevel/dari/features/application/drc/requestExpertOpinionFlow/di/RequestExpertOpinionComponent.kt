package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.RequestExpertOpinionFragment
import dagger.Component

@Component
@FeatureScope
interface RequestExpertOpinionComponent {
    /**
     * Populates the fragment's injected members. This component exposes nothing else.
     */
    fun inject(fragment: RequestExpertOpinionFragment)
}
