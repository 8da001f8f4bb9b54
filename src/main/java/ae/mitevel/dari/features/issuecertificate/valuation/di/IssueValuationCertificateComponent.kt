/*
 * Dagger component that injects the valuation certificate fragment, drawing bindings from its
 * module and from the core component it depends on.
 */
package ae.mitevel.dari.features.issuecertificate.valuation.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.issuecertificate.valuation.IssueValuationCertificateFragment

import dagger.Component

@Component(
    modules = [IssueValuationCertificateModule::class],
    dependencies = [CoreComponent::class],
)
@FeatureScope
interface IssueValuationCertificateComponent {
    fun inject(fragment: IssueValuationCertificateFragment)
}
