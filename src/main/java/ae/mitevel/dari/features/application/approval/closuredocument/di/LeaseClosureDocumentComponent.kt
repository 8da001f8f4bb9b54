package ae.mitevel.dari.features.application.approval.closuredocument.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.approval.closuredocument.FragmentLeaseClosureDocument

import dagger.Component

/**
 * The view model comes from LeaseClosureDocumentModule, and what it needs from the core and
 * analytic components.
 */
@FeatureScope
@Component(
    modules = [LeaseClosureDocumentModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface LeaseClosureDocumentComponent {
    fun inject(fragment: FragmentLeaseClosureDocument)

}
