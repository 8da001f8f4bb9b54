/*
 * Dagger component in the feature scope that uses CoreComponent's bindings plus
 * ResubmitContractModule to inject FragmentResubmitContract.
 */
package ae.mitevel.dari.features.companyresubmit.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.companyresubmit.FragmentResubmitContract
import dagger.Component

@FeatureScope
@Component(modules = [ResubmitContractModule::class], dependencies = [CoreComponent::class])
interface ResubmitContractComponent {

    fun inject(fragment: FragmentResubmitContract)
}
