/*
 * Dagger component in the feature scope that joins AddDRCPartyModule with bindings from
 * CoreComponent and AnalyticComponent to inject AddDRCPartyFragment.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty.AddDRCPartyFragment
import dagger.Component

@FeatureScope
@Component(
    modules = [AddDRCPartyModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class]
)
interface AddDRCPartyComponent {

    /**
     * Fills the fragment's injected members, so it must be called before any of them are read.
     */
    fun inject(fragment: AddDRCPartyFragment)
}
