/*
 * Declares the feature-scoped Dagger component that combines AddClaimDemandModule with the
 * bindings CoreComponent exposes, and injects them into an AddClaimDemandFragment through inject.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand.AddClaimDemandFragment
import dagger.Component

@FeatureScope
@Component(
    modules = [AddClaimDemandModule::class],
    dependencies = [CoreComponent::class]
)
interface AddClaimDemandComponent {
    fun inject(fragment: AddClaimDemandFragment)
}
